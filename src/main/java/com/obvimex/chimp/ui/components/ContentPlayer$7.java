package com.obvimex.chimp.ui.components;

import android.os.SystemClock;

import com.obvimex.chimp.ui.model.VideoSession;

import rx.functions.Action1;

/**
 * Handles each current-time tick. It reports the start of playback, feeds the time to the
 * watermark, and updates the session's position and accumulated play time.
 */
class ContentPlayer$7 implements Action1 {
    final ContentPlayer player;
    final VideoSession session;

    ContentPlayer$7(ContentPlayer player, VideoSession session){
        this.player = player;
        this.session = session;
    }

    @Override
    public void call(Object obj){
        onPositionChanged((Integer) obj);
    }

    public void onPositionChanged(Integer ms) {
        // The start events fire whenever the stored position is still 0 and a positive time
        // arrives. The check comes before updatePosition changes the stored position.
        if (session.positionMs == 0 && ms > 0) {
            player.metricsStore.trackVideoStart(session);
            player.metricsStore.trackComscoreClip(session.video, null, session.durationMs);
        }
        player.watermark.videoTimeProp.setValue(ms);
        session.updatePosition(ms);
        // Accumulation is measured with the elapsed-realtime clock at the moment of the tick.
        session.updateAccumulation(SystemClock.elapsedRealtime());
    }
}
