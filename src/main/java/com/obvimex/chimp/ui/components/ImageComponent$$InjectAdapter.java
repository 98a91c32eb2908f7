/*
 * Dagger binding that builds ImageComponent instances and fills their injected fields. attach must
 * run first to resolve the Picasso binding and the members binding of the Component supertype.
 * getDependencies reports both bindings so the graph can check them. get and injectMembers then
 * use them to set picasso and pass the object on for the supertype's own injection.
 */
package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImageComponent$$InjectAdapter extends Binding<ImageComponent> implements MembersInjector<ImageComponent>, Provider<ImageComponent> {
  private Binding<Picasso> picassoBinding;
  private Binding<Component> componentBinding;

  public ImageComponent$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.ImageComponent", "members/com.obvimex.chimp.ui.components.ImageComponent", false, ImageComponent.class);
  }

  @Override
  public void attach(Linker linker) {
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ImageComponent.class, getClass().getClassLoader());
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ImageComponent.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set, because get calls a no-argument constructor and only
    // field injection needs them.
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override
  public ImageComponent get() {
    ImageComponent result = new ImageComponent();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ImageComponent object) {
    object.picasso = picassoBinding.get();
    componentBinding.injectMembers(object);
  }
}
