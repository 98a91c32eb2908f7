package com.obvimex.chimp.ui.components.screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.data.api.model.lion.AnnouncementSlide;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.NotificationsStore;
import com.obvimex.chimp.ui.components.AnnouncementDialog;
import com.obvimex.chimp.ui.components.VMComponent;
import com.obvimex.chimp.ui.viewmodel.HubVM;
import com.obvimex.chimp.ui.views.RxViewPager;
import com.obvimex.chimp.ui.views.SlidingTabLayout;
import com.obvimex.chimp.ui.views.VesselToolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

/**
 * A hub page: the home hub or a channel page. Each section of the hub is one page of a pager, with
 * tabs of the section titles when there is more than one; the toolbar and tabs lie over the pages
 * and follow the current section's ToolbarStatus.
 */
public class HubScreen extends VMComponent<HubVM, FrameLayout> {

    /**
     * How the header over a section shows: SOLID on the app's background, TRANSLUCENT over a
     * masthead, HIDDEN while an ad fills the page.
     */
    public enum ToolbarStatus {
        SOLID, TRANSLUCENT, HIDDEN
    }

    @Inject LionStore lionStore;
    @Inject NotificationsStore notificationsStore;

    VesselToolbar toolbar;
    SlidingTabLayout tabLayout;
    LinearLayout header;
    RxViewPager pager;

    private ComponentPagerAdapter pagerAdapter;
    ObserverComponentGroup componentGroup;

    @Override
    protected void onInit() {
        super.onInit();

        // The adapter builds the group through this factory, so componentGroup stays null until it
        // does. bindViewModel hands componentGroup to the "sections" subscription, so it must be
        // set by then.
        pagerAdapter = new ComponentPagerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override
            public ComponentGroup call(ComponentGroup.State state) {
                return (componentGroup = new ObserverComponentGroup(state));
            }
        });
        // One page on each side of the current one is kept alive.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void bindViewModel(final HubVM vm) {
        toolbar.setTitle(vm.getTitle());
        toolbar.content.showLogo.setValue(vm.hub.showToolbarLogo);

        subscribe("sections", vm.observeSectionBinders(), componentGroup);

        subscribeOnce("tabs", vm.observeSectionBinders(), new Action1<List<ComponentBinder>>() {
            @Override
            public void call(List<ComponentBinder> binders) {
                // The strip reads its titles from the pager, so it is set after the group has the
                // new pages. A hub of one section shows no tabs.
                tabLayout.setViewPager(pager);
                tabLayout.setVisibility(binders.size() > 1 ? View.VISIBLE : View.GONE);
            }
        });

        // The current page index picks the section in the view model. The toolbar status below
        // follows that section.
        subscribeOnce("selectedPage", pager.getCurrentItemRx(), new Action1<Integer>() {
            @Override
            public void call(Integer index) {
                vm.selectSection(index);
            }
        });

        // Over the home hub, until the user has been asked about notifications (closing the dialog
        // counts): the app's announcement, then the notifications prompt, in one dialog.
        if (vm.hub.isHomeLink) {
            // take(1) on both means the dialog is decided from the first app and prompt values
            // only, and shows at most once per bind.
            subscribeOnce("announcement", lionStore.getApp().take(1), notificationsStore.observeAnnouncement().take(1), new Action2<LionApp, AnnouncementSlide>() {
                @Override
                public void call(LionApp app, AnnouncementSlide prompt) {
                    // No prompt means no dialog at all. The app's announcement is never shown on
                    // its own.
                    if (prompt == null) {
                        return;
                    }
                    List<AnnouncementSlide> slides = new ArrayList<>();
                    String title = prompt.title;
                    // Announcement slides come first under the announcement's title, and the
                    // prompt is appended last; e.g. two slides give three pages. Without them the
                    // dialog holds only the prompt, under its own title.
                    if (app.config.announcement != null && app.config.announcement.slides != null) {
                        slides.addAll(app.config.announcement.slides);
                        title = app.config.announcement.title;
                    }
                    slides.add(prompt);
                    AnnouncementDialog.show(getContext(), title, slides);
                }
            });
        }

        subscribeOnce("toolbarStatus", vm.observeToolbarStatus(), new Action1<ToolbarStatus>() {
            @Override
            public void call(ToolbarStatus status) {
                applyToolbarStatus(status);
            }
        });
    }

    /**
     * status must not be null, since a switch on a null enum throws. HIDDEN uses INVISIBLE, so the
     * header keeps its place in the layout. SOLID falls to default.
     */
    void applyToolbarStatus(ToolbarStatus status) {
        switch (status) {
            case HIDDEN:
                header.setVisibility(View.INVISIBLE);
                break;
            case TRANSLUCENT:
                header.setVisibility(View.VISIBLE);
                header.setBackgroundResource(R.color.transparent);
                break;
            default:
                header.setVisibility(View.VISIBLE);
                header.setBackgroundResource(R.color.vessel_background);
                break;
        }
    }
}
