/*
 * Renders video through a TextureView and fits the frame to the view with a transform matrix
 * instead of resizing the view. The listener methods feed the SurfaceTexture, or null once it is
 * destroyed, into a subject that surfaceState turns into Surfaces for observeSurface. The video
 * size arrives through updateAspectRatio and the view size through the texture callbacks. Both
 * paths end in applyTransform, which caches the last sizes so that repeat calls with nothing new
 * do no work.
 */
package com.obvimex.chimp.ui.components.video;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.ui.state.State;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ExoDisplayTexture extends ExoDisplayCore<TextureView> implements TextureView.SurfaceTextureListener {
    protected BehaviorSubject<SurfaceTexture> surfaceTextureSubject = BehaviorSubject.create((SurfaceTexture)null);
    /**
     * Declared after surfaceTextureSubject, which the factory reads through this, so that field is
     * already set when this initializer runs.
     */
    public State<Surface> surfaceState = new State<>(null, new SurfaceStateFactory(this));
    protected Matrix transformMatrix = new Matrix();

    @Override
    protected void onInit() {
        super.onInit();

        surfaceVisible.setValue(true);

        view.setSurfaceTextureListener(this);
    }

    @Override
    public void updateAspectRatio(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        super.updateAspectRatio(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);

        applyTransform(width, height);
    }

    /**
     * Stays zero until the first video size arrives; onSurfaceTextureSizeChanged treats a
     * lastVideoWidth above zero as the sign that one has.
     */
    private int lastVideoWidth = 0;
    private int lastVideoHeight = 0;
    private Size lastViewSize;

    protected void applyTransform(int videoWidth, int videoHeight) {
        Size viewSize = new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
        // Skips recomputing when neither the video size nor the view size changed; the cached
        // sizes only update after a transform is applied.
        if (videoWidth != lastVideoWidth || videoHeight != lastVideoHeight || !viewSize.equals(lastViewSize)) {
            Size videoSize = new Size(videoWidth, videoHeight);

            Size croppedSize = DisplayUtil.cropSizeToRatio(viewSize, videoSize.getAspectRatio());

            transformMatrix.reset();

            RectF targetSize = viewSize.toRectF();
            RectF sourceSize = croppedSize.toRectF();
            // Moves the cropped rect so its center lies on the view's center. For a 1000x1000 view
            // and a 1000x560 crop, the offset is (0, 220).
            sourceSize.offsetTo((sourceSize.width() - targetSize.width()) / 2 * -1, (sourceSize.height() - targetSize.height()) / 2 * -1);

            // Maps the whole view rect onto that centered rect. In the example, content is scaled
            // to 0.56 of the height and shifted down 220, which leaves equal 220-pixel bands above
            // and below.
            transformMatrix.setRectToRect(targetSize, sourceSize, Matrix.ScaleToFit.FILL);

            view.setTransform(transformMatrix);

            lastVideoWidth = videoWidth;
            lastVideoHeight = videoHeight;
            lastViewSize = viewSize;
        }
    }

    @Override
    public Observable<Surface> observeSurface() {
        return surfaceState.asObservable();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTextureSubject.onNext(surface);

        // Runs the size path for the first size too, so a video size reported before the texture
        // existed is applied now.
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The view's new size is fitted to the last video size, once the video has reported one.
        if (lastVideoWidth > 0) {
            applyTransform(lastVideoWidth, lastVideoHeight);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTextureSubject.onNext((SurfaceTexture)null);

        // Returning true lets the TextureView release the SurfaceTexture itself once it is
        // destroyed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
