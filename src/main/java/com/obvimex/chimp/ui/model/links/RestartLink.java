/*
 * A link that restarts at SplashActivity; getIntent adds no extras, so none of the link's fields
 * reach the activity.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;

import com.obvimex.chimp.ui.activities.SplashActivity;

/**
 * Restart the application.
 */
public class RestartLink extends IntentLink {
    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    public static RestartLink create() {
        return new RestartLink();
    }
}
