/*
 * Drives the screen where a captured video is annotated with picture-in-picture commentary and
 * with image and text stickers before it is posted. onBind wires the capture-independent controls
 * through subscribeOnce with the numbered handler classes. The captureId prop's observer calls
 * bindCapture, which binds the record limit, progress, layout mode, capture state and post
 * subscriptions for that id. Handlers share state through pipMode, canRecord and captureId, while
 * onMeasure feeds keyboardHeight to place the text shelf. Recording is allowed only while segment
 * progress stays below 10000.
 */
package com.obvimex.chimp.ui.components.screens;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.stores.CaptureEvents;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.IInterceptBackButton;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.GlowButton;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.TextStickerShelf;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.capture.CaptureProgressBar;
import com.obvimex.chimp.ui.components.capture.ImageStickerChooser;
import com.obvimex.chimp.ui.components.capture.StickerContainer;
import com.obvimex.chimp.ui.components.capture.VideoAnnotator;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class AnnotateCaptureScreen extends Component<RelativeLayout> implements IInterceptBackButton {

    @Inject CaptureUploadStore captureUploadStore;
    @Inject MetricsStore metricsStore;

    VesselButton postButton;
    GrowButton muteButton;
    VesselButton pipButton;
    VesselButton donePipButton;
    VesselButton stickerButton;
    VesselButton textButton;
    VesselButton swapCameraButton;

    CaptureProgressBar progressBar;

    VesselButton cancelPipButton;

    ImageStickerChooser imageStickerChooser;

    TextStickerShelf textStickerShelf;

    StickerContainer stickerContainer;

    GlowButton glowButton;

    ViewGroup annotateContainer;
    ViewGroup captureContainer;

    VideoAnnotator videoAnnotator;

    /**
     * Starts false. It is toggled by the pip button, cleared by the done and cancel buttons and
     * when an annotated segment is stored, and mirrored into stickerContainer.pipMode.
     */
    public final BooleanProp pipMode = new BooleanProp(false);
    /**
     * Bound in bindCapture to whether segment progress is under 10000. While it is false, the
     * record button does nothing and a running capture is stopped.
     */
    public final BooleanProp canRecord = new BooleanProp(true);
    /**
     * Starts null. Each id it emits is passed to bindCapture, and metric calls read its current
     * value, which stays null until an id is set.
     */
    public final Prop<CaptureId> captureId = new Prop<>(null);

    /**
     * Keyboard height in pixels, seeded with 0 so the shelf handler starts with the shelf hidden.
     * As a BehaviorSubject, it replays the latest height to each new subscriber.
     */
    BehaviorSubject<Integer> keyboardHeight = BehaviorSubject.create(0);

    @Override protected void onInit() {
        super.onInit();

        // The commentary picture-in-picture is drawn at 0.75 scale.
        videoAnnotator.pipScale.setValue(0.75f);

        // 10000 is the same limit that AnnotateCaptureScreen$22 uses for canRecord.
        progressBar.max.setValue(10000);
        progressBar.progressDrawable.setValue(getDrawable(R.drawable.capture_record_progress));
    }

    @Override protected void onBind() {
        super.onBind();

        // The max is reset on each bind because bindCapture later binds it to the annotator's
        // recording delay.
        progressBar.max.setValue(10000);

        // clicks() emits the held state as a Boolean, which AnnotateCaptureScreen$1 uses to start
        // or stop recording.
        subscribeOnce("recording", glowButton.clicks(), new AnnotateCaptureScreen$1(this));

        subscribeOnce("onMuteClick", muteButton.touches(), new AnnotateCaptureScreen$2(this));

        subscribeOnce("isMuted", videoAnnotator.muted.observable(), new AnnotateCaptureScreen$3(this));

        // begin pip

        subscribeOnce("onPipClick", pipButton.touches(), new AnnotateCaptureScreen$4(this));

        // begin sticker

        subscribeOnce("onStickerClick", stickerButton.touches(), new AnnotateCaptureScreen$5(this));

        // Every capture id this prop emits reruns bindCapture, so all per-capture subscriptions
        // are set up there rather than here.
        subscribeOnce("captureId", captureId.observe(), new AnnotateCaptureScreen$6(this));

        subscribeOnce("text", textButton.touches(), new AnnotateCaptureScreen$7(this));

        // keyboardHeight is a subject fed from onMeasure, not a stream of view events.
        subscribeOnce("textStickerShelf", keyboardHeight, new AnnotateCaptureScreen$8(this));

        subscribeOnce("textStickerChosen", textStickerShelf.observeSelectedStyle(), new AnnotateCaptureScreen$9(this));

        subscribeOnce("isInTextEditMode", stickerContainer.observeTextEditMode(), new AnnotateCaptureScreen$10(this));

        subscribeOnce("newImageSticker", imageStickerChooser.observeSelectedSticker(), new AnnotateCaptureScreen$11(this));

        subscribeOnce("closeImageStickerChooser", stickerContainer.touches(), new AnnotateCaptureScreen$12(this));

        subscribeOnce("numStickers", stickerContainer.observeImageStickerCount(), new AnnotateCaptureScreen$13(this));

        // Keeps stickerContainer.pipMode equal to this screen's pipMode.
        bindProp("informStickerContainerOfPipMode", pipMode.observable(), stickerContainer.pipMode);
    }

    /**
     * Binds every subscription that depends on a capture id. Handlers that need the id receive it
     * at construction, and the subscription keys are fixed strings, so a call for a new id reuses
     * the same keys.
     */
    public void bindCapture(CaptureId captureId) {

        bindProp("updateCanRecord", observeCanRecord(captureId), canRecord);
        // progressBar.progress has two sources, segment progress here and the annotator countdown
        // below. progressBar.max likewise takes the recording delay below and 10000 from onBind.
        bindProp("progressSteps", observeProgress(captureId), progressBar.progress);

        bindProp("maxProgress", videoAnnotator.observeRecordingDelay(), progressBar.max);
        bindProp("progress", videoAnnotator.observeCountdown(50), progressBar.progress);

        subscribeOnce("canRecord", canRecord.observable(), new AnnotateCaptureScreen$14(this));

        // The layout mode depends on both pipMode and the stored capture state, so both streams
        // feed the two-argument handler.
        subscribeOnce("mode", pipMode.observable(), captureUploadStore.observeState(captureId), new AnnotateCaptureScreen$15(this));

        subscribeOnce("onSwapCamera", swapCameraButton.touches(), new AnnotateCaptureScreen$16(this));

        // This handler finishes the activity once the upload mode is UPLOADING or UPLOADED.
        subscribeOnce("captureState", captureUploadStore.observeState(captureId), new AnnotateCaptureScreen$17(this));

        subscribeOnce("onSegmentCaptured", videoAnnotator.segmentCaptured.observe(), new AnnotateCaptureScreen$18(this, captureId));

        subscribeOnce("postCaputureClicked", postButton.touches(), new AnnotateCaptureScreen$19(this, captureId));

        subscribeOnce("donePipClicked", donePipButton.touches(), new AnnotateCaptureScreen$20(this));

        subscribeOnce("cancelPip", cancelPipButton.touches(), new AnnotateCaptureScreen$21(this));
    }

    protected Observable<Boolean> observeCanRecord(CaptureId id) {
        // Uses the same 50 ms progress stream as observeProgress and turns each value into true
        // while it is below 10000.
        return observeSegmentProgress(id, 50).map(new AnnotateCaptureScreen$22(this));
    }

    protected Observable<Integer> observeProgress(CaptureId captureId) {
        return observeSegmentProgress(captureId, 50);
    }

    protected Observable<Integer> observeSegmentProgress(CaptureId captureId, final int SEGMENT_DURATION) {

        // Combines the annotator's segment stream with the stored capture state and flat-maps each
        // pair through AnnotateCaptureScreen$23. That handler polls a live segment's duration
        // every SEGMENT_DURATION milliseconds, or else falls back to the annotated duration or 0.
        return RxUtil.zipFlatMap2(videoAnnotator.getSegmentObservable(), captureUploadStore.observeState(captureId), new AnnotateCaptureScreen$23(this, SEGMENT_DURATION));
    }


    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutSuper(changed, l, t, r, b);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass estimates the soft keyboard height before measuring normally.
        Rect r = new Rect();

        view.getWindowVisibleDisplayFrame(r);

        View window = getActivity().getWindow().findViewById(android.R.id.content);

        // Content view height minus visible frame height; for example, content of 1800 px and a
        // visible frame of 1200 px gives 600.
        int heightDiff = window.getHeight() - (r.bottom - r.top);

        // Clamped at 0 so that a visible frame taller than the content view never produces a
        // negative offset.
        keyboardHeight.onNext(Math.max(0, heightDiff));

        measureSuper(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void dispatchBackButton(BackButtonEvent e) {

        // Back first closes an open sticker chooser and stops there; only when the chooser is not
        // visible does the event reach the base handling.
        if (imageStickerChooser.getVisibility() == View.VISIBLE) {
            imageStickerChooser.hide();
        } else {

            super.dispatchBackButton(e);
        }
    }

    @Override public void onBackButton(BackButtonEvent event) {
        // Logs capture_annotate_back with the current captureId; this override does nothing else.
        metricsStore.trackCommunityCapture(CaptureEvents.capture_annotate_back, captureId.getValue());
    }
}
