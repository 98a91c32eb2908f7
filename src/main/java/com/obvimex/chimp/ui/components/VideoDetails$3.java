/*
 * Puts the body text from the block-content stream into blockText.
 */
package com.obvimex.chimp.ui.components;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;

import rx.functions.Action1;

class VideoDetails$3 implements Action1 {

    final VideoDetails details;

    VideoDetails$3(VideoDetails videoDetails) {
        this.details = videoDetails;
    }

    @Override
    public void call(Object obj) {
        showBlockContent((Spannable) obj);
    }

    public void showBlockContent(Spannable spanned) {
        this.details.blockText.setTextIsSelectable(true);
        // LinkMovementMethod makes links in the spannable respond to taps, and selectable text
        // lets the reader copy it.
        this.details.blockText.setMovementMethod(LinkMovementMethod.getInstance());
        // null, which comes from a missing video, becomes empty text.
        this.details.blockText.setText(spanned == null ? "" : spanned);
    }
}
