/*
 * Video display component that exposes its SurfaceView's surface as an Observable and sizes the
 * surface container to the video's aspect ratio. The surface callback pushes the live Surface on
 * creation and null on destruction into the subject that observeSurface returns. Once the
 * component is bound, the loaded stream switches media-overlay ordering.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.obvimex.android.R;
import com.obvimex.chimp.ui.annotations.LayoutResource;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import timber.log.Timber;

@LayoutResource(R.layout.view_exo_display)
public class ExoDisplay extends ExoDisplayCore<FrameLayout> {

    @InjectView(R.id.surface_view)
    SurfaceView surfaceView;

    @InjectView(R.id.surface_container)
    AspectRatioFrameLayout surfaceContainer;

    protected Subject<Surface, Surface> surfaceSubject;

    @Override
    protected void onCreate() {
        super.onCreate();
        // The behaviour subject starts at null, so a subscriber sees null before the surface
        // exists and the latest surface at once afterwards.
        surfaceSubject = BehaviorSubject.create((Surface) null);
        // Serializing makes concurrent onNext calls reach subscribers one at a time.
        surfaceSubject = new SerializedSubject<>(surfaceSubject);

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Timber.d("surfaceCreated");
                surfaceSubject.onNext(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Timber.d("surfaceDestroyed");
                // Null tells observers the surface is gone and must not be drawn to.
                surfaceSubject.onNext((Surface) null);
            }
        });
    }

    @Override
    protected void bindController() {
        super.bindController();

        this.subscribe("active", loaded.observe(), new Action1<Boolean>() {
            @Override
            public void call(Boolean overlay) {
                if (overlay) {
                    surfaceView.setZOrderMediaOverlay(true);
                } else {
                    // This forces the surface view to get re-punched
                    surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                    surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
                }
            }
        });
    }

    @Override
    public Observable<Surface> observeSurface() {
        return surfaceSubject;
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight, int unappliedRotationDegrees, float pixelWidthAspectRatio) {
        // Width is scaled by the pixel aspect ratio, so 1280x720 at ratio 1.0 gives about 1.78. A
        // zero height falls back to 1 instead of producing an infinite or NaN ratio.
        surfaceContainer.setAspectRatio(
                videoHeight == 0 ? 1 : (videoWidth * pixelWidthAspectRatio) / videoHeight);
    }
}
