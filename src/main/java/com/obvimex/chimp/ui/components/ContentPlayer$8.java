package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.model.VideoSession;

import rx.functions.Action1;

/**
 * Runs on each periodic position poll, which ContentPlayer sets to every 15 seconds. It sends a
 * progress metric when the session allows one, and pings the view token.
 */
class ContentPlayer$8 implements Action1 {
    final ContentPlayer player;
    final VideoSession session;

    ContentPlayer$8(ContentPlayer player, VideoSession session){
        this.player = player;
        this.session = session;
    }

    @Override
    public void call(Object obj){
        onProgressTick((Integer) obj);
    }

    public void onProgressTick(Integer positionMs) {
        // The flag is consumed here, so only one progress event is sent each time the session sets
        // it back to true.
        if (session.canUpdateProgress) {
            session.canUpdateProgress = false;
            player.metricsStore.trackVideoProgress(session);
        }
        // Pings continue on every tick until the response marks the token invalid and
        // ContentPlayer$8$1 clears it.
        if (session.video.viewStatus.token != null) {
            player.subscribe("ping", player.queryStore.ping(session.video.id, session.video.viewStatus.token), new ContentPlayer$8$1(this));
        }
    }
}
