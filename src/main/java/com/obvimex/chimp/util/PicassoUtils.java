package com.obvimex.chimp.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import static android.content.pm.ApplicationInfo.FLAG_LARGE_HEAP;
import static android.os.Build.VERSION.SDK_INT;

/**
 * Utility class for Picasso classes. Many of these methods require a certain API version to call the
 * proper method. To ensure backwards compatibility, those calls have been wrapped in separate holder
 * classes, which the virtual machine will only load when the API version corresponds to that method.
 */
public class PicassoUtils {
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp picks the unit, e.g. 1536 bytes binary gives exp 1, "1.5 KiB". A value of 1024^7 or
        // more would index past the prefix list.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(Context context, String serviceName) {
        return (T) context.getSystemService(serviceName);
    }

    public static int getCacheSize(Context context) {
        ActivityManager manager = getSystemService(context, Context.ACTIVITY_SERVICE);
        final boolean largeHeap = (context.getApplicationInfo().flags & FLAG_LARGE_HEAP) != 0;
        int memoryClass = manager.getMemoryClass();
        // The large-heap class is used only when the manifest requests it and the API level
        // provides the call.
        if (largeHeap && SDK_INT >= 11) {
            memoryClass = PicassoUtils$ActivityManagerHoneycomb.getLargeMemoryClass(manager);
        }
        // One seventh of the memory class in bytes, e.g. 64 MB gives 9586980. The multiplication
        // is int and overflows for memory classes above 2047.
        final int cacheSize = 1024 * 1024 * memoryClass / 7;
        return cacheSize;
    }

    public static int sizeOf(Bitmap bitmap) {
        int size;
        // getByteCount exists from API 12. Earlier versions compute rows times row bytes.
        if (SDK_INT >= 12) {
            size = PicassoUtils$BitmapHoneycombMR1.getByteCount(bitmap);
        } else {
            size = bitmap.getRowBytes() * bitmap.getHeight();
        }
        if (size < 0) {
            throw new IllegalStateException("Negative size: " + bitmap);
        }
        return size;
    }

}
