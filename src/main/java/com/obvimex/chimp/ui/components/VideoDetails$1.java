/*
 * Maps each video to an Observable of its body text for the switchMap in VideoDetails.
 */
package com.obvimex.chimp.ui.components;

import android.text.Spannable;

import com.obvimex.chimp.data.api.model.Video;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class VideoDetails$1 implements Func1 {

    final VideoDetails details;

    VideoDetails$1(VideoDetails videoDetails) {
        this.details = videoDetails;
    }

    @Override
    public Object call(Object obj) {
        return blockContentFor((Video) obj);
    }

    public Observable<? extends Spannable> blockContentFor(Video video) {
        if (video == null) {
            // A null video yields a single null, which VideoDetails$3 shows as empty text.
            return Observable.just(null);
        }
        // defer postpones the block scan until subscription, and subscribeOn moves that work onto
        // the computation scheduler.
        return Observable.defer(new VideoDetails$1$1(this, video)).subscribeOn(Schedulers.computation());
    }
}
