/*
 * Dagger binding that builds UpsellStart and fills its injected fields. attach must run first: it
 * looks up the AppStore and LinkStore bindings and the WizardStep members binding, which get,
 * createInstance and injectMembers all read. An instance comes from the no-argument constructor,
 * then gets appStore and linkStore set and the inherited members injected.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.components.WizardStep;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the members of UpsellStart.
 */
public final class UpsellStart$$InjectAdapter extends Binding<UpsellStart> implements MembersInjector<UpsellStart>, Provider<UpsellStart>
{
    private Binding<AppStore> appStoreBinding;
    private Binding<LinkStore> linkStoreBinding;
    private Binding<WizardStep> wizardStepBinding;

    public UpsellStart$$InjectAdapter()
    {
        // Provide key and members key for UpsellStart; false marks it as not a singleton, so each
        // get builds a new instance.
        super("com.obvimex.chimp.ui.components.upsell.UpsellStart", "members/com.obvimex.chimp.ui.components.upsell.UpsellStart", false, UpsellStart.class);
    }

    @Override
    public void attach(Linker linker)
    {
        appStoreBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", UpsellStart.class, getClass().getClassLoader());
        linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", UpsellStart.class, getClass().getClassLoader());
        // Requested by members key with mustHaveInjections false and library true, so WizardStep
        // links even if it declares no injected members of its own.
        wizardStepBinding = (Binding<WizardStep>) linker.requestBinding("members/com.obvimex.chimp.ui.components.WizardStep", UpsellStart.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All three go in the members set; the provide set stays empty because the constructor
        // takes no injected arguments.
        injectMembersBindings.add(appStoreBinding);
        injectMembersBindings.add(linkStoreBinding);
        injectMembersBindings.add(wizardStepBinding);
    }

    @Override
    public UpsellStart get()
    {
        return createInstance();
    }

    public UpsellStart createInstance()
    {
        UpsellStart result;
        result = new UpsellStart();
        injectFields(result);
        return result;
    }

    public void injectFields(UpsellStart instance)
    {
        instance.appStore = appStoreBinding.get();
        instance.linkStore = linkStoreBinding.get();

        // Inherited fields are injected through WizardStep's own binding, after this class's two
        // fields.
        wizardStepBinding.injectMembers(instance);


    }

    @Override
    public void injectMembers(UpsellStart object)
    {
        injectFields(object);
    }
}
