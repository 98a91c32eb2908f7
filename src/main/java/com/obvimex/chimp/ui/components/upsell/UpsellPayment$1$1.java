/*
 * Handles the first dialog button: it subscribes under the key "skip" to the home link from
 * linkStore and opens each link emitted.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.view.View;

class UpsellPayment$1$1 implements View.OnClickListener {

    final UpsellPayment$1 parent;

    UpsellPayment$1$1(UpsellPayment$1 parent) {
        this.parent = parent;
    }

    @Override public void onClick(View view) {
        parent.payment.subscribe(
            "skip",
            parent.payment.linkStore.observeHomeLink(),
            new UpsellPayment$1$1$1(this)
        );
    }
}
