/*
 * Sends SET_RESOLUTION whenever the chosen resolution changes.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.ui.components.ResolutionChooser$Resolution;

import rx.functions.Action2;

class CastStore$ResolutionChangeAction implements Action2<Boolean, ResolutionChooser$Resolution> {

    final CastStore store;

    CastStore$ResolutionChangeAction(CastStore store) {
        this.store = store;
    }

    @Override
    public void call(Boolean playing, ResolutionChooser$Resolution resolution) {
        // The flag named playing is the store's connected flag, so changes reach the receiver only
        // while connected is true; the value sent is the enum name.
        if (playing) {
            CastStore$CastSenderMessage message = new CastStore$CastSenderMessage(CastStore$CastContract$Topic.SET_RESOLUTION)
                    .addString("resolution", resolution.name());
            store.sendMessage(message);
        }
    }
}
