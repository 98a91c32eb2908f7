/*
 * Turns each tap on the replies touch area into a REPLIES value on the component's tabSelection
 * output.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.ui.components.screens.ProfileScreen;

import rx.functions.Action1;

class ProfileScreenNavigationTabs$3 implements Action1 {
    final ProfileScreenNavigationTabs tabs;
    /**
     * The event itself is ignored, and showTab is not called here; the highlight is redrawn only
     * through the activeTab subscription.
     */
    public void onRepliesTabTouched(MotionEvent motionEvent) {
        tabs.tabSelection.emit(ProfileScreen.ActiveTab.REPLIES);
    }
    public void call(java.lang.Object o) {
        // The cast assumes RxUtil.tapEvents delivers MotionEvent objects.
        onRepliesTabTouched((MotionEvent)o);
    }
    ProfileScreenNavigationTabs$3(ProfileScreenNavigationTabs tabs) {
        this.tabs = tabs;
    }
}
