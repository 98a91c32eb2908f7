/*
 * Stores each Card built from the form in vm.card, which validate later reads to run the Stripe
 * number, expiry and CVC checks.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.stripe.android.model.Card;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import rx.functions.Action1;

class UpsellPayment$3 implements Action1 {

    final UpsellPayment payment;
    final UpsellVM vm;

    UpsellPayment$3(UpsellPayment payment, UpsellVM vm) {
        this.payment = payment;
        this.vm = vm;
    }

    @Override public void call(Object card) {
        saveCard((Card) card);
    }

    public void saveCard(Card card) {
        vm.card.setValue(card);
    }
}
