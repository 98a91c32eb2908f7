/*
 * Dagger members binding that fills the injected store fields of an UpsellVM and then hands the
 * same object to the WizardVM members binding. The Linker calls attach first to resolve one
 * binding per field plus the supertype. getDependencies then reports them, and injectMembers reads
 * each one. Because the fields are only set in attach, injectMembers works only after linking.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.PaymentsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binder for {@link com.obvimex.chimp.ui.viewmodel.UpsellVM}.
 */
public final class UpsellVM$$InjectAdapter extends Binding<UpsellVM>
    implements MembersInjector<UpsellVM> {
  /**
   * Each field stays null until attach runs, so injectMembers before linking would throw a
   * NullPointerException.
   */
  private Binding<QueryStore> queryStore;
  private Binding<UserStore> userStore;
  private Binding<FollowStore> followStore;
  private Binding<AppStore> appStore;
  private Binding<PaymentsStore> paymentsStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<LionStore> lionStore;
  private Binding<NetworkStore> networkStore;
  private Binding<WizardVM> supertype;

  /**
   * Registers under the "members/" key only, with no provide key, so this binding can inject an
   * existing UpsellVM but cannot construct one; false marks it as not a singleton.
   */
  public UpsellVM$$InjectAdapter() {
    super(null, "members/com.obvimex.chimp.ui.viewmodel.UpsellVM", false, UpsellVM.class);
  }

  /**
   * Each store is requested by its fully qualified class name, with UpsellVM as the requiring
   * class for error reporting.
   */
  @Override public void attach(Linker linker) {
    queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", UpsellVM.class,
        getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", UpsellVM.class,
        getClass().getClassLoader());
    followStore = (Binding<FollowStore>) linker.requestBinding("com.obvimex.chimp.data.stores.FollowStore", UpsellVM.class,
        getClass().getClassLoader());
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", UpsellVM.class,
        getClass().getClassLoader());
    paymentsStore =
        (Binding<PaymentsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.PaymentsStore", UpsellVM.class,
            getClass().getClassLoader());
    metricsStore =
        (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", UpsellVM.class,
            getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", UpsellVM.class,
        getClass().getClassLoader());
    networkStore =
        (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", UpsellVM.class,
            getClass().getClassLoader());
    // The extra flags mean WizardVM is not required to have injectable members of its own, and the
    // request is treated as a library binding.
    supertype = (Binding<WizardVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.WizardVM",
        UpsellVM.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All nine bindings go into the members-injection set and none into getBindings, because
   * UpsellVM is never built through an injected constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(queryStore);
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(followStore);
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(paymentsStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(networkStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Overwrites every store field on the given object, even if it was set before.
   */
  @Override public void injectMembers(UpsellVM object) {
    object.queryStore = queryStore.get();
    object.userStore = userStore.get();
    object.followStore = followStore.get();
    object.appStore = appStore.get();
    object.paymentsStore = paymentsStore.get();
    object.metricsStore = metricsStore.get();
    object.lionStore = lionStore.get();
    object.networkStore = networkStore.get();
    // Runs after the subclass fields are set, so the superclass's injected members are filled by
    // its own binding.
    supertype.injectMembers(object);
  }
}
