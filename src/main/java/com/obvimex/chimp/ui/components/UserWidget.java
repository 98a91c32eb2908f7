/*
 * A horizontal row of an avatar and a username, both driven by the profile prop. A null profile
 * blanks the name.
 */
package com.obvimex.chimp.ui.components;

import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

public class UserWidget extends Component<LinearLayout> {
  Avatar avatar;
  VesselText nameText;

  public final Prop<UserProfile> profile = new Prop<UserProfile>(null);

  @Override protected void onBind() {
    super.onBind();

    view.setOrientation(LinearLayout.HORIZONTAL);

    subscribeOnce("profile", profile.observable(), new Action1<UserProfile>() {
      @Override public void call(UserProfile profile) {
        // For a null profile only the name is cleared, so avatarUrl and userId keep whatever
        // values they last held.
        String name = profile == null ? "" : profile.user.username;

        if (profile != null) {
          avatar.avatarUrl.setValue(profile.user.avatarUrl);
        }
        avatar.name.setValue(name);

        // Only the first adminOf entry is used, and only when the list is non-empty.
        if (profile != null && profile.getAdminOf().size() > 0) {
          avatar.userId.setValue(profile.getAdminOf().get(0));
        }
        nameText.textProp.setValue(name);
      }
    });
  }
}
