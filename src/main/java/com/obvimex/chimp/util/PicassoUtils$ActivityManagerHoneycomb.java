/*
 * Keeps the API 11 getLargeMemoryClass call separate; PicassoUtils calls it only when SDK_INT >=
 * 11.
 */
package com.obvimex.chimp.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;

@TargetApi(11)
class PicassoUtils$ActivityManagerHoneycomb {

    static int getLargeMemoryClass(ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }

}
