/*
 * Draws a three-tab bar for a profile screen and reports which tab the user taps. Values on the
 * activeTab prop reach showTab, which recolours the labels and moves the indicator. Taps on the
 * three touch areas are emitted on tabSelection. A check that combines the user profile with the
 * app may hide the threads touch area. The view fields are filled by
 * ProfileScreenNavigationTabsView.init and the stores by injection, and onBind needs both in
 * place.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.screens.ProfileScreen;
import com.obvimex.chimp.ui.props.EventProp;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

/**
 * Used to swap between tabs.
 *
 * Replies / Following / Threads
 *
 */
public class ProfileScreenNavigationTabs extends Component<LinearLayout> {

    // Local

    @Inject UserStore userStore;
    /**
     * Both stores are set by the inject adapter and are read only in onBind.
     */
    @Inject LionStore lionStore;

    // Props In

    public Prop<ProfileScreen.ActiveTab>
            activeTab = new Prop<>(ProfileScreen.ActiveTab.REPLIES);

    // Props Out

    public EventProp<ProfileScreen.ActiveTab>
            tabSelection = new EventProp<>();

    public Prop<Boolean>
            threadCreationAllowed = new Prop<>(null);

    // Views

    VesselText
            repliesTab;

    VesselText
            followingTab;

    VesselText
            threadsTab;

    LinearLayout
            repliesTouch;

    LinearLayout
            followingTouch;

    LinearLayout
            threadsTouch;

    /**
     * The indicators switch between VISIBLE and INVISIBLE, so a hidden one keeps its space and the
     * tab widths do not shift.
     */
    View
            repliesIndicator;
    View
            followingIndicator;
    View
            threadsIndicator;

    // Lifecycle
    @Override
    protected void onBind() {
        super.onBind();

        // The latest profile and app are passed together to $1; each subscription is registered
        // with the base class under its own string key.
        subscribeOnce("canCreateThread", userStore.observeProfile(), lionStore.getApp(), new ProfileScreenNavigationTabs$1(this));

        subscribe("tabSwitcher", activeTab.observe(), new ProfileScreenNavigationTabs$2(this));

        // The three tap subscriptions read the touch layouts, so the view's init must have filled
        // them before binding.
        subscribe("setRepliesListener", RxUtil.tapEvents(repliesTouch), new ProfileScreenNavigationTabs$3(this));

        subscribe("setFollowingListener", RxUtil.tapEvents(followingTouch), new ProfileScreenNavigationTabs$4(this));

        subscribe("setThreadsListener", RxUtil.tapEvents(threadsTouch), new ProfileScreenNavigationTabs$5(this));
    }

    /**
     * Colours the chosen label white and the other two gray4, and shows only the chosen indicator.
     * For example, FOLLOWS turns following white, turns replies and threads gray, and leaves only
     * followingIndicator visible. A null value matches no branch and leaves the bar unchanged.
     */
    void showTab(ProfileScreen.ActiveTab tabType) {
        if (tabType == ProfileScreen.ActiveTab.REPLIES) {
            repliesTab.getView().setTextColor(getColor(R.color.vessel_white));
            followingTab.getView().setTextColor(getColor(R.color.vessel_gray4));
            threadsTab.getView().setTextColor(getColor(R.color.vessel_gray4));

            repliesIndicator.setVisibility(View.VISIBLE);
            followingIndicator.setVisibility(View.INVISIBLE);
            threadsIndicator.setVisibility(View.INVISIBLE);

        } else if (tabType == ProfileScreen.ActiveTab.FOLLOWS) {
            followingTab.getView().setTextColor(getColor(R.color.vessel_white));
            repliesTab.getView().setTextColor(getColor(R.color.vessel_gray4));
            threadsTab.getView().setTextColor(getColor(R.color.vessel_gray4));

            followingIndicator.setVisibility(View.VISIBLE);
            repliesIndicator.setVisibility(View.INVISIBLE);
            threadsIndicator.setVisibility(View.INVISIBLE);

        } else if (tabType == ProfileScreen.ActiveTab.THREADS) {
            threadsTab.getView().setTextColor(getColor(R.color.vessel_white));
            repliesTab.getView().setTextColor(getColor(R.color.vessel_gray4));
            followingTab.getView().setTextColor(getColor(R.color.vessel_gray4));

            threadsIndicator.setVisibility(View.VISIBLE);
            repliesIndicator.setVisibility(View.INVISIBLE);
            followingIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
