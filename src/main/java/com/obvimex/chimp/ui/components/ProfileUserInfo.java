/*
 * Shows a user's name, avatar and a likes-and-views line. One keyed subscription takes the user
 * profile and profile stats props together and pushes their values into three child components.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.community.ProfileStats;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action2;

public class ProfileUserInfo extends Component<LinearLayout> {

    /**
     * These three are filled by ProfileUserInfoView.init from the inflated layout and stay null
     * until then.
     */
    VesselText username;
    Avatar avatar;
    VesselText stats;

    public Prop<UserProfile> userProfile = new Prop<>(null);
    public Prop<ProfileStats> profileStats = new Prop<>(null);

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("userProfile", userProfile.observe(), profileStats.observe(),
                new Action2<UserProfile, ProfileStats>() {
                    @Override
                    public void call(UserProfile userProfile, ProfileStats profileStats) {
                        username.setText((CharSequence) userProfile.user.username);
                        avatar.avatarUrl.setValue(userProfile.user.avatarUrl);
                        avatar.name.setValue(userProfile.user.username);
                        stats.setVisibility(View.VISIBLE);
                        // If formatCount returns "12" and "340", the line reads "12 likes, 340
                        // views".
                        stats.getView().setText(String.format("%s likes, %s views",
                            VesselTextUtil.formatCount(profileStats.totalLikes),
                            VesselTextUtil.formatCount(profileStats.totalViews)));
                    }
                });

    }
}
