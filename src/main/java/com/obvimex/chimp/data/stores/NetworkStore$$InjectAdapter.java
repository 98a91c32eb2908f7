/*
 * Supplies NetworkStore to the Dagger graph: attach looks up the VesselApp binding through the
 * linker, getDependencies reports that binding to the graph, and get builds a NetworkStore from
 * it. attach must run before get, because appBinding stays null until then.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.VesselApp;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that constructs NetworkStore from its VesselApp dependency.
 */
public final class NetworkStore$$InjectAdapter extends Binding<NetworkStore>
        implements Provider<NetworkStore> {

    private Binding<VesselApp> appBinding;

    public NetworkStore$$InjectAdapter() {
        // The true argument marks this binding as a singleton, matching NetworkStore's @Singleton
        // annotation.
        super("com.obvimex.chimp.data.stores.NetworkStore",
                "members/com.obvimex.chimp.data.stores.NetworkStore", true,
                NetworkStore.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key is VesselApp's fully qualified class name, and NetworkStore.class is named as
        // the class requiring it.
        appBinding =
                (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", NetworkStore.class,
                        getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(appBinding);
    }

    @Override
    public NetworkStore get() {
        NetworkStore result = new NetworkStore(
                appBinding.get());
        return result;
    }
}
