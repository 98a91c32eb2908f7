package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.PingResponse;

import rx.functions.Action1;

/**
 * Clears the stored view token after the ping endpoint rejects it, which stops further pings from
 * ContentPlayer$8.
 */
class ContentPlayer$8$1 implements Action1 {
    final ContentPlayer$8 parent;

    ContentPlayer$8$1(ContentPlayer$8 parent){
        this.parent = parent;
    }

    @Override
    public void call(Object obj){
        onPingResponse((PingResponse) obj);
    }

    public void onPingResponse(PingResponse response) {
        if (!response.valid) {
            // The token is cleared on the session's shared video object, so the next progress tick
            // sees null and skips the ping.
            parent.session.video.viewStatus.token = null;
        }
    }
}
