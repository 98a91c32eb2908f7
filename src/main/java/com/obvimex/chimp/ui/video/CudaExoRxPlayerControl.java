/*
 * Wraps another RxPlayerControl and forwards each state observable and command to it, except
 * seeking: observeSeekable always gives false and seekTo does nothing. observeDeviceAvailable is
 * not overridden, so it keeps the base class's constant true.
 */
package com.obvimex.chimp.ui.video;

import rx.Observable;

/**
 * The control of a preroll ad played by ExoPlayer: the ad player's own control, except that an ad
 * cannot be seeked.
 */
public class CudaExoRxPlayerControl extends RxPlayerControl {
    /**
     * The ad player's control; every call other than seeking passes to it unchanged.
     */
    private final RxPlayerControl control;

    public CudaExoRxPlayerControl(RxPlayerControl control) {
        this.control = control;
    }

    @Override
    public Observable<Boolean> observePlaying() {
        return control.observePlaying();
    }

    @Override
    public Observable<Long> observePosition() {
        return control.observePosition();
    }

    @Override
    public Observable<Long> observeDuration() {
        return control.observeDuration();
    }

    @Override
    public Observable<Boolean> observeSeekable() {
        // A single false, whatever the wrapped control reports, so subscribers always see seeking
        // as off.
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> observeCanFullscreen() {
        return control.observeCanFullscreen();
    }

    @Override
    public Observable<Boolean> observeBuffering() {
        return control.observeBuffering();
    }

    @Override
    public Observable<Boolean> observeReady() {
        return control.observeReady();
    }

    @Override
    public Observable<Boolean> observeActive() {
        // Forwarded instead of being combined from playing and buffering as the base class does,
        // so it follows the wrapped player directly.
        return control.observeActive();
    }

    /** Refused: an ad plays through. */
    @Override
    public void seekTo(long positionMs) {
    }

    @Override
    public void play() {
        control.play();
    }

    @Override
    public void pause() {
        control.pause();
    }

    @Override
    public void togglePlayback() {
        control.togglePlayback();
    }
}
