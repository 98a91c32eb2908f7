/*
 * Dagger binding that builds the CastStore singleton. attach must run first: it looks up, by key
 * string, one binding per constructor argument plus the members binding for the RxPlayerControl
 * supertype. getDependencies reports the six constructor bindings as get-time needs and the
 * supertype binding as a members-injection need. get constructs CastStore from the six bindings in
 * constructor order and then calls injectMembers, which delegates to the supertype binding.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.ui.rx.RxMediaRouter;
import com.obvimex.chimp.ui.video.RxPlayerControl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.obvimex.chimp.data.stores.CastStore}
 */
public final class CastStore$$InjectAdapter extends Binding<CastStore> implements MembersInjector<CastStore>, Provider<CastStore> {
    private Binding<AppStore> appStoreBinding;
    private Binding<StringPreference> userTokenBinding;
    private Binding<VesselEnvironment> environmentBinding;
    private Binding<RxMediaRouter> mediaRouterBinding;
    private Binding<VesselApp> appBinding;
    private Binding<MetricsStore> metricsBinding;
    private Binding<RxPlayerControl> controlBinding;

    public CastStore$$InjectAdapter() {
        // The first key serves providers and the members/ key serves field injection; the true
        // flag marks the binding as a singleton, matching @Singleton on CastStore.
        super("com.obvimex.chimp.data.stores.CastStore", "members/com.obvimex.chimp.data.stores.CastStore", true, CastStore.class);
    }

    @Override
    public void attach(Linker linker) {
        appStoreBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", CastStore.class, getClass().getClassLoader());
        // The key carries the @UserToken qualifier, so only a StringPreference bound under that
        // qualifier satisfies it.
        userTokenBinding = (Binding<StringPreference>) linker.requestBinding("@com.obvimex.chimp.data.annotations.UserToken()/com.obvimex.chimp.data.prefs.StringPreference", CastStore.class, getClass().getClassLoader());
        environmentBinding = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", CastStore.class, getClass().getClassLoader());
        mediaRouterBinding = (Binding<RxMediaRouter>) linker.requestBinding("com.obvimex.chimp.ui.rx.RxMediaRouter", CastStore.class, getClass().getClassLoader());
        appBinding = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", CastStore.class, getClass().getClassLoader());
        metricsBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", CastStore.class, getClass().getClassLoader());
        // The members/ prefix requests RxPlayerControl's members injector rather than a provider,
        // because CastStore only needs the supertype's fields filled, not a new RxPlayerControl.
        controlBinding = (Binding<RxPlayerControl>) linker.requestBinding("members/com.obvimex.chimp.ui.video.RxPlayerControl", CastStore.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(appStoreBinding);
        getBindings.add(userTokenBinding);
        getBindings.add(environmentBinding);
        getBindings.add(mediaRouterBinding);
        getBindings.add(appBinding);
        getBindings.add(metricsBinding);
        injectMembersBindings.add(controlBinding);
    }

    @Override
    public CastStore get() {
        // Arguments follow the parameter order of the CastStore constructor; every binding field
        // is null until attach has run.
        CastStore result = new CastStore(appStoreBinding.get(), userTokenBinding.get(), environmentBinding.get(), mediaRouterBinding.get(), appBinding.get(), metricsBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CastStore object) {
        // Only the supertype's members are injected here.
        controlBinding.injectMembers(object);
    }

}
