/*
 * Describes a navigation target that opens one video. It holds the video, its watch sections and
 * an optional comment id to showcase. Title, web URI, deep link and metrics parameters are read
 * straight from the video, so video must be set before those accessors run. createView binds a new
 * WatchVM for this link to a WatchScreen, while getActivityClass names VideoActivity.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.ui.activities.VideoActivity;
import com.obvimex.chimp.ui.components.screens.WatchScreen;
import com.obvimex.chimp.ui.viewmodel.WatchVM;

import java.util.List;
import java.util.Map;

public class VideoLink extends ViewLink {

    public Video video;
    public List<WatchSection> sections;
    /**
     * Null unless create(video, commentId) is given an id. create(video) passes null.
     */
    public Long showcasedCommentId;

    /**
     * Equality compares only video and sections. Links that differ only in showcasedCommentId or
     * inherited fields compare equal, and hashCode matches that choice.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoLink videoLink = (VideoLink) o;

        if (video != null ? !video.equals(videoLink.video) : videoLink.video != null) return false;
        return !(sections != null ? !sections.equals(videoLink.sections) : videoLink.sections != null);

    }

    @Override
    public int hashCode() {
        int result = video != null ? video.hashCode() : 0;
        result = 31 * result + (sections != null ? sections.hashCode() : 0);
        return result;
    }

    @Override
    public String getTitle() {
        return video.title;
    }

    @Override
    public Class getActivityClass() {
        return VideoActivity.class;
    }

    @Override
    public View createView(Context context) {
        final WatchScreen screen = WatchScreen.createForContext(WatchScreen.class, context);
        screen.viewModel.set(new WatchVM(context, this));
        return screen.getView();
    }

    public static VideoLink create(Video video) {
        return create(video, null);
    }

    public static VideoLink create(Video video, Long commentId) {
        VideoLink link = new VideoLink();
        link.video = video;
        // Copies the video's title into the inherited title field once, at creation, so the title
        // is then set even though getTitle reads the video directly.
        link.title = video.title;
        link.showcasedCommentId = commentId;
        return link;
    }

    @Override
    public Uri getWebUri() {
        return video.getWebUri();
    }

    @Override
    public Uri getDeepLink() {
        return video.getDeepLinkUri();
    }

    @Override
    public Map<String, String> getMetricsParams() {
        return video.getMetricsParams();
    }
}
