/*
 * Writes each nonce that Braintree delivers into the step's nonce prop, which the activity-result
 * handler observes in order to exchange it for a temporary token.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.braintreepayments.api.Braintree.PaymentMethodNonceListener;

class UpsellPayment$4$1$1$1 implements PaymentMethodNonceListener {

    final UpsellPayment$4$1$1 parent;

    UpsellPayment$4$1$1$1(UpsellPayment$4$1$1 parent) {
        this.parent = parent;
    }

    @Override public void onPaymentMethodNonce(String nonce) {
        parent.parent.parent.payment.nonce.setValue(nonce);
    }
}
