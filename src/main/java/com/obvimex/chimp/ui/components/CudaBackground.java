/*
 * Renders a cuda as a background made of a media element, an overlay image and a caption. Two
 * props drive it: cudaProp sets the tile asset, and cudaProp combined with the component size
 * chooses and aligns the overlay. allowVideoProp controls whether the media element may play
 * video. Measuring caps the overlay image at the component's measured size.
 */
package com.obvimex.chimp.ui.components;

import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.ui.props.Prop;

import rx.Observable;

public class CudaBackground extends Component<RelativeLayout> {

    public final Prop<Cuda> cudaProp = new Prop<>();
    /**
     * Video is off until a caller sets this prop to true.
     */
    public final Prop<Boolean> allowVideoProp = new Prop<>(false);

    MediaElement mediaElement;
    AssetImage overlayImage;
    VesselText caption;

    @Override protected void onBind() {
        super.onBind();

        // One density-independent pixel is converted to pixels and used as the shadow radius and
        // both offsets, so the shadow keeps the same look on every screen density.
        float shadowRadius = DisplayUtil.dpToPxFloat(1.0F, getContext());
        // The caption's existing shadow colour is kept. Only the radius and offsets change.
        caption.getView().setShadowLayer(shadowRadius, shadowRadius, shadowRadius, caption.getView().getShadowColor());

        bindProp("allowVideo", allowVideoProp.observable(), mediaElement.videoEnabled);

        subscribeOnce("cuda", cudaProp.observable(), new CudaBackground$1(this));

        subscribeOnce("overlayAsset", observeOverlayAsset(), new CudaBackground$2(this));
    }

    protected Observable<Asset> observeOverlayAsset() {
        // Recomputed whenever the cuda or the size changes; distinctUntilChanged() is applied to the combined stream.
        return Observable.combineLatest(
            cudaProp.observable(),
            sizes(),
            new CudaBackground$3(this)
        ).distinctUntilChanged();
    }

    public void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
        layoutSuper(changed, left, top, right, bottom);
    }

    public void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        measureSuper(widthMeasureSpec, heightMeasureSpec);

        // The overlay image is limited to this component's measured bounds from the current pass.
        // The limit takes effect in the image's own later measurement.
        overlayImage.getView().setMaxWidth(view.getMeasuredWidth());
        overlayImage.getView().setMaxHeight(view.getMeasuredHeight());
    }
}
