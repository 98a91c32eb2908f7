/*
 * Builds and drives an ad context from the tv.freewheel library for the player's CUDA mode and
 * reports its progress to the view model and the metrics store. observeAdContext zips the bound
 * view model, the first ads configuration and the Lion app configuration, then emits a configured
 * context only while the player mode is CUDA and null otherwise; adContextState holds that result.
 * A listener on the context starts the preroll queue when the request outcome event succeeds, arms
 * a network-dependent timeout, and records view, click and comScore metrics. bindViewModel ties
 * screen wake, playback start, lifecycle forwarding and the view model's cudaReady flag to that
 * state.
 */
package com.obvimex.chimp.ui.components;

import android.app.Activity;
import android.widget.FrameLayout;

import com.comscore.streaming.StreamSenseEventType;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.obvimex.chimp.ads.AdsConfig;
import com.obvimex.chimp.ads.ConfiguredAdContext;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.VideoPlayerError;
import com.obvimex.chimp.data.api.model.VideoPlayerError$Code;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.CudaStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.cuda.CudaExoRenderer;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.ui.viewmodel.PlayerVM.PlayerMode;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.android.lifecycle.LifecycleEvent;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func3;

import timber.log.Timber;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.ICreativeRendition;
import tv.freewheel.ad.interfaces.ICreativeRenditionAsset;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.slot.Slot;

public class CudaPlayer extends VMComponent<PlayerVM, FrameLayout> {

  @Inject
  CudaStore cudaStore;

  @Inject
  MetricsStore metricsStore;

  @Inject
  UserStore userStore;

  @Inject
  LionStore lionStore;

  @Inject
  NetworkStore networkStore;

  /**
   * Holds the live ad context, or null when there is no view model or the player is not in CUDA
   * mode; it is rebuilt from observeAdContext().
   */
  public State<ConfiguredAdContext> adContextState = new State<>(null, new Func0<Observable<ConfiguredAdContext>>() {
    @Override public Observable<ConfiguredAdContext> call() {
      return observeAdContext();
    }
  });

  /**
   * Called only from the request listener after a successful request. It queues the slots for the
   * preroll position, registers a listener that advances the queue, and plays the first slot; the
   * queue then drains one slot at a time until it is empty and finishPreroll runs.
   */
  protected void playPreroll(PlayerVM vm, ConfiguredAdContext adContext) {
    // Kept final so the listener below can compare each event's slot position with it.
    final int prerollIndex = adContext.constants.u();

    // queue every slot at the preroll position
    adContext.slots.addAll(adContext.adContext.a(prerollIndex));

    Timber.d("Playing preroll slots - %d to play", adContext.slots.size());

    // when a preroll slot ends, move on to the next queued slot
    adContext.adContext.a(adContext.constants.r(), new IEventListener() {
      @Override public void a(IEvent iEvent) {
        // The event parameter under constants.ab() is used as a lookup key, and only an entry
        // whose m_() equals prerollIndex advances the queue, so events from slots at other
        // positions are ignored.
        String type = iEvent.b().get(adContext.constants.ab()).toString();

        if (adContext.adContext.a(type).m_() == prerollIndex) {
          playNextSlot(vm, adContext);
        }
      }
    });

    // Starts the first slot now; each later slot starts from the listener above.
    playNextSlot(vm, adContext);
  }

  /**
   * Takes slots from the front of adContext.slots in order. An empty queue ends the preroll
   * through vm.finishPreroll(); a slot with no HLS rendition is reported and skipped by calling
   * this method again, so several such slots in a row recurse once per slot until one plays or the
   * queue empties.
   */
  private void playNextSlot(PlayerVM vm, ConfiguredAdContext adContext) {
    if ( adContext.slots.size() <= 0) {
      subscribe("finishCuda", vm.finishPreroll());
    }
    else {
      // obtain the Slot. Then filter for the mime type
      Slot slot = (Slot) adContext.slots.remove(0);

      // Overwritten on each ad instance, so the reported ids belong to the last instance in the
      // slot, and stay 0 when the slot has none.
      int adId = 0;
      int creativeId = 0;
      // Becomes true if any rendition of any instance in the slot matches, so one HLS rendition is
      // enough to play the slot.
      boolean hasHls = false;
      for (IAdInstance ad : slot.j()) {
        adId = ad.z();
        if (ad instanceof AdInstance) {
          AdInstance instance = (AdInstance) ad;
          if (instance.b != null ) {
            creativeId = instance.b.a;
          }
        }
        for (ICreativeRendition rendition : ad.n()) {
          ICreativeRenditionAsset asset = rendition.f();
          if (asset != null) {
            // Compares the exact, case-sensitive mime string; putting the literal first means a
            // null from asset.f() just fails the match.
            if ("application/x-mpegurl".equals(asset.f())) {
              rendition.b(1000);
              ad.a(rendition);
              hasHls = true;
            }
          }
        }
      }

      if (hasHls) {
        slot.a("vm", vm);
        slot.h();
      }
      else {
        // no HLS rendition: report it and skip this slot
        Answers.c().a(new CustomEvent("Missing HLS").a("adId", adId).a("creativeId", creativeId));

        playNextSlot(vm, adContext);
      }
    }
  }

  /**
   * The ads configuration is limited to its first emission with take(1), so later configuration
   * changes do not rebuild the context.
   */
  final Observable<ConfiguredAdContext> observeAdContext() {

    return RxUtil.zipFlatMap3(

        // start with the bound view model
        viewModel.observe(true),

        // get ad configuration for cuda
        cudaStore.getAdsConfig()
            .take(1),

        // get the Lion app configuration
        lionStore.getApp(),

        // build the new ad context as a new Observable
        new Func3<PlayerVM, AdsConfig, LionApp, Observable<ConfiguredAdContext>>() {
          @Override public Observable<ConfiguredAdContext> call(final PlayerVM vm, final AdsConfig adsConfig, final LionApp lionApp) {

            // if this is a null model, always return null.
            if (vm == null) {
              // A missing view model emits a single null, which clears adContextState.
              return Observable.just((ConfiguredAdContext) null);
            }

            // only build an ad context while the player is in CUDA mode
            return vm.playerMode.observe(true).switchMap(new Func1<PlayerMode, Observable<? extends ConfiguredAdContext>>() {
              @Override public Observable<? extends ConfiguredAdContext> call(PlayerMode playerMode) {

                // Because of switchMap, a move out of CUDA drops the previous inner subscription,
                // which runs its unsubscribe action and tears that context down before null is
                // emitted.
                if (playerMode != PlayerMode.CUDA) {
                  return Observable.just((ConfiguredAdContext) null);
                }

                // else, create the ad context, only if the model is a (mode) CUDA session
                return Observable.create(new Observable.OnSubscribe<ConfiguredAdContext>() {
                  @Override public void call(Subscriber<? super ConfiguredAdContext> subscriber) {
                    // Runs on VesselHandlerScheduler because of the subscribeOn below.
                    IAdManager adManager = AdManager.a(getContext());

                    // Integer.parseInt throws NumberFormatException if networkId is not a decimal
                    // integer.
                    adManager.a(Integer.parseInt(adsConfig.networkId));
                    adManager.a(adsConfig.assetId);

                    // Renderer classes are registered only when the manager is the concrete
                    // AdManager type.
                    if (adManager instanceof AdManager) {
                      ((AdManager) adManager).a("CudaExoRenderer", CudaExoRenderer.class);
                      ((AdManager) adManager).a("VideoRenderer", CudaExoRenderer.class);
                    }

                    final ConfiguredAdContext adContext = new ConfiguredAdContext(adsConfig, adManager.a());

                    adContext.adContext.a("_fw_did_google_advertising_id", lionApp.config.gaId);
                    // Requires getContext() to be an Activity; any other context throws
                    // ClassCastException here.
                    adContext.adContext.a((Activity) getContext());

                    // duration in seconds, 160 when the main asset has none
                    Asset mainAsset = vm.session.video.getMainVideoAsset();
                    // For example, a main asset duration of 95000 gives 95.0; a missing asset or
                    // duration gives 160.0.
                    double duration = mainAsset != null && mainAsset.duration != null ? mainAsset.duration / 1000.0 : 160.0;

                    // The video id is passed as its decimal string.
                    adContext.adContext.a(Long.toString(vm.session.video.id), duration, null, adContext.constants.e(), 0, 0, adContext.constants.c(), 0, adContext.constants.d());

                    // The frame is emptied before the ad context gets it, so only the ad display
                    // remains inside.
                    view.removeAllViews();
                    adContext.adContext.a(view);

                    // Register Event Listeners
                    IEventListener listener = new IEventListener() {

                      ConfiguredAdContext context = adContext;

                      @Override public void a(IEvent event) {
                        String type = event.a();
                        Map parameters = event.b();

                        Timber.d("got ad event of %s", type);

                        // Events of type constants.n() carry the request outcome; every other
                        // registered type is a playback or click event.
                        if (context.constants.n().equals(type)) {
                          // Boolean.valueOf gives true only for the string "true", ignoring case;
                          // any other value counts as a failed request.
                          boolean success = Boolean.valueOf(event.b().get(context.constants.as()).toString()) && context.constants.n().equals(event.a());

                          Timber.d("Ad request %s", success ? "successful" : "failed");

                          if (success) {
                            // The queue starts before the timeout is armed, and a later Q, A or U
                            // event cancels that timeout.
                            playPreroll(vm, context);

                            // start a timeout once we know an ad request is in-progress
                            startTimeout(vm, context);
                          }
                          else {
                            // A failed request ends the preroll at once without arming a timeout.
                            subscribe("finishCuda", vm.finishPreroll());
                          }
                        }
                        else {
                          // Each id stays null when the event has no such parameter, and that null
                          // is passed on to findAdInstance and the metrics calls.
                          String adId = null;
                          String creativeId = null;
                          String customId = null;
                          if (parameters.get("adId") != null) {
                            adId = parameters.get("adId").toString();
                          }
                          if (parameters.get("creativeId") != null) {
                            creativeId = parameters.get("creativeId").toString();
                          }
                          if (parameters.get("customId") != null) {
                            customId = parameters.get("customId").toString();
                          }
                          // May return null, so the comScore calls below are guarded.
                          AdInstance adInstance = context.findAdInstance(customId, adId);

                          // Any of these three event types shows the ad is progressing, so the
                          // pending timeout is cancelled.
                          if (context.constants.Q().equals(type) || context.constants.A().equals(type) || context.constants.U().equals(type)) {
                            unsubscribe("timeout");
                          }

                          if (context.constants.A().equals(type)) {
                            // Clears cudaReady even though the context is still present; the
                            // configuredContext subscription sets it again only when
                            // adContextState emits.
                            vm.cudaReady.set(false);

                            // The last argument is the view percentage: 0 here, then 25, 50, 75
                            // and 100 for the C, D, E and F events.
                            metricsStore.trackCudaView(adId, creativeId, vm.session.video, vm.session.sessionId, 0);

                            if (adInstance != null) {
                              // The ad's x() value is scaled by 1000 and truncated, e.g. 15.25
                              // gives 15250.
                              metricsStore.trackComscoreClip(vm.session.video, Slot.a(adInstance.e.k_()), (int) (adInstance.x() * 1000));
                            }
                          }
                          else if (context.constants.C().equals(type)) {
                            metricsStore.trackCudaView(adId, creativeId, vm.session.video, vm.session.sessionId, 25);
                          }
                          else if (context.constants.D().equals(type)) {
                            metricsStore.trackCudaView(adId, creativeId, vm.session.video, vm.session.sessionId, 50);
                          }
                          else if (context.constants.E().equals(type)) {
                            metricsStore.trackCudaView(adId, creativeId, vm.session.video, vm.session.sessionId, 75);
                          }
                          else if (context.constants.F().equals(type)) {
                            metricsStore.trackCudaView(adId, creativeId, vm.session.video, vm.session.sessionId, 100);

                            if (adInstance != null) {
                              metricsStore.trackComscoreEvent(StreamSenseEventType.END, vm.session.video, (int) (adInstance.x() * 1000));
                            }
                          }
                          else if (context.constants.G().equals(type)) {
                            // Only the G event records click ids; it sends no view percentage.
                            metricsStore.trackCudaClickIds(adId, creativeId);
                          }
                        }
                      }
                    };

                    // The same listener is registered for each of the nine types it handles; types
                    // not registered never reach it.
                    adContext.adContext.a(adContext.constants.n(), listener);
                    adContext.adContext.a(adContext.constants.Q(), listener);
                    adContext.adContext.a(adContext.constants.A(), listener);
                    adContext.adContext.a(adContext.constants.U(), listener);
                    adContext.adContext.a(adContext.constants.C(), listener);
                    adContext.adContext.a(adContext.constants.D(), listener);
                    adContext.adContext.a(adContext.constants.E(), listener);
                    adContext.adContext.a(adContext.constants.F(), listener);
                    adContext.adContext.a(adContext.constants.G(), listener);

                    adContext.adContext.a(3.0);

                    // important: unregister when done.
                    subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
                      @Override public void call() {
                        adContext.adContext.b(adContext.constants.k());

                        adContext.adContext.k();
                      }
                    }));

                    // Emits a single context and never completes, so the context lives until the
                    // subscription is dropped.
                    subscriber.onNext(adContext);
                  }
                })

                    .subscribeOn(VesselHandlerScheduler.INSTANCE);

              }
            }); // end playerMode-filtered source
          } // end ad context source
        });
  }

  /**
   * Registered under the key "timeout", which the request listener and bindViewModel cancel with
   * unsubscribe("timeout").
   */
  protected void startTimeout(final PlayerVM vm, final ConfiguredAdContext adContext) {
    // The network state is read once with take(1), so the length is fixed when the timer starts.
    subscribe("timeout", networkStore.observeConstrainedNetwork().take(1).switchMap(new Func1<Boolean, Observable<Long>>() {

      // wait longer on a constrained network
      @Override public Observable<Long> call(Boolean networkConstrained) {
        // A constrained network waits 7000 ms, otherwise 3000 ms; the timer then emits once.
        long timeout = networkConstrained ? 7000 : 3000;
        return Observable.timer(timeout, TimeUnit.MILLISECONDS);
      }
    }), new Action1<Long>() {
      // Firing ends the preroll and records the error string "timeout" with the video and session.
      @Override public void call(Long aLong) {
        // give up on cuda
        subscribe("finishCuda", vm.finishPreroll());

        metricsStore.trackCudaError(vm.session.video, vm.session.sessionId, "timeout");
      }
    });
  }

  /**
   * Cancels any pending timeout, then sets up four keyed subscriptions on the given view model:
   * screen wake, playback start, lifecycle forwarding and the cudaReady flag.
   */
  @Override
  public void bindViewModel(final PlayerVM vm) {

    // clear the timeout when binding.
    unsubscribe("timeout");

    // keep screen on while in CUDA mode
    subscribeOnce("keepScreenOn", vm.observeModeActive(PlayerMode.CUDA), new Action1<Boolean>() {
      @Override public void call(Boolean atState) {
        setKeepScreenOn(atState);
      }

      public void setKeepScreenOn(Boolean enable) {
        view.setKeepScreenOn(enable);

        Timber.d("CudaPlayer.setKeepScreenOn(%s)", enable);
      }
    });


    // get the control for cuda
    subscribeOnce("cudaControl", vm.observeCudaControl().filter(RxUtil.notNullFilter), userStore.getProfile(), new Action2<RxPlayerControl, UserProfile>() {
      @Override public void call(RxPlayerControl control, UserProfile profile) {

        // The mode is checked again when the values arrive, so a control that comes in after
        // leaving CUDA does not start playback.
        if (vm.playerMode.get() == PlayerMode.CUDA) {
          Video video = vm.session.video;

          // before proceeding, check that you're allowed to see this video
          if (video.isPaid() && profile.isPaidCustomer() == false) {
            long windowStartTime = video.exclusiveWindowStartAt.getTime();
            if (System.currentTimeMillis() < windowStartTime) {
              vm.error.set(new VesselError(VideoPlayerError.createAccessDenied(VideoPlayerError$Code.ITEM_PAID_ONLY.name())));
              vm.playerMode.set(PlayerMode.VIDEO_ERROR);
            }
            else {
              control.play();
            }
          }
          else {
            control.play();
          }
        }
      }
    });

    // forward lifecycle events to the ad context
    subscribeOnce("state", lifecycleEvents(null), adContextState.asObservable(),

                  new Action2<LifecycleEvent, ConfiguredAdContext>() {
                    @Override public void call(LifecycleEvent lifecycleState, ConfiguredAdContext adContext) {

                      if (adContext != null) {
                        if (lifecycleState == LifecycleEvent.PAUSE) {
                          Timber.d("adContext.setActivityState(fwConstants.ACTIVITY_STATE_PAUSE());");

                          adContext.adContext.b(adContext.constants.i());
                        }
                        else if (lifecycleState == LifecycleEvent.RESUME) {
                          Timber.d("adContext.setActivityState(fwConstants.ACTIVITY_STATE_RESUME());");

                          adContext.adContext.b(adContext.constants.j());
                        }
                        else if (lifecycleState == LifecycleEvent.START) {
                          Timber.d("adContext.setActivityState(fwConstants.ACTIVITY_STATE_START());");

                          adContext.adContext.b(adContext.constants.h());
                        }
                        else if (lifecycleState == LifecycleEvent.STOP) {
                          Timber.d("adContext.setActivityState(fwConstants.ACTIVITY_STATE_STOP());");

                          adContext.adContext.b(adContext.constants.k());
                        }
                      }
                    }
                  }

    );

    // handle the preroll state applied
    subscribeOnce("configuredContext", adContextState.asObservable(), new Action1<ConfiguredAdContext>() {
      @Override public void call(ConfiguredAdContext configuredAdContext) {
        applyAdState(configuredAdContext);
      }

      public void applyAdState(ConfiguredAdContext configuredAdContext) {
        // set the starting state
        if (configuredAdContext == null) {
          vm.cudaReady.set(false);
        }
        else {
          vm.cudaReady.set(true);
        }
      }
    });

  }

}
