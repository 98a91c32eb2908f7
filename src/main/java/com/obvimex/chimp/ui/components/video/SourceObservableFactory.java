/*
 * Builds the video source from the component's videoUri, sourceEnabled and loop props, or gives
 * null when there is no URI or the source is disabled.
 */
package com.obvimex.chimp.ui.components.video;

import android.net.Uri;

import com.obvimex.chimp.ui.video.SimpleVideoSource;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func3;

class SourceObservableFactory implements Func0<Observable<SimpleVideoSource>> {
    final VideoComponent component;

    SourceObservableFactory(VideoComponent component) {
        this.component = component;
    }

    @Override
    public Observable<SimpleVideoSource> call() {
        return createSourceObservable();
    }

    public Observable<SimpleVideoSource> createSourceObservable() {
        // Emits once all three props have emitted, then on every change of any of them. Each
        // emission with a URI and enabled true creates a fresh SimpleVideoSource.
        return Observable.combineLatest(
            component.videoUri.observable(),
            component.sourceEnabled.observable(),
            component.loop.observable(),
            new Func3<Uri, Boolean, Boolean, SimpleVideoSource>() {
                @Override
                public SimpleVideoSource call(Uri uri, Boolean enabled, Boolean autoLoop) {
                    if (uri != null && enabled) {
                        // The loop prop's value is passed as the second argument; the third
                        // argument is always false here.
                        return new SimpleVideoSource(uri, autoLoop, false);
                    } else {
                        return null;
                    }
                }
            });
    }
}
