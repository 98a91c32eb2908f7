/*
 * Player component that lets the user pick AUTO or a fixed resolution and writes the pick to
 * AppStore. onBind fills the auto group and wires both radio groups to the store. bindViewModel
 * selects the session's resolution and fills the quality group from the first non-null loaded
 * session. ResolutionChooserView.init assigns the view fields.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResolutionChooser extends VMComponent<PlayerVM, RelativeLayout> {
    @Inject AppStore appStore;
    @Inject QueryStore queryStore;

    /**
     * These three fields are set from the inflated layout by ResolutionChooserView.init and are
     * not injected.
     */
    View overrideWarning;
    RadioGroupComponent<ResolutionChooser$Resolution> qualityGroup;
    RadioGroupComponent<ResolutionChooser$Resolution> autoGroup;

    public ResolutionChooser() {
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    public void onBind() {
        super.onBind();

        ArrayList<ResolutionChooser$Resolution> L = new ArrayList<>(1);
        L.add(ResolutionChooser$Resolution.AUTO);
        autoGroup.values.set(L);

        // skip(1) drops the first value each selection stream emits after subscribing, so only
        // later selections reach the store.
        subscribe(
            "autoSelectedValue", autoGroup.selectionSubject.skip(1),
            new ResolutionChooser$1(this)
        );
        subscribe(
            "qualitySelectedValue", qualityGroup.selectionSubject.skip(1),
            new ResolutionChooser$2(this)
        );

    }

    @Override
    public void bindViewModel(PlayerVM vm) {
        // Seeds the auto group with the session's resolution; the quality group is seeded the same
        // way once the session loads.
        autoGroup.selectionSubject.onNext(vm.session.resolution);

        subscribe(
            "availableResolutions",
            RxUtil.filterNotNull(vm.loadSession()).take(1),
            new ResolutionChooser$3(this, vm)
        );
    }

}
