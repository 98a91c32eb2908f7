/*
 * Holds a badge's type, label and optional Item as public fields, with value equality over all
 * three in which two nulls count as equal.
 */
package com.obvimex.chimp.ui.model;

import com.obvimex.chimp.data.api.model.Item;

public class BadgeData {

    public String type;
    public String label;
    public Item item;

    /**
     * The Parcel reader uses this constructor and then fills the fields itself.
     */
    public BadgeData() {}

    public BadgeData(String type, String label) {
        this.type = type;
        this.label = label;
    }

    public BadgeData(String type, String label, Item item) {
        this.type = type;
        this.label = label;
        this.item = item;
    }

    /**
     * The exact-class check means a subclass instance never equals a BadgeData. Each field matches
     * when both sides are null or equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BadgeData badgeData = (BadgeData) o;

        return !(type != null ? !type.equals(badgeData.type) : badgeData.type != null)
                && !(label != null ? !label.equals(badgeData.label) : badgeData.label != null)
                && !(item != null ? !item.equals(badgeData.item) : badgeData.item != null);
    }

    /**
     * Folds the three hashes with multiplier 31, counting null as 0, so objects equal under equals
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }
}
