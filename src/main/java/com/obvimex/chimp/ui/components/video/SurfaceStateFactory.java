/*
 * Turns the texture display's stream of SurfaceTextures into a stream of Surfaces for its
 * surfaceState, and passes null through for a missing or destroyed texture.
 */
package com.obvimex.chimp.ui.components.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

class SurfaceStateFactory implements Func0<Observable<Surface>> {
    final ExoDisplayTexture texture;

    SurfaceStateFactory(ExoDisplayTexture texture) {
        this.texture = texture;
    }

    @Override
    public Observable<Surface> call() {
        return createSurfaceObservable();
    }

    public Observable<Surface> createSurfaceObservable() {
        return texture.surfaceTextureSubject
                .map(new Func1<SurfaceTexture, Surface>() {
                    @Override
                    public Surface call(SurfaceTexture surfaceTexture) {
                        // A new Surface is built for each non-null value and for each
                        // subscription, because map runs per subscriber and the subject replays
                        // its latest texture to each one.
                        return surfaceTexture != null ? new Surface(surfaceTexture) : null;
                    }
                });
    }
}
