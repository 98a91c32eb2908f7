/*
 * Keeps the API 12 getByteCount call separate, reached only when SDK_INT >= 12.
 */
package com.obvimex.chimp.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

@TargetApi(12)
class PicassoUtils$BitmapHoneycombMR1 {

    static int getByteCount(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

}
