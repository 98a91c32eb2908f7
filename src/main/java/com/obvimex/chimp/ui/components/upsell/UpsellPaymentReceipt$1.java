/*
 * Opens the destination after the receipt. It first sets the target's source to the flow. If the
 * redirect is not the home link, it starts both the target and the redirect; otherwise it starts
 * only the redirect.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import rx.functions.Action2;

class UpsellPaymentReceipt$1 implements Action2<NavigationLink, IntentLink> {

    final UpsellVM vm;
    final UpsellPaymentReceipt receipt;

    UpsellPaymentReceipt$1(UpsellPaymentReceipt receipt, UpsellVM vm) {
        this.receipt = receipt;
        this.vm = vm;
    }

    @Override public void call(NavigationLink target, IntentLink redirect) {
        target.source = vm.flow;

        if (!redirect.isHomeLink) {
            VesselApp.from(receipt.getContext())
                .startActivitiesWithLinks(receipt.getContext(), new IntentLink[] { target, redirect }, true);
        } else {
            VesselApp.from(receipt.getContext())
                .startActivityWithLink(receipt.getContext(), redirect, true);
        }
    }
}
