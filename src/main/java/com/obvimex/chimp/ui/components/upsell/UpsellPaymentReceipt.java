/*
 * A wizard step that shows the receipt text from the view model. On proceed, it tracks the step
 * and opens the home link together with the link built from the view model's deep link.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.widget.RelativeLayout;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.WizardStep;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import javax.inject.Inject;

public class UpsellPaymentReceipt extends WizardStep<UpsellVM, RelativeLayout> {
    VesselText messageText;

    @Inject AppStore appStore;
    @Inject LinkStore linkStore;

    @Override public void proceed() {
        final UpsellVM vm = viewModel.getValue();
        // Without a view model there is no deep link or flow to use, so proceed does nothing.
        if (vm == null) {
            return;
        }

        if (vm != null) {
            vm.trackStep(vm.getCurrentStep());
        }

        // Go to the home screen, with the deep link target on top when it is not the home link itself
        subscribePair(
            "skip",
            linkStore.observeHomeLink(),
            linkStore.linkFromUri(vm.deepLink),
            new UpsellPaymentReceipt$1(this, vm)
        );
    }

    @Override public void bindViewModel(UpsellVM vm) {
        subscribeOnce("message",
            vm.getReceiptText(),
            new UpsellPaymentReceipt$2(this)
        );
    }
}
