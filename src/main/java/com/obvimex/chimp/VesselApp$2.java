/*
 * Subscriber for VesselApp's profile stream that receives pairs of profiles and sends the app back
 * to its start flow when a present profile is followed by none.
 */
package com.obvimex.chimp;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.ui.model.links.RestartLink;

import rx.functions.Action1;

class VesselApp$2 implements Action1 {
    final VesselApp app;

    VesselApp$2(VesselApp app) {
        this.app = app;
    }

    @Override
    public void call(Object obj) {
        // Action1 is raw, so the value is cast without a check; anything other than a Pair throws
        // ClassCastException.
        handleProfilePair((Pair)obj);
    }

    public void handleProfilePair(Pair<UserProfile, UserProfile> profilePair)
    {
        UserProfile current = profilePair.first;
        UserProfile next = profilePair.second;

        // If user becomes logged out, restart app flow.
        if (next == null && current != null) {
            app.startActivityWithLink(app.getApplicationContext(), RestartLink.create(), true);
        }


    }

}
