/*
 * Dagger field-injection adapter for WatermarkComponent. attach looks up bindings for LionStore,
 * Picasso and LinkStore, plus the members injector of the Component superclass. getDependencies
 * lists all four as members-injection dependencies. injectMembers assigns the three fields and
 * then delegates to the superclass injector for inherited fields. get constructs an instance with
 * the no-argument constructor and injects it. The binding fields stay null until attach has run.
 */
package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.LionStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing com.obvimex.chimp.ui.components.WatermarkComponent's field injection.
 * Used internally to inject fields into existing objects.
 */
public final class WatermarkComponent$$InjectAdapter extends Binding<WatermarkComponent>
    implements MembersInjector<WatermarkComponent>, Provider<WatermarkComponent> {

    private Binding<LionStore> lionStoreBinding;
    private Binding<Picasso> picassoBinding;
    private Binding<LinkStore> linkStoreBinding;
    private Binding<Component> componentBinding;

    /**
     * Creates a binding for {@code WatermarkComponent} class field injections.
     */
    public WatermarkComponent$$InjectAdapter() {
        // The provide key and the members/ key both name WatermarkComponent; false means the
        // binding is not a singleton.
        super("com.obvimex.chimp.ui.components.WatermarkComponent", "members/com.obvimex.chimp.ui.components.WatermarkComponent", false, WatermarkComponent.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        lionStoreBinding = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", WatermarkComponent.class, getClass().getClassLoader());
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", WatermarkComponent.class, getClass().getClassLoader());
        linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", WatermarkComponent.class, getClass().getClassLoader());
        // Requests field injection of the superclass through its members/ key, not a provider for
        // Component.
        componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", WatermarkComponent.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(lionStoreBinding);
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(linkStoreBinding);
        injectMembersBindings.add(componentBinding);
    }

    @Override
    public WatermarkComponent get() {
        WatermarkComponent result = new WatermarkComponent();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WatermarkComponent object) {
        object.lionStore = lionStoreBinding.get();
        object.picasso = picassoBinding.get();
        object.linkStore = linkStoreBinding.get();
        // The superclass injection runs after this class's own fields are set.
        componentBinding.injectMembers(object);
    }

}
