/*
 * Dagger binding that creates ScrollContainer instances and injects their members. attach asks the
 * Linker for two bindings: the Boolean qualified as isTablet, and the members-only binding of the
 * Component superclass. get and injectMembers both end in injectFields. injectFields sets isTablet
 * and then lets the superclass binding fill the inherited fields. For that reason attach has to
 * run before either get or injectMembers is called.
 */
package com.obvimex.chimp.ui.components;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for {@code com.obvimex.chimp.ui.components.ScrollContainer} objects.
 */
public final class ScrollContainer$$InjectAdapter extends Binding<ScrollContainer> implements MembersInjector<ScrollContainer>, Provider<ScrollContainer> {
  private Binding<Boolean> booleanBinding;
  private Binding<Component> componentBinding;

  @Override
  public ScrollContainer get() {
    return createInstance();
  }

  @Override
  public void injectMembers(ScrollContainer o) {
    injectFields(o);
  }

  public ScrollContainer$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.ScrollContainer", "members/com.obvimex.chimp.ui.components.ScrollContainer", false, ScrollContainer.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string has to match the @Named("isTablet") qualifier on the ScrollContainer.isTablet
    // field.
    booleanBinding = (Binding<Boolean>)linker.requestBinding("@javax.inject.Named(value=isTablet)/java.lang.Boolean", ScrollContainer.class, getClass().getClassLoader());
    // A members-only key for the superclass, so inherited fields are injected without constructing
    // a Component.
    componentBinding = (Binding<Component>)linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ScrollContainer.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Both are reported as members-injection dependencies, because neither one is a constructor
    // argument.
    injectMembersBindings.add(booleanBinding);
    injectMembersBindings.add(componentBinding);
  }

  /**
   * Create a new instance for Dagger.
   */
  public ScrollContainer createInstance() {
    ScrollContainer instance = new ScrollContainer();
    injectFields(instance);
    return instance;
  }

  public void injectFields(ScrollContainer instance) {
    instance.isTablet = booleanBinding.get();
    componentBinding.injectMembers(instance);
  }
}
