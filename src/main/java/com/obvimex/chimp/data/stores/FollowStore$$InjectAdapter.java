/*
 * Supplies FollowStore instances to the dependency graph. attach looks up one binding by key for
 * each of the six constructor arguments, and one members binding for the UpdateStore superclass.
 * getDependencies reports those bindings to the linker. get then builds the store from the
 * resolved values and fills in the superclass members. attach must run before get or
 * injectMembers, because until then every binding field is null.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.AccountService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.obvimex.chimp.data.stores.FollowStore}
 */
public final class FollowStore$$InjectAdapter extends Binding<FollowStore> implements Provider<FollowStore>, MembersInjector<FollowStore> {
    private Binding<NetworkStore> networkStoreBinding;
    private Binding<EventStore> eventStoreBinding;
    private Binding<UserStore> userStoreBinding;
    private Binding<AccountService> accountServiceBinding;
    private Binding<MetricsStore> metricsStoreBinding;
    private Binding<QueryStore> queryStoreBinding;
    private Binding<UpdateStore> updateStoreMembers;

    public FollowStore$$InjectAdapter() {
        // The arguments are the provide key, the members key, true marking the binding as a
        // singleton to match @Singleton on FollowStore, and the class that requires it.
        super("com.obvimex.chimp.data.stores.FollowStore", "members/com.obvimex.chimp.data.stores.FollowStore", true, FollowStore.class);
    }

    @Override
    public void attach(Linker linker) {
        networkStoreBinding = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", FollowStore.class, getClass().getClassLoader());
        eventStoreBinding = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", FollowStore.class, getClass().getClassLoader());
        userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", FollowStore.class, getClass().getClassLoader());
        accountServiceBinding = (Binding<AccountService>) linker.requestBinding("com.obvimex.chimp.data.api.AccountService", FollowStore.class, getClass().getClassLoader());
        metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", FollowStore.class, getClass().getClassLoader());
        queryStoreBinding = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", FollowStore.class, getClass().getClassLoader());
        // The "members/" key asks for the binding that injects UpdateStore's fields rather than
        // one that constructs an UpdateStore; the false flag lets UpdateStore have no injectable
        // members without failing.
        updateStoreMembers = (Binding<UpdateStore>) linker.requestBinding("members/com.obvimex.chimp.data.stores.UpdateStore", FollowStore.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor arguments go into getBindings, while the superclass field injection goes
        // into injectMembersBindings, so the linker can tell values needed to build the store from
        // fields filled in after it exists.
        getBindings.add(networkStoreBinding);
        getBindings.add(eventStoreBinding);
        getBindings.add(userStoreBinding);
        getBindings.add(accountServiceBinding);
        getBindings.add(metricsStoreBinding);
        getBindings.add(queryStoreBinding);
        injectMembersBindings.add(updateStoreMembers);
    }

    @Override
    public FollowStore get() {
        FollowStore result = new FollowStore(networkStoreBinding.get(), eventStoreBinding.get(), userStoreBinding.get(), accountServiceBinding.get(), metricsStoreBinding.get(), queryStoreBinding.get());
        // Members are injected only after the constructor returns, so any superclass fields are
        // set before the store is handed out.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FollowStore object) {
        // Only the UpdateStore members binding runs here, because FollowStore gets its own
        // dependencies through the constructor.
        updateStoreMembers.injectMembers(object);
    }

}
