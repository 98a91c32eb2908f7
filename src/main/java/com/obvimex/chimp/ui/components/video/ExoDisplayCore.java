/*
 * Builds an ExoController from the source, enabled, currentTime and inactivity inputs, and pairs
 * each build with a cleanup action that detaches the component, saves the position into the source
 * and releases the player. The controller state is the root: playbackState follows the latest
 * controller, and most boolean states map from playbackState, while loopEnded combines ready with
 * autoLoop. onBind connects the controller to the subclass's Surface, to the muted flag and to the
 * auto-loop restart. The component also listens to the player, logs its events and passes video
 * size changes to updateAspectRatio, while pollCurrentTime turns the player's position into cached
 * tick streams.
 */
package com.obvimex.chimp.ui.components.video;

import android.net.Uri;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.VideoPlayerError;
import com.obvimex.chimp.data.api.model.VideoPlayerError$Type;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.rx.OnSubscribeExoException;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.video.ExoController;
import com.obvimex.chimp.ui.video.PlaybackState;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.video.VesselExtractorRendererBuilder;
import com.obvimex.chimp.ui.video.VesselHlsRendererBuilder;
import com.obvimex.chimp.ui.video.VideoSource;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action3;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Base for components that drive an ExoController from the source, enabled, currentTime and
 * inactivity inputs, and publish its playback state as derived states. Subclasses supply the
 * Surface stream through observeSurface().
 */
public abstract class ExoDisplayCore<TView extends View> extends Component<TView>
        implements DemoPlayer.InfoListener, DemoPlayer.Listener {
    /**
     * Filled by the generated injector. appStore supplies the bitrate and the user agent for
     * renderer builders, and lionStore supplies the app whose config streams feed HLS builds.
     */
    @Inject AppStore appStore;
    @Inject LionStore lionStore;

    /**
     * While this is null the controller stream emits null, so no player is built until a source is
     * set.
     */
    public Prop<VideoSource> source = new Prop<>(null);
    /**
     * Setting this false makes the controller stream emit null in place of a player.
     */
    public Prop<Boolean> enabled = new Prop<>(true);
    /**
     * When false, onBind hands the controller a null surface instead of the one from
     * observeSurface.
     */
    public Prop<Boolean> surfaceVisible = new Prop<>(false);
    public BooleanProp autoLoop = new BooleanProp(false);
    public BooleanProp muted = new BooleanProp(false);

    /**
     * Starts at 0 so the controller stream has a currentTime value from the start;
     * updateCurrentTime pushes later values.
     */
    protected BehaviorSubject<Long> currentTime = BehaviorSubject.create(0L);

    /**
     * switchMap follows only the latest controller, so states from a replaced player stop
     * arriving. A null controller becomes one null state, which every derived boolean reads as
     * false. distinctUntilChanged drops a state equal to the one before it.
     */
    public State<PlaybackState> playbackState = new State<>(null, new Func0<Observable<PlaybackState>>() {
        @Override
        public Observable<PlaybackState> call() {
            return controller
                    .asObservable()
                    .switchMap(new Func1<ExoController, Observable<? extends PlaybackState>>() {
                        @Override
                        public Observable<? extends PlaybackState> call(ExoController c) {
                            return c == null ? Observable.just((PlaybackState) null) : c.playbackStates();
                        }
                    })
                    .distinctUntilChanged();
        }
    });

    public State<Long> duration = new State<>(0L, new Func0<Observable<Long>>() {
        @Override
        public Observable<Long> call() {
            // Durations are taken from the latest controller's player control. A null control
            // switches to Observable.empty() and emits no durations.
            return controllerPlayerControls()
                    .switchMap(new Func1<RxPlayerControl, Observable<? extends Long>>() {
                        @Override
                        public Observable<? extends Long> call(RxPlayerControl control) {
                            return control != null ? control.observeDuration() : Observable.empty();
                        }
                    });
        }
    });

    public State<Boolean> loopEnded = new State<>(false, new Func0<Observable<Boolean>>() {
        @Override
        public Observable<Boolean> call() {
            // Combines the latest values of ready (the player has ended) and autoLoop. It is true
            // only when the player has ended and looping is off.
            return Observable.combineLatest(
                    ready.asObservable(),
                    autoLoop.observable(),
                    new Func2<Boolean, Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean ready, Boolean autoLoop) {
                            return ready && !autoLoop;
                        }
                    });
        }
    });

    public State<Boolean> ready = new State<>(false, new Func0<Observable<Boolean>>() {
        @Override
        public Observable<Boolean> call() {
            // Ready for the next loop: true once playback has reached the end; loopEnded and the
            // autoLoop restart read it.
            return playbackState
                    .asObservable()
                    .map(new Func1<PlaybackState, Boolean>() {
                        @Override
                        public Boolean call(PlaybackState playbackState) {
                            // A null state (no controller) counts as not ended.
                            return playbackState != null && playbackState.isEnded();
                        }
                    });
        }
    });

    /**
     * A null state reads false, and so does any state whose isPlaying is false.
     */
    public State<Boolean> playing = new State<>(false, new Func0<Observable<Boolean>>() {
        @Override
        public Observable<Boolean> call() {
            return playbackState
                    .asObservable()
                    .map(new Func1<PlaybackState, Boolean>() {
                        @Override
                        public Boolean call(PlaybackState playbackState) {
                            return playbackState != null && playbackState.isPlaying();
                        }
                    });
        }
    });

    /**
     * Both ended and idle states count as stopped; a null state reads false.
     */
    public State<Boolean> stopped = new State<>(false, new Func0<Observable<Boolean>>() {
        @Override
        public Observable<Boolean> call() {
            return playbackState
                    .asObservable()
                    .map(new Func1<PlaybackState, Boolean>() {
                        @Override
                        public Boolean call(PlaybackState playbackState) {
                            return playbackState != null && (playbackState.isEnded() || playbackState.isIdle());
                        }
                    });
        }
    });

    /**
     * Stricter than playing: a playing state with playWhenReady false gives false.
     */
    public State<Boolean> playingVisible = new State<>(false, new Func0<Observable<Boolean>>() {
        @Override
        public Observable<Boolean> call() {
            return playbackState
                    .asObservable()
                    .map(new Func1<PlaybackState, Boolean>() {
                        @Override
                        public Boolean call(PlaybackState playbackState) {
                            return playbackState != null && playbackState.isPlaying() && playbackState.playWhenReady;
                        }
                    });
        }
    });

    // compares each playback state with the one paired to it; null results are filtered out
    public State<Boolean> playingChanged = new State<>(false, new Func0<Observable<Boolean>>() {
        @Override
        public Observable<Boolean> call() {
            return RxUtil
                    .pairWithPrevious(playbackState.asObservable())
                    .map(new Func1<Pair<PlaybackState, PlaybackState>, Boolean>() {
                        @Override
                        public Boolean call(Pair<PlaybackState, PlaybackState> p) {
                            // Only pairs where both states are non-null and playing give a
                            // Boolean. Example: p.first.playWhenReady true and
                            // p.second.playWhenReady false gives true, and any other flag
                            // combination gives false. Every other pair gives null, which the
                            // filter removes.
                            return p.first != null
                                    && p.second != null
                                    && p.first.isPlaying()
                                    && p.second.isPlaying()
                                    ? (p.first.playWhenReady && !p.second.playWhenReady) : null;
                        }
                    })
                    .filter(RxUtil.notNullFilter);
        }
    });

    /**
     * Created lazily by pollCurrentTime and kept in this field, so every poll on this component
     * goes through one Cacher.
     */
    private Cacher cacher = null;

    // OUTPUT
    public State<ExoController> controller = new State<>(null, new Func0<Observable<ExoController>>() {
        @Override
        public Observable<ExoController> call() {
            // A controller that fails to build gives null for its source and the stream goes on; an
            // error anywhere else gives a last null.
            final Func1<Throwable, ExoController> controllerError = new Func1<Throwable, ExoController>() {
                @Override
                public ExoController call(Throwable throwable) {
                    Timber.e(throwable, "Got an error creating exocontroller");
                    return null;
                }
            };
            // The Func4 gives an inner stream for each combination of inputs. distinctUntilChanged
            // then drops a controller equal to the last one, such as a leading null when the
            // previous value was already null.
            return RxUtil
                    .zipFlatMap4(
                            source.getObservable(true),
                            enabled.getObservable(true),
                            currentTime,
                            isInactive(),
                            new Func4<VideoSource, Boolean, Long, Boolean, Observable<ExoController>>() {
                                @Override
                                public Observable<ExoController> call(final VideoSource source,
                                                                      Boolean enabled, Long currentTime,
                                                                      Boolean isInactive) {
                                    // All three conditions must hold: a source, enabled true and
                                    // inactive false. Otherwise the result is one null, which
                                    // clears every derived state. When they hold, null comes
                                    // first, so subscribers see no controller while the new one is
                                    // built.
                                    return source != null && enabled && !isInactive
                                            ? Observable
                                            .just((ExoController) null)
                                            .concatWith(RxUtil.zipFlatMap3(
                                                    source.loadInfo(),
                                                    appStore.observeBitrate().take(1),
                                                    lionStore.getApp().take(1),
                                                    new Func3<VideoSource.LoadInfo, Integer, LionApp, Observable<ExoController>>() {
                                                        @Override
                                                        public Observable<ExoController> call(
                                                                final VideoSource.LoadInfo info,
                                                                final Integer bitrate,
                                                                final LionApp lionApp
                                                        ) {
                                                            // A source whose load info is null gives a null
                                                            // controller instead of a player.
                                                            if (info == null) {
                                                                return Observable.just((ExoController) null);
                                                            }

                                                            return RxUtil.fromSingleItemFactory(new Func0<ExoController>() {
                                                                @Override
                                                                public ExoController call() {
                                                                    // HLS sources get the HLS builder, with the stored
                                                                    // bitrate times 1000 (800 becomes 800000) and the
                                                                    // app's config streams. Other sources get an
                                                                    // extractor builder on the parsed URL.
                                                                    DemoPlayer.RendererBuilder rendererBuilder = info.hls
                                                                            ? new VesselHlsRendererBuilder(getContext(), appStore.userAgent, info.url, bitrate * 1000, lionApp.config.streams)
                                                                            : new VesselExtractorRendererBuilder(getContext(), appStore.userAgent, Uri.parse(info.url));

                                                                    ExoController c = new ExoController(rendererBuilder);
                                                                    // Start position and playWhenReady come from the
                                                                    // load info and are set before prepare. markLoaded
                                                                    // runs only after prepare has returned without
                                                                    // throwing.
                                                                    c.setStartPosition(info.positionMs);
                                                                    c.setPlayWhenReady(info.autoPlay);
                                                                    // Both listeners point back at this component, so
                                                                    // player events reach the logging callbacks and
                                                                    // updateAspectRatio.
                                                                    c.addListener(ExoDisplayCore.this);
                                                                    c.setInfoListener(ExoDisplayCore.this);
                                                                    c.prepare();
                                                                    source.markLoaded();
                                                                    return c;
                                                                }
                                                            }, new Action1<ExoController>() {
                                                                @Override
                                                                public void call(ExoController c) {
                                                                    // Cleanup detaches the listeners first, so no event
                                                                    // reaches the component during release. The current
                                                                    // position is written into the source with seek
                                                                    // while the player can still report it, and the
                                                                    // player is released last.
                                                                    c.removeListener(ExoDisplayCore.this);
                                                                    c.setInfoListener(null);
                                                                    source.seek(c.getCurrentPosition());
                                                                    c.release();
                                                                }
                                                            }).subscribeOn(VesselHandlerScheduler.INSTANCE)
                                                                    .unsubscribeOn(VesselHandlerScheduler.INSTANCE);
                                                        }
                                                    })
                                    ).onErrorReturn(controllerError)
                                            : Observable.just((ExoController) null);
                                }
                            }
                    )
                    .distinctUntilChanged()
                    .onErrorReturn(controllerError);
        }
    });

    /**
     * Subclasses provide the surface stream; onBind combines it with the controller and
     * surfaceVisible.
     */
    public abstract Observable<Surface> observeSurface();

    @Override
    protected void onBind() {
        // Component's own binding runs before the three subscriptions below are added.
        super.onBind();
        subscribeTriple(
                "autoLoop",
                autoLoop.observable(),
                ready.asObservable(),
                controllerPlayerControls(),
                new Action3<Boolean, Boolean, RxPlayerControl>() {
                    @Override
                    public void call(Boolean shouldLoop, Boolean ready, RxPlayerControl playerControl) {
                        // Restarts playback for looping. Example: playback ends with autoLoop
                        // true, so ready turns true and seekTo(0) runs, while loopEnded stays
                        // false because autoLoop is true. Nothing happens while the control is
                        // null.
                        if (shouldLoop && ready && playerControl != null) {
                            playerControl.seekTo(0L);
                        }
                    }
                }
        );

        subscribeTriple(
                "exocontroller",
                controller.asObservable(),
                observeSurface(),
                surfaceVisible.observable(),
                new Action3<ExoController, Surface, Boolean>() {
                    @Override
                    public void call(ExoController controller, Surface surface, Boolean surfaceVisible) {
                        // Null controllers, including the one emitted before each build, are
                        // skipped. A hidden view gives the player a null surface instead of the
                        // current one.
                        if (controller != null) {
                            if (surfaceVisible) {
                                controller.setSurface(surface);
                            }
                            else {
                                controller.setSurface(null);
                            }
                        }
                    }
                }
        );

        subscribeOnce(
                "muted",
                muted.observe(),
                controller.asObservable(),
                new Action2<Boolean, ExoController>() {
                    @Override
                    public void call(Boolean muted, ExoController controller) {
                        // Applies the mute flag only to a non-null controller.
                        if (controller != null) {
                            controller.setMuted(muted);
                        }
                    }
                }
        );
    }

    public void updateCurrentTime() {
        // Sends the wall-clock time into currentTime, giving the controller stream a new input
        // value.
        currentTime.onNext(System.currentTimeMillis());
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onError(Exception e) {
        Timber.d(e, "onError(e)");
        Timber.d("debug here");
    }

    public Observable<VesselError> errors() {
        // switchMap drops the previous controller's error stream, so only the current player's
        // exceptions arrive. Each one becomes a VesselError of type EXO_PLAYER, and nothing is
        // emitted while the controller is null.
        return controller
                .asObservable()
                .switchMap(new Func1<ExoController, Observable<? extends VesselError>>() {
                    @Override
                    public Observable<? extends VesselError> call(ExoController controller) {
                        return controller != null
                                ? Observable
                                .create(new OnSubscribeExoException(controller))
                                .map(new Func1<Exception, VesselError>() {
                                    @Override
                                    public VesselError call(Exception e) {
                                        return new VesselError(
                                                VideoPlayerError.create(
                                                        VideoPlayerError$Type.EXO_PLAYER, e));
                                    }
                                })
                                : Observable.empty();
                    }
                });
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Timber.d("onVideoSizeChanged(width = %s, height = %s, pixelWidthHeightRatio = %s)",
                width, height, pixelWidthHeightRatio);
        // Passes the size, rotation and pixel ratio to updateAspectRatio, where subclasses fit
        // their display.
        updateAspectRatio(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    /**
     * Fits the display to the video's size; each kind of display does its own part.
     */
    public void updateAspectRatio(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * These player info callbacks only log their arguments at debug level.
     */
    @Override
    public void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        Timber.d("onVideoFormatEnabled(format = %s, trigger = %s, mediaTimeMs = %s)", format, trigger, mediaTimeMs);
    }

    @Override
    public void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        Timber.d("onAudioFormatEnabled(format = %s, trigger = %s, mediaTimeMs = %s)", format, trigger, mediaTimeMs);
    }

    @Override
    public void onDroppedFrames(int droppedFrameCount, long elapsedMs) {
        Timber.d("onDroppedFrames(count = %s, elapsed = %s)", droppedFrameCount, elapsedMs);
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        Timber.d("onBandwidthSample(elapsedMs = %s, bytes = %s, bitrateEstimate = %s)", elapsedMs, bytes, bitrateEstimate);
    }

    @Override
    public void onLoadStarted(int sourceId, long length, int type, int trigger,
                              Format format, long mediaStartTimeMs, long mediaEndTimeMs) {
        Timber.d("onLoadStarted(sourceId = %s, length = %s, type = %s, trigger = %s, format = %s, mediaStartTimeMs = %s, mediaEndTimeMs = %s)",
                sourceId, length, type, trigger, format, mediaStartTimeMs, mediaEndTimeMs);

    }

    @Override
    public void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger,
                                Format format, long mediaStartTimeMs, long mediaEndTimeMs,
                                long elapsedRealtimeMs, long loadDurationMs) {
        Timber.d("onLoadCompleted(sourceId = %s, bytesLoaded = %s, type = %s, trigger = %s, format = %s, mediaStartTimeMs = %s, mediaEndTimeMs = %s, elapsedRealtimeMs = %s, loadDurationMs = %s)",
                sourceId, bytesLoaded, type, trigger, format, mediaStartTimeMs, mediaEndTimeMs, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {
        Timber.d("onDecoderInitialized(decoderName = %s, elapsedRealtimeMs = %s, initializationDurationMs = %s", decoderName, elapsedRealtimeMs, initializationDurationMs);
    }

    public Observable<Integer> currentTimeTicks() {
        // Position ticks every 500 ms, the first at once; the cache key is
        // "currentTimeMs|0|500|MILLISECONDS".
        return pollCurrentTime(0, 500, TimeUnit.MILLISECONDS);
    }

    public Observable<RxPlayerControl> controllerPlayerControls() {
        // Maps each controller to its player control and keeps an emission for null controllers
        // too. The autoLoop subscription and duration therefore still see the change when the
        // player goes away.
        return controller
                .asObservable()
                .map(new Func1<ExoController, RxPlayerControl>() {
                    @Override
                    public RxPlayerControl call(ExoController c) {
                        // passes null to zip functions when the controller is null
                        return c != null ? c.getPlayerControl() : null;
                    }
                });
    }

    public Observable<Integer> pollCurrentTime(final long initialDelay, final long period, final TimeUnit tu) {
        // Joins the three arguments into the key. For example (0, 500, MILLISECONDS) gives
        // "currentTimeMs|0|500|MILLISECONDS", so calls with equal arguments ask the cacher for the
        // same entry.
        String cacheKey = String.format("currentTimeMs|%s|%s|%s", initialDelay, period, tu.name());

        if (cacher == null) {
            cacher = new Cacher();
        }

        return cacher
                .getCachedObservable(cacheKey, new Func0<Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call() {
                        return RxUtil
                                .zipFlatMap2(controller.asObservable(), playbackState.asObservable(), new Func2<ExoController, PlaybackState, Observable<Integer>>() {
                                    @Override
                                    public Observable<Integer> call(final ExoController c, final PlaybackState s) {
                                        // Polls only while there is a controller and a state that
                                        // is playing with playWhenReady. A paused, ended or
                                        // missing player gives a single null, which the final
                                        // filter removes, so the ticks just stop.
                                        if (c != null && s != null && s.playWhenReady && s.isPlaying()) {
                                            // Each tick runs on the computation scheduler, reads
                                            // the position from the captured controller and casts
                                            // it from long to int.
                                            return Observable
                                                    .interval(0L, period, tu, Schedulers.computation())
                                                    .map(new Func1<Long, Integer>() {
                                                        @Override
                                                        public Integer call(Long i) {
                                                            return (int) c.getCurrentPosition();
                                                        }
                                                    })
                                                    .onBackpressureBuffer();
                                        }

                                        return Observable.just((Integer) null);
                                    }
                                })
                                .onBackpressureBuffer();
                    }
                })
                .filter(RxUtil.notNullFilter) // block emission of null set in ^ observable
                .onBackpressureBuffer();
    }
}
