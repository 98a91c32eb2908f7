/*
 * Wraps each nonce from the step's nonce prop in a BrainTreeTempToken and sends it through
 * userStore.exchangeTempToken under the key "exchangeNonce", passing the returned token on to be
 * stored.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.obvimex.chimp.data.api.model.BrainTreeTempToken;

import rx.functions.Action1;

class UpsellPayment$5$1 implements Action1 {

    final UpsellPayment$5 parent;

    UpsellPayment$5$1(UpsellPayment$5 parent) {
        this.parent = parent;
    }

    @Override public void call(Object n) {
        exchangeNonce((String) n);
    }

    public void exchangeNonce(String nonce) {
        BrainTreeTempToken brainTreeTempToken = new BrainTreeTempToken();
        brainTreeTempToken.nonce = nonce;

        parent.payment.subscribe("exchangeNonce", parent.payment.userStore.exchangeTempToken(brainTreeTempToken),
            new UpsellPayment$5$1$1(this));
    }
}
