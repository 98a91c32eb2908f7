package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.AppStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binder for the members of the {@link PlaybackPreferenceList} class.
 * <p>
 * This adapter provides access to the dependencies needed to create and
 * initialize instances of the class.
 *
 */
public final class PlaybackPreferenceList$$InjectAdapter extends Binding<PlaybackPreferenceList>
		implements MembersInjector<PlaybackPreferenceList>, Provider<PlaybackPreferenceList> {

	/**
	 * Dagger member-injection binding for PlaybackPreferenceList: it sets appStore and then runs
	 * the superclass's member injection.
	 */
	private Binding<AppStore> appStoreBinding;
	private Binding<Component> componentBinding;

	public PlaybackPreferenceList$$InjectAdapter() {
		// The first key is used for provision and the second for members injection; false means
		// the type is not a singleton.
		super("com.obvimex.chimp.ui.components.PlaybackPreferenceList",
				"members/com.obvimex.chimp.ui.components.PlaybackPreferenceList", false,
				PlaybackPreferenceList.class);
	}

	/**
	 * Used internally to link bindings/providers together.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		appStoreBinding =
				(Binding<AppStore>)
						linker.requestBinding("com.obvimex.chimp.data.stores.AppStore",
								PlaybackPreferenceList.class,
								getClass().getClassLoader());
		// The superclass is requested as a library binding that may have no injections, so a
		// Component with no injected fields still links.
		componentBinding =
				(Binding<Component>)
						linker.requestBinding("members/com.obvimex.chimp.ui.components.Component",
								PlaybackPreferenceList.class,
								getClass().getClassLoader(),
								/* mustHaveInjections = */ false, /* library = */ true);
	}

	/**
	 * Used internally to get dependencies.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
	                            Set<Binding<?>> injectMembersBindings) {
		// Both bindings are needed only for member injection; no constructor arguments are
		// required.
		injectMembersBindings.add(appStoreBinding);
		injectMembersBindings.add(componentBinding);
	}

	/**
	 * Used internally obtain instances for this the target class.
	 */
	@Override
	public PlaybackPreferenceList get() {
		// Built with the no-argument constructor and then injected, so appStore is null until
		// injectMembers runs.
		PlaybackPreferenceList result = new PlaybackPreferenceList();
		injectMembers(result);
		return result;
	}

	/**
	 * Used internally to inject dependencies to instances of the class.
	 */
	@Override
	public void injectMembers(PlaybackPreferenceList object) {
		object.appStore = appStoreBinding.get();
		// The superclass members are injected after this class's own field.
		componentBinding.injectMembers(object);
	}

}
