package com.obvimex.chimp.data.stores;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code FacebookStore}'s members.
 */
public final class FacebookStore$$InjectAdapter extends Binding<FacebookStore>
        implements MembersInjector<FacebookStore>, Provider<FacebookStore> {

    /**
     * Inject adapters for this instance's injectable dependencies.
     */
    private Binding<AppStore> appStoreBinding;
    private Binding<EventStore> eventStoreBinding;
    private Binding<UserStore> userStoreBinding;

    /**
     * Constructs a new instance.
     */
    public FacebookStore$$InjectAdapter() {
        // The final true marks this binding as a singleton, matching @Singleton.
        super("com.obvimex.chimp.data.stores.FacebookStore", "members/com.obvimex.chimp.data.stores.FacebookStore", true, FacebookStore.class);
    }

    /**
     * Prepare binding dependencies.
     *
     * @param linker the linker used to obtain required bindings
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Requested by class name through the linker; each must be bound in the graph or attach
        // fails.
        appStoreBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", FacebookStore.class, getClass().getClassLoader());
        eventStoreBinding = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", FacebookStore.class, getClass().getClassLoader());
        userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", FacebookStore.class, getClass().getClassLoader());
    }

    /**
     * Collect all injection requirements by this Binding instance.
     *
     * @param getBindings  the set that will collect all required bindings
     * @param injectMembersBindings not used
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor dependencies are needed before get() can build an instance.
        getBindings.add(appStoreBinding);
        getBindings.add(eventStoreBinding);
        // userStore is field-injected, so it is listed separately as a members dependency.
        injectMembersBindings.add(userStoreBinding);
    }

    /** Creates and returns a new FacebookStore instance. */
    @Override
    public FacebookStore get() {
        // Constructor injection first, then field injection, so userStore is still null inside the
        // constructor.
        FacebookStore result = new FacebookStore(appStoreBinding.get(), eventStoreBinding.get());
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance, as
     * well as any inherited from its superclasses.
     *
     * <p>@param facebookStore The {@link FacebookStore} instance
     * to be injected.
     */
    @Override
    public void injectMembers(FacebookStore facebookStore) {
        facebookStore.userStore = userStoreBinding.get();
    }
}
