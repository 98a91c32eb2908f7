package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RepliesTabComponent>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code RepliesTabComponent} and objects that it depends on.
 * <li>Being notified when dependencies have been created.
 * <li>Being notified when the {@code Provider<RepliesTabComponent>} is needed.
 * </ul>
 * @see java.lang.Override
 * @generated
 */
public final class RepliesTabComponent$$InjectAdapter extends Binding<RepliesTabComponent>
		implements Provider<RepliesTabComponent>, MembersInjector<RepliesTabComponent> {
	private Binding<CaptureQueryStore> captureQueryStoreBinding;
	private Binding<Component> componentBinding;

	/** Constructs a new instance. */
	public RepliesTabComponent$$InjectAdapter() {
		super("com.obvimex.chimp.ui.components.screens.RepliesTabComponent", "members/com.obvimex.chimp.ui.components.screens.RepliesTabComponent", false, RepliesTabComponent.class);
	}

	/** Links this object with its dependencies. */
	@Override public void attach(Linker linker) {
		captureQueryStoreBinding = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", RepliesTabComponent.class, getClass().getClassLoader());
		componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", RepliesTabComponent.class, getClass().getClassLoader(), false, true);
	}

	/** Adds the dependencies of this object to the given sets. */
	@Override public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
		injectFieldsBindings.add(captureQueryStoreBinding);
		injectFieldsBindings.add(componentBinding);
	}

	/** Returns a new injected instance. */
	@Override public RepliesTabComponent get() {
		RepliesTabComponent result = new RepliesTabComponent();
		injectMembers(result);
		return result;
	}

	/** Injects any member fields on the given object. */
	@Override public void injectMembers(RepliesTabComponent object) {
		object.captureQueryStore = captureQueryStoreBinding.get();
		componentBinding.injectMembers(object);
	}

}
