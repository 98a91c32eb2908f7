package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.ShareStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates ShareDialog instances and injects their fields.
 */
public final class ShareDialog$$InjectAdapter extends Binding<ShareDialog>
    implements MembersInjector<ShareDialog>, Provider<ShareDialog> {
  /**
   * The LinkStore binding, resolved in attach.
   */
  private Binding<LinkStore> linkStore;
  private Binding<ShareStore> shareStore;
  private Binding<DialogComponent> supertype;

  public ShareDialog$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.ShareDialog", "members/com.obvimex.chimp.ui.components.ShareDialog", NOT_SINGLETON, ShareDialog.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    linkStore = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", ShareDialog.class, getClass().getClassLoader());
    shareStore = (Binding<ShareStore>) linker.requestBinding("com.obvimex.chimp.data.stores.ShareStore", ShareDialog.class, getClass().getClassLoader());
    // The final arguments mark this as a members-only binding used to inject the DialogComponent
    // superclass fields.
    supertype = (Binding<DialogComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.DialogComponent", ShareDialog.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything is registered as a members-injection dependency, because ShareDialog has no
    // injected constructor.
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(shareStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to provide a ShareDialog instance.
   */
  @Override
  public ShareDialog get() {
    ShareDialog result = new ShareDialog();
    // Fields are injected right after construction, so the dialog is never handed out uninjected.
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject values into fields defined by ShareDialog.
   */
  @Override
  public void injectMembers(ShareDialog object) {
    object.linkStore = linkStore.get();
    object.shareStore = shareStore.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
