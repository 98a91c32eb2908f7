/*
 * Builds plain-text share intents from an IShareable, sorts the apps that can take them into three
 * Priority buckets by their package name, and reports each share to MetricsStore as an itemShare
 * event. createShareIntent is static and needs no store; a ShareStore instance carries only the
 * metrics store that recordShare reports to.
 */
package com.obvimex.chimp.data.stores;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.obvimex.chimp.ui.model.links.IShareable;

import java.util.Arrays;
import java.util.List;

/**
 * Builds share intents, ranks the apps that can receive them and records shares.
 */
public class ShareStore {

    /**
     * How early an app is listed in the share dialog: lower ranks first.
     */
    public enum Priority {
        SOCIAL(0),
        MESSAGING(1),
        OTHER(2);

        /**
         * The value the share dialog sorts on; apps in the same bucket share one rank, so their
         * order among themselves is not set here.
         */
        public final int rank;

        Priority(int rank) {
            this.rank = rank;
        }
    }

    /**
     * Matched exactly against the resolving activity's package name; a package in neither list
     * falls through to OTHER.
     */
    private static final List<String> SOCIAL_PACKAGES = Arrays.asList(
            "com.facebook.katana",
            "com.twitter.android",
            "com.google.android.apps.plus",
            "com.instagram.android",
            "com.tumblr");

    private static final List<String> MESSAGING_PACKAGES = Arrays.asList(
            "com.facebook.orca",
            "com.whatsapp",
            "com.google.android.apps.messaging",
            "com.android.mms",
            "com.google.android.gm",
            "com.google.android.talk");

    private final MetricsStore metricsStore;

    public ShareStore(MetricsStore metricsStore) {
        this.metricsStore = metricsStore;
    }

    /**
     * A plain-text ACTION_SEND carrying the shareable's subject and body; null without a shareable.
     */
    public static Intent createShareIntent(IShareable shareable) {
        if (shareable == null) {
            return null;
        }
        // ACTION_SEND with the text/plain type lets any app that accepts shared text resolve this
        // intent.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareable.getShareSubject());
        intent.putExtra(Intent.EXTRA_TEXT, shareable.getShareBody());
        return intent;
    }

    public Priority getPriority(ResolveInfo info, PackageManager packageManager) {
        // A ResolveInfo without activityInfo yields a null name, which neither list contains, so
        // that app ranks OTHER.
        String packageName = info.activityInfo != null ? info.activityInfo.packageName : null;
        // Social is checked before messaging, so a package placed in both lists would rank SOCIAL.
        if (SOCIAL_PACKAGES.contains(packageName)) {
            return Priority.SOCIAL;
        }
        if (MESSAGING_PACKAGES.contains(packageName)) {
            return Priority.MESSAGING;
        }
        return Priority.OTHER;
    }

    public void recordShare(IShareable shareable) {
        metricsStore.trackShareableEvent(MetricsEvents.itemShare, shareable, null);
    }
}
