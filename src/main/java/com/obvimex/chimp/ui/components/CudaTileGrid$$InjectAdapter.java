/*
 * Dagger binding that creates CudaTileGrid and fills its injected fields. attach must run first,
 * because get and injectMembers both read the four bindings it resolves. get calls the no-argument
 * constructor and then injectMembers. injectMembers sets the three fields of this class, then
 * passes the object to the VMComponent members binding so inherited fields are filled too.
 */
package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.data.stores.MetricsStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CudaTileGrid$$InjectAdapter extends Binding<CudaTileGrid> implements Provider<CudaTileGrid>, MembersInjector<CudaTileGrid> {
  private Binding<Boolean> isTablet;
  private Binding<Picasso> picasso;
  private Binding<MetricsStore> metricsStore;
  private Binding<VMComponent> supertype;

  public CudaTileGrid$$InjectAdapter() {
    // The arguments are the provide key and the members key. false marks the binding as not a
    // singleton, so each get returns a new grid.
    super("com.obvimex.chimp.ui.components.CudaTileGrid", "members/com.obvimex.chimp.ui.components.CudaTileGrid", false, CudaTileGrid.class);
  }

  @Override
  public void attach(Linker linker) {
    isTablet = (Binding<Boolean>) linker.requestBinding("@javax.inject.Named(value=isTablet)/java.lang.Boolean", CudaTileGrid.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", CudaTileGrid.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", CudaTileGrid.class, getClass().getClassLoader());
    // A members-only binding for the superclass, used only to inject its inherited fields.
    supertype = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", CudaTileGrid.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are member-injection dependencies. None are get dependencies, since the
    // constructor takes no arguments.
    injectMembersBindings.add(isTablet);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CudaTileGrid get() {
    CudaTileGrid result = new CudaTileGrid();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CudaTileGrid object) {
    object.isTablet = isTablet.get();
    object.picasso = picasso.get();
    object.metricsStore = metricsStore.get();
    supertype.injectMembers(object);
  }

}
