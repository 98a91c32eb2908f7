/*
 * Stores the temporary token from the exchange in vm.alternateToken and proceeds; once it is set,
 * later activity results proceed without another exchange.
 */
package com.obvimex.chimp.ui.components.upsell;

import rx.functions.Action1;

class UpsellPayment$5$1$1 implements Action1 {

    final UpsellPayment$5$1 parent;

    UpsellPayment$5$1$1(UpsellPayment$5$1 parent) {
        this.parent = parent;
    }

    @Override public void call(Object tempToken) {
        finishExchange((String) tempToken);
    }

    public void finishExchange(String tempToken) {
        parent.parent.vm.alternateToken.setValue(tempToken);
        parent.parent.payment.proceed();
    }
}
