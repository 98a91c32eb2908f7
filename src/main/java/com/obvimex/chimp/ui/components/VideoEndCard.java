/*
 * Shows the end card after a video as a two-page pager whose pages the user cannot swipe between.
 * onInit creates the pager adapter, and the adapter builds a group that holds the next-video
 * splash and the capture end card. bindViewModel then waits for both the app config and the
 * featured capture seed, and it jumps to the capture page only when the config enables it and a
 * seed exists. Each page's binder forwards this component's view model to the page it creates.
 */
package com.obvimex.chimp.ui.components;

import android.view.ViewGroup;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.ListComponentGroup;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.ui.views.RxViewPager;

import javax.inject.Inject;

import rx.functions.Action2;
import rx.functions.Func1;

/**
 * Displays the end card for a given video.
 */
public class VideoEndCard extends VMComponent<PlayerVM, RxViewPager> {

  /**
   * Created in onInit and set on the pager; it calls back into the Func1 below to build the page
   * group.
   */
  private ComponentPagerAdapter pagerAdapter;

  // The group holding the next-video splash and the capture end card pages
  ListComponentGroup componentGroup;

  @Inject CaptureQueryStore captureQueryStore;
  @Inject LionStore lionStore;

  /**
   * Sets up the pager with its two end card pages, starting on the first one.
   */
  @Override
  protected void onInit() {
    super.onInit();

    // The adapter passes a ComponentGroup.State to this function and uses the group it returns as
    // the pager's pages.
    pagerAdapter = new ComponentPagerAdapter(new Func1() {
      @Override public Object call(final Object o) {
        return createGroup((ComponentGroup.State) o);
      }

      public ComponentGroup createGroup(ComponentGroup.State state) {
        // Binder order fixes page indices: next-video splash is page 0 and capture end card is
        // page 1, which the setCurrentItem calls rely on.
        componentGroup = new ListComponentGroup(state, nextVideoBinder(), captureEndCardBinder());
        return componentGroup;
      }
    });

    // With only two pages, a limit of 3 keeps both pages alive, so switching between them does not
    // rebuild either one.
    view.setOffscreenPageLimit(3);
    view.setAdapter(pagerAdapter);
    // Swiping is off, so only setCurrentItem here and in bindViewModel ever changes the page.
    view.setSwipeDisabled(true);
    view.setCurrentItem(0);

  }

  @Override public void bindViewModel(final PlayerVM viewModel) {
    // The callback runs with both the fetched app and the loaded seed. Registering under one key
    // through subscribeOnce keeps repeated binds from stacking subscriptions.
    subscribeOnce(
        "featuredCapture",
        lionStore.fetchApp(),
        viewModel.loadFeaturedSeed(),
        new Action2<LionApp, CaptureSeed>() {
          @Override
          public void call(LionApp lionApp, CaptureSeed seed) {
            // Both conditions are needed: showCaptureEndcard true with a null seed still gives
            // page 0, because there is no capture to show.
            if(lionApp.config.showCaptureEndcard && seed != null) {
              view.setCurrentItem(1);
            } else {
              view.setCurrentItem(0);
            }
          }
        });
  }

  /**
   * Binder for the next-video splash page.
   */
  protected ComponentBinder nextVideoBinder() {
    return ComponentBinder.of(NextVideoSplash.class, "next", new Action2<NextVideoSplash, String>() {
      @Override public void call(NextVideoSplash component, String name) {
        component.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The page's view model follows this component's view model stream under the given key.
        bindProp("nextVideoVM", viewModel.observable(), component.viewModel);
      }
    });
  }

  /**
   * Binder for the capture end card page.
   */
  protected ComponentBinder captureEndCardBinder() {
    return ComponentBinder.of(CaptureEndCard.class, "capture-endcard", new Action2<CaptureEndCard, String>() {
      @Override public void call(CaptureEndCard component, String name) {
        component.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        bindProp("captureEndCardVM", viewModel.observable(), component.viewModel);
      }
    });
  }

}
