/*
 * Dagger 1 binding that both creates VesselToolbarContent instances and fills their injected
 * fields. The linker calls attach first, which resolves bindings for the three stores and for the
 * members of the Component superclass. get and injectMembers read those bindings, so calling them
 * before attach would dereference null fields. get builds the object with the no-argument
 * constructor and then runs injectMembers. injectMembers sets appStore, linkStore and castStore,
 * then hands the same object to the superclass binding so inherited fields are filled too.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.CastStore;
import com.obvimex.chimp.data.stores.LinkStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Generated Injection adapter - do not modify.
 */
public final class VesselToolbarContent$$InjectAdapter extends Binding<VesselToolbarContent> implements MembersInjector<VesselToolbarContent>, Provider<VesselToolbarContent> {

    private Binding<AppStore> appStore;
private Binding<LinkStore> linkStore;
private Binding<CastStore> castStore;
    private Binding<Component> supertype;

    public VesselToolbarContent$$InjectAdapter() {
        // The two keys register the class both as something that can be provided and as a target
        // for members injection; false marks the binding as not a singleton, so each get() returns
        // a new instance.
        super("com.obvimex.chimp.ui.components.VesselToolbarContent", "members/com.obvimex.chimp.ui.components.VesselToolbarContent", false, VesselToolbarContent.class);
    }

    @Override
    public void attach(Linker linker) {
        appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", VesselToolbarContent.class, getClass().getClassLoader());
    linkStore = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", VesselToolbarContent.class, getClass().getClassLoader());
    castStore = (Binding<CastStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CastStore", VesselToolbarContent.class, getClass().getClassLoader());
        // The members/ key asks for the superclass's field injector rather than for a provider of
        // Component.
        supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", VesselToolbarContent.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Only members-injection dependencies are reported; getBindings stays empty because
     * construction takes no injected arguments.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(appStore);
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(castStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public VesselToolbarContent get() {
        VesselToolbarContent result = new VesselToolbarContent();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(VesselToolbarContent object) {
        object.appStore = appStore.get();
    object.linkStore = linkStore.get();
    object.castStore = castStore.get();
        supertype.injectMembers(object);
    }

}
