/*
 * Dagger binding for AssetImage. attach resolves the Picasso binding and the member binding of
 * Component. get builds a new AssetImage, and injectMembers fills its picasso field before
 * delegating to Component's own member injection. attach must run before get or injectMembers,
 * since both read the bindings it sets.
 */
package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.ui.views.AssetImageLayout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AssetImage$$InjectAdapter extends Binding<AssetImage> implements MembersInjector<AssetImage>, Provider<AssetImage> {
  private Binding<Picasso> picasso;
  private Binding<Component<AssetImageLayout>> supertype;

  public AssetImage$$InjectAdapter() {
    // NOT_SINGLETON makes each get call return a fresh instance.
    super("com.obvimex.chimp.ui.components.AssetImage", "members/com.obvimex.chimp.ui.components.AssetImage", NOT_SINGLETON, AssetImage.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", AssetImage.class, getClass().getClassLoader());
    supertype = (Binding<Component<AssetImageLayout>>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", AssetImage.class, getClass().getClassLoader(), false, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AssetImage get() {
    AssetImage result = new AssetImage();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AssetImage object) {
    object.picasso = picasso.get();
    supertype.injectMembers(object);
  }

}
