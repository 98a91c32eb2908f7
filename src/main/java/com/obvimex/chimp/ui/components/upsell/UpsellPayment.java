/*
 * A wizard step that takes payment either as card details, turned into a Stripe Card, or through
 * Braintree and PayPal. bindViewModel wires three subscriptions. The six form fields flow through
 * a combiner into vm.card. PayPal button touches fetch a client token, set up Braintree and feed
 * nonces into the nonce prop. Activity results finish the PayPal payment, exchange the nonce for a
 * temporary token and call proceed. validate checks the card fields unless the method is
 * BRAINTREE, and showError turns not-eligible errors into a two-button dialog.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ScrollView;

import com.braintreepayments.api.Braintree;
import com.stripe.android.model.Card;
import com.obvimex.android.R;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.PaymentMethod;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.activities.VesselActivity;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.WizardStep;
import com.obvimex.chimp.ui.components.forms.InputCreditCard;
import com.obvimex.chimp.ui.components.forms.InputMonth;
import com.obvimex.chimp.ui.components.forms.InputText;
import com.obvimex.chimp.ui.components.forms.InputYear;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;
import com.obvimex.chimp.util.Validations;

import javax.inject.Inject;

import rx.Observable;

public class UpsellPayment extends WizardStep<UpsellVM, ScrollView> {

    InputText cardholderName;
    InputCreditCard cardNumber;
    InputMonth expirationMonth;
    InputYear expirationYear;
    InputText securityCode;
    InputText zipCode;
    VesselButton paypalButton;
    VesselButton cardButton;

    /**
     * Set by the Braintree setup callback and used when the PayPal result arrives; it stays null
     * until the PayPal button has been touched and setup has finished.
     */
    public Braintree braintree;
    @Inject AppStore appStore;
    @Inject LinkStore linkStore;
    @Inject UserStore userStore;
    @Inject MetricsStore metricsStore;
    public Prop<Card> card = new Prop(null);
    /**
     * Receives each nonce from the Braintree listener and is observed by the activity-result
     * handler.
     */
    public Prop<String> nonce = new Prop(null);

    @Override protected boolean validate() {
        boolean isAllValid = true;

        // Errors from the previous attempt are cleared first, so only the failures found in this
        // run stay visible.
        cardholderName.showError(null);
        cardNumber.showError(null);
        expirationMonth.clear();
        expirationYear.clear();
        securityCode.showError(null);
        zipCode.showError(null);

        UpsellVM vm = (viewModel.getValue());

        boolean valid = super.validate();

        // A null view model is treated as card payment, so the card fields are still checked.
        if (vm == null || vm.paymentMethod.getValue() != PaymentMethod.BRAINTREE) {
            // Each check runs only while all earlier ones passed, so only the first failing field
            // shows an error; for example, with an empty name the card number is not checked.
            valid = valid && Validations.builder(cardholderName).setLabel("Cardholder Name").addRequired().validate();
            valid = valid && Validations.builder(cardNumber).setLabel("Card Number").addRequired().validate();
            valid = valid && Validations.builder(expirationMonth).setLabel("Card Expiration").addRequired().validate();
            valid = valid && Validations.builder(expirationYear).setLabel("Card Expiration").addRequired().validate();
            valid = valid && Validations.builder(securityCode).setLabel("Security Code").addRequired().validate();

            isAllValid = valid && Validations.builder(zipCode).setLabel("Zip Code").addRequired().validate();

            // The Stripe checks run only after every field is filled; unlike the chain above, each
            // of them runs and may mark its own field.
            if (isAllValid && vm != null) {
                Card stripeCard = vm.card.getValue();
                if (stripeCard != null) {
                    if (!stripeCard.validateNumber()) {
                        cardNumber.showError("The card number that you entered is invalid");
                        isAllValid = false;
                    }
                    if (!stripeCard.validateExpiryDate()) {
                        expirationMonth.showError("The expiration date that you entered is invalid");
                        expirationYear.showError("The expiration date that you entered is invalid");
                        isAllValid = false;
                    }
                    if (!stripeCard.validateCVC()) {
                        securityCode.showError("The security code that you entered is invalid");
                        isAllValid = false;
                    }
                }
            }
        }

        return isAllValid;
    }

    /**
     * setCompoundDrawables uses the bounds already on the drawable, so they are set first; for
     * example, a 200 by 120 icon ends up 30 by 18.
     */
    private void applyCardIcon() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_credit_card_colored);
        // Shrink the icon to 15% of its intrinsic size
        drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth()*.15), (int)(drawable.getIntrinsicHeight()*.15));

        ScaleDrawable sd = new ScaleDrawable(drawable, 0, dpToPixels(18), dpToPixels(18));

        cardButton.getView().setCompoundDrawables(sd.getDrawable(), null, null, null);
    }

    @Override protected void showError(VesselError error) {
        final UpsellVM vm = (viewModel.getValue());
        // The dialog is shown only for not-eligible errors when a view model is present; all other
        // errors use the default handling.
        if (vm != null && VesselError.isNotEligible(error)) {
            subscribe("showPrompt", vm.getNotEligibleMessage(), new UpsellPayment$1(this, vm));
        } else {
            super.showError(error);
        }
    }

    @Override protected void onInit() {
        super.onInit();
        applyCardIcon();
    }

    /**
     * The combiner emits only after all six fields have emitted once, so this subscription writes
     * no card until then.
     */
    @Override public void bindViewModel(UpsellVM vm) {
        // Get the card properties
        subscribeOnce("card",
            Observable.combineLatest(
                cardholderName.observeText(),
                cardNumber.observeText(),
                expirationMonth.selectedOption.observeSafe(true),
                expirationYear.selectedOption.observeSafe(true),
                securityCode.observeText(),
                zipCode.observeText(),
                new UpsellPayment$2(this)),
            new UpsellPayment$3(this, vm)
        );

        subscribeOnce(
            "paypal",
            paypalButton.touches(),
            new UpsellPayment$4(this, vm)
        );

        // The PayPal result arrives through the activity's result stream for 100, the same value
        // the Braintree setup callback passes when launching.
        subscribeOnce(
            "paypalResult",
            ((VesselActivity) getActivity()).activityResults(100),
            new UpsellPayment$5(this, vm)
        );

    }

    /**
     * Logs payment_initiated with STRIPE for the current step whenever the step is unbound with a
     * view model.
     */
    @Override protected void onUnbind() {
        super.onUnbind();

        UpsellVM vm = (viewModel.getValue());

        if (vm != null) {
            vm.trackEvent(vm.getCurrentStep(), "payment_initiated", PaymentMethod.STRIPE);
        }
    }

}
