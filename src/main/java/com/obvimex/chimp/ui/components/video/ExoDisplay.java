/*
 * Shows video on a SurfaceView inside an aspect-ratio frame and publishes that view's Surface as
 * it is created and destroyed. The holder callback registered in onInit pushes each new Surface,
 * and null on destruction, into a replaying subject that observeSurface returns, so a subscriber
 * first gets the current surface or null. onBind reacts to the inherited surfaceVisible flag, and
 * updateAspectRatio sizes the container to the video.
 */
package com.obvimex.chimp.ui.components.video;

import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer.AspectRatioFrameLayout;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import timber.log.Timber;

public class ExoDisplay extends ExoDisplayCore<FrameLayout> {
    SurfaceView surfaceView;

    AspectRatioFrameLayout surfaceContainer;

    protected Subject<Surface, Surface> surfaceSubject;

    @Override
    protected void onInit() {
        super.onInit();

        // Seeded with null so a subscriber that arrives before surfaceCreated gets null at once
        // instead of nothing.
        surfaceSubject = BehaviorSubject.create((Surface)null);
        // The serialized wrapper lets onNext be called from more than one thread without emissions
        // running over each other.
        surfaceSubject = new SerializedSubject<>(surfaceSubject);

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                Timber.d("surfaceCreated");
                surfaceSubject.onNext(surfaceHolder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) { }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Timber.d("surfaceDestroyed");

                // Null replaces the destroyed Surface as the latest value, so late subscribers
                // never receive it.
                surfaceSubject.onNext((Surface)null);
            }
        });
    }

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("active", surfaceVisible.observable(), new Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                if (visible) {
                    surfaceView.setZOrderMediaOverlay(true);
                } else {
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
    public void updateAspectRatio(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The ratio is width times pixel ratio over height: 1920, 1080 and 1.0 give about 1.78. A
        // zero height falls back to 1 instead of an infinite or NaN ratio.
        float videoAspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;

        surfaceContainer.setAspectRatio(videoAspectRatio);
    }
}
