/*
 * Handles the activity result delivered for 100. It marks the method as Braintree, records
 * success, forwards the result to Braintree, and then either exchanges the nonce or proceeds.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.app.Activity;

import com.obvimex.chimp.data.api.model.PaymentMethod;
import com.obvimex.chimp.ui.model.ActivityResultEvent;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import rx.functions.Action1;

class UpsellPayment$5 implements Action1 {

    final UpsellPayment payment;
    final UpsellVM vm;

    UpsellPayment$5(UpsellPayment payment, UpsellVM vm) {
        this.payment = payment;
        this.vm = vm;
    }

    @Override public void call(Object activityResultEvent) {
        handleActivityResult((ActivityResultEvent) activityResultEvent);
    }

    public void handleActivityResult(ActivityResultEvent event) {
        vm.paymentMethod.setValue(PaymentMethod.BRAINTREE);
        if (event.resultCode == Activity.RESULT_OK) {
            // Success is flagged only for RESULT_OK; other codes leave paymentSucceeded unchanged
            // but still reach Braintree below.
            vm.paymentSucceeded.setValue(true);
        }
        // payment.braintree must already have been set by the setup callback, or this call fails
        // on a null reference.
        payment.braintree.finishPayWithPayPal(payment.getActivity(), event.resultCode, event.data);

        if (vm.alternateToken.getValue() == null) {
            // Exchange the nonce for a temporary token unless one is already stored
            payment.subscribe("getNonce", payment.nonce.observe(), new UpsellPayment$5$1(this));
        } else {
            payment.proceed();
        }
    }
}
