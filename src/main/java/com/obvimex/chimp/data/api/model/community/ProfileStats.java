package com.obvimex.chimp.data.api.model.community;

/**
 * Totals over the user's captures.
 */
public class ProfileStats {
    public int totalLikes;
    public int totalViews;
}
