// Stand-in for Localytics' PushNotificationOptions (com.localytics.android), which is not served:
// the sound and vibration a push notification is shown with.
package com.localytics.android;

import android.net.Uri;

public class PushNotificationOptions {
    public final Uri sound;
    public final long[] vibrationPattern;

    PushNotificationOptions(Uri sound, long[] vibrationPattern) {
        this.sound = sound;
        this.vibrationPattern = vibrationPattern;
    }

    public static class Builder {
        private Uri sound;
        private long[] vibrationPattern;

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setVibrationPattern(long[] pattern) {
            this.vibrationPattern = pattern;
            return this;
        }

        public PushNotificationOptions build() {
            return new PushNotificationOptions(sound, vibrationPattern);
        }
    }
}
