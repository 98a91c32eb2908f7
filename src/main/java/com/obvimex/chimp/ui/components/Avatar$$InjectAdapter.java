/*
 * Supplies Avatar instances to Dagger and fills their injected fields. The constructor registers
 * the provide and members keys, and attach asks the Linker for the AppStore, Picasso and UserStore
 * bindings plus the members binding of the Component superclass. getDependencies reports all four
 * as members dependencies. get and injectMembers both end in injectFields, which assigns the three
 * fields directly and then lets the superclass binding inject Component's own members. attach has
 * to run before get or injectMembers, because the binding fields stay null until then.
 */
package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Avatar$$InjectAdapter extends Binding<Avatar> implements MembersInjector<Avatar>, Provider<Avatar> {
  private Binding<AppStore> appStoreBinding;
  private Binding<Picasso> picassoBinding;
  private Binding<UserStore> userStoreBinding;
  private Binding<Component> componentBinding;

  @Override
  public Avatar get() {
    return createInstance();
  }

  @Override
  public void injectMembers(Avatar o) {
    injectFields(o);
  }

  public Avatar$$InjectAdapter() {
      // The false argument marks the binding as not a singleton, so each get call builds a new
      // Avatar.
      super("com.obvimex.chimp.ui.components.Avatar", "members/com.obvimex.chimp.ui.components.Avatar", false, Avatar.class);
  }

  @Override
  public void attach(Linker l) {
    appStoreBinding = (Binding<AppStore>) l.requestBinding("com.obvimex.chimp.data.stores.AppStore", Avatar.class, getClass().getClassLoader());
    picassoBinding = (Binding<Picasso>) l.requestBinding("com.squareup.picasso.Picasso", Avatar.class, getClass().getClassLoader());
    userStoreBinding = (Binding<UserStore>) l.requestBinding("com.obvimex.chimp.data.stores.UserStore", Avatar.class, getClass().getClassLoader());
    componentBinding = (Binding<Component>) l.requestBinding("members/com.obvimex.chimp.ui.components.Component", Avatar.class, getClass().getClassLoader(), false, true);

  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(appStoreBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  public Avatar createInstance (){
    Avatar component = new Avatar();
    injectFields(component);
    return component;
  }

  public void injectFields(Avatar component) {
    component.appStore = appStoreBinding.get();    component.picasso = picassoBinding.get();    component.userStore = userStoreBinding.get();
    componentBinding.injectMembers(component);
  }
}
