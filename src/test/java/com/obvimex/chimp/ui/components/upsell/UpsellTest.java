package com.obvimex.chimp.ui.components.upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.PaymentMethod;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.ui.model.links.UpsellLink;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;
import com.obvimex.chimp.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** J9: the upsell wizard, paying by PayPal (Braintree stand-in) or card (Stripe), and billing's answer. */
@RunWith(RobolectricTestRunner.class)
public class UpsellTest {
    private VesselApp app;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
        app = (VesselApp) RuntimeEnvironment.getApplication();
    }

    /** Side menu, upsell start, payment by PayPal: no nonce comes back, billing refuses, the user stays unpaid. */
    @Test
    public void upsellFromSideMenuByPayPalStaysUnpaid() throws Exception {
        Screens.registerNew("upsell");
        Activity home = Screens.startHome();
        // The side menu opens from its button, not by sliding.
        home.findViewById(R.id.menu_button).performClick();
        Screens.idleFor(500);
        Screens.tap(Screens.findText(home.getWindow().getDecorView(), "Add Early Access"));
        final Activity wizard = Screens.open(Screens.nextStarted(10000));
        assertTrue(Screens.await(() -> Screens.visibleText(wizard).contains("Get Early Access"), 10000));

        // Proceed leaves the intro for the payment step, which shows the price.
        Screens.tap(wizard.findViewById(R.id.proceed_btn));
        assertTrue(Screens.await(() -> Screens.visibleText(wizard).contains("Subscribe for $2.99"), 10000));
        Screens.tap(wizard.findViewById(R.id.paypal_button));
        // Lets the PayPal step settle before Next is tapped.
        Screens.idleFor(1500);
        Screens.tap(wizard.findViewById(R.id.next_button));

        // The refusal shows as a dialog holding the invalid-payment message.
        assertTrue(Screens.await(() -> Screens.dialogText().contains(
                wizard.getString(R.string.error_invalid_payment)), 10000));
        // The refused payment leaves the profile unpaid.
        assertFalse(app.userStore.getCurrentProfile().isPaidCustomer());
    }

    /** A card goes to Stripe, which can't be reached here: the app shows Stripe's error and stays on the payment step. */
    @Test
    public void cardPaymentShowsStripeError() throws Exception {
        Screens.registerNew("card");
        // The wizard is opened straight from the upsell link's intent, without the side menu.
        final Activity wizard = Screens.launch(com.obvimex.chimp.ui.activities.FullscreenActivity.class,
                UpsellLink.create("watch_page").getIntent(RuntimeEnvironment.getApplication()));
        // (opened as VideoErrorDisplay opens it)
        Screens.idleFor(1000);
        Screens.tap(wizard.findViewById(R.id.proceed_btn));
        Screens.idleFor(1000);
        ((EditText) wizard.findViewById(R.id.cardholder_name)).setText("Card Holder");
        // an empty field shows its message and stops the step before any request
        Screens.tap(wizard.findViewById(R.id.next_button));
        Screens.idleFor(1000);
        EditText number = wizard.findViewById(R.id.card_number);
        assertEquals("Please enter your Card Number", String.valueOf(number.getError()));
        assertFalse(Screens.dialogText().contains("Payment Error"));

        number.setText("4242424242424242");
        // Month and year are chosen by their position in each picker's list.
        pick(wizard.findViewById(R.id.expiration_month), 11);
        pick(wizard.findViewById(R.id.expiration_year), 3);
        ((EditText) wizard.findViewById(R.id.security_code)).setText("123");
        ((EditText) wizard.findViewById(R.id.zip_code)).setText("10001");
        Screens.tap(wizard.findViewById(R.id.next_button));

        // Stripe's answer comes back as a dialog; up to 15 s is allowed for the request.
        assertTrue(Screens.await(() -> Screens.dialogText().contains("Payment Error"), 15000));
        // After the error the wizard is still on the payment step.
        assertTrue(Screens.visibleText(wizard).contains("Subscribe for $2.99"));
    }

    /**
     * submitPayment with a token: signup answers pending, so the wizard shows the receipt but the
     * profile stays unpaid; only the test's own call makes the user paid, and then signup is refused.
     */
    @Test
    public void signupAnswersUnpaidUntilTestMakesUserPaid() throws Exception {
        String email = Screens.registerNew("signup");
        // The view model is built directly at the payment step, with no wizard on screen.
        UpsellVM vm = new UpsellVM(app, "menu", null, UpsellVM.Step.PAYMENT, null);
        vm.paymentMethod.setValue(PaymentMethod.BRAINTREE);
        vm.alternateToken.setValue("bt-temp-token");
        // submitPayment emits null on success and an error otherwise.
        assertNull(Screens.first(vm.submitPayment()));
        // Lets the step change be posted before it is read.
        Screens.idleFor(300);
        assertEquals(UpsellVM.Step.PAYMENT_RECEIPT, vm.getCurrentStep());
        UserProfile profile = app.userStore.getCurrentProfile();
        assertFalse(profile.isPaidCustomer());
        assertEquals("pending", profile.getSubscriptionStatus());
        // the profile with the new customer keeps the user's analytics id
        assertNotNull(profile.localyticsId);
        // the receipt names the trial's end, the plan's 30 days from now
        String trialEnd = DateUtil.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));
        assertTrue(Screens.first(vm.getReceiptText()).startsWith("Your free trial ends on " + trialEnd + "."));

        // no token: refused
        UpsellVM empty = new UpsellVM(app, "menu", null, UpsellVM.Step.PAYMENT, null);
        empty.paymentMethod.setValue(PaymentMethod.BRAINTREE);
        // Without alternateToken, signup is refused with INVALID_PAYMENT.
        assertEquals("INVALID_PAYMENT", Screens.first(empty.submitPayment()).apiError.code);

        // The stub server marks this user paid, after which signup answers not eligible.
        StubServerProcess.call("POST", "https://www.app.example/stub/users/" + email + "/paid");
        UpsellVM again = new UpsellVM(app, "menu", null, UpsellVM.Step.PAYMENT, null);
        again.paymentMethod.setValue(PaymentMethod.BRAINTREE);
        again.alternateToken.setValue("bt-temp-token");
        assertTrue(VesselError.isNotEligible(Screens.first(again.submitPayment())));
    }

    /**
     * Taps the view to open its choice dialog, then clicks the row at index, passing the index as
     * both position and id; the tap must open an AlertDialog.
     */
    private static void pick(View choice, int index) throws Exception {
        Screens.tap(choice);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(null, index, index);
        Screens.idleFor(200);
    }
}
