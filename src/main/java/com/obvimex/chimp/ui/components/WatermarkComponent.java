/*
 * Shows a watermark image in an ImageView for a video. watermarkState combines videoProp with the
 * LionStore app config to pick a partner watermark, a partner tile or an early-access asset.
 * onBind subscribes to load the chosen image with Picasso and to size the view from heightProp. It
 * also shows or hides the view by playback time from videoTimeProp, and opens matching tags on
 * tap. updateHeight reads minHeight, which onBind sets before subscribing.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.lion.Partner;
import com.obvimex.chimp.data.api.model.lion.Watermark;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.util.ViewUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func2;

public class WatermarkComponent extends Component<ImageView> {
    @Inject LinkStore linkStore;
    @Inject Picasso picasso;
    @Inject LionStore lionStore;

    public Prop<Integer> heightProp = new Prop<Integer>();
    public Prop<Video> videoProp = new Prop<Video>();
    public Prop<Integer> videoTimeProp = new Prop<Integer>();
    /**
     * combineLatest emits only after both sources have emitted, and again whenever either changes.
     * tileMode is read at that moment and is not observed, so changing it has no effect until the
     * next emission.
     */
    public State<Watermark> watermarkState = new State<Watermark>(null, new Func0<Observable<Watermark>>() {
        public Observable<Watermark> call() {
            return Observable.combineLatest(videoProp.observable(), lionStore.getApp(),
                    new Func2<Video, LionApp, Watermark>() {
                        public Watermark call(Video video, LionApp app) {
                            Watermark watermark = null;
                            if (video == null) {
                                // A null watermark makes applyWatermark clear the image and hide
                                // the view.
                                return watermark;
                            }

                            // Determine which watermark to use
                            // Rules:
                            // If the video is provided by a partner, and we are in a tiled state, we show that partner's tile
                            // If the video is provided by a partner, and we are not in a tiled state, we show that partner's watermark
                            // Otherwise, if the video is paid, we show our "early access" watermark
                            // Otherwise we show nothing
                            Partner partner = app.config.getPartner(video.externalPartnerName);
                            // The checks run in order, so a partner missing the asset for the
                            // current mode falls through to the paid check. For example, with
                            // tileMode true, a partner with no tile, and a paid video, the result
                            // is earlyAccess.
                            if (partner != null && !tileMode && partner.watermark != null) {
                                watermark = partner.watermark;
                            } else if (partner != null && tileMode && partner.tile != null) {
                                watermark = partner.tile;
                            } else if (video.isPaid()) {
                                watermark = app.config.assets.earlyAccess;
                            }

                            return watermark;
                        }
                    });
        }
    });
    public boolean tileMode = false;

    @Override
    protected void onBind() {
        super.onBind();

        // Must be set here, before the height subscription can call updateHeight.
        minHeight = getResources().getDimensionPixelSize(R.dimen.min_watermark_height);

        subscribeOnce("click", touches(), new Action1<MotionEvent>() {
            public void call(MotionEvent ev) {
                openVevoTags();
            }
        });

        subscribeOnce("watermark", watermarkState.asObservable(), new Action1<Watermark>() {
            public void call(Watermark watermark) {
                applyWatermark(watermark);
            }
        });

        subscribeOnce("height", watermarkState.observeValues(), heightProp.observe(),
                new Action2<Watermark, Integer>() {
                    public void call(Watermark watermark, Integer height) {
                        updateHeight(watermark, height);
                    }
                });

        subscribeOnce("videoTime", videoTimeProp.observe(), new Action1<Integer>() {
            public void call(Integer millis) {
                updateVisibility(millis);
            }
        });
    }

    final void openVevoTags() {
        Video v = videoProp.getValue();
        // Only for videos whose externalPartnerName equals that exact string. Every tag whose
        // lowercased title matches is opened, so a video with two such tags opens both.
        if (v != null && "vevo".equals(v.externalPartnerName)) {
            for (Item item : v.tags) {
                if (item.title.toLowerCase().equals("vevo")) {
                    linkStore.openItem(item);
                }
            }
        }
    }

    private void applyWatermark(Watermark watermark) {
        if (watermark == null) {
            view.setImageDrawable(null);
            setVisibility(View.GONE);
            return;
        }

        String url = watermark.imageUrl == null ? watermark.logoUrl : watermark.imageUrl;
        picasso.load("https:" + url).into(getView());
    }

    private void updateVisibility(long millis) {
        Watermark watermark = watermarkState.getValue();
        // With no watermark, visibility is left as applyWatermark set it.
        if (watermark == null) {
            return;
        }

        Integer startSec = watermark.startTime;
        Integer endSec = watermark.endTime;
        // Bounds are in seconds and compared as milliseconds, exclusively. With start 5 and end 20
        // the view shows only for 5000 < millis < 20000, and a null bound leaves that side open.
        boolean pastBegin = (startSec == null || millis > startSec.intValue() * 1000);
        boolean notPastEnd = (endSec == null || millis < endSec.intValue() * 1000);
        setVisibility(pastBegin && notPastEnd ? View.VISIBLE : View.GONE);
    }

    /**
     * Pixel floor for the view's height, read from R.dimen.min_watermark_height in onBind.
     */
    protected int minHeight;

    private void updateHeight(Watermark watermark, int height) {
        if (watermark == null) {
            return;
        }

        // A watermark with no height gets minHeight.
        int finalHeight = minHeight;
        Double watermarkHeight = watermark.height;
        if (watermarkHeight != null) {
            // heights below 1 are relative to the given height, others are absolute pixels
            if (watermarkHeight < 1) {
                // For a watermark height of 0.1 and a given height of 400, this gives 2.0 * 0.1 *
                // 400 = 80, raised to minHeight if smaller. A height of 48.0 takes the other
                // branch and yields 48.
                finalHeight = Math.max((int)(2.0 * watermarkHeight * height), minHeight);
            } else {
                finalHeight = Math.max((int)(0.0 + watermarkHeight), minHeight);
            }
        }

        // requestLayout makes the new height take effect.
        getView().getLayoutParams().height = finalHeight;
        getView().requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        // Both applyWatermark and updateVisibility route through this override, so every
        // visibility change goes through ViewUtil on the view.
        ViewUtil.setVisibility(view, visibility);
    }
}
