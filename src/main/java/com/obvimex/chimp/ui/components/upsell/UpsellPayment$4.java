/*
 * Handles each touch from the PayPal button: it may log a payment_initiated event, then fetches a
 * client token under the key "braintree" and passes it to Braintree setup.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.PaymentMethod;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import rx.functions.Action1;

class UpsellPayment$4 implements Action1 {

    final UpsellPayment payment;
    final UpsellVM vm;

    UpsellPayment$4(UpsellPayment payment, UpsellVM vm) {
        this.payment = payment;
        this.vm = vm;
    }

    @Override public void call(Object motionEvent) {
        startBraintree((MotionEvent) motionEvent);
    }

    public void startBraintree(MotionEvent motionEvent) {
        // The event is tracked only in the signup flow at the PAYMENT step; because flow is
        // compared with equals, it must not be null when vm is set.
        if (vm != null && vm.flow.equals("signup") && vm.getCurrentStep() == UpsellVM.Step.PAYMENT) {
            vm.trackEvent(vm.getCurrentStep(), "payment_initiated", PaymentMethod.BRAINTREE);
        }

        payment.subscribe("braintree", payment.userStore.fetchBrainTreeToken(), new UpsellPayment$4$1(this));

    }
}
