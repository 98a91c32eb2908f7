/*
 * Extends the email intent from EmailLink with a diagnostics block: platform, OS release and SDK
 * level, device, model and product names, and an app version. When a signed-in user with a
 * username exists, it also adds that username and subscription status. Body text the parent intent
 * already carried goes after this block.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.UserProfile;

public class DeviceInfoEmailLink extends EmailLink {
    @Override
    public Intent getIntent(Context context) {
        Intent intent = super.getIntent(context);
        String existingMessage = intent.getStringExtra(Intent.EXTRA_TEXT);
        StringBuilder message = new StringBuilder()
                .append("Platform: ").append("Android").append("\n")
                .append("OS Version: ")
                .append(Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT).append("\n")
                .append("Device Name: ")
                .append(Build.DEVICE + "|" + Build.MODEL + "|" + Build.PRODUCT).append("\n")
                .append("App Version: ").append("1.0.973").append("\n");
        UserProfile userProfile = VesselApp.from(context).userStore.getCurrentProfile();
        // Each link in the chain is checked, so a missing profile, user or username just leaves
        // out the Account line.
        if (userProfile != null && userProfile.user != null && userProfile.user.username != null) {
            message.append("Account: ").append(userProfile.user.username).append("|").append(userProfile.getSubscriptionStatus()).append("\n");
        }
        if (existingMessage != null) {
            message.append(existingMessage);
        }

        intent.putExtra(Intent.EXTRA_TEXT, message.append("\n").toString());
        return intent;
    }
}
