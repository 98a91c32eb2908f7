/*
 * Chooses the badge for an item and the current user profile, returning an Observable of one
 * BadgeData, or of null when there is no badge. The checks run in order: an exclusive window still
 * open, then a source item with a title, then an editorial source, then a release within the last
 * three days.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.ui.model.BadgeData;
import com.obvimex.chimp.util.DateUtil;

import java.util.Date;

import rx.Observable;
import rx.functions.Func2;

class TileBadge$1 implements Func2<Item, UserProfile, Observable<BadgeData>> {
    final TileBadge badge;

    TileBadge$1(TileBadge tileBadge) {
        badge = tileBadge;
    }

    @Override
    public Observable<BadgeData> call(Item item, UserProfile userProfile) {
        if (item == null) {
            return Observable.just((BadgeData) null);
        }

        // Paid windows only count for a profile that is a paid customer; for anyone else null is
        // passed in their place.
        boolean is_subscriber = (userProfile != null && userProfile.isPaidCustomer()) ? true : false;
        Date badge_start = DateUtil.earliest(
                is_subscriber ? item.paidWindowStartAt : null,
                item.exclusiveWindowStartAt
        );
        Date badge_end = DateUtil.latest(
                is_subscriber ? item.paidWindowEndAt : null,
                item.exclusiveWindowEndAt
        );
        Date now = new Date();

        // If end is null, use some date waaay out there
        if (badge_end == null) {
            // The 1000L keeps the product in long arithmetic; the result is ten 365-day years,
            // 315,360,000,000 ms, which an int would overflow.
            badge_end = new Date(now.getTime() + (1000L * 86400 * 365 * 10));
        }

        // The start only has to be non-null and is not compared with now, so a window that opens
        // later still gets the early badge.
        if (badge_start != null && badge_end.getTime() > now.getTime()) {
            String label = "VESSEL EXCLUSIVE";
            int hours = DateUtil.hoursBetween(badge_start, badge_end);
            int days = DateUtil.daysBetween(badge_start, badge_end);
            int months = DateUtil.monthsBetween(badge_start, badge_end);

            // The first unit whose count falls in its range wins, checked from hours to days to
            // months. For example, 48 hours fails the hour test and, if DateUtil reports 2 days,
            // gives the day label. Outside all three ranges the default label stays.
            if (hours > 0 && hours <= 25) {
                label = String.format("%s HOUR EXCLUSIVE", DateUtil.hoursBetween(badge_start, badge_end));

            } else if (days > 0 && days <= 32) {
                label = String.format("%s DAY EXCLUSIVE", DateUtil.daysBetween(badge_start, badge_end));

            } else if (months > 0 && months <= 12) {
                label = String.format("%s MONTH EXCLUSIVE", DateUtil.monthsBetween(badge_start, badge_end));
            }

            return Observable.just(new BadgeData("early", label));

        } else if (item.source != null && item.source.item != null && !item.source.item.isChannel() && !item.source.item.isShow() && !item.source.item.isArtist() && item.source.item.title != null) {
            return Observable.just(new BadgeData(item.source.type, String.format("FROM %s", item.source.item.title.toUpperCase()), item.source.item));

        } else if (item.source != null && "editorial".equals(item.source.type)) {
            return Observable.just(new BadgeData(item.source.type, "FEATURED"));

        } else if (item.releasedAt != null) {
            if (DateUtil.daysBetween(item.releasedAt, now) <= 3) {
                return Observable.just(new BadgeData("recent", is_subscriber ? "NEW RELEASE" : "RECENTLY ADDED"));
            } else {
                return Observable.just((BadgeData) null);
            }
        } else {
            return Observable.just((BadgeData) null);
        }
    }
}
