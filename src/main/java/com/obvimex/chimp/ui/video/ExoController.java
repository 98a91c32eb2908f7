/*
 * Extends DemoPlayer by overriding onRenderers, setPlayWhenReady and seekTo. The first applies the
 * stored start position once renderers exist. The other two push the current elapsedRealtime into
 * startOrSeekTimes before passing the call on. getPlayerControl builds one RxPlayerControl on
 * first use. Its state observables are mapped from playbackStates, or polled every 250 ms for
 * position. Its commands call back into this player, so UI commands also emit start and seek
 * times.
 */
package com.obvimex.chimp.ui.video;

import android.os.SystemClock;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.obvimex.chimp.ui.rx.OnSubscribePlaybackState;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * The app's ExoPlayer: a DemoPlayer that starts at a given position, publishes its state and the
 * times playback was started or seeked, and gives an RxPlayerControl for the player UI. Like the
 * player it is driven from the main thread.
 */
public class ExoController extends DemoPlayer {
    /**
     * Polling period for observePosition: four samples per second.
     */
    private static final long POSITION_PERIOD_MS = 250L;

    /**
     * One subject shared by every subscriber; it never completes.
     */
    private final PublishSubject<Long> startOrSeekTimes = PublishSubject.create();
    private long startPositionMs = 0L;
    private boolean muted = false;
    private RxPlayerControl playerControl;

    public ExoController(RendererBuilder rendererBuilder) {
        super(rendererBuilder);
    }

    /** Where playback starts once the stream is read, in milliseconds. */
    public void setStartPosition(long positionMs) {
        startPositionMs = positionMs;
    }

    /**
     * The stand-in player renders no audio track, so there is no volume to set; the choice is
     * kept for as long as this player lives.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void onRenderers(long durationMs, Format videoFormat) {
        super.onRenderers(durationMs, videoFormat);
        // Seeks only for a positive start. This goes through the overridden seekTo, so a start
        // position also emits a time on startOrSeekTimes; for example, setStartPosition(30000)
        // seeks to 30 s once onRenderers runs.
        if (startPositionMs > 0) {
            seekTo(startPositionMs);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Emits only on a change from not playing to playing: play() called twice emits once, and
        // pausing emits nothing.
        if (playWhenReady && !getPlayWhenReady()) {
            startOrSeekTimes.onNext(SystemClock.elapsedRealtime());
        }
        super.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void seekTo(long positionMs) {
        // Every seek emits, even one to the current position.
        startOrSeekTimes.onNext(SystemClock.elapsedRealtime());
        super.seekTo(positionMs);
    }

    /** The elapsedRealtime of each start of playback and each seek, from now on. */
    public Observable<Long> startOrSeekTimes() {
        return startOrSeekTimes;
    }

    /** The current state, then each change; subscribe on the main thread. */
    public Observable<PlaybackState> playbackStates() {
        // Returns a new Observable on each call; each subscription to it goes through
        // OnSubscribePlaybackState for this player.
        return Observable.create(new OnSubscribePlaybackState(this));
    }

    public RxPlayerControl getPlayerControl() {
        // Built once and cached, so every caller shares the same control.
        if (playerControl == null) {
            playerControl = new RxPlayerControl() {
                @Override
                public Observable<Boolean> observePlaying() {
                    return playbackStates().map(new Func1<PlaybackState, Boolean>() {
                        @Override
                        public Boolean call(PlaybackState state) {
                            // Playing needs both the intent to play and a ready or buffering
                            // state; for example, playWhenReady true while still preparing gives
                            // false.
                            return state.playWhenReady && state.isPlaying();
                        }
                    }).distinctUntilChanged();
                }

                @Override
                public Observable<Long> observePosition() {
                    // Ticks at once, then every 250 ms on the main thread. Each tick reads
                    // getCurrentPosition, and distinctUntilChanged drops repeats, so a paused
                    // player stops emitting. Ticks that a slow subscriber cannot take are dropped.
                    return Observable.interval(0L, POSITION_PERIOD_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .map(new Func1<Long, Long>() {
                                @Override
                                public Long call(Long tick) {
                                    return getCurrentPosition();
                                }
                            })
                            .onBackpressureDrop()
                            .distinctUntilChanged();
                }

                @Override
                public Observable<Long> observeDuration() {
                    return playbackStates().map(new Func1<PlaybackState, Long>() {
                        @Override
                        public Long call(PlaybackState state) {
                            // The state only triggers a read: the duration comes from the player
                            // on each state change, and unchanged values are dropped.
                            return getDuration();
                        }
                    }).distinctUntilChanged();
                }

                @Override
                public Observable<Boolean> observeBuffering() {
                    return playbackStates().map(new Func1<PlaybackState, Boolean>() {
                        @Override
                        public Boolean call(PlaybackState state) {
                            // Preparing counts as buffering, so this is true from the start of
                            // loading, before any data is ready.
                            return state.isPreparing() || state.isBuffering();
                        }
                    }).distinctUntilChanged();
                }

                @Override
                public Observable<Boolean> observeReady() {
                    return playbackStates().map(new Func1<PlaybackState, Boolean>() {
                        @Override
                        public Boolean call(PlaybackState state) {
                            return state.isReady();
                        }
                    }).distinctUntilChanged();
                }

                @Override
                public void seekTo(long positionMs) {
                    // The qualifier is needed: a bare seekTo here would call this control's own
                    // method and recurse, and it would bypass the emitting override.
                    ExoController.this.seekTo(positionMs);
                }

                @Override
                public void play() {
                    setPlayWhenReady(true);
                }

                @Override
                public void pause() {
                    setPlayWhenReady(false);
                }

                @Override
                public void togglePlayback() {
                    // Goes through the overridden setPlayWhenReady, so toggling from paused to
                    // playing emits a start time.
                    setPlayWhenReady(!getPlayWhenReady());
                }
            };
        }
        return playerControl;
    }
}
