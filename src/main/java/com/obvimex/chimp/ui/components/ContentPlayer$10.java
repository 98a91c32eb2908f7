package com.obvimex.chimp.ui.components;

import android.os.SystemClock;

import com.comscore.streaming.StreamSenseEventType;
import com.obvimex.chimp.ui.model.VideoSession;

import rx.functions.Action1;

/**
 * Reports buffering start and end to the metrics store, and keeps the start time on the shared
 * VideoSession so that the end event can carry the stall length.
 */
class ContentPlayer$10 implements Action1 {
    final ContentPlayer player;
    final VideoSession session;

    ContentPlayer$10(ContentPlayer player, VideoSession session){
        this.player = player;
        this.session = session;
    }

    @Override
    public void call(Object obj){
        onBufferingChanged((Boolean) obj);
    }

    public void onBufferingChanged(Boolean buffering) {
        // A true value marks the start of a stall. Both the internal buffering event and the
        // Comscore BUFFER event report the same position.
        if (buffering) {
            session.bufferingStartMillis = SystemClock.elapsedRealtime();
            player.metricsStore.trackBufferingStart(session.video, session.sessionId, session.isBufferingDueToSeekOrPlay(), session.positionMs, session.videoUrl);
            player.metricsStore.trackComscoreEvent(StreamSenseEventType.BUFFER, session.video, session.positionMs);
        } else if (session.bufferingStartMillis != -1L) {
            // The duration is measured on the elapsed-realtime clock, which is not affected by
            // wall-clock changes. For example, a start at 10000 and an end at 12500 give 2500 ms.
            int durationMs = (int)(SystemClock.elapsedRealtime() - session.bufferingStartMillis);
            player.metricsStore.trackBufferingEnd(session.video, session.sessionId, durationMs, session.isBufferingDueToSeekOrPlay(), session.positionMs, session.videoUrl);
            // Resetting to -1 closes the stall, so a repeated false value does not report a second
            // end.
            session.bufferingStartMillis = -1L;
        }
    }
}
