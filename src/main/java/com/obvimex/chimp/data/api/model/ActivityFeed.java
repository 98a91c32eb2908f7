package com.obvimex.chimp.data.api.model;

import android.os.SystemClock;

import java.util.List;

/**
 * unseenCount and activities are boxed or reference types, so either may be null when the response
 * omits them.
 */
public class ActivityFeed {
    public Integer unseenCount;
    public List<ActivityFeedItem> activities;

    /**
     * The relative time this feed was retrieved.
     */
    public Long timeOfRetrieval = SystemClock.elapsedRealtime();
}
