/*
 * Lets Dagger build CudaForeground and fill its injected fields. attach must run first: it looks
 * up the bindings for the three stores and for the members of the Component superclass.
 * getDependencies then reports all four as members-injection dependencies. get and injectMembers
 * read the store values from those bindings.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.MetricsStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency injection adapter for {@link com.obvimex.chimp.ui.components.CudaForeground}.
 */
public final class CudaForeground$$InjectAdapter
    extends Binding<CudaForeground>
    implements MembersInjector<CudaForeground>, Provider<CudaForeground>
{
    private Binding<MetricsStore> metricsStoreBinding;
    private Binding<LinkStore> linkStoreBinding;
    private Binding<LionStore> lionStoreBinding;
    private Binding<Component> componentBinding;

    /**
     * DI adapter implementation for the {@link
     * com.obvimex.chimp.ui.components.CudaForeground} class.
     */
    public CudaForeground$$InjectAdapter()
    {
        // The first key is the provide key and the second is the members key; the class is
        // recorded as the requester.
        super("com.obvimex.chimp.ui.components.CudaForeground", "members/com.obvimex.chimp.ui.components.CudaForeground", false, CudaForeground.class);
    }

    @SuppressWarnings("unchecked") @Override
    public void attach(Linker linker)
    {
        metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", CudaForeground.class, getClass().getClassLoader());
        linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", CudaForeground.class, getClass().getClassLoader());
        lionStoreBinding = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", CudaForeground.class, getClass().getClassLoader());
        // The members/ key asks only for field injection on Component, not for a way to construct
        // one.
        componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", CudaForeground.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(metricsStoreBinding);
        injectMembersBindings.add(linkStoreBinding);
        injectMembersBindings.add(lionStoreBinding);
        injectMembersBindings.add(componentBinding);
    }

    @Override
    public CudaForeground get()
    {
        // Each call makes a new instance with the no-argument constructor and then injects it.
        CudaForeground result = new CudaForeground();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CudaForeground object)
    {
        // The bindings stay null until attach has run, so calling this earlier throws
        // NullPointerException.
        object.metricsStore = metricsStoreBinding.get();
        object.linkStore = linkStoreBinding.get();
        object.lionStore = lionStoreBinding.get();
        // Fills the fields declared on the Component superclass after the three store fields are
        // set.
        componentBinding.injectMembers(object);
    }

}
