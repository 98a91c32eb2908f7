package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.data.api.model.UserProfile;

import rx.functions.Action1;

class ProfileScreenNavigationTabs$1 implements Action1<UserProfile> {
    final ProfileScreenNavigationTabs tabs;
    public void updateCreateThreadVisibility(UserProfile userProfile) {
        // A null profile leaves the threads tab's visibility unchanged.
        if (userProfile != null && userProfile.canCreateThread()) {
            // GONE removes the tab from layout entirely rather than just hiding it.
            tabs.threadsTouch.setVisibility(View.GONE);
        }
    }
    public void call(UserProfile o) {
        updateCreateThreadVisibility(o);
    }
    ProfileScreenNavigationTabs$1(ProfileScreenNavigationTabs tabs) {
        this.tabs = tabs;
    }
}
