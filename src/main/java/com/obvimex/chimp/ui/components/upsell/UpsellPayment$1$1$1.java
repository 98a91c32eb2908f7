/*
 * Opens the navigation link emitted for the first button of the not-eligible dialog, starting its
 * activity from the payment step's context, which it reaches two parents up.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.model.links.NavigationLink;

import rx.functions.Action1;

class UpsellPayment$1$1$1 implements Action1 {

    final UpsellPayment$1$1 parent;

    UpsellPayment$1$1$1(UpsellPayment$1$1 parent) {
        this.parent = parent;
    }

    @Override public void call(Object link) {
        openLink((NavigationLink) link);
    }

    public void openLink(NavigationLink link) {
        VesselApp.from(parent.parent.payment.getContext())
            .startActivityWithLink(parent.parent.payment.getContext(), link, true);
    }
}
