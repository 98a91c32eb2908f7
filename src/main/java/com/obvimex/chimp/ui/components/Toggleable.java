package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.chimp.ui.viewmodel.ToggleVM;

import rx.functions.Action1;

/**
 * A wrapper component that shows an overlay and check icon when the wrapped view is toggled.
 */
public class Toggleable extends VMComponent<ToggleVM, FrameLayout> {
  DynamicComponent container;
  View overlay;
  View checkmark;

  /**
   * Runs each time a view model is set, and subscribeOnce keys keep repeated binds from stacking
   * subscriptions.
   */
  @Override public void bindViewModel(final ToggleVM viewModel) {
    // bind data entity to container
    container.binder.setValue(viewModel.getBinder());

    // selected appearance
    subscribeOnce("isToggled", viewModel.observeChecked(), new Action1<Boolean>() {
      @Override public void call(Boolean avatarIsToggled) {
          // Overlay and checkmark are GONE rather than dimmed, so they take no space when
          // unselected.
          overlay.setVisibility(avatarIsToggled ? View.VISIBLE : View.GONE);
          checkmark.setVisibility(avatarIsToggled ? View.VISIBLE : View.GONE);
      }
    });

    // toggle on tap
    subscribeOnce("tap", touches(), new Action1<MotionEvent>() {
      // Every touch event delivered by touches() toggles, so the view model sees one toggle per
      // event received.
      @Override public void call(MotionEvent m) {
        viewModel.toggle();
      }
    });
  }
}
