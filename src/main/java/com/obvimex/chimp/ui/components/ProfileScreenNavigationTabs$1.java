/*
 * Hides the thread-creation tap area when the loaded user profile says threads cannot be created
 * for the given app.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.lion.LionApp;

import rx.functions.Action2;

class ProfileScreenNavigationTabs$1 implements Action2<UserProfile, LionApp> {
    final ProfileScreenNavigationTabs tabs;
    public void updateCreateThreadVisibility(UserProfile userProfile, LionApp app) {
        // A null profile leaves the view untouched, and this code only hides the area; it never
        // makes it visible again.
        if (userProfile != null && !userProfile.canCreateThread(app)) {
            tabs.threadsTouch.setVisibility(View.GONE);
        }
    }
    public void call(UserProfile o, LionApp app) {
        updateCreateThreadVisibility(o, app);
    }
    ProfileScreenNavigationTabs$1(ProfileScreenNavigationTabs tabs) {
        this.tabs = tabs;
    }
}
