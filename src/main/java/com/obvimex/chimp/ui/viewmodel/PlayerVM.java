/*
 * Holds the playback state of one video session and switches it between the CUDA preroll mode, the
 * main video, error and cast modes. playerMode is the shared state: each observer switchMaps over
 * it to pick the cudaControl, videoControl or castControl prop, or null. loadSession fetches the
 * item once, pairs it with the preferred resolution, checks access and picks a playable source. It
 * then builds the session once and caches it behind a validity check. finishPreroll marks the
 * preroll done, pauses the CUDA control, waits 500 ms and then moves the mode from CUDA to VIDEO.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.os.SystemClock;
import android.util.Pair;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Source;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.VideoPlayerError;
import com.obvimex.chimp.data.api.model.VideoPlayerError$Type;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.query.GenericCaptureQuery;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.ui.components.ResolutionChooser$Resolution;
import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.rx.OnSubscribeCacheValidLatest;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.video.VideoSource;
import com.obvimex.chimp.ui.video.VideoSource.LoadInfo;
import com.obvimex.chimp.util.VideoSourceSelector;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import timber.log.Timber;

public class PlayerVM extends BaseVM {

  /**
   * Only CUDA, VIDEO and CAST map to a control in selectActiveControl; the other modes yield a
   * null control.
   */
  public enum PlayerMode {
    CUDA, VIDEO, VIDEO_COMPLETED, VIDEO_ERROR, CAST
  }

  public final VideoSession session;
  /**
   * Has no value until the constructor sets it from session.prerollFinished.
   */
  public Prop<PlayerMode> playerMode = new Prop<>();
  public Prop<VesselError> error = new Prop<>(null);
  public Prop<Boolean> cudaReady = new Prop<>(false);
  public Prop<Boolean> videoReady = new Prop<>(false);
  public Prop<RxPlayerControl> videoControl = new Prop<>(null);
  public Prop<RxPlayerControl> cudaControl = new Prop<>(null);
  public Prop<RxPlayerControl> castControl = new Prop<>(null);
  public final VideoSource videoSource;

  private final AppStore appStore;
  private final QueryStore queryStore;
  private final Observable<Boolean> busyState;
  private final Observable<Video> videoStream;
  /**
   * Built lazily on the first loadSession call; every later call returns this same observable.
   */
  private Observable<VideoSession> cachedSession;
  final CaptureQueryStore captureQueryStore;

  public PlayerVM(QueryStore queryStore, AppStore appStore, final VideoSession session, CaptureQueryStore captureQueryStore, Observable<Boolean> busyState, Observable<Video> videoStream) {
    this.appStore = appStore;
    this.queryStore = queryStore;
    this.captureQueryStore = captureQueryStore;
    this.session = session;
    this.busyState = busyState;
    this.videoStream = videoStream;
    // Feeds the player from this view model: loadInfo maps each loaded session to LoadInfo on the
    // main thread, markLoaded stamps the play start time, and seek writes the position back into
    // the shared session.
    this.videoSource = new VideoSource() {
      @Override public Observable<LoadInfo> loadInfo() {
        return loadSession().observeOn(AndroidSchedulers.mainThread()).map(new Func1<VideoSession, LoadInfo>() {
          @Override public LoadInfo call(VideoSession session) {
            return toLoadInfo(session);
          }
        });
      }

      @Override public void markLoaded() {
        session.seekOrPlayStartMillis = SystemClock.elapsedRealtime();
      }

      @Override public void seek(long positionMs) {
        session.updatePosition((int) positionMs);
      }
    };
    // A session whose preroll has already finished starts straight in VIDEO and skips CUDA.
    playerMode.setValue(session.prerollFinished ? PlayerMode.VIDEO : PlayerMode.CUDA);
  }

  public Observable<Boolean> finishPreroll() {
    // Deferred so that marking the preroll and pausing happen on subscription on the handler
    // scheduler, not when this method is called.
    return Observable.defer(new Func0<Observable<Boolean>>() {
      @Override public Observable<Boolean> call() {
        return pauseCudaForPreroll();
      }
    })
        .subscribeOn(VesselHandlerScheduler.INSTANCE)
        .observeOn(VesselHandlerScheduler.INSTANCE)
        .doOnNext(new Action1<Boolean>() {
          @Override public void call(Boolean ready) {
            // Runs only after the delayed true from pauseCudaForPreroll, so the switch to VIDEO
            // follows the pause by 500 ms.
            switchCudaToVideo(ready);
          }
        });
  }

  public Observable<Boolean> observeMode(final PlayerMode mode) {
    // Emits true or false on each mode change; for example, observeMode(VIDEO) emits true when the
    // mode moves from CUDA to VIDEO.
    return playerMode.getObservable(true).map(new Func1<PlayerMode, Boolean>() {
      @Override
      public Boolean call(PlayerMode playerMode) {
        return playerMode == mode;
      }
    });
  }

  public Observable<RxPlayerControl> observeCudaControl() {
    // switchMap drops the previous mode's control stream on each mode change; outside CUDA it
    // emits a single null.
    return playerMode.observable()
        .switchMap(new Func1<PlayerMode, Observable<? extends RxPlayerControl>>() {
          @Override
          public Observable<? extends RxPlayerControl> call(PlayerMode playerMode) {
            return selectCudaControl(playerMode);
          }
        });
  }

  public Observable<Boolean> observeActiveReady() {
    // Each new active control restarts the result with false before its own ready values, so
    // readiness never carries over from the previous control.
    return observeActiveControl()
        .switchMap(new Func1<RxPlayerControl, Observable<? extends Boolean>>() {
          @Override
          public Observable<? extends Boolean> call(RxPlayerControl control) {
            return observeReadyOrFalse(control);
          }
        });
  }

  public Observable<RxPlayerControl> observeActiveControl() {
    return playerMode.observable()
        .switchMap(new Func1<PlayerMode, Observable<? extends RxPlayerControl>>() {
          @Override
          public Observable<? extends RxPlayerControl> call(PlayerMode playerMode) {
            return selectActiveControl(playerMode);
          }
        });
  }

  public Observable<Boolean> observeModeActive(final PlayerMode mode) {
    // Emits true only while the requested mode is the current one and that mode has a non-null
    // control; it then follows that control's observeActive, and otherwise emits false.
    return RxUtil.zipFlatMap2(playerMode.observable(), observeActiveControl(),
        new Func2<PlayerMode, RxPlayerControl, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(PlayerMode activeMode, RxPlayerControl control) {
            return mode == activeMode && control != null
                ? control.observeActive()
                : Observable.just(false);
          }
        });
  }

  public Observable<Boolean> observeReadyAfterDelay() {
    // Unlike observeActiveReady, this reports ready one second late, which delays ready-dependent
    // UI after each change.
    return playerMode.getObservable(true)
        .switchMap(new Func1<PlayerMode, Observable<? extends Boolean>>() {
          @Override
          public Observable<? extends Boolean> call(PlayerMode mode) {
            return delayedReadyFor(mode);
          }
        });
  }

  public Observable<Video> getVideoStream() {
    return videoStream;
  }

  public Observable<Boolean> getBusyState() {
    return busyState;
  }

  // Steps down from the requested resolution until the video has a source for it.
  final ResolutionChooser$Resolution chooseResolution(Video video, ResolutionChooser$Resolution requested) {
    // Example: if requested has ordinal 3 and the video has sources only for ordinal 1, the loop
    // checks indexes 3 and 2, then returns values[1]; with no match at any index it falls back to
    // AUTO.
    ResolutionChooser$Resolution[] values = ResolutionChooser$Resolution.values();
    for (int i = requested.ordinal(); i >= 0; i--) {
      if (VideoSourceSelector.findSourceForResolution(video, values[i]) != null) {
        return values[i];
      }
    }
    return ResolutionChooser$Resolution.AUTO;
  }

  public Observable<VideoSession> loadSession() {
    if (cachedSession == null) {
      // The leading null gives subscribers an immediate "not loaded yet" value, which toLoadInfo
      // turns into a null LoadInfo, before the item arrives; take(1) uses only the first item from
      // viewItem.
      Observable<VideoSession> source = Observable.just((VideoSession) null)
          .concatWith(RxUtil.zipPairs(queryStore.viewItem(session.video.id).take(1), appStore.resolution.asObservable())
              .map(new Func1<Pair<Item,ResolutionChooser$Resolution>, VideoSession>() {
                @Override public VideoSession call(Pair<Item, ResolutionChooser$Resolution> pair) {
                  Item item = pair.first;
                  ResolutionChooser$Resolution requested = pair.second;
                  Video video = item.asVideo();
                  // Denied access throws a VesselError that carries the status error code;
                  // onErrorReturn below turns it into the error prop and VIDEO_ERROR mode.
                  if (!video.viewStatus.allowAccess) {
                    throw new VesselError(VideoPlayerError.createAccessDenied(video.viewStatus.errorCode));
                  }
                  ResolutionChooser$Resolution resolution = chooseResolution(video, requested);
                  Source source = VideoSourceSelector.findSourceForResolution(video, resolution);
                  // updateVideo mutates the shared session, so the VideoSource and finishPreroll
                  // see the new URL and resolution; with no source, null is emitted and no error
                  // is raised.
                  if (source != null) {
                    session.updateVideo(video, source.location, resolution);
                    return session;
                  }
                  return null;
                }
              }))
          .onErrorReturn(new Func1<Throwable, VideoSession>() {
            // Any other failure is wrapped as SESSION_UNAVAILABLE. The error prop is set before
            // the mode, so observers reacting to VIDEO_ERROR can already read it, and the stream
            // then ends with null.
            @Override public VideoSession call(Throwable error) {
              if (!(error instanceof VesselError)) {
                error = new VesselError(VideoPlayerError.create(VideoPlayerError$Type.SESSION_UNAVAILABLE, error));
              }
              PlayerVM.this.error.setValue((VesselError) error);
              PlayerVM.this.playerMode.setValue(PlayerMode.VIDEO_ERROR);
              return null;
            }
          });
      cachedSession = Observable.create(new OnSubscribeCacheValidLatest<VideoSession>(source, new Func1<VideoSession, Boolean>() {
        // The null placeholder counts as valid; an expired session does not.
        @Override public Boolean call(VideoSession session) {
          return session == null || !session.isExpired();
        }
      }));
    }
    return cachedSession;
  }

  public Observable<CaptureSeed> loadFeaturedSeed() {
    // Cached under a fixed key with no expiry, so the seed query runs once per cacher.
    return getCacher().getOrComputeUnexpiring("featuredSeed", new Func0<Observable<CaptureSeed>>() {
      @Override public Observable<CaptureSeed> call() {
        return queryFeaturedSeed();
      }
    });
  }

  private Observable<CaptureSeed> queryFeaturedSeed() {
    Item item = session.video.getOwnerCollection();

    GenericCaptureQuery query = new GenericCaptureQuery();
    // The owner collection id fills both id params; sorting on -created_at with a limit of 1 asks
    // for the newest seed.
    query.setParams(ObjectUtil.stringMapOf(
        "item_id", Long.toString(item.id),
        "user_collection_id", Long.toString(item.id),
        "sort", "-created_at",
        "limit", "1"));

    return captureQueryStore.fetchSeeds(query).fetch().map(new Func1<List<CaptureSeed>, CaptureSeed>() {
      @Override
      public CaptureSeed call(List<CaptureSeed> captureSeeds) {
        // A null or empty result list maps to a null seed.
        return captureSeeds != null && !captureSeeds.isEmpty() ? captureSeeds.get(0) : null;
      }
    });
  }

  private VideoSource.LoadInfo toLoadInfo(VideoSession session) {
    if (session == null) {
      return null;
    }
    // Autoplay needs both a finished preroll and an unpaused session. Only then is the start time
    // stamped here, because playback begins at once; otherwise markLoaded stamps it later. The
    // last argument tells the player whether AUTO resolution was chosen.
    boolean autoPlay = session.prerollFinished && !session.paused;
    if (autoPlay) {
      session.seekOrPlayStartMillis = SystemClock.elapsedRealtime();
    }
    return new VideoSource.LoadInfo(session.videoUrl, session.positionMs, autoPlay,
        session.resolution == ResolutionChooser$Resolution.AUTO);
  }

  private void switchCudaToVideo(Boolean ready) {
    if (playerMode.getValue() == PlayerMode.CUDA) {
      playerMode.setValue(PlayerMode.VIDEO);
    }
  }

  private Observable<Boolean> pauseCudaForPreroll() {
    // Marked before pausing, so a session load from here on reports prerollFinished and gives
    // autoplay when not paused.
    session.markPrerollFinished();
    RxPlayerControl control = cudaControl.getValue();
    if (control != null) {
      Timber.d("calling control.pause() for cuda");
      control.pause();
    }
    // The true is emitted 500 ms later on the handler scheduler, which spaces the CUDA pause apart
    // from the mode switch.
    return Observable.just(true).delay(500L, TimeUnit.MILLISECONDS, VesselHandlerScheduler.INSTANCE);
  }

  private Observable<? extends RxPlayerControl> selectCudaControl(PlayerMode playerMode) {
    return playerMode == PlayerMode.CUDA ? cudaControl.observable() : Observable.just((RxPlayerControl) null);
  }

  private Observable<? extends Boolean> observeReadyOrFalse(RxPlayerControl control) {
    // The leading false makes each new control start as not ready until its own observeReady
    // emits.
    return control == null ? Observable.just(false) : Observable.just(false).concatWith(control.observeReady());
  }

  private Observable<? extends RxPlayerControl> selectActiveControl(PlayerMode playerMode) {
    return playerMode == PlayerMode.CUDA ? cudaControl.observable()
        : playerMode == PlayerMode.VIDEO ? videoControl.observable()
        : playerMode == PlayerMode.CAST ? castControl.observable()
        : Observable.just((RxPlayerControl) null);
  }

  private Observable<? extends Boolean> delayedReadyFor(PlayerMode mode) {
    // Each mode change emits false at once; in CUDA or VIDEO, every value of that mode's ready
    // prop follows one second late, and any other mode stays false.
    return mode == PlayerMode.CUDA ? Observable.just(false).concatWith(cudaReady.observable().delay(1000L, TimeUnit.MILLISECONDS))
        : mode == PlayerMode.VIDEO ? Observable.just(false).concatWith(videoReady.observable().delay(1000L, TimeUnit.MILLISECONDS))
        : Observable.just(false);
  }
}
