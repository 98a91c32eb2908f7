/*
 * Connects the video display and the watermark overlay to a PlayerVM. Each display stream goes to
 * a handler class that updates the shared VideoSession, records metrics or changes the player
 * mode. Each subscription is stored under a string key, so rebinding can drop or replace it by
 * name. The view sets display and watermark in init before any binding runs.
 */
package com.obvimex.chimp.ui.components;

import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.ui.components.video.ExoDisplay;
import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ContentPlayer extends VMComponent<PlayerVM, RelativeLayout> {

    ExoDisplay display;
    public WatermarkComponent watermark;

    /**
     * These fields are filled by the injection adapter, which sets the two stores directly before
     * it injects the VMComponent members.
     */
    @Inject QueryStore queryStore;
    @Inject MetricsStore metricsStore;

    @Override public void bindViewModel(PlayerVM vm) {
        // Any pending automatic play from an earlier view model is dropped before the new one is
        // bound.
        unsubscribe("startVideo");

        VideoSession session = vm.session;

        // The display starts disabled. Only the playerMode handler enables it, either at once for
        // VIDEO or after a delay for CUDA.
        display.enabled.setValue(false);
        bindProp("videoDisplayActive", vm.observeMode(PlayerVM.PlayerMode.VIDEO), display.surfaceVisible);
        display.source.setValue(vm.videoSource);
        watermark.videoProp.setValue(vm.session.video);

        // The stopped state is inverted in meaning here: vm.videoReady receives the same stream
        // that ContentPlayer$10 reads as "buffering".
        bindProp("videoDisplayBuffering", display.stopped.asObservable(), vm.videoReady);
        // video controls
        bindProp("videoDisplayMediaControl", display.controllerPlayerControls(), vm.videoControl);

        subscribeOnce("keepScreenOn", vm.observeModeActive(PlayerVM.PlayerMode.VIDEO), new ContentPlayer$1(this));

        // The display's controller can change over time, so switchMap follows only the current
        // controller's start-or-seek times.
        subscribeOnce("lastStartOrSeek", display.controller.asObservable().switchMap(new ContentPlayer$2(this)), new ContentPlayer$3(this, vm));

        subscribeOnce("playerMode", vm.playerMode.observable(), new ContentPlayer$4(this, vm));

        subscribeOnce("playerError", display.errors(), new ContentPlayer$5(this, vm));

        subscribeOnce("ended", display.loopEnded.asObservable().filter(RxUtil.truthFilter), new ContentPlayer$6(this, session, vm));

        subscribeOnce("currentTime", display.currentTimeTicks(), new ContentPlayer$7(this, session));

        // The first poll comes 15 seconds after subscribing, and then one comes every 15 seconds.
        subscribeOnce("progress", display.pollCurrentTime(15L, 15L, TimeUnit.SECONDS), new ContentPlayer$8(this, session));

        subscribeOnce("duration", display.duration.asObservable(), new ContentPlayer$9(this, session));

        subscribeOnce("buffering", display.stopped.asObservable(), new ContentPlayer$10(this, session));

        subscribeOnce("playbackPaused", display.playingChanged.asObservable(), new ContentPlayer$11(this, session));
    }

    @Override protected void onUnbind() {
        // The view model may already be gone. Its ready flag and control are cleared only when it
        // exists, and this happens before the base unbind.
        if (viewModel.getValue() != null) {
            viewModel.getValue().videoReady.setValue(false);
            viewModel.getValue().videoControl.setValue(null);
        }
        super.onUnbind();
    }

    public void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
        layoutSuper(changed, left, top, right, bottom);
    }

    public void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        measureSuper(widthMeasureSpec, heightMeasureSpec);
        // The watermark receives the measured height after the standard measurement, so it always
        // sees the size of this pass.
        watermark.heightProp.setValue(view.getMeasuredHeight());
    }
}
