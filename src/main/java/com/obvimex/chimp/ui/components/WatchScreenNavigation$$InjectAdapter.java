/*
 * Dagger field-injection adapter for WatchScreenNavigation. attach resolves three bindings through
 * the Linker, and getDependencies reports them as members-injection dependencies. injectMembers
 * copies the two provided values into the object's fields, then hands the object to the
 * VMComponent members binding for the inherited fields. get builds an instance with the
 * no-argument constructor and injects it. attach must run before get or injectMembers, because
 * until then every binding field is null.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CommentsStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing com.obvimex.chimp.ui.components.WatchScreenNavigation's field injection.
 * Used internally to inject fields into existing objects.
 */
public final class WatchScreenNavigation$$InjectAdapter extends Binding<WatchScreenNavigation>
    implements MembersInjector<WatchScreenNavigation>, Provider<WatchScreenNavigation> {

    private Binding<Boolean> isTabletBinding;
    private Binding<CommentsStore> commentsStoreBinding;
    private Binding<VMComponent> componentBinding;

    /**
     * Creates a binding for {@code WatchScreenNavigation} class field injections.
     */
    public WatchScreenNavigation$$InjectAdapter() {
        // The first key names the provided type and the second the members-injection key; false
        // marks the binding as not a singleton.
        super("com.obvimex.chimp.ui.components.WatchScreenNavigation", "members/com.obvimex.chimp.ui.components.WatchScreenNavigation", false, WatchScreenNavigation.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The qualifier is part of the key string, so only a binding declared with
        // @Named("isTablet") matches.
        isTabletBinding = (Binding<Boolean>) linker.requestBinding("@javax.inject.Named(value=isTablet)/java.lang.Boolean", WatchScreenNavigation.class, getClass().getClassLoader());
        commentsStoreBinding = (Binding<CommentsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CommentsStore", WatchScreenNavigation.class, getClass().getClassLoader());
        // The members/ key asks for the superclass's field injector, not for a provider of
        // VMComponent.
        componentBinding = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", WatchScreenNavigation.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(isTabletBinding);
        injectMembersBindings.add(commentsStoreBinding);
        injectMembersBindings.add(componentBinding);
    }

    @Override
    public WatchScreenNavigation get() {
        WatchScreenNavigation result = new WatchScreenNavigation();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WatchScreenNavigation object) {
        object.isTablet = isTabletBinding.get();
        object.commentsStore = commentsStoreBinding.get();
        componentBinding.injectMembers(object);
    }

}
