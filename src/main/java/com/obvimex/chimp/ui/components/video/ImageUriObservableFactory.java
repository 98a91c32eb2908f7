/*
 * Derives the image URI to show from the component's imageUri and enabled props, and yields null
 * whenever either one rules the image out.
 */
package com.obvimex.chimp.ui.components.video;

import android.net.Uri;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func2;

class ImageUriObservableFactory implements Func0<Observable<Uri>> {
    final VideoComponent component;

    ImageUriObservableFactory(VideoComponent component) {
        this.component = component;
    }

    @Override
    public Observable<Uri> call() {
        return createUriObservable();
    }

    public Observable<Uri> createUriObservable() {
        // combineLatest emits only after both props have emitted, then again on every change of
        // either one. A set URI with enabled false gives null; turning enabled on then re-emits
        // the URI.
        return Observable.combineLatest(
            component.imageUri.observable(),
            component.enabled.observable(),
            new Func2<Uri, Boolean, Uri>() {
                @Override
                public Uri call(Uri uri, Boolean enabled) {
                    if (uri == null || !enabled) {
                        return null;
                    } else {
                        return uri;
                    }
                }
            });
    }
}
