/*
 * Dagger members-injection binding that fills the injected fields of a SignupVM. The linker first
 * calls attach, which looks up one binding per field by its key string plus the members binding of
 * WizardVM. getDependencies then reports those bindings so the graph can check and link them.
 * injectMembers copies each binding's current value into the matching SignupVM field and finally
 * lets the WizardVM binding inject the inherited members. attach must have run before
 * injectMembers, because until then every binding field is null.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.prefs.LongPreference;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NotificationsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Members-injection binding for {@link SignupVM}.
 */
public final class SignupVM$$InjectAdapter extends Binding<SignupVM> implements MembersInjector<SignupVM> {
	/**
	 * Each binding field is assigned only in attach and read in injectMembers and getDependencies.
	 */
	private Binding<QueryStore> queryStoreBinding;
	private Binding<UserStore> userStoreBinding;
	private Binding<FollowStore> followStoreBinding;
	private Binding<EventStore> eventStoreBinding;
	private Binding<MetricsStore> metricsStoreBinding;
	private Binding<LinkStore> linkStoreBinding;
	private Binding<NotificationsStore> notificationsStoreBinding;
	private Binding<LongPreference> signupLockBinding;
	private Binding<WizardVM> supertypeBinding;

	public SignupVM$$InjectAdapter() {
		// The provide key is null, so this binding cannot hand out SignupVM instances and is only
		// used to inject an existing object; the "members/" key is what the linker matches
		// against, and false means it is not a singleton.
		super(null, "members/com.obvimex.chimp.ui.viewmodel.SignupVM", false, SignupVM.class);
	}

	/**
	 * Requests the bindings of the injected fields and of the supertype from the linker.
	 */
	@Override
	public void attach(Linker linker) {
		// Keys are fully qualified type names, and the class loader of this adapter is used to
		// resolve them; SignupVM is passed as the requester so failures can name it.
		queryStoreBinding = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", SignupVM.class, getClass().getClassLoader());
		userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", SignupVM.class, getClass().getClassLoader());
		followStoreBinding = (Binding<FollowStore>) linker.requestBinding("com.obvimex.chimp.data.stores.FollowStore", SignupVM.class, getClass().getClassLoader());
		eventStoreBinding = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", SignupVM.class, getClass().getClassLoader());
		metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", SignupVM.class, getClass().getClassLoader());
		linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", SignupVM.class, getClass().getClassLoader());
		notificationsStoreBinding = (Binding<NotificationsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NotificationsStore", SignupVM.class, getClass().getClassLoader());
		// The key carries the @Named qualifier, so only a LongPreference bound under "signupLock"
		// satisfies it and an unqualified LongPreference binding is not used.
		signupLockBinding = (Binding<LongPreference>) linker.requestBinding("@javax.inject.Named(value=signupLock)/com.obvimex.chimp.data.prefs.LongPreference", SignupVM.class, getClass().getClassLoader());
		// The trailing false lets WizardVM have no injectable members of its own, and true marks
		// the request as a library binding.
		supertypeBinding = (Binding<WizardVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.WizardVM", SignupVM.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Adds the members-injection dependencies to the given set.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Everything goes into the members set and getBindings stays empty, since SignupVM is
		// built by its own constructor rather than by the graph.
		injectMembersBindings.add(queryStoreBinding);
		injectMembersBindings.add(userStoreBinding);
		injectMembersBindings.add(followStoreBinding);
		injectMembersBindings.add(eventStoreBinding);
		injectMembersBindings.add(metricsStoreBinding);
		injectMembersBindings.add(linkStoreBinding);
		injectMembersBindings.add(notificationsStoreBinding);
		injectMembersBindings.add(signupLockBinding);
		injectMembersBindings.add(supertypeBinding);
	}

	/**
	 * Injects the {@literal @}Inject annotated fields of the given instance,
	 * then the supertype's members.
	 */
	@Override
	public void injectMembers(SignupVM object) {
		// The package-private fields of SignupVM are written directly, which is why this class
		// lives in the same package.
		object.queryStore = queryStoreBinding.get();
		object.userStore = userStoreBinding.get();
		object.followStore = followStoreBinding.get();
		object.eventStore = eventStoreBinding.get();
		object.metricsStore = metricsStoreBinding.get();
		object.linkStore = linkStoreBinding.get();
		object.notificationsStore = notificationsStoreBinding.get();
		object.signupLock = signupLockBinding.get();
		// Inherited members are injected after the subclass's own fields, by WizardVM's binding.
		supertypeBinding.injectMembers(object);
	}
}
