/*
 * Maps each player control to a stream of countdown texts for the switchMap in VideoAdTime.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.video.RxPlayerControl;

import rx.Observable;
import rx.functions.Func1;

class VideoAdTime$1 implements Func1 {

    final VideoAdTime adTime;

    VideoAdTime$1(VideoAdTime videoAdTime) {
        this.adTime = videoAdTime;
    }

    @Override
    public Object call(Object obj) {
        return buildCountdown((RxPlayerControl) obj);
    }

    public Observable<? extends CharSequence> buildCountdown(RxPlayerControl control) {
        // With no control, the text is a single blank.
        if (control == null) {
            return Observable.just("");
        }
        // The leading blank clears old text at once, since combineLatest waits until both position
        // and duration have emitted; distinctUntilChanged drops repeats, such as many position
        // updates within the same second.
        return Observable.<CharSequence>just("").concatWith(Observable.combineLatest(control.observePosition(), control.observeDuration(), new VideoAdTime$1$1(this))).distinctUntilChanged();
    }
}
