/*
 * Dagger binding that builds an UpsellPayment with its no-argument constructor, fills its four
 * injected store fields, and then passes the same object to WizardStep's members binding for the
 * inherited fields. The linker must call attach before get or injectMembers, because the Binding
 * fields stay null until attach resolves them. getDependencies reports those same bindings so the
 * graph can check them.
 */
package com.obvimex.chimp.ui.components.upsell;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.WizardStep;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for the field injections and the no-arg constructor of {@link UpsellPayment}.
 */
public final class UpsellPayment$$InjectAdapter extends Binding<UpsellPayment>
    implements MembersInjector<UpsellPayment>, Provider<UpsellPayment> {
  /**
   * Each of these is filled by attach and read by injectMembers; supertype is only ever used
   * through injectMembers, never get.
   */
  private Binding<AppStore> appStore;
  private Binding<LinkStore> linkStore;
  private Binding<UserStore> userStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<WizardStep> supertype;

  public UpsellPayment$$InjectAdapter() {
    // The first key provides whole instances and the second injects members into an existing one;
    // NOT_SINGLETON makes every get call build a fresh object.
    super("com.obvimex.chimp.ui.components.upsell.UpsellPayment",
        "members/com.obvimex.chimp.ui.components.upsell.UpsellPayment",
        NOT_SINGLETON, UpsellPayment.class);
  }

  /**
   * Requests the bindings of the injected fields and of the supertype.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appStore = (Binding<AppStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.AppStore", UpsellPayment.class,
        getClass().getClassLoader());
    linkStore = (Binding<LinkStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.LinkStore", UpsellPayment.class,
        getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.UserStore", UpsellPayment.class,
        getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.MetricsStore", UpsellPayment.class,
        getClass().getClassLoader());
    // The members/ prefix asks for WizardStep's field injector rather than a way to construct a
    // WizardStep.
    supertype = (Binding<WizardStep>) linker.requestBinding(
        "members/com.obvimex.chimp.ui.components.WizardStep", UpsellPayment.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of the injectee object.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into getBindings, since the constructor takes no
    // arguments.
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of the injectee object.
   */
  @Override
  public UpsellPayment get() {
    UpsellPayment result = new UpsellPayment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields of the given instance, then those of its supertype.
   */
  @Override
  public void injectMembers(UpsellPayment object) {
    object.appStore = appStore.get();
    object.linkStore = linkStore.get();
    object.userStore = userStore.get();
    object.metricsStore = metricsStore.get();
    // The subclass fields are set first, then the supertype fills the fields declared on
    // WizardStep in the same object.
    supertype.injectMembers(object);
  }

}
