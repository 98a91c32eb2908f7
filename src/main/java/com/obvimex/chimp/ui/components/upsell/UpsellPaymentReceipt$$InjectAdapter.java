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
 * A binding for the field injections and the no-arg constructor of {@link UpsellPaymentReceipt}.
 */
public final class UpsellPaymentReceipt$$InjectAdapter extends Binding<UpsellPaymentReceipt>
    implements MembersInjector<UpsellPaymentReceipt>, Provider<UpsellPaymentReceipt> {
  /**
   * Bindings for the two injected stores and the members of WizardStep.
   */
  private Binding<AppStore> appStore;
  private Binding<LinkStore> linkStore;
  private Binding<WizardStep> supertype;

  public UpsellPaymentReceipt$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.upsell.UpsellPaymentReceipt",
        "members/com.obvimex.chimp.ui.components.upsell.UpsellPaymentReceipt",
        NOT_SINGLETON, UpsellPaymentReceipt.class);
  }

  /**
   * Requests the bindings of the injected fields and of the supertype.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appStore = (Binding<AppStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.AppStore", UpsellPaymentReceipt.class,
        getClass().getClassLoader());
    linkStore = (Binding<LinkStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.LinkStore", UpsellPaymentReceipt.class,
        getClass().getClassLoader());
    // Members binding of the supertype, so WizardStep's own fields are also set.
    supertype = (Binding<WizardStep>) linker.requestBinding(
        "members/com.obvimex.chimp.ui.components.WizardStep", UpsellPaymentReceipt.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of the injectee object.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are reported; the constructor takes no arguments.
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of the injectee object.
   */
  @Override
  public UpsellPaymentReceipt get() {
    // A new instance on every call, as the binding is NOT_SINGLETON.
    UpsellPaymentReceipt result = new UpsellPaymentReceipt();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields of the given instance, then those of its supertype.
   */
  @Override
  public void injectMembers(UpsellPaymentReceipt object) {
    // Sets own fields first, then hands the object to the supertype.
    object.appStore = appStore.get();
    object.linkStore = linkStore.get();
    supertype.injectMembers(object);
  }

}
