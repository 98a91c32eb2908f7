/*
 * Passes each value from the activeTab observable to showTab, so the tab highlight follows the
 * activeTab prop.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.components.screens.ProfileScreen;

import rx.functions.Action1;

class ProfileScreenNavigationTabs$2 implements Action1 {
    final ProfileScreenNavigationTabs tabs;
    public void selectTab(ProfileScreen.ActiveTab activeTab) {
        tabs.showTab(activeTab);
    }
    /**
     * call receives an untyped Object and casts it to ActiveTab.
     */
    public void call(java.lang.Object o) {
        selectTab((ProfileScreen.ActiveTab)o);
    }
    ProfileScreenNavigationTabs$2(ProfileScreenNavigationTabs tabs) {
        this.tabs = tabs;
    }
}
