/*
 * Base for links that open an activity. A subclass names the activity class and a fragment, and
 * getIntent starts that activity with the link itself packed under EXTRA_LINK.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.parceler.Parcels;

public abstract class NavigationLink extends IntentLink {
    public static final String EXTRA_LINK = "com.obvimex.chimp.LINK";

    /**
     * Off unless a subclass or caller turns it on.
     */
    public boolean showToolbarLogo = false;

    public abstract Class getActivityClass();

    @Override
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, getActivityClass());
        // The extra is the Parceler wrapper for this link's runtime class, so the receiving side
        // unwraps it rather than casting it.
        intent.putExtra(EXTRA_LINK, Parcels.wrap(this));
        return intent;
    }

    public abstract Fragment createFragment();
}
