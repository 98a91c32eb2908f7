/*
 * View model for a section of capture seeds. The constructor injects the stores and binds a
 * `CaptureSeedsSection` component to this view model. It then asks `captureStore` for the seed
 * list using the section's query and item. `observeEmpty` reports whether that list came back
 * empty.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.CaptureSection;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.CaptureSeedsSection;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func1;

public class CaptureSectionVM extends SectionVM {
    @Inject CaptureQueryStore captureStore;
    @Inject UserStore userStore;

    private final ComponentBinder<CaptureSeedsSection, CaptureSectionVM> binder;
    private final ListFetchable<CaptureSeed> seeds;

    public CaptureSectionVM(Context context, HubVM hubVM, CaptureSection section) {
        super(hubVM, section);

        // This must come before the `fetchSeeds` call below, which reads the injected
        // `captureStore` field.
        VesselApp.injectInto(context, this);

        // The binder sets the component's `viewModel` prop to this section view model.
        binder = ComponentBinder.of(CaptureSeedsSection.class, this, new Action2<CaptureSeedsSection, CaptureSectionVM>() {
            @Override
            public void call(CaptureSeedsSection component, CaptureSectionVM sectionVM) {
                component.viewModel.setValue(sectionVM);
            }
        });

        // Fetched once per view model and kept, so `getSeeds` always returns this same fetchable.
        seeds = captureStore.fetchSeeds(section.query, section.item);

    }

    @Override
    public ComponentBinder getBinder() {
        return binder;
    }

    public ListFetchable<CaptureSeed> getSeeds() {
        return seeds;
    }

    @Override
    public Observable<Boolean> observeEmpty() {
        // Starts with false so the section is not treated as empty while the fetch is pending. An
        // empty result then emits false followed by true.
        return Observable.just(false)
                .concatWith(getSeeds().fetch().map(new Func1<List<CaptureSeed>, Boolean>() {
                    @Override
                    public Boolean call(List<CaptureSeed> seeds) {
                        return seeds.size() == 0;
                    };
                }));
    }
}
