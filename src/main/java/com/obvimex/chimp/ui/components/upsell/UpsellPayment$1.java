/*
 * Receives the not-eligible message that showError requests from the view model and shows it in a
 * StylizedDialog with an empty title and two buttons.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.ui.components.StylizedDialog;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import rx.functions.Action1;

class UpsellPayment$1 implements Action1 {

    final UpsellPayment payment;
    final UpsellVM vm;

    UpsellPayment$1(UpsellPayment payment, UpsellVM vm) {
        this.payment = payment;
        this.vm = vm;
    }

    @Override public void call(Object message) {
        showDialog((String) message);
    }

    public void showDialog(String message) {
        // Button order matters: the first button opens the home link, and the second requests a
        // trial and proceeds.
        StylizedDialog.showWithButtons(
            payment.getContext(),
            "",
            message,
            ButtonData.create(payment.getString(R.string.error_message_not_eligible_subscribe_no), new UpsellPayment$1$1(this)),
            ButtonData.create(payment.getString(R.string.error_message_not_eligible_subscribe_yes), new UpsellPayment$1$2(this))
        );
    }
}
