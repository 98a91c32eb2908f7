/*
 * Text component that shows the ad countdown for whichever player control its playerControl prop
 * holds.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.util.ViewUtil;

import rx.Observable;

public class VideoAdTime extends VesselText {
    public Prop<RxPlayerControl> playerControl = new Prop<>(null);

    protected Observable<CharSequence> remainingTimeText() {
        // switchMap drops the previous control's countdown whenever the prop changes, and
        // onBackpressureBuffer queues texts the consumer cannot yet take.
        return playerControl.observable().switchMap(new VideoAdTime$1(this)).onBackpressureBuffer();
    }

    @Override
    protected void onBind() {
        super.onBind();

        // The countdown text is fed into textProp under the key timeRemaining.
        bindProp("timeRemaining", remainingTimeText(), textProp);
    }

    @Override
    public void setVisibility(int visibility) {
        ViewUtil.setVisibility(view, visibility);
    }
}
