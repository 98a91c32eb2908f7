/*
 * Records camera video segments to files while showing a live preview. onInit creates the screen
 * and segment endpoints; once a non-empty size arrives, the camera type, filter effect and enabled
 * values from the props subscription build a GL pipeline that sends one filtered camera image to
 * the recorder and, through a second crop, to the screen. startCapture names a new file in
 * captureSaveDir and publishes its Segment, and onSegmentCaptured emits the finished segment and
 * clears the published value.
 */
package com.obvimex.chimp.ui.components.capture;

import android.net.Uri;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.capture.FilterEffect;
import com.obvimex.chimp.media.CameraType;
import com.obvimex.chimp.media.ImmutableCameraConfig;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.media.pipeline.GLRenderer;
import com.obvimex.chimp.media.pipeline.PipelineView;
import com.obvimex.chimp.media.pipeline.filter.BasicFilter;
import com.obvimex.chimp.media.pipeline.input.CameraInput;
import com.obvimex.chimp.media.pipeline.output.ScreenEndpoint;
import com.obvimex.chimp.media.pipeline.output.SegmentCapturedCallback;
import com.obvimex.chimp.media.pipeline.output.SegmentEndpoint;
import com.obvimex.chimp.ui.components.PipelineComponent;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.EnumProp;
import com.obvimex.chimp.ui.props.EventProp;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.subjects.BehaviorSubject;

public class SegmentRecorder extends PipelineComponent implements SegmentCapturedCallback
{

    public EnumProp<CameraType> cameraType = new EnumProp<>(CameraType.BACK);
    public EventProp<Segment> segmentCaptured = new EventProp<>();

    public EnumProp<FilterEffect> filterEffect = new EnumProp<>(FilterEffect.normal);

    public BooleanProp enabled = new BooleanProp(false);

    /**
     * Filled by the generated inject adapter; startCapture places every new capture file here.
     */
    @Inject @Named("captureSaveDir") File captureSaveDir;

    ScreenEndpoint screenEndpoint;
    SegmentEndpoint segmentEndpoint;

    /**
     * Starts as null so new observers see that nothing is recording; holds the segment in progress
     * between startCapture and onSegmentCaptured.
     */
    protected BehaviorSubject<Segment> segmentSubject = BehaviorSubject.create((Segment) null);

    @Override
    protected void onInit()
    {
        super.onInit();

        screenEndpoint = new ScreenEndpoint(view);
        segmentEndpoint = new SegmentEndpoint();
    }

    public Observable<Segment> getSegmentObservable()
    {
        return segmentSubject;
    }

    protected void setupPipeline(CameraType cameraType, FilterEffect filterEffect, boolean mirrored)
    {
        // The measured size is read at setup time, so the screen crop follows the view's aspect
        // ratio as laid out then.
        final Size viewSize = new Size(view.getMeasuredWidth(), view.getMeasuredHeight());

        final ImmutableCameraConfig cameraConfig =
                ImmutableCameraConfig.builder().cameraType(cameraType).rotation(getRotation())
                        .aspectRatio(Segment.ASPECT_RATIO).mirrored(mirrored).build();

        CameraInput cameraInput;
        cameraInput = cameraInput("main", cameraConfig);
        cameraInput = setUpFilter(cameraInput);
        cameraInput.setConfig(cameraConfig);

        BasicFilter splitter;
        splitter = setUpFilter(cropAspectRatioFilter("screenCrop", viewSize.getAspectRatio()));
        splitter.setOutputs(screenEndpoint);

        // The camera image is cropped to Segment.ASPECT_RATIO and passed through the effect
        // filter; the result goes to the recorder and to the splitter, so the preview shows the
        // same effect cropped again to the view.
        chainFilters(
                cameraInput,
                new BasicFilter[]{
                        setUpFilter(cropAspectRatioFilter("mainCrop", Segment.ASPECT_RATIO)),
                        setUpFilter(effectFilter("filterEffect", filterEffect))
                }
        ).setOutputs(segmentEndpoint, splitter);

        ((PipelineView) view).setRootRenderers(Arrays.<GLRenderer>asList(cameraInput));
    }

    @Override
    protected void onBind()
    {
        super.onBind();

        // The pipeline is not built until a non-empty size arrives, because setupPipeline needs
        // the measured view size.
        subscribeOnce("size", nonEmptySizes(), new Action1()
        {
            @Override
            public void call(Object size)
            {
                setupProps((Size) size);
            }

            public void setupProps(final Size size)
            {
                subscribeTriple("propsSetup", cameraType.observe(), filterEffect.observable(), enabled.observable(), new Action3<CameraType, FilterEffect, Boolean>()
                {
                    @Override
                    public void call(final CameraType cameraType, final FilterEffect filterEffect, final Boolean mirrored)
                    {
                        // Each callback builds a fresh pipeline and sets it as the view's root
                        // renderers inside runAndReleaseUnused.
                        runAndReleaseUnused(new Action0()
                        {
                            @Override
                            public void call()
                            {
                                setupPipeline(cameraType, filterEffect, mirrored);
                            }
                        });

                    }
                });
            }
        });
    }

    public void startCapture()
    {
        // Asks the endpoint to stop any current segment before a new one is started.
        stopCapture();

        // The random id gives each capture its own file name within captureSaveDir.
        File recordFile = new File(
                captureSaveDir,
                String.format("acme_capture_%s.mp4", ObjectUtil.randomId()));
        Uri uri = Uri.fromFile(recordFile);

        Segment segment = new Segment(uri);
        // The segment is published before encoding starts, so observers learn its uri as soon as
        // capture begins.
        segmentSubject.onNext(segment);
        segmentEndpoint.startCapture(segment, this);
    }

    public void stopCapture()
    {
        segmentEndpoint.requestStop();

        Segment segment = segmentSubject.getValue();
    }

    public boolean isCapturing()
    {
        return segmentEndpoint.isEncoding();
    }

    @Override
    public void onSegmentCaptured(Segment segment)
    {
        // Emits the finished segment, then resets the subject to null to mark that no capture is
        // in progress.
        segmentCaptured.emit(segment);
        segmentSubject.onNext(null);
    }
}
