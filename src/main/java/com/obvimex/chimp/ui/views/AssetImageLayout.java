/*
 * An ImageView that sizes itself around an Asset's pixel dimensions and loads, through Picasso, an
 * image whose URL is built for the size the view ends up with. setImageAsset stores the asset and
 * a new ImageUrlBuilder, loads at once only if the view already has a width, then asks for layout.
 * onMeasure fits the view to the asset's ratio within spec, min and max bounds. onSizeChanged then
 * gives the builder a width or height and loads the result. The picasso field must be set before
 * setImageAsset, which throws otherwise.
 */
package com.obvimex.chimp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.data.api.ImageUrlBuilder;
import com.obvimex.chimp.data.api.model.Asset;

public class AssetImageLayout extends ImageView {

    /** Must be injected into the View before using. */
    public Picasso picasso;

    private Asset imageAsset;
    /**
     * Kept between setImageAsset and onSizeChanged so the size known after layout goes into the
     * same builder.
     */
    private ImageUrlBuilder urlBuilder;
    /**
     * The URL last handed to Picasso; null when nothing is requested or shown.
     */
    private String imageUrl;

    public AssetImageLayout(Context context) {
        super(context);
    }

    public AssetImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings({ "unused", "RedundantSuppression" })
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AssetImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setImageAsset(Asset asset) {
        if (picasso == null) {
            throw new IllegalStateException("No Picasso instance when setting image asset!");
        }
        this.imageAsset = asset;
        // A null asset cancels any pending load and clears the drawable.
        if (imageAsset == null) {
            loadUrl(null);
        } else {
            urlBuilder = new ImageUrlBuilder(imageAsset);

            // Before the first layout pass the width is 0, so loading waits for onSizeChanged.
            int width = getWidth();
            if (width > 0) {
                urlBuilder.setWidth(width);
                loadUrl(urlBuilder.buildUrl());
            }

            // The asset's dimensions feed the minimums in onMeasure, so a new asset needs a new
            // measure.
            requestLayout();
        }
    }

    private void loadUrl(String url) {
        if (url == null) {
            picasso.cancelRequest(this);
            setImageDrawable(null);
            imageUrl = null;
        } else if (!url.equals(imageUrl)) {
            imageUrl = url;
            picasso.load(imageUrl).into(this);
        }
    }

    /**
     * Fits a desired size to a measure spec. EXACTLY returns the spec size, AT_MOST the smaller of
     * the two, and UNSPECIFIED the desired size; for AT_MOST 300 and desired 500 the result is
     * 300.
     */
    private int getAllowableSize(int measureSpec, int desired) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, desired);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            default:
                throw new IllegalStateException("Invalid MeasureSpec: " + measureSpec);
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each bound is fitted to the spec first, so under EXACTLY the max and min both equal the
        // spec size.
        int maxWidth = getAllowableSize(widthMeasureSpec, getMaxWidth());
        int minWidth = getAllowableSize(widthMeasureSpec, getMinimumWidth());
        int maxHeight = getAllowableSize(heightMeasureSpec, getMaxHeight());
        int minHeight = getAllowableSize(heightMeasureSpec, getMinimumHeight());
        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();

        //If there's an asset around, use its dimensions as the minimums
        int minWidthFromAsset = widthPadding, minHeightFromAsset = heightPadding;
        if (imageAsset != null) {
            minWidthFromAsset += imageAsset.width;
            minHeightFromAsset += imageAsset.height;
        }

        //Final desired dimensions, (clamped) to spec, max, and min
        int desiredWidth = getAllowableSize(widthMeasureSpec, Math.min(maxWidth, Math.max(minWidth, minWidthFromAsset)));
        int desiredHeight = getAllowableSize(heightMeasureSpec, Math.min(maxHeight, Math.max(minHeight, minHeightFromAsset)));

        int availableWidth = desiredWidth - widthPadding;
        int availableHeight = desiredHeight - heightPadding;
        if (availableWidth <= 0 || availableHeight <= 0 || imageAsset == null) {
            //No asset to fit - use whatever size we came up with
            setMeasuredDimension(desiredWidth, desiredHeight);
        } else {
            // A ratio difference up to 0.001 counts as equal.
            double viewRatio = (double)availableWidth / (double)availableHeight;
            double assetRatio = imageAsset.width / imageAsset.height;
            if (Math.abs(assetRatio - viewRatio) <= 0.001) {
                //These ratios are close enough not to matter - use the view bounds
                setMeasuredDimension(desiredWidth, desiredHeight);
            } else {
                // Only one side shrinks. A wider view gets width = height times ratio, and a
                // taller one gets height = width divided by ratio. For a 400x200 content box and
                // ratio 1.0, the width becomes 200 plus padding, clamped and fitted again. Under
                // an EXACTLY spec, that fit returns the spec size, so the side stays as it was.
                if (viewRatio > assetRatio) {
                    // View is too wide, letterbox
                    int neededWidth = (int)(availableHeight * assetRatio) + widthPadding;
                    neededWidth = getAllowableSize(widthMeasureSpec, Math.min(maxWidth, Math.max(minWidth, neededWidth)));
                    desiredWidth = neededWidth;
                } else {
                    // View is too tall, thin
                    int neededHeight = (int)((double)availableWidth / assetRatio) + heightPadding;
                    neededHeight = getAllowableSize(heightMeasureSpec, Math.min(maxHeight, Math.max(minHeight, neededHeight)));
                    desiredHeight = neededHeight;
                }

                setMeasuredDimension(desiredWidth, desiredHeight);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //Build the url that calls for the width/height of the measured layout
        super.onSizeChanged(w, h, oldw, oldh);

        // Nothing loads until there is an asset, a builder, a Picasso instance and a non-zero
        // size.
        if (urlBuilder == null || imageAsset == null || picasso == null || w == 0 || h == 0) {
            return;
        }

        double viewRatio = (double)w / (double)h;
        double assetRatio = imageAsset.width / imageAsset.height;
        // The side that limits the view goes into the URL: the height when the view is wider than
        // the asset, the width otherwise, including ratios within 0.001.
        if (Math.abs(viewRatio - assetRatio) > 0.001) {
            if (viewRatio > assetRatio) {
                // View is too wide, letterbox
                urlBuilder.setHeight(h);
            } else {
                // View is too tall, thin
                urlBuilder.setWidth(w);
            }
        } else {
            //These ratios are close enough not to matter - use the view width
            urlBuilder.setWidth(w);
        }

        // loadUrl ignores this if the built URL equals the one already loaded.
        loadUrl(urlBuilder.buildUrl());
    }
}
