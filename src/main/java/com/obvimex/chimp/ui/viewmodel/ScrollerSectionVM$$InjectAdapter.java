/*
 * Supplies Dagger members injection for ScrollerSectionVM. attach asks the Linker for bindings of
 * QueryStore, CudaStore and the members binding of SectionVM, and getDependencies reports those
 * three. injectMembers copies the two stores into the view model's fields and then hands the
 * object to the supertype binding. The fields stay null until attach has run, so attach has to
 * come before getDependencies or injectMembers.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.CudaStore;
import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ScrollerSectionVM$$InjectAdapter extends Binding<ScrollerSectionVM> implements MembersInjector<ScrollerSectionVM> {
	private Binding<QueryStore> queryStore;
	private Binding<CudaStore> cudaStore;
	private Binding<SectionVM> supertype;

	public ScrollerSectionVM$$InjectAdapter() {
		// The key has the "members/" prefix and the provide key is null, so this binding only
		// fills fields and is never used to construct instances.
		super(null, "members/com.obvimex.chimp.ui.viewmodel.ScrollerSectionVM", false, ScrollerSectionVM.class);
	}

	@Override
	public void attach(Linker linker) {
		queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", ScrollerSectionVM.class, getClass().getClassLoader());
		cudaStore = (Binding<CudaStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CudaStore", ScrollerSectionVM.class, getClass().getClassLoader());
		// Requesting the SectionVM members binding lets any injections declared on the superclass
		// run as well.
		supertype = (Binding<SectionVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.SectionVM", ScrollerSectionVM.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> set2) {
		set2.add(queryStore);
		set2.add(cudaStore);
		set2.add(supertype);
	}

	@Override
	public void injectMembers(ScrollerSectionVM object) {
		object.queryStore = queryStore.get();
		object.cudaStore = cudaStore.get();
		// The subclass fields are set first, and then the superclass members are injected.
		supertype.injectMembers(object);
	}
}
