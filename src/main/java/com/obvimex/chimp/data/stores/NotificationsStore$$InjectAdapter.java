/*
 * Wires NotificationsStore into a Dagger object graph: attach looks up one binding for each of the
 * nine constructor dependencies plus the members binding of the UpdateStore superclass,
 * getDependencies reports them to the graph, and get builds the store from their current values
 * before running superclass member injection. The binding fields stay null until attach runs, so
 * the linker must call attach before get, injectMembers or getDependencies.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.AccountService;
import com.obvimex.chimp.data.prefs.BooleanPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsStore$$InjectAdapter extends Binding<NotificationsStore> implements MembersInjector<NotificationsStore>, Provider<NotificationsStore> {

    private Binding<AppStore> appStore;
    private Binding<FollowStore> followStore;
    private Binding<NetworkStore> networkStore;
    private Binding<LionStore> lionStore;
    private Binding<AccountService> accountService;
    private Binding<BooleanPreference> notificationsPrompted;
    private Binding<UserStore> userStore;
    private Binding<EventStore> eventStore;
    private Binding<MetricsStore> metricsStore;
    /**
     * Members-injection binding for the UpdateStore superclass; it supplies no constructor
     * argument and is used only by injectMembers after construction.
     */
    private Binding<UpdateStore> supertype;

    public NotificationsStore$$InjectAdapter() {
        // Registers the plain class key for provisioning and the "members/" key for member
        // injection; the true flag makes the binding a singleton, in line with @Singleton on
        // NotificationsStore.
        super("com.obvimex.chimp.data.stores.NotificationsStore", "members/com.obvimex.chimp.data.stores.NotificationsStore", true, NotificationsStore.class);
    }

    @Override
    public void attach(Linker linker) {
        appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", NotificationsStore.class, getClass().getClassLoader());
        followStore = (Binding<FollowStore>) linker.requestBinding("com.obvimex.chimp.data.stores.FollowStore", NotificationsStore.class, getClass().getClassLoader());
        networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", NotificationsStore.class, getClass().getClassLoader());
        lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", NotificationsStore.class, getClass().getClassLoader());
        accountService = (Binding<AccountService>) linker.requestBinding("com.obvimex.chimp.data.api.AccountService", NotificationsStore.class, getClass().getClassLoader());
        // The key carries the @Named qualifier, so only the BooleanPreference bound under the name
        // notificationsPrompted satisfies this request.
        notificationsPrompted = (Binding<BooleanPreference>) linker.requestBinding("@javax.inject.Named(value=notificationsPrompted)/com.obvimex.chimp.data.prefs.BooleanPreference", NotificationsStore.class, getClass().getClassLoader());
        userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", NotificationsStore.class, getClass().getClassLoader());
        eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", NotificationsStore.class, getClass().getClassLoader());
        metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", NotificationsStore.class, getClass().getClassLoader());
        supertype = (Binding<UpdateStore>) linker.requestBinding("members/com.obvimex.chimp.data.stores.UpdateStore", NotificationsStore.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor dependencies go into getBindings because get() reads them; the superclass
        // binding goes into injectMembersBindings because it is used only for member injection.
        getBindings.add(appStore);
        getBindings.add(followStore);
        getBindings.add(networkStore);
        getBindings.add(lionStore);
        getBindings.add(accountService);
        getBindings.add(notificationsPrompted);
        getBindings.add(userStore);
        getBindings.add(eventStore);
        getBindings.add(metricsStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public NotificationsStore get() {
        // Arguments must follow the constructor's parameter order, from appStore through
        // metricsStore.
        NotificationsStore notificationsStore = new NotificationsStore(appStore.get(), followStore.get(), networkStore.get(), lionStore.get(), accountService.get(), notificationsPrompted.get(), userStore.get(), eventStore.get(), metricsStore.get());
        // Member injection runs after construction, so superclass members are filled before the
        // instance is returned.
        injectMembers(notificationsStore);
        return notificationsStore;
    }

    @Override
    public void injectMembers(NotificationsStore notificationsStore) {
        supertype.injectMembers(notificationsStore);
    }
}
