/*
 * Receives messages from the cast device on one fixed namespace, the same string that sendMessage
 * sends on and tearDown unregisters. Each message text is parsed, cast to JsonObject and handed to
 * CastStore.handleMessage. Only JsonParseException is caught; it is logged and the message
 * dropped.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import timber.log.Timber;

class CastStore$VesselChannel implements Cast.MessageReceivedCallback {

    final CastStore store;

    CastStore$VesselChannel(CastStore store) {
        this.store = store;
    }

    public String getNamespace() {
        return "urn:x-cast:com.obvimex.cast.media";
    }

    @Override
    public void a(CastDevice castDevice, String namespace, String message) {
        JsonParser p = new JsonParser();
        try {
            store.handleMessage((JsonObject)p.parse(message));
        }
        catch (JsonParseException x) {
            Timber.e("Could not parse cast message");
        }
    }
}
