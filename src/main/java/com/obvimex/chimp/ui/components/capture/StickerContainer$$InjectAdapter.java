package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding adapter for {@link StickerContainer}. It constructs instances of {@link StickerContainer} and injects their
 * {@link javax.inject.Inject}-annotated members.
 */
public final class StickerContainer$$InjectAdapter extends Binding<StickerContainer> implements
	MembersInjector<StickerContainer>, Provider<StickerContainer> {
	private Binding<LionStore> lionStoreBinding;
	private Binding<Component> componentBinding;

	public StickerContainer$$InjectAdapter() {
		// The provide key and the members key both name StickerContainer. The false argument marks
		// the binding as not a singleton.
		super("com.obvimex.chimp.ui.components.capture.StickerContainer", "members/com.obvimex.chimp.ui.components.capture.StickerContainer", false, StickerContainer.class);
	}

	/**
	 * Requests the bindings this adapter depends on from the linker.
	 */
	@Override public void attach(Linker linker) {
		lionStoreBinding = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", StickerContainer.class, getClass().getClassLoader());
		// The supertype Component is requested as a members binding, so its own injected fields
		// are filled in for this instance.
		componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", StickerContainer.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Adds the dependencies of this binding to the members-injection set.
	 */
	@Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> _bindings) {
		_bindings.add(lionStoreBinding);
		_bindings.add(componentBinding);
	}

	/**
	 * The constructor runs first, then the injected fields are set, so they are still null during
	 * construction.
	 */
	@Override public StickerContainer get() {
		StickerContainer result = new StickerContainer();
		injectMembers(result);
		return result;
	}

	@Override public void injectMembers(StickerContainer object) {
		// The LionStore field is set before the Component members are injected.
		object.lionStore = lionStoreBinding.get();
		componentBinding.injectMembers(object);
	}
}
