/*
 * Turns each tap on the following touch area into a FOLLOWS value on tabSelection; the following
 * tab maps to the FOLLOWS constant.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.ui.components.screens.ProfileScreen;

import rx.functions.Action1;

class ProfileScreenNavigationTabs$4 implements Action1 {
    final ProfileScreenNavigationTabs tabs;
    /**
     * The MotionEvent is unused, and emit is called with the same value on every tap.
     */
    public void onFollowingTabTouched(MotionEvent motionEvent) {
        tabs.tabSelection.emit(ProfileScreen.ActiveTab.FOLLOWS);
    }
    public void call(java.lang.Object o) {
        onFollowingTabTouched((MotionEvent)o);
    }
    ProfileScreenNavigationTabs$4(ProfileScreenNavigationTabs tabs) {
        this.tabs = tabs;
    }
}
