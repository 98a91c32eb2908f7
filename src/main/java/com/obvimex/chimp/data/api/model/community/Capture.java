/*
 * Builds share text, web and app links and metrics parameters from a capture's id and its thread
 * seed id. The subclass decides two things through isSeed and threadSeedId: the link shape and the
 * seed_id sent. Captures never have an owner Item.
 */
package com.obvimex.chimp.data.api.model.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.model.links.IShareable;
import com.obvimex.chimp.util.StringUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A community video: a seed that starts a thread, or a reply to a seed. The JSON carries its type
 * name ("seed" or "reply", see VesselTypeAdapterFactory).
 */
public abstract class Capture implements Commentable, IShareable {
    /**
     * This is a seed id or a reply id depending on the subclass, and it is read together with
     * isSeed.
     */
    public long id;
    public String title;
    public String username;
    public String userPhoto;
    /**
     * A value of 0 or less means no collection, and getOwnerCollectionId then gives null.
     */
    public long userCollectionId;
    public String thumbnail;
    public boolean deleted;
    public Date createdAt;
    public int upVotes;
    public int viewCount;
    public int commentCount;
    public CaptureMetadata metadata;
    public List<CaptureSource> sources;

    public abstract boolean isSeed();

    /**
     * The seed id of the thread this capture belongs to.
     */
    protected abstract long threadSeedId();

    /**
     * "/threads/<seed id>" for a seed, "/threads/<seed id>/<reply id>" for a reply.
     */
    public String getLinkPath() {
        // For example, a seed with id 3 gives /threads/3, and a reply with id 7 under seed 3 gives
        // /threads/3/7.
        return isSeed()
                ? String.format("/threads/%s", id)
                : String.format("/threads/%s/%s", threadSeedId(), id);
    }

    public Map<String, String> getMetricsParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("capture_id", Long.toString(id));
        params.put("capture_type", isSeed() ? "seed" : "reply");
        // The value comes from threadSeedId; for a reply that is its seedId.
        params.put("seed_id", Long.toString(threadSeedId()));
        return params;
    }

    @Override
    public Uri getWebUri() {
        return Uri.parse(StringUtil.toWebUrl(getLinkPath()));
    }

    @Override
    public Uri getDeepLinkUri() {
        return Uri.parse(StringUtil.toAppLink(getLinkPath()));
    }

    @Override
    public Intent getAppInviteShareIntent(Context context) {
        return null;
    }

    @Override
    public String getShareSubject() {
        return title;
    }

    @Override
    public String getShareBody() {
        // A null title becomes empty, so the body then starts with a line break followed by the
        // web URL.
        return String.format("%s\n%s", title == null ? "" : title, getWebUri());
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Item getOwnerCollection() {
        // Because this is null, Comment.getUsername shows the author's username even when
        // authorChannelId matches.
        return null;
    }

    @Override
    public Long getOwnerCollectionId() {
        return userCollectionId > 0 ? userCollectionId : null;
    }
}
