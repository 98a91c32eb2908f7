package com.obvimex.chimp.ui.components;

import com.comscore.streaming.StreamSenseEventType;
import com.obvimex.chimp.events.VideoStateChangeEvent;
import com.obvimex.chimp.ui.model.VideoSession;

import rx.functions.Action1;

/**
 * Mirrors the display's paused state into the session and brings the session's accumulated play
 * time up to date. Each pause is reported both as an app event and as a Comscore PAUSE event.
 */
class ContentPlayer$11 implements Action1 {
    final ContentPlayer player;
    final VideoSession session;

    ContentPlayer$11(ContentPlayer player, VideoSession session){
        this.player = player;
        this.session = session;
    }

    @Override
    public void call(Object obj){
        onPausedChanged((Boolean) obj);
    }

    public void onPausedChanged(Boolean paused) {
        session.paused = paused;
        // Passing -1 is the session's own argument for this call. ContentPlayer$7 passes the
        // elapsed-realtime clock instead.
        session.updateAccumulation(-1L);
        // Resuming only updates the session. No event is posted for it.
        if (paused) {
            ((ContentPlayer)player).eventStore.post(VideoStateChangeEvent.PAUSED);
            player.metricsStore.trackComscoreEvent(StreamSenseEventType.PAUSE, session.video, session.positionMs);
        }
    }
}
