/*
 * Builds a flattened snapshot from a UserProfile. It copies ids, the admin list and the playlist,
 * upper-cases the user's names, and keeps the plan id only when the customer's status is not
 * "canceled".
 */
package com.obvimex.chimp.data.api.model;

import java.util.List;

public class ZooCachedUser {
    public String gaId;
    public String parrotId;
    /**
     * Set to the first adminOf id, or 0 when the list is null or empty.
     */
    private long channel;
    public List<Long> adminOf;
    public long playlist;

    public String firstName;
    public String lastName;
    public String username;
    public String gender;
    public String birthDate;
    public String status;

    public ZooCachedPlan plan;

    public ZooCachedUser() {
    }

    public ZooCachedUser(UserProfile userProfile) {
        gaId = userProfile.gaId;
        parrotId = userProfile.parrotId;
        channel = (userProfile.getAdminOf().size() > 0) ? userProfile.getAdminOf().get(0) : 0;
        // Shares the profile's list reference rather than copying it.
        adminOf = userProfile.adminOf;
        playlist = userProfile.playlist;

        if (userProfile.user != null) {
            // Assumes firstName, lastName and username are all non-null whenever user is present.
            firstName = userProfile.user.firstName.toUpperCase();
            lastName = userProfile.user.lastName.toUpperCase();
            username = userProfile.user.username.toUpperCase();
            gender = userProfile.user.gender;
            birthDate = userProfile.user.birthDate;
        }

        if (userProfile.customer != null) {
            status = userProfile.customer.status;

            // For example, status "canceled" leaves plan null even if the customer has a plan.
            if (!"canceled".equals(status)) {
                if (userProfile.customer.plan != null) {
                    plan = new ZooCachedPlan();
                    plan.id = userProfile.customer.plan.id;
                }
            }
        }
    }
}
