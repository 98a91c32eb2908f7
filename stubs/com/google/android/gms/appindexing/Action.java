// Stand-in for Play services' appindexing Action (com.google.android.gms.appindexing), which is not
// served: a user action on a page of the app.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    public final String type;
    public final String title;
    public final Uri webUrl;
    public final Uri appUri;

    private Action(String type, String title, Uri webUrl, Uri appUri) {
        this.type = type;
        this.title = title;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    /** A new action. */
    public static Action a(String type, String title, Uri webUrl, Uri appUri) {
        return new Action(type, title, webUrl, appUri);
    }

    @Override public String toString() {
        return type + " " + title + " " + appUri;
    }
}
