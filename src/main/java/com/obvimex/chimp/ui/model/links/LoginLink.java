/*
 * Describes the login destination, which opens in FullscreenActivity with a fixed title and
 * metrics label. createView builds a LoginScreen bound to this link, so the screen sees any Uri
 * given to create.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.obvimex.chimp.ui.activities.FullscreenActivity;
import com.obvimex.chimp.ui.components.screens.LoginScreen;

public class LoginLink extends ViewLink {
    public static LoginLink create() {
        // Passes null on as the Uri, for a login with no follow-on target.
        return create(null);
    }

    public static LoginLink create(Uri nextLink) {
        LoginLink loginLink = new LoginLink();
        loginLink.setLink(nextLink);

        return loginLink;
    }

    @Override
    public Class getActivityClass() {
        return FullscreenActivity.class;
    }

    @Override
    public String getTitle() {
        return "Log in";
    }

    @Override
    public String getMetricsPath() {
        return "Log in Page";
    }

    @Override
    public View createView(Context context) {
        LoginScreen loginScreen = LoginScreen.createForContext(LoginScreen.class, context);
        // The screen gets the whole link, including the Uri stored by create.
        loginScreen.loginLinkProp.set(this);
        return loginScreen.getView();
    }
}
