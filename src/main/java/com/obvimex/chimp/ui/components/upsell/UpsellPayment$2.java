/*
 * Combines the six latest form values into a new Stripe Card each time combineLatest fires, using
 * the Month's numeric value and also storing the name and postal code on the card.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.stripe.android.model.Card;
import com.obvimex.chimp.data.api.model.Month;

import rx.functions.Func6;

class UpsellPayment$2 implements Func6<String, String, Month, Integer, String, String, Card> {

    final UpsellPayment payment;

    UpsellPayment$2(UpsellPayment payment) {
        this.payment = payment;
    }

    @Override public Card call(String name, String cardNumber, Month expirationMonth,
                           Integer expirationYear, String cvc, String postalCode) {
        Card card = new Card(cardNumber, expirationMonth.value, expirationYear, cvc);
        card.setName(name);
        card.setAddressZip(postalCode);
        return card;
    }
}
