/*
 * Dagger members-injection binding for `CaptureSectionVM`. `attach` resolves the `UserStore`,
 * `CaptureQueryStore` and `SectionVM` members bindings from the linker, and `getDependencies`
 * reports all three. `injectMembers` needs `attach` to have run first, or its bindings are still
 * null. It fills the two store fields and then hands the object to the `SectionVM` binding.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CaptureSectionVM$$InjectAdapter extends Binding<CaptureSectionVM> implements MembersInjector<CaptureSectionVM> {
    private Binding<UserStore> userStore;
    private Binding<CaptureQueryStore> captureStore;
    private Binding<SectionVM> supertype;

    public CaptureSectionVM$$InjectAdapter() {
        // A null provide key with a members key means this binding only injects fields and never
        // constructs the object; false marks it as not a singleton.
        super(null, "members/com.obvimex.chimp.ui.viewmodel.CaptureSectionVM", false, CaptureSectionVM.class);
    }

    @Override
    public void attach(Linker linker) {
        userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CaptureSectionVM.class, getClass().getClassLoader());
        captureStore = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", CaptureSectionVM.class, getClass().getClassLoader());
        supertype = (Binding<SectionVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.SectionVM", CaptureSectionVM.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(userStore);
        injectMembersBindings.add(captureStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(CaptureSectionVM object) {
        object.userStore = userStore.get();
        object.captureStore = captureStore.get();
        // Runs after the own fields so that `SectionVM`'s injected members are filled in as well.
        supertype.injectMembers(object);
    }

}
