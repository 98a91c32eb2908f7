package com.obvimex.chimp.ui.video;

import android.net.Uri;

import rx.Observable;
import rx.functions.Func0;

/**
 * A video source for one URI. It keeps the position the display left it at, so a player built
 * again (after a pause of the screen, say) resumes there.
 */
public class SimpleVideoSource extends VideoSource {
    public final Uri uri;
    public final boolean autoPlay;
    public final boolean hls;
    /**
     * A new source starts at the beginning.
     */
    private long positionMs = 0L;

    public SimpleVideoSource(Uri uri, boolean autoPlay, boolean hls) {
        this.uri = uri;
        this.autoPlay = autoPlay;
        this.hls = hls;
    }

    @Override
    public Observable<LoadInfo> loadInfo() {
        // positionMs is read at subscribe time, so a load after a seek starts at the latest
        // position, not the one held when loadInfo() was called.
        return Observable.defer(new Func0<Observable<LoadInfo>>() {
            @Override
            public Observable<LoadInfo> call() {
                return Observable.just(new LoadInfo(uri.toString(), positionMs, autoPlay, hls));
            }
        });
    }

    /**
     * Nothing is recorded on load. The kept position stays for the next rebuild.
     */
    @Override
    public void markLoaded() {
    }

    @Override
    public void seek(long positionMs) {
        this.positionMs = positionMs;
    }
}
