/*
 * Fills the header text views of VideoDetails from each video the video prop emits.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class VideoDetails$2 implements Action1 {

    final VideoDetails details;

    VideoDetails$2(VideoDetails videoDetails) {
        this.details = videoDetails;
    }

    @Override
    public void call(Object obj) {
        showDetails((Video) obj);
    }

    public void showDetails(Video video) {
        // The collection title falls back to an empty string when the video has no display
        // collection.
        this.details.collectionTitle.setText(video.getDisplayCollection() != null ? video.getDisplayCollection().title : "");
        this.details.titleText.setText(video.title);
        this.details.descriptionText.setText(video.shortDescription);
        // An empty short description removes the description view from layout.
        this.details.descriptionText.setVisibility(video.shortDescription.isEmpty() ? View.GONE : View.VISIBLE);
        String relativeTime = VesselTextUtil.relativeTime(video.releasedAt);
        // The published line is the relative release time, five spaces, and then the formatted
        // duration of the asset whose id is mainVideoAsset.
        this.details.publishedText.setText(String.format("Published %s     %s", relativeTime, VesselTextUtil.formatDuration(video.getAssetById(video.mainVideoAsset).duration.longValue())));
    }
}
