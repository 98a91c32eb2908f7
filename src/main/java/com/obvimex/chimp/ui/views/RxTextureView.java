/*
 * Exposes the view's drawing surface as a stream. Each constructor registers the view as its own
 * texture listener. When the texture becomes available, a Surface is wrapped around it and
 * emitted. When the texture is destroyed, null is emitted and that Surface is released.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A TextureView whose drawing surface can be observed: a Surface while the texture is available,
 * null once it is gone.
 */
public class RxTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Starts with null, so subscribers see that there is no surface until the texture is
     * available.
     */
    private final BehaviorSubject<Surface> surfaces = BehaviorSubject.create((Surface) null);
    /**
     * Kept so that the Surface created for a texture can be released when that texture is
     * destroyed.
     */
    private Surface surface;

    public RxTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public RxTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public RxTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public RxTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSurfaceTextureListener(this);
    }

    public Observable<Surface> getSurfaceRx() {
        return surfaces;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        surfaces.onNext(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Null is emitted before the release, so subscribers stop drawing to the Surface before it
        // becomes unusable.
        surfaces.onNext(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The view releases the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
