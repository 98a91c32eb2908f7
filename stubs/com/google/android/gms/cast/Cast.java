// Stand-in for Play services' Cast (com.google.android.gms.cast), which is not served. It casts to
// the in-process CastDevice the client was built for: it launches and stops the receiver
// application there, and sends and receives the channel's messages.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

public final class Cast {
    /** The Cast API. */
    public static final Api<CastOptions> a = new Api<>("Cast.API", false);

    /** The Cast calls. */
    public static final CastApi b = new CastApi();

    public static final class CastApi {
        private static CastDevice device(GoogleApiClient client) {
            if (client == null || !client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            return client.getOptions(a).device;
        }

        /** Sends a message on a namespace. */
        public PendingResult<Status> a(GoogleApiClient client, String namespace, String message) {
            CastDevice device = device(client);
            if (device.runningAppId == null) {
                return new PendingResult<>(new Status(2005, "No application is running"));
            }
            // Unlike Play services, which sends the message to a receiver over the network, this
            // stub hands it at once to the in-process device.
            device.receive(namespace, message);
            return new PendingResult<>(new Status(Status.SUCCESS, null));
        }

        /** Sets the callback that receives the messages on a namespace. */
        public void a(GoogleApiClient client, String namespace, MessageReceivedCallback callback) throws IOException {
            device(client).channels.put(namespace, callback);
        }

        /** Removes the callback of a namespace. */
        public void c(GoogleApiClient client, String namespace) throws IOException {
            device(client).channels.remove(namespace);
        }

        /** Launches the receiver application. */
        public PendingResult<ApplicationConnectionResult> a(GoogleApiClient client, String applicationId, boolean relaunchIfRunning) {
            CastDevice device = device(client);
            if (relaunchIfRunning || !applicationId.equals(device.runningAppId)) {
                device.runningAppId = applicationId;
                // The session id is made up from the clock here. With Play services, the receiver
                // device assigns it.
                device.sessionId = Long.toHexString(System.nanoTime());
            }
            return new PendingResult<ApplicationConnectionResult>(new ApplicationConnectionResult(new Status(Status.SUCCESS, null), device.sessionId));
        }

        /** Joins the receiver application if it is running. */
        public PendingResult<ApplicationConnectionResult> a(GoogleApiClient client, String applicationId) {
            CastDevice device = device(client);
            Status status = applicationId.equals(device.runningAppId)
                    ? new Status(Status.SUCCESS, null) : new Status(2004, "Application not running");
            return new PendingResult<>(new ApplicationConnectionResult(status, status.e() ? device.sessionId : null));
        }

        /** Stops the receiver application of a session. */
        public PendingResult<Status> b(GoogleApiClient client, String sessionId) {
            CastDevice device = device(client);
            if (sessionId == null || sessionId.equals(device.sessionId)) {
                device.runningAppId = null;
                device.sessionId = null;
            }
            return new PendingResult<>(new Status(Status.SUCCESS, null));
        }

        /** The device volume. */
        public double a(GoogleApiClient client) {
            return device(client).volume;
        }

        /** Sets the device volume. */
        public void a(GoogleApiClient client, double volume) throws IOException {
            device(client).volume = Math.max(0, Math.min(1, volume));
        }
    }

    public static final class ApplicationConnectionResult {
        private final Status status;
        private final String sessionId;

        ApplicationConnectionResult(Status status, String sessionId) {
            this.status = status;
            this.sessionId = sessionId;
        }

        /** The status. */
        public Status a() {
            return status;
        }

        /** The session id. */
        public String b() {
            return sessionId;
        }
    }

    public interface MessageReceivedCallback {
        /** A message arrived on a namespace. */
        void a(CastDevice device, String namespace, String message);
    }

    public abstract static class Listener {
        /** The application status changed. */
        public void a() {}

        /** The volume changed. */
        public void b() {}

        /** The application disconnected, with a status code. */
        public void a(int statusCode) {}
    }

    public static final class CastOptions {
        public final CastDevice device;
        public final Listener listener;
        public final boolean verboseLogging;

        CastOptions(Builder builder) {
            device = builder.device;
            listener = builder.listener;
            verboseLogging = builder.verboseLogging;
        }

        /** A builder for a device and its listener. */
        public static Builder a(CastDevice device, Listener listener) {
            return new Builder(device, listener);
        }

        public static final class Builder {
            private final CastDevice device;
            private final Listener listener;
            private boolean verboseLogging;

            Builder(CastDevice device, Listener listener) {
                this.device = device;
                this.listener = listener;
            }

            /** Sets verbose logging. */
            public Builder a(boolean enabled) {
                verboseLogging = enabled;
                return this;
            }

            /** Builds the options. */
            public CastOptions a() {
                return new CastOptions(this);
            }
        }
    }
}
