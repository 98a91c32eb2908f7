/*
 * Models a link that plays back a thread, found by a seed id and an optional reply id. The create
 * overloads build it from a Capture, from a single seed id, or from both ids. getActivityClass
 * points to ThreadActivity. createView sets the screen's cursor to replyId and its seedId to
 * seedId.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.ui.activities.ThreadActivity;
import com.obvimex.chimp.ui.components.screens.ThreadScreen;

public class ThreadPlaybackLink extends ViewLink {
    public long seedId;
    public long replyId;

    /**
     * A CaptureSeed with id 7 gives seedId 7 and replyId 0. A CaptureReply with id 12 and seedId 7
     * gives seedId 7 and replyId 12. Any other Capture, or null, returns null.
     */
    public static ThreadPlaybackLink create(Capture item) {
        return (item instanceof CaptureSeed) ?
                create(item.id) :
                (item instanceof CaptureReply) ? create(((CaptureReply) item).seedId, item.id) : null;
    }

    public static ThreadPlaybackLink create(long itemId) {
        // A link made from a single id always has replyId 0.
        return create(itemId, 0);
    }

    public static ThreadPlaybackLink create(long seedId, long replyId) {
        ThreadPlaybackLink link = new ThreadPlaybackLink();
        link.seedId = seedId;
        link.replyId = replyId;
        return link;
    }

    @Override public Class getActivityClass() {
        return ThreadActivity.class;
    }

    @Override public String getTitle() {
        return "Thread Playback";
    }

    @Override public View createView(final Context context) {
        ThreadScreen screen = ThreadScreen.createForContext(ThreadScreen.class, context);
        screen.cursor.set(replyId);
        screen.seedId.set(seedId);
        return screen.getView();
    }
}
