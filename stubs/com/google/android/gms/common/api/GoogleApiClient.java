// Stand-in for Play services' GoogleApiClient (com.google.android.gms.common.api), which is not
// served: connects on the main thread and reports to its connection callbacks (an API that needs
// a Google account fails to connect when the device has none). The code calls it
// by both its own and ProGuard's names, so both are here.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connecting fails only when an API needs a Google account and the device has none, and the scopes
 * are never checked. Play services can also fail when consent is missing or when Play services
 * itself is missing or out of date.
 */
public class GoogleApiClient {
    static final int SIGN_IN_REQUIRED = 4;

    public final Context context;
    private final Map<Api<?>, Object> apis;
    public final List<Scope> scopes;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;
    private boolean connecting;

    GoogleApiClient(Builder builder) {
        context = builder.context;
        apis = new HashMap<>(builder.apis);
        scopes = new ArrayList<>(builder.scopes);
        connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
        failedListeners = new ArrayList<>(builder.failedListeners);
    }

    /** The options this client was built with for an API, or null. */
    @SuppressWarnings("unchecked")
    public <O> O getOptions(Api<O> api) {
        return (O) apis.get(api);
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (!connecting) {
                    return;
                }
                connecting = false;
                if (!hasAccountFor(apis.keySet())) {
                    for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                        // This failure has no resolution, so ConnectionResult.a() is false and
                        // nothing can start a sign-in. In Play services, a SIGN_IN_REQUIRED result
                        // carries the sign-in intent.
                        listener.onConnectionFailed(new com.google.android.gms.common.ConnectionResult(SIGN_IN_REQUIRED, null));
                    }
                    return;
                }
                connected = true;
                for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                    callbacks.onConnected(null);
                }
            }
        });
    }

    private boolean hasAccountFor(Iterable<Api<?>> apis) {
        for (Api<?> api : apis) {
            if (api.needsAccount && AccountManager.get(context).getAccountsByType("com.google").length == 0) {
                return false;
            }
        }
        return true;
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /** connect() */
    public void c() {
        connect();
    }

    /** disconnect() */
    public void e() {
        disconnect();
    }

    /** isConnected() */
    public boolean f() {
        return isConnected();
    }

    /** isConnecting() */
    public boolean g() {
        return isConnecting();
    }

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private final List<Scope> scopes = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public Builder addApi(Api<?> api) {
            apis.put(api, null);
            return this;
        }

        public Builder addScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }

        /** addApi(api, options) */
        public <O> Builder a(Api<O> api, O options) {
            return addApi(api, options);
        }

        /** addApi(api) */
        public Builder a(Api<?> api) {
            return addApi(api);
        }

        /** addScope(scope) */
        public Builder a(Scope scope) {
            return addScope(scope);
        }

        /** addConnectionCallbacks(callbacks) */
        public Builder a(ConnectionCallbacks callbacks) {
            return addConnectionCallbacks(callbacks);
        }

        /** addOnConnectionFailedListener(listener) */
        public Builder a(OnConnectionFailedListener listener) {
            return addOnConnectionFailedListener(listener);
        }

        /** build() */
        public GoogleApiClient b() {
            return build();
        }
    }
}
