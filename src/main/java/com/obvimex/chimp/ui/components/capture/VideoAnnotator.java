/*
 * Builds and rebuilds a GL pipeline that plays the video at overlayUri. When picture-in-picture is
 * on, it blends a circular, touch-movable camera image over that video and sends the mix both to
 * the screen and to a segment recorder. onBind waits for a size from nonEmptySizes and then calls
 * setupPipeline each time pipEnabled, cameraType or overlayUri changes, publishing each new
 * VideoInput through the videoInput subject. currentSegment holds the segment being recorded, or
 * null: startCapture sets it, while stopCapture and onSegmentCaptured clear it. observeCountdown
 * and observeRecordingDelay derive timing streams from these subjects and from pipEnabled.
 */
package com.obvimex.chimp.ui.components.capture;

import android.net.Uri;
import android.util.Pair;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.media.CameraType;
import com.obvimex.chimp.media.ImmutableCameraConfig;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.media.pipeline.GLRenderer;
import com.obvimex.chimp.media.pipeline.PipelineView;
import com.obvimex.chimp.media.pipeline.filter.BasicFilter;
import com.obvimex.chimp.media.pipeline.filter.blend.NormalBlendFilter;
import com.obvimex.chimp.media.pipeline.filter.ui.TouchTransformFilter;
import com.obvimex.chimp.media.pipeline.input.CameraInput;
import com.obvimex.chimp.media.pipeline.input.VideoInput;
import com.obvimex.chimp.media.pipeline.output.ScreenEndpoint;
import com.obvimex.chimp.media.pipeline.output.SegmentCapturedCallback;
import com.obvimex.chimp.media.pipeline.output.SegmentEndpoint;
import com.obvimex.chimp.ui.components.PipelineComponent;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.EnumProp;
import com.obvimex.chimp.ui.props.EventProp;
import com.obvimex.chimp.ui.props.Prop;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;

public class VideoAnnotator extends PipelineComponent implements SegmentCapturedCallback{
    /**
     * Directory where startCapture creates each recording file; set by the inject adapter.
     */
    @Inject @Named("captureSaveDir") File captureSaveDir;

    /* Inputs */
    public EnumProp<CameraType> cameraType = new EnumProp<>(CameraType.FRONT);
    /**
     * When true, setupPipeline blends in the camera and wires the recorder; when false, only the
     * video reaches the screen and segmentEndpoint gets no input.
     */
    public BooleanProp pipEnabled = new BooleanProp(true);
    /**
     * Combined with currentSegment in onBind, so the player is also silenced while recording.
     */
    public BooleanProp muted = new BooleanProp(false);
    /**
     * Size of the picture-in-picture camera image, as a share of the video's; null keeps the
     * filter's own.
     */
    public Prop<Float> pipScale = new Prop<>(null);
    /**
     * Video source passed to setupPipeline; startCapture only starts the recorder when this is
     * non-null and pipEnabled is true.
     */
    public Prop<Uri> overlayUri = new Prop<>(null);

    /* Outputs */
    protected BehaviorSubject<Segment> currentSegment = BehaviorSubject.create((Segment) null);
    /**
     * Fires once per finished recording, from onSegmentCaptured.
     */
    public EventProp<Segment> segmentCaptured = new EventProp<>();
    public Observable<Segment> getSegmentObservable(){
        return currentSegment;
    }

    /* Internal */
    BehaviorSubject<VideoInput> videoInput = BehaviorSubject.create((VideoInput) null);
    ScreenEndpoint screenEndpoint;
    SegmentEndpoint segmentEndpoint;

    @Override
    protected void onInit() {
        super.onInit();
        // Both endpoints are created once and reused by every setupPipeline rebuild, so recording
        // state in segmentEndpoint outlives pipeline changes.
        screenEndpoint = new ScreenEndpoint(view);
        segmentEndpoint = new SegmentEndpoint();
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("size", nonEmptySizes(), new Action1<Size>() {
            @Override
            public void call(Size size) {
                props(size);
            }

            void props(Size size){
                // The prop subscription is made only after a size has arrived, because
                // setupPipeline reads the view's measured width and height.
                subscribeTriple("propsSetup", pipEnabled.observe(), cameraType.observe(), overlayUri.observe(), new Action3<Boolean, CameraType, Uri>() {
                    @Override
                    public void call(final Boolean pipEnabled, final CameraType cameraType, final Uri overlayUri) {
                        runAndReleaseUnused(new Action0() {
                            @Override
                            public void call() {
                                setupPipeline(pipEnabled, cameraType, overlayUri);
                            }
                        });
                    }
                });
            }
        });

        subscribeTriple("playerMuted", videoInput, muted.observable(), currentSegment, new Action3<VideoInput, Boolean, Segment>() {
            @Override
            public void call(VideoInput videoInput, Boolean muted, Segment currentSegment) {
                // Mutes when the prop is true or while a segment exists; for example muted=false
                // with a recording in progress still gives setMuted(true).
                if (videoInput != null){videoInput.setMuted(muted || currentSegment != null);}
            }
        });
    }

    protected void setupPipeline(Boolean pipEnabled, CameraType type, Uri uri)  {
        // Taken from the view's measured size, which drives the aspect ratio of the screen crop.
        Size screenSize = new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
        Size segmentSize = Segment.OUTPUT_SIZE.scaledDown();

        if (pipEnabled) {
            VideoInput videoInput = setUpFilter(videoInput(uri, false));
            this.videoInput.onNext(videoInput);

            ImmutableCameraConfig cameraConfig = ImmutableCameraConfig.builder()
                    .cameraType(type)
                    .rotation(getRotation())
                    .previewSize(segmentSize).build();
            CameraInput cameraInput = setUpFilter(cameraInput("pip", cameraConfig));
            cameraInput.setConfig(cameraConfig);

            // Camera branch: crop to a square (aspect 1), render at twice the segment size, cut to
            // a circle, fit inside the output aspect ratio, then apply the user's touch transform;
            // the result is blended over the video.
            NormalBlendFilter pipBlendFilter = blendFilter("pipBlend",
                    videoInput,
                    chainFilters(cameraInput,
                        setUpFilter(cropAspectRatioFilter("pipCrop", 1f)),
                        setUpFilter(genericFilter("pipRenderSize", segmentSize.width * 2, segmentSize.height * 2)),
                        setUpFilter(circleFilter("pipCircle")),
                        setUpFilter(containAspectRatioFilter("pipContainInsideVideo", Segment.OUTPUT_SIZE.getAspectRatio())),
                        setUpFilter(pipTouchTransform())
            ));
            // The blend output fans out to two crops: this one matches the screen's aspect ratio,
            // and the recorder crop below cuts to exactly Segment.OUTPUT_SIZE.
            BasicFilter screenCropFilter = setUpFilter(cropAspectRatioFilter("screenCrop", screenSize.getAspectRatio()));
            screenCropFilter.addTargets(screenEndpoint);

            BasicFilter recorderCropFilter = setUpFilter(cropSizeFilter("recorderCrop", Segment.OUTPUT_SIZE));
            recorderCropFilter.addTargets(segmentEndpoint);

            // Both crops must be targets before rendering starts, or one of the screen and the
            // recorder receives no frames.
            pipBlendFilter.addTargets(recorderCropFilter, screenCropFilter);

            ((PipelineView)view).setRootRenderers(Arrays.<GLRenderer>asList(videoInput, cameraInput));
        } else{
            // Video-only mode routes the video straight to the screen crop; segmentEndpoint is
            // never attached here.
            VideoInput videoInput = setUpFilter(videoInput(uri, true));
            this.videoInput.onNext(videoInput);

            BasicFilter screenCropFilter = setUpFilter(cropAspectRatioFilter("screenCrop", screenSize.getAspectRatio()));
            screenCropFilter.addTargets(screenEndpoint);

            videoInput.addTargets(screenCropFilter);

            ((PipelineView)view).setRootRenderers(Arrays.<GLRenderer>asList(videoInput));
        }
    }

    /**
     * pipScale is read only when the filter is built, so a new scale takes effect at the next
     * setupPipeline rebuild, which pipScale changes alone do not trigger.
     */
    protected TouchTransformFilter pipTouchTransform() {
        TouchTransformFilter filter = touchTransformFilter("pipTouchTransform");
        if (pipScale.getValue() != null) {
            filter.setScale(pipScale.getValue());
        }
        return filter;
    }

    /**
     * startOffset is used as the polling period in milliseconds. In picture-in-picture mode this
     * emits the duration of the pair's second segment, or its first when the second is null, and
     * emits 0 when both are null. In video-only mode it emits the current video position,
     * restarting whenever the input changes. For example, with startOffset 100 a value arrives
     * immediately and then every 100 ms on VesselHandlerScheduler.
     */
    public Observable<Integer> observeCountdown(final int startOffset) {
        return RxUtil.zipFlatMap2(RxUtil.pairWithPrevious(currentSegment.distinctUntilChanged()), pipEnabled.observable(), new Func2<Pair<Segment, Segment>, Boolean, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(final Pair<Segment, Segment> segments, Boolean pipEnabled) {
                if (pipEnabled) {
                    Observable<Integer> segmentTimestamp = Observable.just(0);
                    final Segment segment = segments.second != null ? segments.second : segments.first;
                    if (segment != null) {
                        segmentTimestamp = Observable.interval(0, startOffset, TimeUnit.MILLISECONDS, VesselHandlerScheduler.INSTANCE).map(
                                new Func1<Long, Integer>() {
                                    @Override
                                    public Integer call(Long aLong) {
                                        // Re-reads the duration on every tick, so the value grows
                                        // while the segment records.
                                        return segment.getDuration();
                                    }
                                });
                    }
                    return segmentTimestamp;
                } else {
                    // switchMap drops polling of the previous input as soon as a new one is
                    // published.
                    return videoInput.distinctUntilChanged().switchMap(new Func1<VideoInput, Observable<? extends Integer>>() {
                        @Override
                        public Observable<? extends Integer> call(final VideoInput videoInput) {
                            if (videoInput != null){
                                return Observable.interval(0, startOffset, TimeUnit.MILLISECONDS, VesselHandlerScheduler.INSTANCE).map(
                                        new Func1<Long, Integer>() {
                                            @Override
                                            public Integer call(Long frameTime) {
                                                return videoInput.getCurrentPosition();
                                            }
                                        });
                            } else{
                                return Observable.just(0);
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * Picture-in-picture mode always yields 10 000 ms. Video-only mode yields the current video's
     * duration as the input reports it, or 0 while there is no input.
     */
    public Observable<Integer> observeRecordingDelay(){
        return pipEnabled.observable().switchMap(new Func1<Boolean, Observable<? extends Integer>>() {
            @Override
            public Observable<? extends Integer> call(final Boolean pipEnabled) {
                if (pipEnabled){
                    return Observable.just(10 * 1000);
                } else{
                    return videoInput.distinctUntilChanged().switchMap(new Func1<VideoInput, Observable<? extends Integer>>() {
                        @Override
                        public Observable<? extends Integer> call(VideoInput videoInput) {
                            if (videoInput != null){
                                return videoInput.observeDuration();
                            } else{
                                return Observable.just(0);
                            }
                        }
                    });
                }
            }
        });
    }

    public void startCapture(){
        // Stops and clears any previous segment first, so only one segment is ever current.
        stopCapture();
        File file = new File(captureSaveDir, String.format("vessel_capture_annotated_%s.mp4", ObjectUtil.randomId()));
        final Segment segment = new Segment(Uri.fromFile(file));
        // Publishing here mutes playback at once, through the onBind subscription, even before
        // encoding starts.
        currentSegment.onNext(segment);
        if (pipEnabled.getValue() && overlayUri.getValue() != null){
            // Encoding starts only once the input for the overlay video reports ready; in other
            // cases only currentSegment changes.
            videoInput(overlayUri.getValue(), false).runWhenReady(new Action0() {
                @Override
                public void call() {
                    segmentEndpoint.startCapture(segment, VideoAnnotator.this);
                }
            });
        }
    }

    public void stopCapture(){
        // Asks the endpoint to stop; completion is reported later through onSegmentCaptured.
        segmentEndpoint.requestStop();
        Segment current = currentSegment.getValue();
        if (current != null){
            currentSegment.onNext(null);
        }
    }

    /**
     * Reflects the encoder rather than currentSegment, so the two can differ briefly around start
     * and stop.
     */
    public boolean isCapturing(){
        return segmentEndpoint.isEncoding();
    }

    @Override
    public void onSegmentCaptured(Segment segment) {
        segmentCaptured.emit(segment);
        currentSegment.onNext(null);
    }
}
