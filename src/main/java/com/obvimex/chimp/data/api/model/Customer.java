/*
 * Holds a customer's paid flag, status, type, plan and latest subscription. equals and hashCode
 * cover the same five fields, so equal customers always hash alike.
 */
package com.obvimex.chimp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class Customer {
    public boolean is_paid;
    public String status;
    /**
     * The JSON key "type" maps to this field.
     */
    @SerializedName("type")
    public String customerType;
    public CustomerPlan plan;
    public CustomerSubscription latestSubscription;

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing with getClass means a subclass instance is never equal to a plain Customer.
        if (o == null || getClass() != o.getClass()) return false;

        final Customer customer = (Customer) o;

        // Each reference field is compared null-safely: two nulls count as equal, and a null on
        // only one side does not. plan and latestSubscription defer to their own equals.
        return is_paid == customer.is_paid &&
               !(status != null ? !status.equals(customer.status) : customer.status != null) &&
               !(customerType != null ? !customerType.equals(customer.customerType) :
                   customer.customerType != null) &&
               !(latestSubscription != null ? !latestSubscription.equals(customer.latestSubscription) :
                   customer.latestSubscription != null) &&
               !(plan != null ? !plan.equals(customer.plan) : customer.plan != null);
    }

    @Override public int hashCode() {
        // The usual 31-multiplier hash over the same fields equals compares, with null
        // contributing 0.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (is_paid ? 1 : 0);
        result = 31 * result + (customerType != null ? customerType.hashCode() : 0);
        result = 31 * result + (latestSubscription != null ? latestSubscription.hashCode() : 0);
        result = 31 * result + (plan != null ? plan.hashCode() : 0);
        return result;
    }
}
