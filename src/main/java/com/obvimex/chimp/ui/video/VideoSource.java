package com.obvimex.chimp.ui.video;

import rx.Observable;

/**
 * What a video display plays: where to load it from, and where the display left it.
 */
public abstract class VideoSource {

    /** The load info to build a player from; null when there is nothing to play. */
    public abstract Observable<LoadInfo> loadInfo();

    /** Called once a player built from the load info has been prepared. */
    public abstract void markLoaded();

    /** Called with the player's position (ms) when the player is released, so a new player resumes there. */
    public abstract void seek(long positionMs);

    /**
     * What a player is built from. Every field is final, so a new position or flag needs a new
     * LoadInfo.
     */
    public static class LoadInfo {
        public final String url;
        /** Where to start, in milliseconds. */
        public final long positionMs;
        /** Whether playback starts once the player is ready. */
        public final boolean autoPlay;
        /** Whether url is an HLS playlist (else a single media file). */
        public final boolean hls;

        public LoadInfo(String url, long positionMs, boolean autoPlay, boolean hls) {
            this.url = url;
            this.positionMs = positionMs;
            this.autoPlay = autoPlay;
            this.hls = hls;
        }

        @Override
        public String toString() {
            return "LoadInfo{" + url + ", positionMs=" + positionMs + ", autoPlay=" + autoPlay + ", hls=" + hls + "}";
        }
    }
}
