package com.obvimex.chimp.core.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.obvimex.chimp.core.Size;

/**
 * Conversions use the density from the display metrics of the given context.
 */
public final class DisplayUtil {

    private static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp, Context context) {
        // For example, at density 1.5, 15 dp is 22.5 px, which rounds to 23.
        return Math.round(dp * density(context));
    }

    public static float dpToPxFloat(float dp, Context context) {
        return dp * density(context);
    }

    public static int pixelsToDp(int pixels, Context context) {
        // For example, at density 3, 10 px is 3.33 dp, which rounds to 3.
        return Math.round(pixels / density(context));
    }

    public static float pxToDpFloat(float pixels, Context context) {
        return pixels / density(context);
    }

    /**
     * True when the drawable state set holds android:state_enabled.
     */
    public static boolean hasEnabledState(int[] stateSet) {
        // A null set gives false.
        if (stateSet != null) {
            for (int state : stateSet) {
                if (state == android.R.attr.state_enabled) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The size with the given width/height ratio whose longer side is maxLength; for example ratio
     * 2 and 400 give 400x200, ratio 0.5 and 400 give 200x400.
     */
    public static Size sizeForRatio(float ratio, int maxLength) {
        // Ratio 1 gives a square of maxLength.
        if (ratio >= 1) {
            return new Size(maxLength, Math.round(maxLength / ratio));
        }
        return new Size(Math.round(maxLength * ratio), maxLength);
    }

    /**
     * The smallest size with the given width/height ratio that covers the container, as when
     * media of that ratio is scaled to fill the container and cropped; for example a 100x100
     * container and ratio 16/9 give 178x100.
     */
    public static Size cropSizeToRatio(Size container, float ratio) {
        // When the container is narrower than the media, heights match and the width overflows.
        // For example, a 100x200 container and ratio 1 give 200x200.
        if (container.getAspectRatio() < ratio) {
            return new Size(Math.round(container.height * ratio), container.height);
        }
        return new Size(container.width, Math.round(container.width / ratio));
    }

    /**
     * The point in view coordinates of a fractional position (0..1 on each axis) in media that
     * fills the view, centred and cropped as by cropSizeToRatio.
     */
    public static Point centerOffset(Size mediaSize, Size viewSize, PointF fraction) {
        Size cropped = cropSizeToRatio(viewSize, mediaSize.getAspectRatio());
        // left and top are zero or negative: the overflow is split evenly on both sides.
        float left = (viewSize.width - cropped.width) / 2f;
        float top = (viewSize.height - cropped.height) / 2f;
        // For example, a 100x100 view with 178x100 media has left -39, so fraction x 0.5 gives -39
        // + 89 = 50.
        return new Point(Math.round(left + fraction.x * cropped.width),
                Math.round(top + fraction.y * cropped.height));
    }

    /**
     * The candidate ratio nearest to the size's width/height ratio.
     */
    public static float closestRatio(Size size, float... ratios) {
        float actual = size.getAspectRatio();
        // No candidates give 0.
        float closest = 0;
        float bestDistance = Float.MAX_VALUE;
        for (float ratio : ratios) {
            float distance = Math.abs(ratio - actual);
            // The strict comparison keeps the earlier candidate on a tie.
            if (distance < bestDistance) {
                bestDistance = distance;
                closest = ratio;
            }
        }
        return closest;
    }
}
