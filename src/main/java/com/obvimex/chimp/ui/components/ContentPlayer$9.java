package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.model.VideoSession;

import rx.functions.Action1;

/**
 * Copies the display's reported duration into the session, which the Comscore clip event in
 * ContentPlayer$7 uses.
 */
class ContentPlayer$9 implements Action1 {
    final ContentPlayer player;
    final VideoSession session;

    ContentPlayer$9(ContentPlayer player, VideoSession session){
        this.player = player;
        this.session = session;
    }

    @Override
    public void call(Object obj){
        onDurationChanged((Long) obj);
    }

    public void onDurationChanged(Long durationMs) {
        // intValue() truncates, so a duration above Integer.MAX_VALUE milliseconds would wrap.
        session.durationMs = durationMs.intValue();
    }
}
