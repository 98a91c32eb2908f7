// Stand-in for ExoPlayer r1's VideoFormatSelectorUtil (com.google.android.exoplayer.chunk), which is not served: picks
// the variants the device can play on its display.
package com.google.android.exoplayer.chunk;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.hls.Variant;
import com.google.android.exoplayer.util.Util;

import java.util.ArrayList;
import java.util.List;

public final class VideoFormatSelectorUtil {

    /** The indices of the variants to play: with filterHdFormats, only those below HD that fit the display. */
    public static int[] selectVideoFormatsForDefaultDisplay(Context context, List<Variant> variants,
            String[] allowedContainerMimeTypes, boolean filterHdFormats) throws MediaCodecUtil.DecoderQueryException {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        int maxPixels = Math.max(display.widthPixels, display.heightPixels);
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            Format format = variants.get(i).a();
            boolean hd = format.width >= 1280 || format.height >= 720;
            // Ignores allowedContainerMimeTypes; ExoPlayer drops formats whose container type is
            // not listed.
            if (!filterHdFormats || (!hd && Math.max(format.width, format.height) <= maxPixels)) {
                selected.add(i);
            }
        }
        return Util.a(selected);
    }
}
