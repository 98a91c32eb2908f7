/*
 * Dagger members-injection binding for `CudaTileGridVM`. After `attach` resolves the bindings,
 * `injectMembers` sets `cudaStore` and then hands the object to the `BaseVM` members binding.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.CudaStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CudaTileGridVM$$InjectAdapter extends Binding<CudaTileGridVM> implements MembersInjector<CudaTileGridVM> {
    private Binding<CudaStore> cudaStore;
    private Binding<BaseVM> supertype;

    public CudaTileGridVM$$InjectAdapter() {
        super(null, "members/com.obvimex.chimp.ui.viewmodel.CudaTileGridVM", false, CudaTileGridVM.class);
    }

    @Override
    public void attach(Linker linker) {
        cudaStore = (Binding<CudaStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CudaStore", CudaTileGridVM.class, getClass().getClassLoader());
        supertype = (Binding<BaseVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.BaseVM", CudaTileGridVM.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(cudaStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(CudaTileGridVM object) {
        object.cudaStore = cudaStore.get();
        // The supertype binding runs last, so members declared on `BaseVM` are injected after
        // `cudaStore`.
        supertype.injectMembers(object);
    }

}
