/*
 * Text badge shown on a tile: it styles itself on init and keeps its text size in step with the
 * tileSize prop. On bind it subscribes to a stream that combines the item prop with the user
 * profile through TileBadge$1, and TileBadge$3 renders each result.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.model.BadgeData;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;

public class TileBadge extends VesselText {
    public Prop<TileSize> tileSize = new Prop<>(TileSize.SMALL);
    public Prop<Item> item = new Prop<>(null);

    @Inject
    LinkStore linkStore;

    @Inject
    UserStore userStore;

    @Override
    protected void onInit() {
        super.onInit();
        fontProp.setValue(VesselFont.ms900);
        setTextColorRes(R.color.vessel_white);
        setPadding(dpToPixels(8), dpToPixels(3), dpToPixels(8), dpToPixels(3));
    }

    /**
     * distinctUntilChanged drops a BadgeData equal to the previous one, as judged by
     * BadgeData.equals, so an unchanged badge is not restyled and its tap handler is not rebuilt.
     */
    protected Observable<BadgeData> badgeData() {
        return RxUtil.zipFlatMap2(
                item.observable(),
                userStore.observeProfile(),
                new TileBadge$1(this)
        ).distinctUntilChanged();
    }

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("tileSize", tileSize.observe(), new TileBadge$2(this));

        subscribeOnce("badgeData", badgeData(), new TileBadge$3(this));
    }
}
