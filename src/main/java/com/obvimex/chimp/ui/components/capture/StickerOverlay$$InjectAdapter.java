/*
 * A Dagger binding that builds StickerOverlay instances and fills their injected fields. attach
 * asks the Linker for the LionStore binding and for the members binding of the Component
 * supertype, and getDependencies reports both as member-injection dependencies. get constructs the
 * overlay with its no-argument constructor and then injects it. attach must run before get or
 * injectMembers, because both binding fields stay null until then.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StickerOverlay$$InjectAdapter extends Binding<StickerOverlay> implements MembersInjector<StickerOverlay>, Provider<StickerOverlay> {
  private Binding<LionStore> lionStore;
  private Binding<Component> supertype;

  public StickerOverlay$$InjectAdapter() {
    // The first key names the class as a provided type, the second names its members injection,
    // and false marks the binding as not a singleton.
    super("com.obvimex.chimp.ui.components.capture.StickerOverlay", "members/com.obvimex.chimp.ui.components.capture.StickerOverlay", false, StickerOverlay.class);
  }

  @Override
  public void attach(Linker linker) {
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", StickerOverlay.class, getClass().getClassLoader());
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", StickerOverlay.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StickerOverlay get() {
    StickerOverlay result = new StickerOverlay();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StickerOverlay object) {
    // The overlay's own field is set first, then the supertype binding injects the fields that
    // StickerOverlay inherits from Component.
    object.lionStore = lionStore.get();
    supertype.injectMembers(object);
  }

}
