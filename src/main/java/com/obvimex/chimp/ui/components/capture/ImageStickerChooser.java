/*
 * Component for a sticker picker panel that slides open and shut over a grid of stickers from
 * LionStore. onInit builds the grid, and the adapter's group factory stores its
 * ObserverComponentGroup in componentGroup. onBind then feeds that group one binder per sticker,
 * hides the panel on close taps and sets the column count once the size is known. A tapped cell
 * publishes its sticker through selectionSubject. show and hide animate the panel height between
 * near zero and chooserHeight over 150 ms.
 */
package com.obvimex.chimp.ui.components.capture;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.community.ImageSticker;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.BisonButton;
import com.obvimex.chimp.ui.views.RxRecyclerView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;
import rx.subjects.BehaviorSubject;

public class ImageStickerChooser extends Component<RelativeLayout> {
    @Inject
    LionStore lionStore;

    RxRecyclerView recyclerView;
    BisonButton closeButton;

    GridLayoutManager gridLayoutManager;

    ObserverComponentGroup componentGroup;
    private ComponentRecyclerAdapter adapter;

    /**
     * A BehaviorSubject, so a new subscriber to observeSelectedSticker first receives the last
     * selected sticker, if there is one.
     */
    final BehaviorSubject<ImageSticker> selectionSubject = BehaviorSubject.create();

    final Action2<ImageStickerDisplay, ImageSticker> stickerBinder = new ImageStickerChooser$1(this);

    int chooserHeight;

    int stickerSize;

    @Override
    protected void onInit() {
        super.onInit();

        // Starts with one column because the width is not known yet; the measurement subscription
        // in onBind replaces the count.
        gridLayoutManager = new ImageStickerChooser$CustomGridLayoutManager(this, getContext(), 1);

        adapter = new ComponentRecyclerAdapter(new ImageStickerChooser$2(this), recyclerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The 3dp spacing here is the same 3dp that the column count calculation adds to each
        // sticker.
        recyclerView.addItemDecoration(new RxRecyclerView.SpacesItemDecoration(dpToPixels(3)));

        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        chooserHeight = getResources().getDimensionPixelSize(R.dimen.sticker_image_sticker_chooser_height);
        stickerSize = getResources().getDimensionPixelSize(R.dimen.sticker_max_length_and_width);
    }

    @Override
    protected void onBind() {
        super.onBind();
        // componentGroup is filled only by the adapter's group factory, so this subscription uses
        // whatever group that factory has produced by now.
        subscribe("stickers", stickerBinders(), componentGroup);
        subscribeOnce("close", RxUtil.tapEvents(closeButton), new ImageStickerChooser$3(this));
        subscribeOnce("measurement", nonEmptySizes(), new ImageStickerChooser$4(this));

    }

    private Observable<List<ComponentBinder>> stickerBinders() {
        return lionStore.getStickers().map(new ImageStickerChooser$5(this));
    }

    public Observable<ImageSticker> observeSelectedSticker() {
        return selectionSubject;
    }

    public void show() {
        if (view.getVisibility() != View.VISIBLE) {
            final int targetHeight = chooserHeight;

            // The last collapse frame leaves the height at a small leftover value, so it is reset
            // to 1px before the panel becomes visible and grows from there.
            view.getLayoutParams().height = 1;
            view.setVisibility(View.VISIBLE);

            final Animation animation = new ImageStickerChooser$6(this, targetHeight);

            animation.setDuration(150);
            animation.setAnimationListener(new ImageStickerChooser$7(this));
            view.startAnimation(animation);
        }
    }

    public void hide() {
        // No listener is needed here because the collapse animation sets the view GONE on its own
        // last frame, which lets show run again.
        if (view.getVisibility() != View.GONE) {
            final int initialHeight = chooserHeight;

            final Animation animation = new ImageStickerChooser$8(this, initialHeight);

            animation.setDuration(150);
            view.startAnimation(animation);
        }
    }
}
