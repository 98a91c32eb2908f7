/*
 * Base for a view component that drives a video player and exposes the player's state as
 * observables. The controller stream is combined from the video source, the wantsPlayback flag,
 * the timestamps subject and observeInTransit(). When those allow playback, it builds and prepares
 * an ExoController from the source's load info, the store's maximum resolution and the app config;
 * otherwise it hands out null. The playback state, flags, duration, position polling and errors
 * all derive from that one stream and are requested from observableCache().getOrCreate under
 * string keys. bindController gives the subclass's surface to the current controller only while
 * loaded is true.
 */
package com.obvimex.chimp.ui.components;

import android.net.Uri;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.VideoPlayerError;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.rx.VesselHandlerScheduler;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.rx.OnSubscribeExoException;
import com.obvimex.chimp.ui.video.ExoController;
import com.obvimex.chimp.ui.video.PlaybackState;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.video.VesselExtractorRendererBuilder;
import com.obvimex.chimp.ui.video.VesselHlsRendererBuilder;
import com.obvimex.chimp.ui.video.VideoSource;
import com.obvimex.chimp.util.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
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
 * Subclasses supply the surface through observeSurface(); this class registers itself as listener
 * and info listener on every controller it builds, and removes itself again when that controller
 * is released.
 */
public abstract class ExoDisplayCore<TView extends View> extends Component<TView> implements DemoPlayer.InfoListener,
        DemoPlayer.Listener {
    /**
     * Filled by ExoDisplayCore$$InjectAdapter.injectMembers before the Component members are
     * injected; supplies the user agent and the maximum resolution used when building a
     * controller.
     */
    @Inject AppStore appStore;
    /**
     * Supplies the app whose config.streams are passed to the HLS renderer builder.
     */
    @Inject LionStore lionStore;

    /**
     * Starts as null, and while it is null no controller is built.
     */
    public Prop<VideoSource> videoSource = new Prop<>(null);
    /**
     * Starts true; setting it false makes the controller stream hand out null.
     */
    public Prop<Boolean> wantsPlayback = new Prop<>(true);
    /**
     * Starts false, so no surface is given to a controller until a subclass or caller sets it
     * true.
     */
    public Prop<Boolean> loaded = new Prop<>(false);
    // pushing a new value here makes observeController() build its controller again
    protected BehaviorSubject<Long> timestamps = BehaviorSubject.create(0L);

    @Override
    protected void bindController() {
        // The base binding runs first, so Component's own setup happens before the controller is
        // tied to a surface.
        super.bindController();

        bindCombined("exocontroller",
                observeController(),
                observeSurface(),
                loaded.asObservable(),
                new Action3<ExoController, Surface, Boolean> () {
            @Override
            public void call(ExoController exoController, Surface surface, Boolean active) {
                Timber.a("got an exocontroller: %s,  surface: %s, active: %s", exoController, surface, active);
                // A null controller means playback is off or still loading; there is nothing to
                // attach, so the surface and active values are ignored.
                if (exoController != null) {
                    // While loaded is false, the surface is cleared rather than left attached, so
                    // the controller stops drawing into it even though the surface may still
                    // exist.
                    if (active) {
                        exoController.setSurface(surface);
                    } else {
                        exoController.setSurface(null);
                    }
                }
            }
        });
    }

    public abstract Observable<Surface> observeSurface();

    /**
     * The value is only a trigger: the controller factory ignores the Long it receives, but a new
     * emission makes it run again and can yield a fresh controller for the same source.
     */
    public void pushCurrentTime() {
        timestamps.onNext(System.currentTimeMillis());
    }

    public Observable<VesselError> observeErrors() {
        // Each controller gets its own error stream built from OnSubscribeExoException; every
        // exception is wrapped as a VesselError of type EXO_PLAYER.
        return observeController().h(new Func1<ExoController, Observable<? extends VesselError>>() {
            @Override
            public Observable<? extends VesselError> call(ExoController exoController) {
                if (exoController != null) {
                    return Observable.a(new OnSubscribeExoException(exoController))
                                     .map(new Func1<Exception, VesselError>() {
                                         @Override
                                         public VesselError call(Exception e) {
                                             return new VesselError(VideoPlayerError.create(VideoPlayerError.Type.EXO_PLAYER, e));
                                         }
                                     });
                } else {
                    return Observable.a();
                }
            }
        });
    }

    public Observable<Long> observeDuration() {
        // Cached under the fixed key "duration", so repeated calls share one derived stream.
        return observableCache().getOrCreate("duration", new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                return observePlayerControl().h(new Func1<RxPlayerControl, Observable<? extends Long>>() {
                    @Override
                    public Observable<? extends Long> call(RxPlayerControl rxPlayerControl) {
                        // observePlayerControl maps a missing controller to null, which is handled
                        // here instead of calling through it.
                        if (rxPlayerControl != null) {
                            return rxPlayerControl.observeDuration();
                        } else {
                            return Observable.a();
                        }
                    }
                });
            }
        });
    }

    public Observable<Boolean> observeEnded() {
        return observableCache().getOrCreate("ended", new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return observePlaybackState().map(new Func1<PlaybackState, Boolean>() {
                    @Override
                    public Boolean call(PlaybackState playbackState) {
                        // A null state, meaning no controller, counts as not ended.
                        return playbackState != null && playbackState.isEnded();
                    }
                }).e();
            }
        });
    }

    public Observable<Boolean> observeReady() {
        return observableCache().getOrCreate("ready", new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return observePlaybackState().map(new Func1<PlaybackState, Boolean>() {
                    @Override
                    public Boolean call(PlaybackState playbackState) {
                        // Ready only reflects the player's state; a ready player that is paused
                        // still gives true here but false from observePlaying.
                        return playbackState != null && playbackState.isReady();
                    }
                }).e();
            }
        });
    }

    public Observable<Boolean> observeBuffering() {
        return observableCache().getOrCreate("buffering", new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return observePlaybackState().map(new Func1<PlaybackState, Boolean>() {
                    @Override
                    public Boolean call(PlaybackState playbackState) {
                        // Preparing is treated as buffering too, so a controller that has just
                        // called prepare() reports true before its first buffer.
                        return playbackState != null && (playbackState.isPreparing() || playbackState.isBuffering());
                    }
                }).e();
            }
        });
    }

    public Observable<Boolean> observePlaying() {
        return observableCache().getOrCreate("playing", new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return observePlaybackState().map(new Func1<PlaybackState, Boolean>() {
                    @Override
                    public Boolean call(PlaybackState playbackState) {
                        // Both conditions must hold: for example, a state that is ready with
                        // playWhenReady false gives ready true but playing false.
                        return (playbackState != null && playbackState.isReady() && playbackState.playWhenReady);
                    }
                }).e();
            }
        });
    }

    //for two consecutive ready states, emits whether playWhenReady went from true to false
    public Observable<Boolean> observeStoppedPlayback() {
        // Each emitted state is paired with the one before it, so the first state alone yields no
        // pair.
        return RxUtil.pairConsecutive(observePlaybackState()
        ).map(new Func1<Pair<PlaybackState, PlaybackState>, Boolean>() {
            @Override
            public Boolean call(Pair<PlaybackState, PlaybackState> pair) {
                // Only a ready-to-ready pair is judged: ready with playWhenReady true then ready
                // with false gives true; both true gives false.
                if (pair.first != null && pair.second != null && pair.first.isReady() && pair.second.isReady()) {
                    return (pair.first.playWhenReady && !pair.second.playWhenReady);
                } else {
                    // Any pair involving a null or non-ready state maps to null instead of false,
                    // which keeps it apart from a real "not stopped" result; NON_NULL_FILTER is
                    // applied to the stream after this map.
                    return null;
                }
            }
        }).b(RxUtil.NON_NULL_FILTER);
    }

    //return an observable that emits the current integer time (every approx ~1/2 second) in milliseconds
    public Observable<Integer> observeCurrentTime() {
        // Starts with no delay and a 500 ms period; its cache key is
        // "currentTimeMs|0|500|MILLISECONDS".
        return pollCurrentTime(0, 500, TimeUnit.MILLISECONDS);
    }

    //polls the player position every period while the player is ready and set to play
    public Observable<Integer> pollCurrentTime(long initialDelay, long periodMs, TimeUnit unit) {
        // All three arguments are part of the key, so for example (0, 500, MILLISECONDS) and (0,
        // 1000, MILLISECONDS) get separate cached streams.
        String key = String.format("currentTimeMs|%s|%s|%s", initialDelay, periodMs, unit.name());

        return observableCache().getOrCreate(key, new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                // The controller and its playback state are combined, so polling is reconsidered
                // whenever either one changes.
                return RxUtil.zipWith2(
                    observeController(),
                    observePlaybackState(),
                    new Func2<ExoController, PlaybackState, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(final ExoController exoController, PlaybackState playbackState) {
                            // Polling needs a controller that is both ready and set to play;
                            // paused, buffering or ended states fall into this branch.
                            if (exoController == null || playbackState == null || !playbackState.playWhenReady || !playbackState.isReady()) {
                                //tolerate not-ready, not-prepared, etc conditions for polling by vending a null position.
                                return Observable.just((Integer)null);
                            } else {
                                // The initialDelay argument is used only in the cache key; the
                                // period and unit given here set the polling rate.
                                return Observable.a(0L, periodMs, unit, Schedulers.b()).map(new Func1<Long, Integer>() {
                                    @Override
                                    public Integer call(Long aLong) {
                                        // The controller is captured from the enclosing call, so
                                        // each tick reads the position of that controller,
                                        // narrowed from long to int milliseconds.
                                        return (int)exoController.getCurrentPosition();
                                    }
                                }).h();
                            }
                        }
                    }).h();
            }
        }).b(RxUtil.NON_NULL_FILTER).h();
    }

    /**
     * Observes the playback state of the current controller, or null while there is no controller.
     */
    protected Observable<PlaybackState> observePlaybackState() {
        // The state stream follows whichever controller is current.
        return observeController().h(new Func1<ExoController, Observable<? extends PlaybackState>>() {
            @Override
            public Observable<? extends PlaybackState> call(ExoController exoController) {
                // Emitting a single null state when there is no controller lets the derived flags
                // read false at once rather than waiting for a controller.
                if (exoController == null) {
                    return Observable.just((PlaybackState)null);
                } else {
                    return exoController.observePlaybackState();
                }
            }
        }).e();
    }

    public Observable<RxPlayerControl> observePlayerControl() {
        // A null controller maps to a null control, which observeDuration checks for.
        return observeController().map(new Func1<ExoController, RxPlayerControl>() {
            @Override
            public RxPlayerControl call(ExoController exoController) {
                return exoController != null ? exoController.getPlayerControl() : null;
            }
        });
    }

    protected Observable<ExoController> observeController() {
        // Cached under "controller"; every other observable in the class starts from this one.
        return observableCache().getOrCreate("controller", new Func0<Observable<ExoController>>() {
            @Override
            public Observable<ExoController> call() {
                return observeControllerSource();
            }

            private Observable<ExoController> observeControllerSource() {
                // The four inputs are videoSource and wantsPlayback observed with true passed in,
                // the timestamps subject and the transit state.
                return RxUtil.zipWith4(
                        videoSource.observe(true),
                        wantsPlayback.observe(true),
                        timestamps,
                        observeInTransit(),
                        new Func4<VideoSource, Boolean, Long, Boolean, Observable<ExoController>>() {
                    @Override
                    public Observable<ExoController> call(final VideoSource videoSource, Boolean wantsPlayback, Long ignored, Boolean inTransit) {
                        // Any one of these conditions stops playback: no source, playback not
                        // wanted, or the component in transit.
                        if (videoSource == null || !wantsPlayback || inTransit) {
                            return Observable.just((ExoController) null);
                        } else {
                            // Only the first maximum resolution and the first app value are passed
                            // to c(1), whereas the source's load info stream is passed as it is.
                            return Observable.just((ExoController) null).d(RxUtil.zipWith3(
                                    videoSource.observeLoadInfo(),
                                    appStore.observeMaxResolution().c(1),
                                    lionStore.observeApp().c(1),
                                    new Func3<VideoSource.LoadInfo, Integer, LionApp, Observable<ExoController>>() {
                                        @Override
                                        public Observable<ExoController> call(final VideoSource.LoadInfo loadInfo, final Integer maxResolution, final LionApp lionApp) {
                                            // A source that has no load info yet yields a null
                                            // controller.
                                            if (loadInfo == null) {
                                                return Observable.just((ExoController) null);
                                            } else {
                                                // The first function builds the controller, and the
                                                // second tears it down; both are given to
                                                // RxUtil.fromSingleItemFactory.
                                                return RxUtil.fromSingleItemFactory(new Func0<ExoController>() {
                                                    @Override
                                                    public ExoController call() {
                                                        DemoPlayer.RendererBuilder builder;
                                                        // A null or AUTO resolution uses the HLS builder,
                                                        // capped by maxResolution multiplied by 1000 (720
                                                        // becomes 720000); a fixed resolution uses the
                                                        // extractor builder on the parsed URL without a cap.
                                                        if (isAutoResolution(loadInfo.resolution)) {
                                                            builder = new VesselHlsRendererBuilder(getContext(), appStore.userAgent, loadInfo.url, maxResolution * 1000, lionApp.config.streams);
                                                        } else {
                                                            Uri url = Uri.parse(loadInfo.url);
                                                            builder = new VesselExtractorRendererBuilder(getContext(), appStore.userAgent, url);
                                                        }
                                                        // Start position and subtitles are set before
                                                        // prepare() is called.
                                                        ExoController exoController = new ExoController(builder);
                                                        exoController.setStartPosition(loadInfo.startPosition);
                                                        exoController.setSubtitles(loadInfo.subtitles);
                                                        // The controller calls this class back through these
                                                        // listener registrations.
                                                        exoController.addListener((DemoPlayer.Listener) ExoDisplayCore.this);
                                                        exoController.setInfoListener((DemoPlayer.InfoListener) ExoDisplayCore.this);
                                                        exoController.prepare();

                                                        // The source is told only after prepare() has been
                                                        // called on the new controller.
                                                        videoSource.onControllerCreated();
                                                        return exoController;
                                                    }

                                                }, new Action1<ExoController>() {
                                                    @Override
                                                    public void call(ExoController exoController) {
                                                        // This class is unregistered first, so it gets no
                                                        // callbacks from a controller that is being torn
                                                        // down.
                                                        exoController.removeListener((DemoPlayer.Listener) ExoDisplayCore.this);
                                                        exoController.setInfoListener((DemoPlayer.InfoListener) null);

                                                        // The position is read and saved on the source
                                                        // before release() is called on the controller.
                                                        videoSource.savePosition(exoController.getCurrentPosition());
                                                        exoController.release();
                                                    }
                                                }).b(VesselHandlerScheduler.mainThread).c(VesselHandlerScheduler.mainThread);
                                            }
                                        }
                                    })).onErrorReturn(new Func1<Throwable, ExoController>() {
                                        @Override
                                        public ExoController call(Throwable throwable) {
                                            // An error while building one controller is replaced
                                            // by a null controller, so the outer stream keeps
                                            // running.
                                            Timber.b(throwable, "Got an error creating exocontroller");
                                            return null;
                                        }
                                    });
                        }
                    }

                }).e().onErrorReturn(new Func1<Throwable, ExoController>() {
                    @Override
                    public ExoController call(Throwable throwable) {
                        // This outer guard also turns any error in the combining stage into a null
                        // controller instead of ending the stream for every subscriber.
                        Timber.b(throwable, "Got an error creating exocontroller");
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Public so callers can run the same HLS-or-extractor test; a null resolution counts as auto.
     */
    public boolean isAutoResolution(ResolutionChooser.Resolution resolution) {
        return resolution == null || resolution == ResolutionChooser.Resolution.AUTO;
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        Timber.a("onStateChanged(playWhenReady = %s, playbackState = %s)", playWhenReady, playbackState);
    }

    @Override
    public void onError(Exception e) {
        Timber.a(e, "onError(e)");
        Timber.a("debug here");
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Timber.a("onVideoSizeChanged(width = %s, height = %s, pixelWidthHeightRatio = %s)", width, height, pixelWidthHeightRatio);
    }

    @Override
    public void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        Timber.a("onVideoFormatEnabled(format = %s, trigger = %s, mediaTimeMs = %s)", format, trigger, mediaTimeMs);
    }

    @Override
    public void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        Timber.a("onAudioFormatEnabled(format = %s, trigger = %s, mediaTimeMs = %s)", format, trigger, mediaTimeMs);
    }

    @Override
    public void onDroppedFrames(int count, long elapsed) {
        Timber.a("onDroppedFrames(count = %s, elapsed = %s)", count, elapsed);
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        Timber.a("onBandwidthSample(elapsedMs = %s, bytes = %s, bitrateEstimate = %s)", elapsedMs, bytes, bitrateEstimate);
    }

    @Override
    public void onLoadStarted(int sourceId, long length, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs) {
        Timber.a("onLoadStarted(sourceId = %s, length = %s, type = %s, trigger = %s, format = %s, mediaStartTimeMs = %s, mediaEndTimeMs = %s)", sourceId, length, type, trigger, format, mediaStartTimeMs, mediaEndTimeMs);
    }

    @Override
    public void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs) {
        Timber.a("onLoadCompleted(sourceId = %s, bytesLoaded = %s, type = %s, trigger = %s, format = %s, mediaStartTimeMs = %s, mediaEndTimeMs = %s, elapsedRealtimeMs = %s, loadDurationMs = %s)", sourceId, bytesLoaded, type, trigger, format, mediaStartTimeMs, mediaEndTimeMs, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {
        Timber.a("onDecoderInitialized(decoderName = %s, elapsedRealtimeMs = %s, initializationDurationMs = %s", decoderName, elapsedRealtimeMs, initializationDurationMs);
    }

}
