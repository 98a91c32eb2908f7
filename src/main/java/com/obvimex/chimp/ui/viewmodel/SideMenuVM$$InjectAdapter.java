/*
 * Builds SideMenuVM for dependency injection and then fills in its inherited fields. attach
 * resolves the six constructor dependencies by key, along with a members binding for BaseVM.
 * getDependencies reports those bindings to the graph. get() creates the view model from the
 * resolved instances and then runs injectMembers, which hands the object to the BaseVM members
 * binding. attach has to run before get or injectMembers, because until then every binding field
 * is null.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that constructs {@link SideMenuVM} and injects its members.
 */
 public final class SideMenuVM$$InjectAdapter extends Binding<SideMenuVM>
         implements Provider<SideMenuVM>, MembersInjector<SideMenuVM> {
   /**
    * Resolved in attach and read in get(); each holds one constructor argument's provider.
    */
   private Binding<LionStore> lionStoreBinding;
   private Binding<FollowStore> followStoreBinding;
   private Binding<LinkStore> linkStoreBinding;
   private Binding<UserStore> userStoreBinding;
   private Binding<CaptureUploadStore> captureUploadStoreBinding;
   private Binding<VesselEnvironment> environmentBinding;
   /**
    * A members binding, not a provider: it sets BaseVM's injected fields on an existing SideMenuVM
    * instead of constructing anything.
    */
   private Binding<BaseVM> baseVMBinding;

   public SideMenuVM$$InjectAdapter() {
     // The arguments are the provide key, the members key with its "members/" prefix, a singleton
     // flag set to true (SideMenuVM carries @Singleton), and the class to build.
     super("com.obvimex.chimp.ui.viewmodel.SideMenuVM", "members/com.obvimex.chimp.ui.viewmodel.SideMenuVM", true, SideMenuVM.class);
   }

   /**
    * Used internally to link bindings/providers together at run time
    * according to their dependency graph.
    */
   @Override
   @SuppressWarnings("unchecked")
   public void attach(Linker linker) {
     lionStoreBinding = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", SideMenuVM.class, getClass().getClassLoader());
     followStoreBinding = (Binding<FollowStore>) linker.requestBinding("com.obvimex.chimp.data.stores.FollowStore", SideMenuVM.class, getClass().getClassLoader());
     linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", SideMenuVM.class, getClass().getClassLoader());
     userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", SideMenuVM.class, getClass().getClassLoader());
     captureUploadStoreBinding = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", SideMenuVM.class, getClass().getClassLoader());
     environmentBinding = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", SideMenuVM.class, getClass().getClassLoader());
     // The "members/" key asks for BaseVM's field injection rather than a BaseVM instance, which
     // is why get() and injectMembers use it differently from the other six.
     baseVMBinding = (Binding<BaseVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.BaseVM", SideMenuVM.class, getClass().getClassLoader(), false, true);
   }

   /**
    * Adds the constructor's bindings to {@code getBindings} and the superclass
    * members binding to {@code injectMembersBindings}.
    */
   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
     getBindings.add(lionStoreBinding);
     getBindings.add(followStoreBinding);
     getBindings.add(linkStoreBinding);
     getBindings.add(userStoreBinding);
     getBindings.add(captureUploadStoreBinding);
     getBindings.add(environmentBinding);
     // This goes in the members set rather than getBindings, because it is only used after
     // construction and is never passed to the constructor.
     injectMembersBindings.add(baseVMBinding);
   }

   @Override
   public SideMenuVM get() {
     // The argument order must match the SideMenuVM constructor's parameter order exactly: lion,
     // follow, link, user, capture upload, environment.
     SideMenuVM result = new SideMenuVM(lionStoreBinding.get(), followStoreBinding.get(), linkStoreBinding.get(), userStoreBinding.get(), captureUploadStoreBinding.get(), environmentBinding.get());
     // Without this call, instances from get() would be missing BaseVM's injected fields.
     injectMembers(result);
     return result;
   }

   @Override
   public void injectMembers(SideMenuVM object) {
     // Only BaseVM's fields are injected here; SideMenuVM's own dependencies all arrive through
     // the constructor.
     baseVMBinding.injectMembers(object);
   }
 }
