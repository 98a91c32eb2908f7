// Stand-in for Braintree v1 (com.braintreepayments.api.Braintree), which is not served. It never
// makes a payment: there is no PayPal here, so starting PayPal opens nothing, and a nonce reaches
// the listeners only when a PayPal result hands one back.
package com.braintreepayments.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Braintree {
    public static final String EXTRA_PAYMENT_METHOD_NONCE = "com.braintreepayments.api.EXTRA_PAYMENT_METHOD_NONCE";

    public final String clientToken;
    private final List<PaymentMethodNonceListener> listeners = new ArrayList<>();

    Braintree(String clientToken) {
        this.clientToken = clientToken;
    }

    public static void setup(Context context, final String clientToken, final BraintreeSetupFinishedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                // Setup always succeeds here, posted to the main thread; Braintree can report a
                // failure through this listener's error arguments.
                listener.onBraintreeSetupFinished(false, new Braintree(clientToken), null, null);
            }
        });
    }

    public void addListener(PaymentMethodNonceListener listener) {
        listeners.add(listener);
    }

    /** Starts paying with PayPal; without PayPal nothing opens. */
    public void a(Activity activity, int requestCode) {
    }

    public void finishPayWithPayPal(Activity activity, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_PAYMENT_METHOD_NONCE) != null) {
            for (PaymentMethodNonceListener listener : new ArrayList<>(listeners)) {
                listener.onPaymentMethodNonce(data.getStringExtra(EXTRA_PAYMENT_METHOD_NONCE));
            }
        }
    }

    public interface BraintreeSetupFinishedListener {
        void onBraintreeSetupFinished(boolean canceled, Braintree braintree, String errorMessage, Exception exception);
    }

    public interface PaymentMethodNonceListener {
        void onPaymentMethodNonce(String paymentMethodNonce);
    }
}
