/*
 * Plays an HLS video ad for the ad library's renderer interface, using an ExoDisplay placed in the
 * ad slot's container. a(IRendererContext) picks the first HLS rendition, stores its URL and calls
 * bindPlayer, which reuses or creates the display, installs a VideoSource for that URL and
 * subscribes to the display's errors, controls, playback state, duration and time. Those
 * subscriptions report events back through rendererContext, with quartile progress kept in
 * quartileReached and the duration kept for f(). The no-argument methods drive the display and
 * player control, and e() cancels all subscriptions and empties the container.
 */
package com.obvimex.chimp.ui.cuda;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.ui.components.video.ExoDisplay;
import com.obvimex.chimp.ui.video.CudaExoRxPlayerControl;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.video.VideoSource;
import com.obvimex.chimp.ui.video.VideoSource.LoadInfo;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.ui.viewmodel.PlayerVM.PlayerMode;
import com.obvimex.chimp.util.SubscriptionManager;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ICreativeRendition;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.slot.Slot;
import tv.freewheel.renderers.interfaces.IRenderer;
import tv.freewheel.renderers.interfaces.IRendererContext;

public class CudaExoRenderer implements IRenderer {
    IRendererContext rendererContext;
    IConstants constants;
    private Context context;
    private ISlot slot;
    private IAdInstance adInstance;

    double durationSeconds;
    double positionSeconds;
    /**
     * Each subscription below is registered here under a name, so e() can cancel them all in one
     * call.
     */
    private final SubscriptionManager subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, CudaExoRenderer.class);

    String hlsUrl;
    ExoDisplay exoDisplay;
    RxPlayerControl playerControl;

    /**
     * 0 until the first threshold is passed; it only ever rises, so each quartile event is sent at
     * most once for this renderer.
     */
    private int quartileReached = 0; // 1, 2, 3, 4

    @Override
    public void a(IRendererContext rendererContext) {
        this.rendererContext = rendererContext;
        constants = rendererContext.t();
        context = rendererContext.u();
        adInstance = rendererContext.p();

        slot = adInstance.q();

        ICreativeRendition rendition = findHlsRendition();

        // Without an HLS rendition an event is sent and the method returns before bindPlayer, so
        // no display, source or subscriptions are created.
        if (rendition == null) {
            sendEvent(constants.ar(), "HLS rendition expected");
            return;
        }

        hlsUrl = rendition.f().h();

        adInstance.a(rendition);

        rendererContext.b(constants.B(), constants.a());
        rendererContext.b(constants.H(), constants.a());
        rendererContext.b(constants.I(), constants.a());
        rendererContext.b(constants.L(), constants.a());
        rendererContext.b(constants.M(), constants.a());

        bindPlayer();
    }

    // reads a parameter stored on the library's slot implementation
    protected <T> T getSlotParameter(String name) {
        // Returns null when the slot is not the library's Slot class or has no parameter map; the
        // cast to T is unchecked, so a wrong type only shows up where the result is used.
        if (slot instanceof Slot) {
            Slot libSlot = (Slot) slot;
            if (libSlot.q != null) {
                return (T) libSlot.q.get(name);
            }
        }
        return null;
    }

    private void bindPlayer() {
        final PlayerVM vm = getSlotParameter("vm");

        ViewGroup container = slot.g();
        // Both fields are cleared so nothing from an earlier binding survives; playerControl is
        // filled again only when the display publishes its controls.
        exoDisplay = null;
        playerControl = null;

        // The container's first child is reused when it yields an ExoDisplay; otherwise the
        // container is emptied and a new display is added to fill it.
        if (container.getChildCount() > 0) {
            exoDisplay = ExoDisplay.fromViewOfType(container.getChildAt(0), ExoDisplay.class);
        }

        if (exoDisplay == null) {
            container.removeAllViews();

            exoDisplay = ExoDisplay.createForContext(ExoDisplay.class, container.getContext());

            container.addView(exoDisplay.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        exoDisplay.bindProp("isCudaActive", vm.observeMode(PlayerMode.CUDA), exoDisplay.surfaceVisible);

        VideoSource source = new VideoSource() {
            // Where the ad's player was released (the screen paused), so a new player resumes the
            // ad there instead of playing it again from the start.
            private long positionMs = 0L;

            @Override
            public Observable<LoadInfo> loadInfo() {
                // The URL is read when loadInfo is called, so hlsUrl must be set before the
                // source is installed.
                return Observable.just(new LoadInfo(hlsUrl, positionMs, true, true));
            }

            @Override
            public void markLoaded() {
            }

            @Override
            public void seek(long seekTicks) {
                // A seek only records the value, which becomes the start position the next time
                // loadInfo builds a LoadInfo.
                positionMs = seekTicks;
            }
        };

        exoDisplay.source.set(source);

        // Display errors become an event carrying the error's user message, resolved with the
        // display view's context.
        subscriptions.runSafely("error", exoDisplay.errors(), new Action1<VesselError>() {
            @Override
            public void call(VesselError error) {
                sendEvent(constants.al(), error.getUserMessage(((FrameLayout) exoDisplay.getView()).getContext()));
            }
        });

        // Each published control replaces playerControl, and when the slot supplied a vm it is
        // also wrapped for vm.cudaControl, with null passed through as null.
        subscriptions.runSafely("playerControl", exoDisplay.controllerPlayerControls(), new Action1<RxPlayerControl>() {
            @Override
            public void call(RxPlayerControl rxVideoDisplayControl) {
                playerControl = rxVideoDisplayControl;
                if (vm != null) {
                    vm.cudaControl.set(playerControl == null ? null : new CudaExoRxPlayerControl(playerControl));
                }
            }
        });

        // take(1) means only the first true value of playingVisible sends this event.
        subscriptions.runSafely("started", exoDisplay.playingVisible.asObservable().filter(RxUtil.truthFilter).take(1), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                rendererContext.d(constants.R());
            }
        });

        // Unlike the event above, this one is sent on every emission of playing, false included.
        subscriptions.runSafely("ready", exoDisplay.playing.asObservable(), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                rendererContext.d(constants.Q());
            }
        });

        subscriptions.runSafely(
                "duration",
                exoDisplay.duration.asObservable().filter(RxUtil.positiveNumberFilter),
                new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The value is divided by 1000 into seconds, so 30000 becomes 30.0.
                        durationSeconds = aLong.longValue() / 1000.0;
                    }
                }
        );

        subscriptions.runPairSafely(
                "timeAndDuration",
                exoDisplay.currentTimeTicks().filter(RxUtil.notNullFilter),
                exoDisplay.duration.asObservable().filter(RxUtil.positiveNumberFilter),
                new Action2<Integer, Long>() {
                    @Override
                    public void call(Integer t1, Long t2) {
                        // With a time of 7500 and a duration of 30000, positionSeconds is 7.5,
                        // durationSeconds is 30.0, the ratio is 0.25 and the first quartile event
                        // is sent.
                        positionSeconds = t1.intValue() / 1000.0;
                        durationSeconds = t2.longValue() / 1000.0;
                        if (durationSeconds > 0 && positionSeconds >= 0) {
                            double position = positionSeconds / durationSeconds;
                            trackQuartiles(position);
                        }
                    }
                }
        );

        subscriptions.runSafely(
                "completed",
                exoDisplay.loopEnded.asObservable(),
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // trackQuartiles(1.0) sends any quartile events not yet sent before the
                        // completion event, so all four are reported even if time updates skipped
                        // past a threshold.
                        if (aBoolean) {
                            trackQuartiles(1.0);
                            rendererContext.d(constants.S());
                        }
                    }
                }
        );
    }

    private void trackQuartiles(double position) {
        // The checks run in order and independently, so one call can send several events: a first
        // call at 0.6 sends the first two and leaves quartileReached at 2.
        if (position >= 0.25 && quartileReached < 1) {
            rendererContext.d(constants.C());
            quartileReached = 1;
        }
        if (position >= 0.50 && quartileReached < 2) {
            rendererContext.d(constants.D());
            quartileReached = 2;
        }
        if (position >= 0.75 && quartileReached < 3) {
            rendererContext.d(constants.E());
            quartileReached = 3;
        }
        if (position >= 0.99 && quartileReached < 4) {
            rendererContext.d(constants.F());
            quartileReached = 4;
        }
    }

    @Override
    public void a() {
        // The display is re-enabled before play; playerControl stays null until the display has
        // published its controls, in which case play is skipped.
        if (exoDisplay != null) {
            exoDisplay.enabled.set(true);
        }
        if (playerControl != null) {
            playerControl.play();
        }
    }

    @Override
    public void b() {
        // Pauses only when a control exists; c() resumes with play.
        if (playerControl != null) {
            playerControl.pause();
        }
    }

    @Override
    public void c() {
        if (playerControl != null) {
            playerControl.play();
        }
    }

    @Override
    public void d() {
        // Only the display is disabled here; the control is left in place.
        if (exoDisplay != null) {
            exoDisplay.enabled.set(false);
        }
    }

    @Override
    public void e() {
        // Subscriptions are cancelled first so no callback runs against the display or control
        // cleared below.
        subscriptions.unsubscribeAll();
        durationSeconds = 0;
        positionSeconds = 0;

        if (exoDisplay != null) {
            exoDisplay.source.set(null);
        }

        exoDisplay = null;
        playerControl = null;

        if (slot != null) {
            // Emptying the container means a later bindPlayer finds no child to reuse and creates
            // a new display.
            ViewGroup container = slot.g();
            if (container != null) {
                container.removeAllViews();
            }
        }
    }

    @Override
    public void g() {
        // The display fills the slot's container (MATCH_PARENT), so a resize needs nothing here.
    }

    @Override
    public double f() {
        // 0 until a duration has been seen, and 0 again after e().
        return durationSeconds;
    }


    final void sendEvent(String eventName, String message) {
        if (rendererContext != null) {
            // Nothing is sent before a(IRendererContext) has set rendererContext; the Bundle holds
            // the two strings under keys from constants and is the map's only entry.
            HashMap<String, Object> eventData = new HashMap<>(1);
            Bundle vsVendorFields = new Bundle();

            vsVendorFields.putString(constants.ag(), eventName);
            vsVendorFields.putString(constants.ah(), message);

            eventData.put(constants.ad(), vsVendorFields);
            rendererContext.a(constants.V(), eventData);
        }
    }


    private ICreativeRendition findHlsRendition() {
        // Returns the first rendition whose a() equals the HLS MIME type, compared
        // case-sensitively, or null when none match.
        for (ICreativeRendition rendition : adInstance.o()) {
            if ("application/x-mpegurl".equals(rendition.a())) {
                return rendition;
            }
        }
        return null;
    }
}
