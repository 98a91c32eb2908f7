/*
 * Shows an image for an asset or an item id in a FrameLayout, loading it with Picasso over a
 * colored placeholder, and can inflate a Hatchling for video. onBind builds three subscriptions
 * from the props. Aspect-ratio changes request layout, the combined placeholder, URL and autoplay
 * streams choose between loading and showing the placeholder, and the video-asset stream inflates
 * the stub on first use. The URL depends on the measured size, which measureElement shapes by
 * aspectRatio. onUnbind cancels any pending load and clears the image.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.obvimex.android.R;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.data.api.ImageUrlBuilder;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.ui.SharedColorDrawable;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.ColorProp;
import com.obvimex.chimp.ui.props.FloatProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.ViewUtil;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func7;

public class MediaElement extends Component<FrameLayout> {

    /**
     * Set by MediaElement$$InjectAdapter before the supertype's members are injected.
     */
    @Inject public Picasso picasso;

    ImageView imageView;
    ViewStub hatchStub;
    /**
     * Stays null until the first non-null video asset inflates hatchStub, after which it is
     * reused.
     */
    Hatchling hatchling;

    public Prop<Asset> asset = new Prop<>();
    public Prop<Long> itemId = new Prop<>();
    public FloatProp aspectRatio = new FloatProp(0.75f);

    public BooleanProp jpegFormat = new BooleanProp(true);
    public BooleanProp scaleToDisplay = new BooleanProp(true);
    public BooleanProp videoEnabled = new BooleanProp(false);
    public BooleanProp roundedCorners = new BooleanProp(false);

    public FloatProp opacity = new FloatProp(1.0f);

    /**
     * White works as a marker: observeColor replaces it with the asset's average color when the
     * asset has one.
     */
    public ColorProp placeholderColor = new ColorProp(Color.WHITE);

    public BooleanProp autoplay = new BooleanProp(true);

    protected long assetId;
    /**
     * One drawable is reused for every non-white placeholder; setColor recolors it and returns it.
     */
    protected SharedColorDrawable placeholderDrawable = new SharedColorDrawable();

    /**
     * Scratch pair reused across measure passes: index 0 holds the width spec and index 1 the
     * height spec.
     */
    private int[] measuredSize = new int[2];

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("aspectRatio", aspectRatio.observable(), new Action1<Float>() {
            @Override public void call(Float aspectRatio) {
                onAspectRatioChanged(aspectRatio);
            }

            public void onAspectRatioChanged(Float aspectRatio) {
                view.requestLayout();
            }
        });

        // Runs whenever placeholder, URL or autoplay emits. With no URL or with autoplay off, the
        // pending request is cancelled and the placeholder is shown. RGB_565 uses two bytes per
        // pixel instead of four.
        subscribeTriple("image", observePlaceholder(), observeImageUrl(), autoplay.observable(), new Action3<Drawable, String, Boolean>() {
            @Override public void call(Drawable placeholder, String imageUrl, Boolean autoplay) {
                if (imageUrl != null && autoplay) {
                    picasso.load(imageUrl) // Fetch
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(placeholder)
                            .into(imageView); // Target
                } else {
                    picasso.cancelRequest(imageView);
                    imageView.setImageDrawable(placeholder);
                }
            }
        });

        subscribeOnce("hatchling", observeVideoAsset(), new Action1<Asset>() {
            @Override public void call(Asset value) {
                onAssetChanged(value);
            }

            public void onAssetChanged(Asset value) {
                if (value != null) {
                    if (hatchling == null) {
                        // ViewStub.inflate can only be called once, which is why the inflated
                        // Hatchling is kept and reused.
                        View view = hatchStub.inflate();
                        hatchling = (Hatchling) Hatchling.fromView(view);
                    }
                    hatchling.asset.setValue(value);
                } else if (hatchling != null) {
                    hatchling.asset.setValue(null);
                }

            }
        });
    }

    @Override
    protected void onUnbind() {
        // Cancelling first stops a request still in flight from setting a bitmap after the
        // drawable is cleared.
        picasso.cancelRequest(imageView);
        imageView.setImageDrawable(null);

        super.onUnbind();
    }

    protected Observable<Asset> observeVideoAsset() {
        // combineLatest emits only after all three props have emitted, and distinctUntilChanged
        // keeps the hatchling from being set again with the same asset.
        return Observable.combineLatest(asset.observable(), videoEnabled.observable(), autoplay.observable(), new Func3<Asset, Boolean, Boolean, Asset>() {
            @Override public Asset call(Asset asset, Boolean videoEnabled, Boolean autoplay) {
                return selectVideoAsset(asset, videoEnabled, autoplay);
            }
            public Asset selectVideoAsset(Asset asset, Boolean videoEnabled, Boolean autoplay) {
                // A video asset with videoEnabled true but autoplay false yields null, and so does
                // a non-video asset with both flags true.
                if (!autoplay || !videoEnabled) {
                    return null;
                }
                return asset != null && asset.isVideo() ? asset : null;
            }
        }).distinctUntilChanged();
    }

    protected Observable<String> observeImageUrl() {
        // A non-null asset takes priority, and itemId is used only when asset is null; with
        // neither, the URL is null.
        return Observable.combineLatest(asset.observable(), itemId.observable(), nonEmptySizes(), jpegFormat.observable(), roundedCorners.observable(), opacity.observable(), scaleToDisplay.observable(), new Func7<Asset, Long, Size, Boolean, Boolean, Float, Boolean, String>() {
            @Override public String call(Asset asset, Long itemId, Size measuredSize, Boolean jpegFormat, Boolean roundedCorners, Float opacity, Boolean scaleToDisplay) {
                String imageUrl = null;
                if (asset == null) {
                    // check for itemId
                    if (itemId != null) {
                        // fetch item image
                        imageUrl = String.format(Locale.US, "https://images.media-app.example/api/images/items/%d?w=%d&h=%d&op=resize", itemId, scaleDimension(measuredSize.width, roundedCorners), scaleDimension(measuredSize.height, roundedCorners));
                    }
                } else {
                    // Update assetId
                    assetId = asset.id;
                    // Determine aspect ratio
                    final double aspectRatio = (double) measuredSize.width / measuredSize.height;
                    // Ensure valid aspect ratio
                    if (aspectRatio < 0.1 || aspectRatio > 10) {
                        // A 1080 by 720 size gives 1.5 and continues, while 2000 by 100 gives 20
                        // and yields a null URL, which leaves the placeholder showing.
                        return null;
                    }
                    // Build imageUrl
                    ImageUrlBuilder urlBuilder = new ImageUrlBuilder(asset, aspectRatio, scaleToDisplay);
                    if (jpegFormat) {
                        urlBuilder.setFormat("jpeg");
                    }
                    // Brightness is set only when the image is dimmed, for example at opacity 0.5.
                    if (opacity < 1) {
                        urlBuilder.setBrightness(opacity);
                    }
                    urlBuilder.setWidth(scaleDimension(measuredSize.width, roundedCorners));
                    imageUrl = urlBuilder.buildUrl();
                }
                return imageUrl;
            }
        }).distinctUntilChanged();
    }

    protected Observable<Integer> observeColor() {
        return Observable.combineLatest(asset.observable(), placeholderColor.observable(), new Func2<Asset, Integer, Integer>() {
            @Override public Integer call(Asset asset, Integer placeholderColor) {
                // An explicit white setting looks the same as the default, so both fall back to
                // the asset's averageColor string when it exists.
                if (placeholderColor == Color.WHITE) {
                    placeholderColor = asset != null && asset.averageColor != null ? Color.parseColor(asset.averageColor) : Color.WHITE;
                }
                return placeholderColor;
            }
        }).distinctUntilChanged();
    }

    protected Observable<Drawable> observePlaceholder() {
        return observeColor().map(new Func1<Integer, Drawable>() {
            @Override public Drawable call(Integer color) {
                return placeholderFor(color);
            }

            public Drawable placeholderFor(Integer color) {
                // White, whether configured or the fallback, selects the placeholder drawable
                // resource instead of a flat color.
                return color == Color.WHITE
                        ? getDrawable(R.drawable.placeholder) : placeholderDrawable.setColor(color);
            }
        });
    }

    private int scaleDimension(int dimension, boolean roundedCorners) {
        // With rounded corners the pixel value is converted by DisplayUtil.pxToDpFloat and
        // truncated to int; otherwise it is returned unchanged.
        return roundedCorners ? (int) DisplayUtil.pxToDpFloat(dimension, getContext()) : dimension;
    }

    public void layoutElement(boolean changed, int left, int top, int right, int bottom) {
        layoutSuper(changed, left, top, right, bottom);
    }

    /**
     * The specs are copied into measuredSize, ViewUtil.applyAspectRatio adjusts them in place for
     * the current aspectRatio, and the superclass then measures with the adjusted pair.
     */
    public void measureElement(int widthMeasureSpec, int heightMeasureSpec) {
        // Pass through
        measuredSize[0] = widthMeasureSpec;
        measuredSize[1] = heightMeasureSpec;

        // Adjust based on aspectRatio
        ViewUtil.applyAspectRatio(aspectRatio.getValue(), view, measuredSize);

        // Finish measuring
        measureSuper(measuredSize[0], measuredSize[1]);
    }

}
