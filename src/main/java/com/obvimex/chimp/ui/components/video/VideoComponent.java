/*
 * A video component that pairs an ImageComponent with an ExoDisplayTexture and decides which of
 * them is visible. Its props feed three derived states: videoSource, imageSource and viewMode.
 * onBind pushes the props and both sources into the two children and shows the image only while
 * viewMode is image. imageComponent and displayTexture must be assigned before onBind or any
 * observe method runs.
 */
package com.obvimex.chimp.ui.components.video;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.chimp.ui.components.ImageComponent;
import com.obvimex.chimp.ui.components.SizeableComponent;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.ColorProp;
import com.obvimex.chimp.ui.props.FloatProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.video.PlaybackState;
import com.obvimex.chimp.ui.video.SimpleVideoSource;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class VideoComponent extends SizeableComponent<FrameLayout> {
    // The size factor under the name that VideoComponentView binds: the width-to-height ratio.
    public final FloatProp aspectRatio = sizeFactor;

    ImageComponent imageComponent;

    public ExoDisplayTexture displayTexture;

    /**
     * Gates only the image URI; the video is gated by sourceEnabled.
     */
    public BooleanProp enabled = new BooleanProp(true);

    /**
     * Off by default, so no video source is built until it is turned on, whatever videoUri holds.
     */
    public BooleanProp sourceEnabled = new BooleanProp(false);
    public Prop<Uri> imageUri = new Prop<>(null);
    public Prop<Uri> videoUri = new Prop<>(null);
    public BooleanProp loop = new BooleanProp(false);
    public BooleanProp autoLoop = new BooleanProp(false);
    public BooleanProp muted = new BooleanProp(false);

    public ColorProp placeholderColor = new ColorProp(Color.WHITE);

    public State<SimpleVideoSource> videoSource = new State<>(null, new SourceObservableFactory(this));
    public State<Uri> imageSource = new State<>(null, new ImageUriObservableFactory(this));
    /**
     * Starts in image mode until the factory's stream produces a value.
     */
    public State<ViewMode> viewMode = new State<>(ViewMode.image, new ViewModeObservableFactory(this));

    public Observable<Boolean> observeStopped() {
        return displayTexture.stopped.asObservable();
    }

    /**
     * True while the video is preparing or buffering; false once it plays, and while there is no
     * player.
     */
    public Observable<Boolean> observeBuffering() {
        return displayTexture.playbackState.asObservable().map(new Func1<PlaybackState, Boolean>() {
            @Override
            public Boolean call(PlaybackState state) {
                // distinctUntilChanged folds consecutive true results, such as preparing followed
                // by buffering, into a single true.
                return state != null && (state.isPreparing() || state.isBuffering());
            }
        }).distinctUntilChanged();
    }

    @Override
    protected void onBind() {
        super.onBind();

        bindProp("placeholderColor", placeholderColor.observable(), imageComponent.placeholderColor);
        bindProp("autoLoop", autoLoop.observable(), displayTexture.autoLoop);
        // imageSource and videoSource already fold in enabled and sourceEnabled, so the children
        // only ever see null or a usable source.
        bindProp("imageSource", imageSource.asObservable(), imageComponent.source);
        bindProp("videoSource", videoSource.asObservable(), displayTexture.source);
        bindProp("muted", muted.observable(), displayTexture.muted);

        subscribeOnce("viewMode", viewMode.asObservable(), new Action1<ViewMode>() {
            @Override
            public void call(ViewMode mode) {
                if (mode == ViewMode.image) {
                    imageComponent.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the image's layout space, unlike GONE, so the layout does
                    // not shift when the image is shown again.
                    imageComponent.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    enum ViewMode {
        image,
        video
    }
}
