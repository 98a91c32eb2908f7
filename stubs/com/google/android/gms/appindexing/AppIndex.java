// Stand-in for Play services' AppIndex (com.google.android.gms.appindexing), which is not served:
// keeps the actions that are started and not yet ended.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {
    /** The App Indexing API. */
    public static final Api<Void> a = new Api<>("AppIndex.API", false);

    /** The App Indexing calls. */
    public static final AppIndexApi c = new AppIndexApi();

    public static final class AppIndexApi {
        public final List<Action> started = new ArrayList<>();

        /** Starts an action. */
        public PendingResult<Status> a(GoogleApiClient client, Action action) {
            started.add(action);
            return new PendingResult<>(new Status(Status.SUCCESS, null));
        }

        /** Ends an action. */
        public PendingResult<Status> b(GoogleApiClient client, Action action) {
            started.remove(action);
            return new PendingResult<>(new Status(Status.SUCCESS, null));
        }
    }
}
