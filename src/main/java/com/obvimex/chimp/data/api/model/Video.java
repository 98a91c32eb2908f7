/*
 * Extends the shared item model with a view count and the id of the main video asset. It resolves
 * that asset to get the playback duration, and builds web and in-app link URIs from the item id.
 */
package com.obvimex.chimp.data.api.model;

import android.net.Uri;

import com.obvimex.chimp.util.StringUtil;
import com.obvimex.chimp.util.VesselTextUtil;

public class Video extends Item {
    public static final String HLS_SOURCE = "hls-index";

    public int viewCount;

    public long mainVideoAsset;

    public String getUrl() {
        return "https://www.videosite.example/videos/" + VesselTextUtil.encodeId(id);
    }

    public long getDurationMs() {
        Asset asset = getAssetById(mainVideoAsset);
        // A missing asset or a null duration yields 0 rather than null.
        return (asset != null && asset.duration != null) ? asset.duration : 0;
    }

    public Asset getMainVideoAsset() {
        return getAssetById(mainVideoAsset);
    }

    @Override
    public Uri getWebUri() {
        return Uri.parse(getUrl());
    }

    @Override
    public Uri getDeepLinkUri() {
        return Uri.parse(StringUtil.toAppLink("/videos/" + id));
    }
}
