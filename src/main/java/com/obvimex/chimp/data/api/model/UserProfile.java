/*
 * Holds a user's profile as public fields and derives permissions, subscription details and
 * template values from them, treating a missing customer or subscription as a free account. A
 * ZooCachedUser snapshot is built on first request and kept in a transient field. updateCustomer
 * returns a new profile instead of changing this one.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.util.Templates;

import java.util.Collections;
import java.util.List;

public class UserProfile implements Templates.Source {
    public User user;
    public Customer customer;
    public String gaId;
    public String parrotId;
    public String localyticsId;
    public List<Long> adminOf;
    public String userToken;
    public long playlist;
    /**
     * Built on the first getZooCachedUser call and reused after that, so it keeps the values
     * copied at that moment; transient excludes it from Java serialization.
     */
    private transient ZooCachedUser zooCachedUser;
    public String role;

    public boolean canCreateThread(LionApp app) {
        final String superuser = "superuser";
        // True when adminOf has at least one id, when role is exactly "superuser", or when the app
        // config allows user-created threads. app is dereferenced only if both earlier checks
        // fail.
        return (adminOf != null && adminOf.size() > 0) || superuser.equals(role)
                || app.config.allowUserCreatedThreads;
    }

    public boolean isPaidCustomer() {
        return customer != null ? customer.is_paid : false;
    }

    /**
     * Returns 0 when there is no customer or no latest subscription; the program id getter below
     * follows the same rule.
     */
    public long getSubscriptionTrackId() {
        return customer != null && customer.latestSubscription != null ? customer.latestSubscription.getTrackId() : 0;
    }

    public long getSubscriptionTrackProgramId() {
        return customer != null && customer.latestSubscription != null ? customer.latestSubscription.getTrackProgramId() : 0;
    }

    /**
     * Falls back to "free" when the customer, the subscription or its status is missing; the
     * provider falls back to an empty string in the same way.
     */
    public String getSubscriptionStatus() {
        return customer != null && customer.latestSubscription != null && customer.latestSubscription.status != null ?
                customer.latestSubscription.status : "free";
    }

    public String getSubscriptionProvider() {
        return customer != null && customer.latestSubscription != null && customer.latestSubscription.provider != null ?
                customer.latestSubscription.provider : "";
    }

    public ZooCachedUser getZooCachedUser() {
        if (zooCachedUser == null) {
            zooCachedUser = new ZooCachedUser(this);
        }

        return zooCachedUser;
    }

    public List<Long> getAdminOf() {
        // Never returns null, so callers can test size or membership without a null check.
        return adminOf == null ? Collections.<Long>emptyList() : adminOf;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile that = (UserProfile) o;

        // role and the cached snapshot are not compared, so profiles that differ only in those
        // fields are equal; hashCode leaves out the same fields.
        return playlist == that.playlist && (user != null ? user.equals(that.user) : that.user == null)
                && (customer != null ? customer.equals(that.customer) : that.customer == null)
                && (gaId != null ? gaId.equals(that.gaId) : that.gaId == null)
                && (parrotId != null ? parrotId.equals(that.parrotId) : that.parrotId == null)
                && (userToken != null ? userToken.equals(that.userToken) : that.userToken == null)
                && (localyticsId != null ? localyticsId.equals(that.localyticsId) : that.localyticsId == null)
                && !(adminOf != null ? !adminOf.equals(that.adminOf) : that.adminOf != null);
    }

    @Override
    public int hashCode() {
        int result = user != null ? user.hashCode() : 0;
        result = 31 * result + (customer != null ? customer.hashCode() : 0);
        result = 31 * result + (gaId != null ? gaId.hashCode() : 0);
        result = 31 * result + (parrotId != null ? parrotId.hashCode() : 0);
        result = 31 * result + (localyticsId != null ? localyticsId.hashCode() : 0);
        result = 31 * result + (userToken != null ? userToken.hashCode() : 0);
        result = 31 * result + (adminOf != null ? adminOf.hashCode() : 0);
        // Folds the long into an int by XOR-ing its high and low halves; for example, playlist 1
        // contributes 1.
        result = 31 * result + (int) (playlist ^ (playlist >>> 32));
        return result;
    }

    @Override
    public String getTemplateValue(String identifier) {
        final String user_status = "user_status";
        final String available_content_window = "available_content_window";
        final String gender = "gender";

        if (ObjectUtil.equalsNullSafe(identifier, user_status)) {
            return customer == null ? "free" : customer.is_paid ? "paid" : "free";
        } else if (ObjectUtil.equalsNullSafe(identifier, available_content_window)) {
            // A paid customer gets "paid,exclusive,free,archive"; a missing or unpaid customer
            // gets "exclusive,free".
            return customer == null ? "exclusive,free" : customer.is_paid ? "paid,exclusive,free,archive" : "exclusive,free";
        } else if (ObjectUtil.equalsNullSafe(identifier, gender)) {
            return user.gender;
        }
        return "";
    }

    /**
     * Takes only the customer from the response and copies every other field, sharing the same
     * adminOf list reference. The snapshot is not carried over and is rebuilt lazily.
     */
    public UserProfile updateCustomer(SignupResponse signupResponse) {
        UserProfile profile = new UserProfile();
        profile.user = user;
        profile.customer = signupResponse.customer;
        profile.gaId = gaId;
        profile.parrotId = parrotId;
        profile.localyticsId = localyticsId;
        profile.role = role;
        profile.adminOf = adminOf;
        profile.userToken = userToken;
        profile.playlist = playlist;
        return profile;
    }

    public boolean isVideoOwner(Long videoId) {
        // Goes through getAdminOf, so a null admin list gives false and does not throw.
        return getAdminOf().contains(videoId);
    }
}
