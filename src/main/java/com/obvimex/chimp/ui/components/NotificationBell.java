package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.chimp.data.stores.UserStore;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The side menu's bell, with a badge of unseen activity. Its tap is handled by the side menu, which
 * opens the profile.
 */
public class NotificationBell extends Component<FrameLayout> {
  @Inject UserStore userStore;

  VesselText unseenCountText;

  @Override protected void onBind() {
    super.onBind();
    // The store's count drives the badge from bind onwards, so userStore must be injected before
    // onBind runs.
    subscribeOnce("unseenCount", userStore.observeUnseenCount(), new Action1<Integer>() {
      @Override public void call(Integer unseenCount) {
        // As on the toolbar's menu button, no unseen activity hides the badge.
        if (unseenCount == null || unseenCount == 0) {
          // GONE rather than INVISIBLE, so the hidden badge takes no space in the layout.
          unseenCountText.setVisibility(View.GONE);
        } else {
          unseenCountText.setText((CharSequence) unseenCount.toString());
          unseenCountText.setVisibility(View.VISIBLE);
        }
      }
    });
  }
}
