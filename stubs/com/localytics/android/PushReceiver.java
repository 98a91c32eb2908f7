// Stand-in for Localytics' PushReceiver (com.localytics.android), which is not served: it shows a
// received push's "message" extra as a notification, with the options set on Localytics; opening
// the notification starts the app's launcher activity (ACTION_MAIN) with the push's extras.
package com.localytics.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        if (message == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("localytics", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "localytics");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentText(message)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setSmallIcon(context.getApplicationInfo().icon);
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            open.putExtras(intent);
            builder.setContentIntent(PendingIntent.getActivity(context, message.hashCode(), open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).setAutoCancel(true);
        }
        PushNotificationOptions options = Localytics.pushNotificationOptions;
        if (options != null) {
            if (options.sound != null) {
                builder.setSound(options.sound);
            }
            if (options.vibrationPattern != null) {
                builder.setVibrate(options.vibrationPattern);
            }
        }
        manager.notify(message.hashCode(), builder.build());
    }
}
