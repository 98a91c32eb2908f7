/*
 * Abstract base for a tile that plays a capture in a video component. Its public props hold the
 * capture, playback switches, a tap callback and a position provider, and onBind wires them to the
 * video component and to the ThreadTile$1, $2 and $3 listeners. A capture change pushes thumbnail
 * and source URIs from the upload store into the video component, taps go to onTap, and buffering
 * drives a delayed loading indicator. trackEvent sends metrics for the current capture and adds
 * its list position when that is known.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.data.stores.CaptureStore;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.PositionProvider;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.video.VideoComponent;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class ThreadTile<TCapture extends Capture, TView extends View> extends Component<TView> {
    public final Prop<TCapture> capture = new Prop<>();
    public final BooleanProp muted = new BooleanProp(true);
    public final BooleanProp allowBitmap = new BooleanProp(true);
    public final BooleanProp allowVideo = new BooleanProp(false);
    public final Prop<Action1<Capture>> onTap = new Prop<>(null);
    public final Prop<PositionProvider<Capture>> positionProvider = new Prop<>(null);

    @Inject
    CaptureUploadStore captureUploadStore;

    @Inject
    CaptureStore captureStore;

    @Inject
    MetricsStore metricsStore;

    /**
     * videoComponent, stickerOverlay and loadingView must be non-null before onBind and the
     * listeners run, since they are used without checks.
     */
    VideoComponent videoComponent;
    StickerOverlay stickerOverlay;
    View loadingView;

    @Override
    protected void onBind() {
        super.onBind();

        // Looping is forced on for every tile at bind time, whatever value the video component
        // had.
        videoComponent.loop.setValue(true);
        videoComponent.autoLoop.setValue(true);

        bindProp("muted", muted.observable(), videoComponent.muted);
        bindProp("allowBitmap", allowBitmap.observable(), videoComponent.enabled);
        bindProp("allowVideo", allowVideo.observable(), videoComponent.sourceEnabled);

        subscribeOnce("capture", capture.observe(), new ThreadTile$1(this));

        subscribeOnce("onVideoTap", videoComponent.touches(), new ThreadTile$2(this));

        subscribeOnce("buffering", videoComponent.observeBuffering(), new ThreadTile$3(this));
    }

    protected void trackEvent(CaptureBrowseEvents eventName) {
        trackEvent(eventName, null);
    }

    /**
     * Does nothing when there is no capture. position and totalItems stay at -1 unless a provider
     * is set; e.g. a provider returning 7 from getPosition and 2 from getPositionFor adds position
     * "2" and total_items "7". A map passed in by the caller is modified in place.
     */
    protected void trackEvent(CaptureBrowseEvents eventName, Map<String, String> params) {
        Capture c = capture.getValue();
        if (c != null) {
            int position = -1;
            int totalItems = -1;

            PositionProvider<Capture> p = positionProvider.getValue();
            if (p != null) {
                totalItems = p.getPosition();
                position = p.getPositionFor(c);
            }

            if (params == null) {
                params = new HashMap<String, String>();
            }

            if (position >= 0 && totalItems >= 0) {
                params.putAll(
                        ObjectUtil.stringMapOf(
                                "position", Integer.toString(position),
                                "total_items", Integer.toString(totalItems)
                        )
                );
            }

            metricsStore.trackCommunityBrowseWithParams(eventName, c, params);
        }
    }

    protected void bindUploadState(TCapture capture) {
        videoComponent.imageUri.setValue(captureUploadStore.getThumbnailUri(capture));
        videoComponent.videoUri.setValue(captureUploadStore.getSourceUri(capture));

        // When there is no metadata, the sticker overlay's capture is left as it was.
        if (capture.metadata != null) {
            stickerOverlay.capture.setValue(capture);
        }
    }
}
