/*
 * Dagger binding that constructs ImageSource objects and injects their fields. attach resolves a
 * Picasso binding and the members binding of the Component supertype, and getDependencies reports
 * both for graph checks. get builds an instance with the no-argument constructor and passes it to
 * injectMembers. injectMembers sets picasso and lets the supertype binding inject its own members.
 */
package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImageSource$$InjectAdapter extends Binding<ImageSource> implements MembersInjector<ImageSource>, Provider<ImageSource> {
  private Binding<Picasso> picassoBinding;
  private Binding<Component> componentBinding;

  public ImageSource$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.ImageSource", "members/com.obvimex.chimp.ui.components.ImageSource", false, ImageSource.class);
  }

  @Override
  public void attach(Linker linker) {
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ImageSource.class, getClass().getClassLoader());
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ImageSource.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings, because construction needs no arguments.
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override
  public ImageSource get() {
    ImageSource result = new ImageSource();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ImageSource object) {
    object.picasso = picassoBinding.get();
    componentBinding.injectMembers(object);
  }
}
