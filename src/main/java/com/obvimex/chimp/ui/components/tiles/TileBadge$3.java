/*
 * Renders each BadgeData from the badge stream: null hides the badge; otherwise the label is shown
 * on a background chosen by type, and a tap handler is added when the data carries an item.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;
import com.obvimex.android.R;
import com.obvimex.chimp.ui.model.BadgeData;

import rx.functions.Action1;

class TileBadge$3 implements Action1 {
    final TileBadge badge;

    TileBadge$3(TileBadge tileBadge) {
        badge = tileBadge;
    }

    public void onBadgeData(final BadgeData d) {
        // Any earlier tap handler is cancelled first, so a badge that has changed or gone never
        // opens an old item.
        badge.cancelSubscription("tap");
        if (d == null) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.textProp.setValue(d.label);
            if ("early".equals(d.type)) {
                badge.setBackgroundColorAlpha(R.color.vessel_tamago, 3);
            } else if ("popular".equals(d.type)) {
                badge.setBackgroundColorAlpha(R.color.vessel_tuna, 3);
            } else if ("recent".equals(d.type)) {
                badge.setBackgroundColorAlpha(R.color.vessel_salmon, 3);
            } else if ("editorial".equals(d.type)) {
                badge.setBackgroundColorAlpha(R.color.vessel_editorial_badge, 3);
            } else {
                // Types without their own color, such as a source type from the source branch in
                // TileBadge$1, fall back to this one.
                badge.setBackgroundColorAlpha(R.color.vessel_blue, 3);
            }
            if (d.item != null) {
                badge.subscribeOnce("tap", badge.touches(), new TileBadge$3$1(this, d));
            }
        }
    }

    @Override
    public void call(Object obj) {
        onBadgeData((BadgeData)obj);
    }
}
