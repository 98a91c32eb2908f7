/*
 * Screen component that records a capture as a series of segments. onBind wires the camera, flash
 * and filter buttons and waits for captureIdProp. Each capture id goes to bindCapture, which ties
 * the capture button, progress bar, and next and remove buttons to the recorder and the
 * CaptureUploadStore state. Durations flow from observeDurations through observeProgressSteps into
 * observeTotalDuration and observeCanRecord, and observeCanRecord gates recording at a total
 * limit. openAnnotate ends the flow by combining the segments and posting an AnnotateCaptureLink.
 */
package com.obvimex.chimp.ui.components.screens;

import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.stores.CaptureEvents;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.ui.IInterceptBackButton;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.GlowButton;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.capture.CaptureStepProgressBar;
import com.obvimex.chimp.ui.components.capture.SegmentRecorder;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.model.links.AnnotateCaptureLink;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class RecordCaptureScreen extends Component<RelativeLayout> implements IInterceptBackButton {

	@Inject
	CaptureUploadStore captureUploadStore;
	@Inject
	MetricsStore metricsStore;
	/**
	 * Wait between pressing the capture button and the recorder starting; a release within it
	 * cancels the start.
	 */
	public static final Duration recordDelay = new Duration(150, TimeUnit.MILLISECONDS);

	public final Prop<CaptureId> captureIdProp = new Prop<>();
	/**
	 * Starts true. bindCapture binds it to observeCanRecord, after which it turns false once the
	 * summed durations reach 10000.
	 */
	public final BooleanProp canRecordProp = new BooleanProp(true);

	/**
	 * Child components in this block are assigned by RecordCaptureScreenView.init from the
	 * inflated layout.
	 */
	SegmentRecorder recorder;
	CaptureStepProgressBar progressBar;
	GlowButton captureButton;
	VesselButton filtersButton;
	VesselButton swapCameraButton;
	VesselButton removeSegmentButton;
	VesselButton nextButton;
	VesselButton flashButton;

	// Lets the listener classes reach the private openAnnotate.
	static void access$4200(RecordCaptureScreen screen, CaptureId captureId) {
		screen.openAnnotate(captureId);
	}

	@Override
	protected void onInit() {
		super.onInit();

		recorder.sizeFactor.setValue(0.75f);
		progressBar.progressDrawable.setValue(getDrawable(R.drawable.capture_record_progress));
	}

	@Override
	protected void onBind() {
		super.onBind();

		// Each subscription is registered under a string key; the "startRecording" key is later
		// unsubscribed by name.
		subscribeOnce("onSwapCamera", swapCameraButton.touches(), new RecordCaptureScreen$1(this));

		subscribeOnce("onToggleFlash", flashButton.touches(), new RecordCaptureScreen$2(this));

		subscribeOnce("onFilters", filtersButton.touches(), new RecordCaptureScreen$3(this));

		// Nothing tied to a capture is subscribed until an id arrives through this prop.
		subscribeOnce("captureId", captureIdProp.observable(), new RecordCaptureScreen$4(this));
	}

	public void bindCapture(final CaptureId captureId) {
		// canRecordProp gets its source here, before the canRecord handler below subscribes to it.
		bindProp("updateCanRecord", observeCanRecord(captureId), canRecordProp);

		subscribeOnce("recording", captureButton.clicks(), new RecordCaptureScreen$5(this, captureId));

		bindProp("totalProgress", observeTotalDuration(captureId), progressBar.progress);
		bindProp("progressSteps", observeProgressSteps(captureId), progressBar.stepSizes);

		subscribeOnce("canRecord", canRecordProp.observable(), new RecordCaptureScreen$6(this));

		subscribeOnce("captureState", captureUploadStore.observeState(captureId), new RecordCaptureScreen$7(this));

		// Pairs the recorder's active segment with the stored state to decide whether the next
		// button shows.
		subscribeOnce("canGoNext", recorder.getSegmentObservable(), captureUploadStore.observeState(captureId), new RecordCaptureScreen$8(this));

		subscribeOnce("onSegmentCaptured", recorder.segmentCaptured.observe(), new RecordCaptureScreen$9(this, captureId));

		subscribeOnce("onRemoveSegment", removeSegmentButton.touches(), new RecordCaptureScreen$10(this, captureId));

		subscribeOnce("onNext", nextButton.touches(), new RecordCaptureScreen$11(this, captureId));
	}

	private void openAnnotate(CaptureId captureId) {
		// Order matters here: the annotation is cleared and the segments are combined before the
		// link is posted.
		metricsStore.trackCommunityCapture(CaptureEvents.capture_annotate, captureId);

		captureUploadStore.removeAnnotation(captureId);
		captureUploadStore.combineSegments(captureId);
		eventStore.post(AnnotateCaptureLink.create(captureId));
	}

	/**
	 * Builds one duration per stored segment and appends the active segment unless it is already
	 * the last stored one. Example: stored [1000, 500] with an active 300 that is not stored gives
	 * [1000, 500, 300]. If the active segment is the stored 500, the result is [1000, 500], so it
	 * is not counted twice. With nothing stored and an active 300, the result is [300].
	 */
	protected List<Integer> segmentDurations(List<Segment> segments, Segment activeSegment) {
		// The extra slot in the capacity leaves room for the appended active segment.
		List<Integer> segmentDurations = new ArrayList<Integer>(segments.size() + 1);
		for (int i = 0; i < segments.size(); i++) {
			segmentDurations.add(segments.get(i).getDuration());
		}

		if (activeSegment != null) {
			if (segments.size() > 0) {
				if (segments.get(segments.size() - 1) != activeSegment) {
					segmentDurations.add(activeSegment.getDuration());
				}
			}
			else {
				segmentDurations.add(activeSegment.getDuration());
			}
		}

		return segmentDurations;
	}

	@Override
	public void onBackButton(BackButtonEvent event) {
		// Only tracks a capture_close metric for the current id; the back event itself is left
		// untouched.
		metricsStore.trackCommunityCapture(CaptureEvents.capture_close, captureIdProp.getValue());
	}

	protected Observable<List<Integer>> observeDurations(final CaptureId captureId, final int resolution) {
		// Pairs the recorder's segment stream with the capture state and turns each pair into
		// duration lists whose tick period is resolution milliseconds.
		return RxUtil.zipFlatMap2(recorder.getSegmentObservable(), captureUploadStore.observeState(captureId),
			new RecordCaptureScreen$12(this, resolution));
	}

	protected Observable<Integer> observeTotalDuration(final CaptureId captureId) {
		// Null lists are dropped, each list is summed, and distinctUntilChanged stops repeated
		// equal totals from the 50 ms ticks.
		return RxUtil.filterNotNull(observeProgressSteps(captureId))
			.map(new RecordCaptureScreen$13(this))
			.distinctUntilChanged();
	}

	protected Observable<List<Integer>> observeProgressSteps(final CaptureId captureId) {
		// The 50 ms period sets how often the progress steps refresh while a segment records.
		return observeDurations(captureId, 50);
	}

	protected Observable<Boolean> observeCanRecord(final CaptureId captureId) {
		// distinctUntilChanged means canRecordProp only changes when the total crosses the limit,
		// not on every tick.
		return observeTotalDuration(captureId)
			.map(new RecordCaptureScreen$14(this))
			.distinctUntilChanged();
	}
}
