/*
 * Dagger binding that creates and injects TileLogo. attach resolves a Picasso binding and the
 * members binding of Component, getDependencies reports both as injected-member dependencies, and
 * newInstance or injectMembers fill the picasso field, then let the Component binding inject
 * inherited members. attach must run before get or injectMembers, since both binding fields start
 * null.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TileLogo$$InjectAdapter extends Binding implements MembersInjector, Provider
{

  private Binding<Picasso> picassoBinding;
  private Binding<Component> componentBinding;

  public Object get() {
    return newInstance();
  }

  public void injectMembers(Object o) {
    injectFields((TileLogo)o);
  }

  public TileLogo$$InjectAdapter()
  {
    // Registers the provider key, the members key, a non-singleton flag and the class.
    super("com.obvimex.chimp.ui.components.tiles.TileLogo", "members/com.obvimex.chimp.ui.components.tiles.TileLogo", false, com.obvimex.chimp.ui.components.tiles.TileLogo.class);
  }

  public void attach(Linker linker)
  {
    picassoBinding = (Binding)linker.requestBinding("com.squareup.picasso.Picasso", com.obvimex.chimp.ui.components.tiles.TileLogo.class, getClass().getClassLoader());
    componentBinding = (Binding)linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", com.obvimex.chimp.ui.components.tiles.TileLogo.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set set, Set set1)
  {
    set1.add(picassoBinding);
    set1.add(componentBinding);
  }

  public TileLogo newInstance()
  {
    TileLogo tilelogo = new TileLogo();
    // A fresh instance gets the same field injection as an existing one passed to injectMembers.
    injectFields(tilelogo);
    return tilelogo;
  }

  public void injectFields(TileLogo tilelogo)
  {
    tilelogo.picasso = (Picasso)picassoBinding.get();
    // Fills members declared on Component, which this adapter does not set itself.
    componentBinding.injectMembers(tilelogo);
  }
}
