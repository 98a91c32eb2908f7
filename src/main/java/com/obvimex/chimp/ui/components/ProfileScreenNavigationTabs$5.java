/*
 * Turns each tap on the threads touch area into a THREADS value on tabSelection.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.ui.components.screens.ProfileScreen;

import rx.functions.Action1;

class ProfileScreenNavigationTabs$5 implements Action1 {
    final ProfileScreenNavigationTabs tabs;
    /**
     * This area is the one the profile check may set to GONE, and a GONE view gets no taps, so
     * THREADS is then never emitted from here.
     */
    public void onThreadsTabTouched(MotionEvent motionEvent) {
        tabs.tabSelection.emit(ProfileScreen.ActiveTab.THREADS);
    }
    public void call(java.lang.Object o) {
        onThreadsTabTouched((MotionEvent)o);
    }
    ProfileScreenNavigationTabs$5(ProfileScreenNavigationTabs tabs) {
        this.tabs = tabs;
    }
}
