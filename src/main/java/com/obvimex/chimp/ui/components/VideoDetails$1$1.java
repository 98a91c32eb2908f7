/*
 * Deferred task that builds the styled, link-bearing body text for one video from its content
 * blocks.
 */
package com.obvimex.chimp.ui.components;

import android.text.Spannable;

import com.obvimex.chimp.data.api.model.Block;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.util.ViewUtil;

import rx.Observable;
import rx.functions.Func0;

class VideoDetails$1$1 implements Func0 {

    final VideoDetails$1 loader;
    final Video video;

    VideoDetails$1$1(VideoDetails$1 videoDetails$1, Video video) {
        this.loader = videoDetails$1;
        this.video = video;
    }

    // Joins the text of all "content" blocks into one spannable
    public Observable<Spannable> extractContent() {
        StringBuilder sb = new StringBuilder();
        // Only blocks whose block field equals "content" count, and they are appended with no
        // separator. For example, blocks "<p>A</p>", an image block and "<p>B</p>" give
        // "<p>A</p><p>B</p>", and an empty list yields an empty string.
        for (Block block : this.video.blockContent) {
            if (block.block.equals("content")) {
                sb.append(block.content);
            }
        }
        // The result is wrapped in a one-item Observable so that Observable.defer can return it.
        return Observable.just(ViewUtil.htmlToLinkedText(sb.toString(), 15));
    }

    @Override
    public Object call() {
        return extractContent();
    }
}
