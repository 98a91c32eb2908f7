package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ReplyFeedDisplay>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code ReplyFeedDisplay} and objects that it depends on.
 * <li>Being notified when dependencies have been created.
 * <li>Being notified when the {@code Provider<ReplyFeedDisplay>} is needed.
 * </ul>
 * @see java.lang.Override
 * @generated
 */
public final class ReplyFeedDisplay$$InjectAdapter extends Binding<ReplyFeedDisplay>
		implements Provider<ReplyFeedDisplay>, MembersInjector<ReplyFeedDisplay> {
	private Binding<EventStore> eventStoreBinding;
	private Binding<CaptureQueryStore> captureQueryStoreBinding;
	private Binding<UserStore> userStoreBinding;
	private Binding<MetricsStore> metricsStoreBinding;
	private Binding<Component> componentBinding;

	/** Constructs a new instance. */
	public ReplyFeedDisplay$$InjectAdapter() {
		super("com.obvimex.chimp.ui.components.screens.ReplyFeedDisplay", "members/com.obvimex.chimp.ui.components.screens.ReplyFeedDisplay", false, ReplyFeedDisplay.class);
	}

	/** Links this object with its dependencies. */
	@Override public void attach(Linker linker) {
		eventStoreBinding = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", ReplyFeedDisplay.class, getClass().getClassLoader());
		captureQueryStoreBinding = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", ReplyFeedDisplay.class, getClass().getClassLoader());
		userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ReplyFeedDisplay.class, getClass().getClassLoader());
		metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", ReplyFeedDisplay.class, getClass().getClassLoader());
		componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ReplyFeedDisplay.class, getClass().getClassLoader(), false, true);
	}

	/** Adds the dependencies of this object to the given sets. */
	@Override public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
		injectFieldsBindings.add(eventStoreBinding);
		injectFieldsBindings.add(captureQueryStoreBinding);
		injectFieldsBindings.add(userStoreBinding);
		injectFieldsBindings.add(metricsStoreBinding);
		injectFieldsBindings.add(componentBinding);
	}

	/** Returns a new injected instance. */
	@Override public ReplyFeedDisplay get() {
		ReplyFeedDisplay result = new ReplyFeedDisplay();
		injectMembers(result);
		return result;
	}

	/** Injects any member fields on the given object. */
	@Override public void injectMembers(ReplyFeedDisplay object) {
		object.eventStore = eventStoreBinding.get();
		object.captureQueryStore = captureQueryStoreBinding.get();
		object.userStore = userStoreBinding.get();
		object.metricsStore = metricsStoreBinding.get();
		componentBinding.injectMembers(object);
	}

}
