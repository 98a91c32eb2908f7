/*
 * Creates WatchScreenCapturePreview for Dagger. attach asks the linker for the CaptureUploadStore
 * binding and for the members binding of VMComponent. getDependencies reports both as
 * members-injection dependencies. get builds an instance with the no-argument constructor and then
 * calls injectMembers, which sets captureUploadStore and lets the VMComponent binding fill in its
 * own fields.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CaptureUploadStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates WatchScreenCapturePreview and injects its members.
 */
public final class WatchScreenCapturePreview$$InjectAdapter
    extends Binding<WatchScreenCapturePreview>
    implements Provider<WatchScreenCapturePreview>,
               MembersInjector<WatchScreenCapturePreview>
{
    private Binding<CaptureUploadStore> captureUploadStoreBinding;
    private Binding<VMComponent> vmComponentBinding;

    public WatchScreenCapturePreview$$InjectAdapter()
    {
        // The arguments are the provide key, the members-injection key, a false singleton flag so
        // each get creates a new instance, and the class that requires the binding.
        super("com.obvimex.chimp.ui.components.WatchScreenCapturePreview", "members/com.obvimex.chimp.ui.components.WatchScreenCapturePreview", false, WatchScreenCapturePreview.class);
    }

    @Override
    public void attach(Linker linker)
    {
        captureUploadStoreBinding = (Binding<CaptureUploadStore>) linker.requestBinding(
            "com.obvimex.chimp.data.stores.CaptureUploadStore", WatchScreenCapturePreview.class, getClass().getClassLoader());
        // The members key asks only for VMComponent's field injection. mustHaveInjections false
        // accepts a class with no @Inject fields, and library true exempts the binding from the
        // unused-binding check.
        vmComponentBinding = (Binding<VMComponent>) linker.requestBinding(
            "members/com.obvimex.chimp.ui.components.VMComponent", WatchScreenCapturePreview.class, getClass().getClassLoader(),
            /* mustHaveInjections */ false, /* library */ true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(captureUploadStoreBinding);
        injectMembersBindings.add(vmComponentBinding);
    }

    @Override
    public WatchScreenCapturePreview get()
    {
        WatchScreenCapturePreview result = new WatchScreenCapturePreview();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WatchScreenCapturePreview instance)
    {
        instance.captureUploadStore = captureUploadStoreBinding.get();
        // The VMComponent members binding fills the fields declared by the superclass on the same
        // instance.
        vmComponentBinding.injectMembers(instance);
    }
}
