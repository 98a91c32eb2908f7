/*
 * Receives the client token fetched from userStore and starts Braintree setup with it.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.braintreepayments.api.Braintree;
import com.obvimex.chimp.data.api.model.PaymentMethod;

import rx.functions.Action1;

class UpsellPayment$4$1 implements Action1 {

    final UpsellPayment$4 parent;

    UpsellPayment$4$1(UpsellPayment$4 parent) {
        this.parent = parent;
    }

    @Override public void call(Object clientToken) {
        launchBraintree((String) clientToken);
    }

    public void launchBraintree(String clientToken) {
        // Marking the method as BRAINTREE here makes validate skip the card field checks.
        parent.vm.paymentMethod.setValue(PaymentMethod.BRAINTREE);
        Braintree.setup(parent.payment.getContext(), clientToken, new UpsellPayment$4$1$1(this));
    }
}
