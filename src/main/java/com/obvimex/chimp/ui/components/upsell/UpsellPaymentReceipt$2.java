/*
 * Shows each receipt text from the view model as the hint of messageText rather than as its text.
 */
package com.obvimex.chimp.ui.components.upsell;

import rx.functions.Action1;

class UpsellPaymentReceipt$2 implements Action1 {

    final UpsellPaymentReceipt receipt;

    UpsellPaymentReceipt$2(UpsellPaymentReceipt receipt) {
        this.receipt = receipt;
    }

    @Override public void call(Object message) {
        setMessage((String) message);
    }

    public void setMessage(String message) {
        receipt.messageText.hintProp.setValue(message);
    }
}
