/*
 * Builds one outgoing message as a two-part JSON envelope: meta holds the topic's enum name, and
 * data holds the fields added by the chained addString and addNumber calls, each of which returns
 * this. A repeated name overwrites the earlier value. new
 * CastStore$CastSenderMessage(PAUSE).toString() gives {"meta":{"topic":"PAUSE"},"data":{}}.
 */
package com.obvimex.chimp.data.stores;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

class CastStore$CastSenderMessage {
    private JsonObject meta;
    private JsonObject data;

    public CastStore$CastSenderMessage(CastStore$CastContract$Topic topic) {
        meta = new JsonObject();
        meta.addProperty("topic", topic.name());
        data = new JsonObject();
    }

    public CastStore$CastSenderMessage addString(String name, String value) {
        data.addProperty(name, value);
        return this;
    }

    public CastStore$CastSenderMessage addNumber(String name, Number value) {
        data.addProperty(name, value);
        return this;
    }

    @Override
    public String toString() {
        // serializeNulls keeps a null value, such as a missing user token, as an explicit null
        // instead of dropping the key.
        Gson gson = new GsonBuilder().serializeNulls().create();
        JsonObject json = new JsonObject();
        json.add("meta", meta);
        json.add("data", data);
        return gson.toJson(json);
    }
}
