/*
 * Dagger binding for CaptureCommentsScreen that builds the screen and fills its injected field.
 * attach looks up the CaptureQueryStore binding and the member binding for the Component
 * superclass. get creates the screen and runs injectMembers, which sets the store field and then
 * lets the superclass binding fill inherited fields. getDependencies reports both bindings as
 * member dependencies.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CaptureCommentsScreen$$InjectAdapter extends Binding<com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen>
    implements Provider<com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen>, MembersInjector<com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen> {
  private Binding<CaptureQueryStore> captureQueryStore;
  private Binding<Component> supertype;

  public CaptureCommentsScreen$$InjectAdapter() {
    // The provides key and the members key are both derived from the class name, and the members
    // key carries the "members/" prefix.
    super("com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen", "members/com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen", false, com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen.class);
  }

  @Override
  public void attach(Linker linker) {
    // Bindings are resolved by string key at link time, so this key must match the fully qualified
    // name of the store class.
    captureQueryStore = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen.class, getClass().getClassLoader());
    // Requested as a members binding because only the superclass's fields are injected, never a
    // separate Component instance.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing is added to getBindings because the screen is built with its no-argument constructor
    // and needs no constructor dependencies.
    injectMembersBindings.add(captureQueryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen get() {
    com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen result = new com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen();
    // Without this call, a screen from get would have a null captureQueryStore.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen object) {
    // The subclass field is set first, and then the supertype binding fills the fields Component
    // declares.
    object.captureQueryStore = captureQueryStore.get();
    supertype.injectMembers(object);
  }

}
