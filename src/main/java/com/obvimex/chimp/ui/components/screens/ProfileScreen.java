/*
 * Shows a user's profile, with a username, an avatar and a likes and views line above a swipeable
 * pager of tab pages. The set of pages depends on the profile combined with the app data. That
 * data becomes a list of binders, which feeds both the page group and the tab strip. The pager
 * position and the activeTab prop mirror each other in both directions. The pager, tab strip and
 * text components are assigned by ProfileScreenView.init and must be set before onInit and onBind
 * use them. The feed state loads one reply page while the view is bound.
 */
package com.obvimex.chimp.ui.components.screens;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.IHasTitle;
import com.obvimex.chimp.data.api.model.Title;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;
import com.obvimex.chimp.data.api.model.community.ProfileStats;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.query.CaptureReplyFeedQuery;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.model.links.ProfileScreenLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.views.RxViewPager;
import com.obvimex.chimp.ui.views.SlidingTabLayout;
import com.obvimex.chimp.util.VesselTextUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class ProfileScreen extends Component<LinearLayout> {

    private ComponentPagerAdapter pagerAdapter;
    public final Prop<ProfileScreenLink> link = new Prop<>();
    public Prop<ActiveTab> activeTab = new Prop<>(null);
    public Prop<List<ComponentBinder>> binders = new Prop<>(null);

    public enum ActiveTab {
        FOLLOWS ("FOLLOWS"),
        REPLIES ("REPLIES"),
        THREADS ("THREADS");

        public String label;

        ActiveTab(String _label) {
            label = _label;
        }
    }

    /**
     * This is three. Pager indices are turned into ActiveTab values by position, so the enum order
     * must match the order in which buildBinders adds pages.
     */
    public static final int tabCount = ActiveTab.values().length;

    @Inject LionStore lionStore;
    @Inject UserStore userStore;
    @Inject CaptureQueryStore captureQueryStore;

    /**
     * Starts at null. The loader runs when ProfileScreenView.bind calls start, and it runs again
     * on each later start.
     */
    public State<CaptureReplyFeedResponse> feed = new State<>(null, new Func0<Observable<CaptureReplyFeedResponse>>() {
        @Override
        public Observable<CaptureReplyFeedResponse> call() {
            return loadProfileFeed();
        }

        private Observable<CaptureReplyFeedResponse> loadProfileFeed() {
            CaptureReplyFeedQuery feedQuery = new CaptureReplyFeedQuery();
            // Asks for one page of at most 20 replies, sorted with the "-created_at" key.
            feedQuery.sort = "-created_at";
            feedQuery.limit = 20;

            return captureQueryStore.fetchReplyPage(feedQuery);
        }
    });

    @Override
    protected void onInit() {
        super.onInit();

        view.setBackgroundColor(Color.parseColor("#1F212D"));

        // The factory stores the group it creates in componentGroup, so that field is only set
        // once the adapter has called the factory.
        pagerAdapter = new ComponentPagerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override
            public ComponentGroup call(ComponentGroup.State state) {
                componentGroup = new ObserverComponentGroup(state);
                return componentGroup;
            }
        });

        // Keeps up to three pages alive on each side of the current one, which covers all tabs
        // because there are never more than three.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBind() {
        super.onBind();

        // binders is driven by observePageBinders, and the subscriptions below react to its value.
        bindProp("getBinders", observePageBinders(), binders);

        // Turns the pager index into a tab: index 2 becomes THREADS. That page only exists when
        // canCreateThread is true, so the index never goes past the pages that were built.
        subscribeOnce("changeTabs", pager.getCurrentItemRx(), new Action1<Integer>() {
            @Override
            public void call(Integer index) {
                selectTab(index);
            }

            private void selectTab(Integer index) {
                activeTab.setValue(ActiveTab.values()[index]);
            }
        });

        // Moves the pager to the selected tab's ordinal, which lets a change to activeTab from
        // outside switch the page.
        subscribeOnce("activeTab", activeTab.observe(), new Action1<ActiveTab>() {
            @Override
            public void call(ActiveTab tab) {
                showTab(tab);
            }

            private void showTab(ActiveTab tab) {
                pager.setCurrentItem(tab.ordinal());
            }
        });

        subscribe("getComponentGroupBinders", binders.observe(), componentGroup);

        // Hands the binders to the page group first and attaches the tab strip after that, so the
        // strip reads the pager once its pages exist.
        subscribeOnce("getSlideTabData", binders.observe(), new Action1<List<ComponentBinder>>() {
            @Override
            public void call(List<ComponentBinder> _binders) {
                bindBinders(_binders);
            }

            private void bindBinders(List<ComponentBinder> _binders) {
                componentGroup.onNext(_binders);
                tabLayout.setViewPager(pager);
            }
        });

        // Fires once, when both the profile and the stats have arrived.
        subscribeOnce("getProfileInfo", userStore.getProfile(), captureQueryStore.getProfileStats(), new Action2<UserProfile, ProfileStats>() {
            @Override
            public void call(UserProfile userProfile, ProfileStats profileStats) {
                bindProfile(userProfile, profileStats);
            }

            private void bindProfile(UserProfile userProfile, ProfileStats profileStats) {
                usernameText.setText((CharSequence) userProfile.user.username);
                avatar.avatarUrl.setValue(userProfile.user.avatarUrl);
                avatar.name.setValue(userProfile.user.username);

                // Makes the stats line visible only once real numbers exist. Given totalLikes and
                // totalViews it shows text of the form "X likes, Y views", with each count passed
                // through formatCount.
                statsText.setVisibility(View.VISIBLE);
                statsText.getView().setText(
                        String.format(
                                "%s likes, %s views",
                                VesselTextUtil.formatCount(profileStats.totalLikes),
                                VesselTextUtil.formatCount(profileStats.totalViews)));
            }
        });
    }

    /**
     * Pairs the profile with the app data and maps each pair to the page binders, so binders get
     * rebuilt whenever the combined stream emits.
     */
    private Observable<List<ComponentBinder>> observePageBinders() {
        return RxUtil.zipPairs(userStore.getProfile(), lionStore.fetchApp()).map(
                new Func1<Pair<UserProfile, LionApp>, List<ComponentBinder>>() {
                    @Override
                    public List<ComponentBinder> call(Pair<UserProfile, LionApp> stringListPair) {
                        return buildBinders(stringListPair);
                    }

                    private List<ComponentBinder> buildBinders(Pair<UserProfile, LionApp> stringListPair) {
                        UserProfile userProfile = (UserProfile) stringListPair.first;
                        LionApp lionApp = (LionApp) stringListPair.second;

                        List<ComponentBinder> binders;
                        // The list capacity matches the number of pages that will be added:
                        // tabCount when threads are allowed, otherwise one fewer.
                        if (userProfile.canCreateThread(lionApp)) {
                            binders = new ArrayList<ComponentBinder>(tabCount);
                        } else {
                            binders = new ArrayList<ComponentBinder>(tabCount - 1);
                        }
                        // FOLLOWS and REPLIES are added first, at indices 0 and 1, to match their
                        // ActiveTab ordinals. Without thread rights the list stops at two pages.
                        binders.add(ComponentBinder.of(
                                ActivityTabComponent.class, Title.create(ActiveTab.FOLLOWS.label),
                                new Action2<ActivityTabComponent, IHasTitle>() {
                                    @Override
                                    public void call(ActivityTabComponent component, IHasTitle title) {
                                    }
                                }));
                        binders.add(ComponentBinder.of(
                                RepliesTabComponent.class, Title.create(ActiveTab.REPLIES.label),
                                new Action2<RepliesTabComponent, IHasTitle>() {
                                    @Override
                                    public void call(RepliesTabComponent component, IHasTitle title) {
                                    }
                                }));

                        // Same condition as above, so THREADS is added last, at index 2, only when
                        // there is room reserved for it.
                        if (userProfile.canCreateThread(lionApp)) {
                            binders.add(ComponentBinder.of(
                                    ThreadTabComponent.class, Title.create(ActiveTab.THREADS.label),
                                    new Action2<ThreadTabComponent, IHasTitle>() {
                                        @Override
                                        public void call(ThreadTabComponent component, IHasTitle title) {
                                        }
                                    }));
                        }

                        return binders;
                    }
                });
    }

    /**
     * This field and the ones below stay null until ProfileScreenView.init assigns them from the
     * inflated layout.
     */
    RxViewPager pager;
    SlidingTabLayout tabLayout;
    ObserverComponentGroup componentGroup;

    VesselText usernameText;
    Avatar avatar;
    VesselText statsText;
}
