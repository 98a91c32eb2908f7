/*
 * Drives the right-edge drawer. Event-bus messages open, toggle or close it, and a drawer listener
 * reports opens and closes to MetricsStore. onBind hands the injected SideMenuVM to the nested
 * side menu. The link handler and the listener share fromIntentLink, so a close caused by a link
 * is not reported as a return to the referrer.
 */
package com.obvimex.chimp.ui.components;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.events.MenuEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.viewmodel.SideMenuVM;
import com.obvimex.chimp.util.KeyboardUtil;

import javax.inject.Inject;

public class VesselDrawer extends Component<DrawerLayout> implements IEventBusSubscriber
{
    @Inject
    SideMenuVM sideMenuVM;

    @Inject
    MetricsStore metricsStore;

    /**
     * Assigned by VesselDrawerView.init from the inflated layout; onBind dereferences it, so it
     * must be set before binding.
     */
    SideMenu sideMenu;

    // Set when the drawer is closed because a link was opened, so the close is not tracked as a plain back
    protected boolean fromIntentLink;

    @Subscribe
    public void handleIntentLink(IntentLink intentLink)
    {
        // The flag is raised before closeDrawer so it is already true when onDrawerClosed checks
        // it.
        fromIntentLink = true;
        view.closeDrawer(Gravity.RIGHT);
    }

    @Subscribe
    public void handleOnMenuEvent(MenuEvent event)
    {
        toggleDrawer();
    }

    @Override
    protected void onInit()
    {
        super.onInit();
        view.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {

            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                // Each open clears the flag, so only a close that follows a link opened during
                // this open skips the back-to-referrer metric.
                fromIntentLink = false;
                metricsStore.trackMenuOpen();
                KeyboardUtil.hideKeyboard(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                if (!fromIntentLink)
                {
                    metricsStore.trackBackToReferrer();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {

            }
        });
    }

    @Override
    protected void onBind()
    {
        super.onBind();

        // Pushes the injected view model into the nested menu's prop each time the drawer binds.
        sideMenu.viewModel.setValue(sideMenuVM);
    }

    public boolean isDrawerOpen()
    {
        return view.isDrawerOpen(Gravity.RIGHT);
    }

    public void toggleDrawer()
    {
        // Example: with the drawer closed, a MenuEvent opens it; a second MenuEvent closes it, and
        // onDrawerClosed tracks a back-to-referrer because no link raised the flag.
        if (view.isDrawerOpen(Gravity.RIGHT))
        {
            view.closeDrawer(Gravity.RIGHT);
        }
        else
        {
            view.openDrawer(Gravity.RIGHT);
        }
    }
}
