/*
 * Builds the title text for an item and a tile size. The result is the trimmed title alone or, for
 * a video whose main asset has a duration, the title followed by the formatted duration in
 * parentheses. The duration part is set in the light font at the size's duration text size.
 * Without a title the result is null, even when a duration exists.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import com.obvimex.chimp.util.Tuple2;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.CustomTypefaceSpan;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Func1;

class TileTitle$2 implements Func1 {
    final  TileTitle owner;

    TileTitle$2(final TileTitle tileTitle) {
        this.owner = tileTitle;
    }

    public  Object call(final Object o) {
        return buildTitle((Tuple2)o);
    }

    public  CharSequence buildTitle(final Tuple2<Item, TileSize> tuple2) {
        String durationText = null;
        final Item item = tuple2.first;
        final TileSize tileSize = tuple2.second;
        CharSequence charSequence;
        String title;
        // The item is dereferenced without a check, so the tuple must carry a non-null item.
        if (item.title == null) {
            title = null;
            charSequence = null;
        }
        else {
            title = item.title.trim();
            charSequence = title;
        }
        if (item.isVideo()) {
            final Video asVideo = item.asVideo();
            // The result of getAssetById is dereferenced directly, so the main video asset id must
            // resolve to an asset.
            final Long duration = asVideo.getAssetById(asVideo.mainVideoAsset).duration;
            if (duration != null) {
                durationText = "(" + VesselTextUtil.formatDuration(duration.longValue()) + ")";
            }
        }
        if (charSequence != null && durationText != null) {
            final Typeface typeface = TileTitle.lightFont.getTypeface(this.owner.getContext());
            final float textSize = this.owner.dpToPixels(tileSize.values.durationTextSize);
            final String text = title + " " + durationText;
            // Example: the title "  Hello " trims to "Hello", which has five characters. The span
            // therefore starts at 6, so the separating space keeps the title font and only the
            // parenthesised duration is restyled.
            final int start = title.length() + 1;
            final int end = text.length();
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            charSequence = spannableStringBuilder;
            // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, the flag that TileTitle passes by name.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(typeface, textSize), start, end, 34);
        }
        return charSequence;
    }
}
