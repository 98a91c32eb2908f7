/*
 * Decides whether VideoComponent shows its image or its video. When only one of the two derived
 * sources exists, the result is a constant. When both or neither exist, the component's autoLoop
 * prop chooses between two rules based on the texture display's playback, and switchMap restarts
 * the chosen rule whenever autoLoop changes.
 */
package com.obvimex.chimp.ui.components.video;

import android.net.Uri;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.ui.components.video.VideoComponent.ViewMode;
import com.obvimex.chimp.ui.video.PlaybackState;
import com.obvimex.chimp.ui.video.SimpleVideoSource;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

class ViewModeObservableFactory implements Func0<Observable<ViewMode>> {
    final VideoComponent component;

    ViewModeObservableFactory(VideoComponent component) {
        this.component = component;
    }

    @Override
    public Observable<ViewMode> call() {
        return createViewModeObservable();
    }

    public Observable<ViewMode> createViewModeObservable() {
        // The function receives one image URI and one video source and returns the view-mode
        // stream for that pair.
        return RxUtil.zipFlatMap2(component.imageSource.asObservable(), component.videoSource.asObservable(), new Func2<Uri, SimpleVideoSource, Observable<ViewMode>>() {
            @Override
            public Observable<ViewMode> call(Uri imageUriValue, SimpleVideoSource videoSourceValue) {
                if (imageUriValue != null && videoSourceValue == null) {
                    // When the component just has an image source => image mode
                    return Observable.just(ViewMode.image);
                } else if (imageUriValue == null && videoSourceValue != null) {
                    // When the component just has a video source => video mode
                    return Observable.just(ViewMode.video);
                } else {
                    // When the component has both sources or neither:

                    return component.autoLoop.observable().switchMap(new Func1<Boolean, Observable<? extends ViewMode>>() {
                        @Override
                        public Observable<? extends ViewMode> call(Boolean autoLoop) {
                            if (!autoLoop) {
                                // For non-autoLoop videos the view mode follows the playing state

                                return component.displayTexture.playing.asObservable().map(new Func1<Boolean, ViewMode>() {
                                    @Override
                                    public ViewMode call(Boolean playing) {
                                        // Pausing or stopping brings the image back: playing true
                                        // and then false gives video and then image.
                                        if (playing) {
                                            return ViewMode.video;
                                        } else {
                                            return ViewMode.image;
                                        }
                                    }
                                });
                            } else {
                                // For autoLoop videos we switch to video view mode once the playback state allows it and stay there

                                return component.displayTexture.playbackState.asObservable().scan(ViewMode.image, new Func2<ViewMode, PlaybackState, ViewMode>() {
                                    @Override
                                    public ViewMode call(ViewMode currentViewMode, PlaybackState state) {
                                        if ((state != null && state.isReady()) && currentViewMode == ViewMode.image) {
                                            return ViewMode.video;
                                        } else {
                                            return currentViewMode;
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }
}
