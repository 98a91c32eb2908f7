/*
 * Shows a capture preview overlay near the end of a long video. bindViewModel takes the app config
 * from LionStore and the featured seed from the player view model. When the config flag is on and
 * a seed exists, showSeed watches the player mode and the active control's duration and position.
 * The overlay becomes visible only in video mode, when the video is at least two minutes long and
 * at most twenty seconds remain. The visible prop drives the view's visibility, and onBind derives
 * the padding from the view's size.
 */
package com.obvimex.chimp.ui.components;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.util.Duration;
import com.obvimex.chimp.util.ViewUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

public class CapturePreviewVideoOverlay extends VMComponent<PlayerVM, LinearLayout> {

	WatchScreenCapturePreview preview;

	/**
	 * The minimum total length a video needs before the overlay can appear, not an elapsed-time
	 * threshold.
	 */
	static final Duration minStartTime = new Duration(2, TimeUnit.MINUTES);
	static final Duration maxRemainingTime = new Duration(20, TimeUnit.SECONDS);

	public final BooleanProp visible = new BooleanProp(false);

	@Inject LionStore lionStore;

	@Override protected void onInit() {
		super.onInit();
		// The embedded preview plays sound, shows no video and offers a close button.
		preview.muted.setValue(false);
		preview.allowVideo.setValue(false);
		preview.showCloseButton.setValue(true);
		setBackgroundResource(R.drawable.capture_preview_overlay_bg);
		view.setOrientation(LinearLayout.VERTICAL);
	}

	@Override protected void onBind() {
		super.onBind();
		subscribeOnce("dimensions", nonEmptySizes().distinctUntilChanged(), new Action1<Size>() {
			@Override public void call(Size bounds) {
				// Both paddings scale with the height, so a bounds height of 1000 gives horizontal
				// padding 57 (57.9 truncated) and vertical padding 42.
				setHorizontalPadding((int) (bounds.height * 0.0579f));
				setVerticalPadding((int) (bounds.height * 0.0420f));
			}
		});
	}


	@Override public void bindViewModel(final PlayerVM vm) {

		subscribeOnce("featuredSeed", lionStore.fetchApp(), vm.loadFeaturedSeed(), new Action2<LionApp, CaptureSeed>() {
			@Override public void call(LionApp app, CaptureSeed seed) {
				// A disabled config flag or a null seed hides the overlay and leaves the preview
				// without a view model.
				if (app.config.showCaptureVideoOverlay && seed != null) {
					showSeed(vm, seed);
				} else {
					visible.setValue(false);
				}
			}
		});

		subscribeOnce("visible", visible.observe().distinctUntilChanged(), new Action1<Boolean>() {
			@Override public void call(Boolean visible) {
				ViewUtil.setVisibility(view, visible ? View.VISIBLE : View.GONE);
			}
		});
	}

	private void showSeed(PlayerVM vm, CaptureSeed captureSeed) {
		preview.viewModel.setValue(vm);
		subscribeOnce("durationAndCurrentTimeMs", vm.playerMode.observable(), playbackTimes(vm), new Action2<PlayerVM.PlayerMode, Pair<Long, Long>>() {
			@Override public void call(PlayerVM.PlayerMode mode, Pair<Long, Long> tuple) {
				// A null pair arrives when there is no active control (see playbackTimes), so
				// losing the control hides the overlay just as leaving video mode does.
				if (mode == null || mode != PlayerVM.PlayerMode.VIDEO || tuple == null) {
					visible.setValue(false);
				} else {
					Long duration = tuple.first;
					Long remaining = (duration - tuple.second);
					// For example, duration 180000 ms and position 165000 ms give remaining 15000;
					// since 180000 >= 120000 and 15000 <= 20000, the overlay shows. A 90000 ms
					// video never qualifies, whatever its position.
					boolean visible = (duration >= minStartTime.toMillis() && remaining <= maxRemainingTime.toMillis());
					CapturePreviewVideoOverlay.this.visible.setValue(visible);
				}
			}
		});
	}

	private Observable<Pair<Long, Long>> playbackTimes(PlayerVM vm) {
		// switchMap drops the old control's streams whenever the active control changes, so the
		// times always belong to the current player.
		return vm.observeActiveControl().switchMap(new Func1<RxPlayerControl, Observable<? extends Pair<Long, Long>>>() {
			@Override public Observable<? extends Pair<Long, Long>> call(RxPlayerControl control) {
				return (control == null) ? Observable.just((Pair<Long, Long>) null) : RxUtil.zipPairs(control.observeDuration(), control.observePosition());
			}
		});
	}
}
