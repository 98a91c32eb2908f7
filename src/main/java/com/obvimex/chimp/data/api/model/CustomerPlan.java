/*
 * Holds a plan name and id; equality and hash both combine id with a null-safe name comparison.
 */
package com.obvimex.chimp.data.api.model;

public class CustomerPlan {
    public String name;
    public long id;

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        // The instanceof check lets a subclass compare equal to a CustomerPlan, unlike the class
        // check in Customer.
        if (!(o instanceof CustomerPlan)) return false;
        final CustomerPlan that = (CustomerPlan) o;
        return id == that.id && !(name != null ?
            !name.equals(that.name) :
            that.name != null);
    }

    @Override public int hashCode() {
        // Folds the 64-bit id into an int, then mixes in the name's hash, or 0 for a null name.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
