package com.obvimex.chimp.ui.video;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * One player as the player UI sees it: its state as observables (positions and durations in
 * milliseconds) and the commands play, pause and seek. The content player (ExoController), the
 * preroll ad (CudaExoRxPlayerControl, CudaRxPlayerControl) and the cast receiver (CastStore) each
 * give one.
 */
public abstract class RxPlayerControl {

    public abstract Observable<Boolean> observePlaying();

    public abstract Observable<Long> observePosition();

    public abstract Observable<Long> observeDuration();

    /** Whether the user may seek; a player that refuses seeks overrides this. */
    public Observable<Boolean> observeSeekable() {
        return Observable.just(true);
    }

    /**
     * By default, every player may go fullscreen.
     */
    public Observable<Boolean> observeCanFullscreen() {
        return Observable.just(true);
    }

    /**
     * By default a player never buffers, so observeActive then follows observePlaying alone.
     */
    public Observable<Boolean> observeBuffering() {
        return Observable.just(false);
    }

    /** Whether the device that plays is there; a local player always is. */
    public Observable<Boolean> observeDeviceAvailable() {
        return Observable.just(true);
    }

    /** Ready once the media's duration is known. */
    public Observable<Boolean> observeReady() {
        return observeDuration().map(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long duration) {
                // A null, zero or negative duration means not ready.
                return duration != null && duration > 0;
            }
        }).distinctUntilChanged();
    }

    /** Active while playing or buffering toward playing: the screen is kept on meanwhile. */
    public Observable<Boolean> observeActive() {
        // combineLatest emits nothing until both sources have emitted once. After that, each
        // change from either one is re-evaluated.
        return Observable.combineLatest(observePlaying(), observeBuffering(), new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean playing, Boolean buffering) {
                return playing || buffering;
            }
        }).distinctUntilChanged();
    }

    public abstract void seekTo(long positionMs);

    public abstract void play();

    public abstract void pause();

    /**
     * Each player decides how to invert its own state.
     */
    public abstract void togglePlayback();
}
