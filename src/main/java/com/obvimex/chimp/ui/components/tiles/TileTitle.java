/*
 * Shows an item's title in a bold white text component limited to three lines. onBind restyles the
 * text size and line spacing for each tile size. It also binds the output of observeTitle, which
 * pairs the item with the tile size and builds the text, to textProp. Callers therefore only set
 * item and tileSize and never write the text directly.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.CustomTypefaceSpan;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.Observable;

public class TileTitle extends VesselText {

    private static final VesselFont boldFont = VesselFont.mscon700;

    public Prop<Item> item = new Prop<>();
    public Prop<TileSize> tileSize = new Prop<>(TileSize.SMALL);
    /**
     * Package-private, and TileTitle$2 also reads it for the duration span.
     */
    static final VesselFont lightFont = VesselFont.mscon300;

    @Override
    protected void onInit() {

        super.onInit();

        this.fontProp.setValue(boldFont);
        this.view.setTextColor(getColor(R.color.vessel_white));
        this.view.setMaxLines(3);

    }

    protected void onBind() {

        super.onBind();

        subscribeOnce(
                "tileSize",
                this.tileSize.observe(),
                tileSize -> {
                    setTextSizeSp(tileSize.values.textSize);
                    setLineSpacingMultiplier(tileSize.values.titleLineSpacing);
                }
        );

        bindProp(
                "titleText",
                observeTitle(),
                this.textProp
        );
    }

    private Observable<CharSequence> observeTitle() {

        // RxUtil.zipTuples2 pairs emissions of the two props into a Tuple2 of item and size, and
        // the text is rebuilt for each pair.
        return RxUtil.zipTuples2(
                item.observe(),
                tileSize.observe()
        ).map(tuple -> {
            Item item = tuple.first;
            TileSize tileSize = tuple.second;
            String title = null;
            CharSequence titleText = null;
            // The item must be non-null here. A null title leaves titleText null, and any duration
            // is then dropped.
            if (item.title != null) {
                title = item.title.trim();
                titleText = title;
            }
            String duration = null;
            if (item.isVideo()) {
                final Video video = item.asVideo();
                // The result of getAssetById is used directly, so a video item's main asset id
                // must resolve to an asset.
                final Long assetDuration = video.getAssetById(video.mainVideoAsset).duration;
                if (assetDuration != null) {
                    duration = "(" + VesselTextUtil.formatDuration(assetDuration.longValue()) + ")";
                }
            }

            if (title != null && duration != null) {
                final Typeface font =  lightFont.getTypeface(getContext());
                // The duration size is converted from dp to pixels for the span, while the title
                // itself is sized in sp through setTextSizeSp.
                final float titleTextSize = dpToPixels(tileSize.values.durationTextSize);
                final String text = title + " " + duration;
                final CustomTypefaceSpan lightFontSpan = new CustomTypefaceSpan(font, titleTextSize);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // set the duration after the title in the light font
                ssb.setSpan(lightFontSpan, title.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // Example: for "Clip" with a duration, the text is "Clip (…)". The span runs from
                // index 5 to the end, and the space at index 4 stays in the bold font.
                titleText = ssb;
            }

            return titleText;
        });
    }
}
