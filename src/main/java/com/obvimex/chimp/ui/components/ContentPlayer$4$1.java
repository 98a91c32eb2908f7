/*
 * Starts playback on each non-null player control received while the "startVideo" subscription is
 * active in ContentPlayer$4.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.video.RxPlayerControl;

import rx.functions.Action1;

class ContentPlayer$4$1 implements Action1 {
    final ContentPlayer$4 parent;

    ContentPlayer$4$1(ContentPlayer$4 parent){
        this.parent = parent;
    }

    @Override
    public void call(Object obj){
        resumePlayer((RxPlayerControl) obj);
    }

    public void resumePlayer(RxPlayerControl controller) {
        // This runs again for every control the display emits, so a replaced controller is also
        // told to play.
        controller.play();
    }
}
