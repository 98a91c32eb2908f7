/*
 * Builds CapturePreviewVideoOverlay instances for Dagger and fills in their injected fields.
 * attach looks up the LionStore binding and the members binding of VMComponent, and
 * getDependencies reports both as members-injection dependencies. get calls the no-argument
 * constructor and then injectMembers, which sets lionStore before handing the same object to the
 * VMComponent injector. Both binding fields stay null until attach runs, so attach must come
 * before get or injectMembers.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LionStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CapturePreviewVideoOverlay$$InjectAdapter extends Binding<CapturePreviewVideoOverlay>
  implements MembersInjector<CapturePreviewVideoOverlay>, Provider<CapturePreviewVideoOverlay>
{
  private Binding<LionStore> lionStore;
  private Binding<VMComponent> supertype;

  public CapturePreviewVideoOverlay$$InjectAdapter()
  {
    super("com.obvimex.chimp.ui.components.CapturePreviewVideoOverlay", "members/com.obvimex.chimp.ui.components.CapturePreviewVideoOverlay", false, CapturePreviewVideoOverlay.class);
  }

  @Override
  public void attach(Linker linker)
  {
    this.lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", CapturePreviewVideoOverlay.class, getClass().getClassLoader());
    // The "members/" key asks for VMComponent's field injection rather than a provider, so
    // inherited injected fields are filled as well.
    this.supertype = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", CapturePreviewVideoOverlay.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.lionStore);
    injectMembersBindings.add(this.supertype);
  }

  @Override
  public CapturePreviewVideoOverlay get()
  {
    CapturePreviewVideoOverlay overlay = new CapturePreviewVideoOverlay();
    injectMembers(overlay);
    return overlay;
  }

  @Override
  public void injectMembers(CapturePreviewVideoOverlay overlay)
  {
    overlay.lionStore = ((LionStore)this.lionStore.get());
    this.supertype.injectMembers(overlay);
  }
}
