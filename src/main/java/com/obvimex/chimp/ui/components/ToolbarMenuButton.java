/*
 * A toolbar button that shows a badge with the user's unseen count and hides the badge when the
 * count is zero or missing. The count comes from the injected UserStore.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.chimp.data.stores.UserStore;

import javax.inject.Inject;

import rx.functions.Action1;

public class ToolbarMenuButton extends Component<FrameLayout> {
  @Inject UserStore userStore;

  VesselText unseenCountText;

  @Override protected void onBind() {
    super.onBind();
    subscribeOnce("unseenCount", userStore.observeUnseenCount().asObservable(), new Action1<Integer>() {
      @Override public void call(Integer unseenCount) {
        // A count of 3 shows "3". Null or 0 removes the badge from layout with GONE.
        if (unseenCount == null || unseenCount == 0) {
          unseenCountText.setVisibility(View.GONE);
        } else {
          unseenCountText.setText((CharSequence) unseenCount.toString());
          unseenCountText.setVisibility(View.VISIBLE);
        }
      }
    });
  }
}
