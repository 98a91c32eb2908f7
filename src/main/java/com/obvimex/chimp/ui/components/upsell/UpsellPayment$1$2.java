/*
 * Handles the second dialog button by setting trialRequested on the view model before calling
 * proceed on the payment step.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.view.View;

class UpsellPayment$1$2 implements View.OnClickListener {

    final UpsellPayment$1 parent;

    UpsellPayment$1$2(UpsellPayment$1 parent) {
        this.parent = parent;
    }

    @Override public void onClick(View v) {
        parent.vm.trialRequested.setValue(true);
        parent.payment.proceed();
    }
}
