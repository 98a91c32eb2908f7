/*
 * Runs when Braintree setup finishes: it keeps the client on the step, where the activity-result
 * handler later calls finishPayWithPayPal. It then registers the nonce listener and calls a with
 * the activity and 100.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.braintreepayments.api.Braintree;
import com.braintreepayments.api.Braintree.BraintreeSetupFinishedListener;

class UpsellPayment$4$1$1 implements BraintreeSetupFinishedListener {

    final UpsellPayment$4$1 parent;

    UpsellPayment$4$1$1(UpsellPayment$4$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onBraintreeSetupFinished(boolean canceled, Braintree initializedBT, String error, Exception e) {
        parent.parent.payment.braintree = initializedBT;
        parent.parent.payment.braintree.addListener(new UpsellPayment$4$1$1$1(this));

        parent.parent.payment.braintree.a(parent.parent.payment.getActivity(), 100);
    }
}
