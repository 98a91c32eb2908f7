/*
 * Plays the video of an asset on a texture view and scales the view's transform so the video
 * covers the view's bounds. When the asset is a video with a source named "hls-index", that
 * source's location becomes a VideoSource pushed into the inherited source prop. onBind wires the
 * events: lifecycle resume and asset changes request a relayout, the player's playing state drives
 * the view's alpha, and a loop end seeks the player back to 0. videoAssets, hlsUris and
 * videoSources are a chain, each mapping the output of the one before. layoutCover reads the
 * asset's current value at layout time and clears the transform when there is none.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Matrix;
import android.net.Uri;
import android.util.Pair;
import android.view.Surface;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Source;
import com.obvimex.chimp.ui.components.video.ExoDisplayCore;
import com.obvimex.chimp.ui.model.Region;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.video.VideoSource;
import com.obvimex.chimp.ui.video.VideoSource.LoadInfo;
import com.obvimex.chimp.ui.views.RxTextureView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

public class Hatchling
        extends ExoDisplayCore<RxTextureView> {

    public final Prop<Asset> asset = new Prop<>();

    /**
     * Reused on every layout pass and reset before each new scale, so scales from earlier layouts
     * never build up.
     */
    protected Matrix matrix = new Matrix();

    @Override protected void onInit() {
        super.onInit();
        // The surface is marked visible from the start, and observeVisible sets the alpha that
        // decides whether it shows.
        surfaceVisible.setValue(true);
    }

    @Override public Observable<Surface> observeSurface() {
        return view.getSurfaceRx();
    }

    @Override protected void onBind() {
        super.onBind();
        // A relayout runs layoutCover again, so the cover transform is reapplied after a resume.
        subscribeOnce("resume",
                lifecycleEvents(LifecycleEvent.RESUME),
                new Action1<LifecycleEvent>() {
                    @Override public void call(LifecycleEvent lifecycleEvent) {
                        view.requestLayout();
                    }
                });
        // Each new asset value needs a new scale from layoutCover, which only runs during layout.
        subscribeOnce("asset",
                asset.observe(),
                new Action1<Asset>() {
                    @Override public void call(Asset asset) {
                        view.requestLayout();
                    }
                });
        // Null sources go through too, so a non-video asset or a missing "hls-index" source clears
        // the source prop.
        subscribeOnce("videoSource",
                videoSources(),
                new Action1<VideoSource>() {
                    @Override public void call(VideoSource videoSource) {
                        source.setValue(videoSource);
                    }
                });
        subscribeOnce("alpha",
                observeVisible(),
                new Action1<Boolean>() {
                    @Override public void call(Boolean aBoolean) {
                        view.setAlpha(aBoolean ? 1f : 0f);
                    }
                });
        subscribeOnce("loopPlayback",
                loopEnded.asObservable(),
                controllerPlayerControls(),
                new Action2<Boolean, RxPlayerControl>() {
                    @Override public void call(Boolean ended, RxPlayerControl rxPlayerControl) {
                        // Rewinds only on a true loop-end with a player control present; false
                        // emissions and a null control are ignored.
                        if (ended && rxPlayerControl != null) {
                            rxPlayerControl.seekTo(0L);
                        }
                    }
                });
    }

    /**
     * switchMap drops the playing stream of an earlier control when a new control arrives, and a
     * null control yields false. Playing false→true emits true, and true→false emits true and then
     * false 200 ms later. If playing turns true again inside those 200 ms, switchMap cancels the
     * pending false.
     */
    protected Observable<Boolean> observeVisible() {
        return controllerPlayerControls().observeOn(VesselHandlerScheduler.INSTANCE).switchMap(new Func1<RxPlayerControl, Observable<? extends Boolean>>() {
            @Override public Observable<? extends Boolean> call(RxPlayerControl control) {
                if (control == null) return Observable.just(false);
                return RxUtil.pairWithPrevious(control.observePlaying()).switchMap(new Func1<Pair<Boolean, Boolean>, Observable<? extends Boolean>>() {
                    @Override public Observable<? extends Boolean> call(Pair<Boolean, Boolean> booleans) {
                        // A null pair or a null member counts as false.
                        boolean first = booleans != null && booleans.first != null && booleans.first;
                        boolean last = booleans != null && booleans.second != null && booleans.second;
                        // On a true -> false change, stay visible for a short moment before hiding
                        if (first && !last) {
                            return Observable.just(true).concatWith(Observable.just(false).delay(200L, TimeUnit.MILLISECONDS));
                        }
                        return Observable.just(last);
                    }
                });
            }
        });
    }

    /**
     * Null and non-video assets both map to null, and distinctUntilChanged drops repeats, so
     * moving between two non-video assets emits null only once.
     */
    protected Observable<Asset> videoAssets() {
        return asset.observable().map(new Func1<Asset, Asset>() {
            @Override public Asset call(Asset asset) {
                if (asset == null || !asset.isVideo()) return null;
                return asset;
            }
        }).distinctUntilChanged();
    }

    /**
     * Gives null when there is no video asset or no source named "hls-index", and repeats of an
     * equal Uri are dropped.
     */
    protected Observable<Uri> hlsUris() {
        return videoAssets().map(new Func1<Asset, Uri>() {
            @Override public Uri call(Asset asset) {
                if (asset == null) return null;
                Source hls = asset.getSourceByName("hls-index");
                if (hls == null) return null;
                return Uri.parse(hls.location);
            }
        }).distinctUntilChanged();
    }

    protected Observable<VideoSource> videoSources() {
        // A null URI yields a null source; each URI becomes a source that loads from position 0
        // with both flags true and keeps no position.
        return hlsUris().distinctUntilChanged().map(new Func1<Uri, VideoSource>() {
            @Override public VideoSource call(final Uri uri) {
                if (uri == null) return null;
                return new VideoSource() {
                    @Override public Observable<LoadInfo> loadInfo() {
                        return Observable.just(new LoadInfo(
                                uri.toString(), 0L, true, true));
                    }
                    @Override public void seek(long pos) {}
                    @Override public void markLoaded() {}
                };
            }
        });
    }

    /**
     * Example: a 1000×500 view gives a ratio of 2.0, and the art's crop region is covered to that
     * ratio. With an asset of 2000×2000 and a crop of 2000×1000, sx = 1 and sy = 2, scaled about
     * the view centre (500, 250). Only the parts of the video outside the crop spill past the view
     * edges.
     */
    public void layoutCover(boolean changed, int l, int t, int r, int b) {
        Asset asset = this.asset.getValue();
        if (asset != null) {
            int w = r - l;
            int h = b - t;
            float ratio = (float) w / (float) h;
            Region crop = asset.getArt(ratio)
                    .getCropRegion().coverAspectRatio(ratio);
            float sx = (float) (asset.width / crop.width);
            float sy = (float) (asset.height / crop.height);
            matrix.reset();
            matrix.setScale(sx, sy, (float) w / 2, (float) h / 2);
            view.setTransform(matrix);
        } else {
            view.setTransform(null);
        }
        // The inherited layout runs after the transform is set, in both branches.
        layoutSuper(changed, l, t, r, b);
    }

    /**
     * Measurement is passed through unchanged.
     */
    public void measureSurface(int widthMeasureSpec, int heightMeasureSpec) {
        measureSuper(widthMeasureSpec, heightMeasureSpec);
    }
}
