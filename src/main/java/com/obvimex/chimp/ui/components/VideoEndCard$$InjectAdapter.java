package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.LionStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<VideoEndCard>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields of the super class.</li>
 * <li>Satisfying the {@link Provider} interface.</li>
 * </ul>
 */
public final class VideoEndCard$$InjectAdapter extends Binding<VideoEndCard> implements MembersInjector<VideoEndCard>, Provider<VideoEndCard> {
  /**
   * Bindings are resolved in attach and are null until the linker has called it.
   */
  private Binding<CaptureQueryStore> captureQueryStoreBinding;
  private Binding<LionStore> lionStoreBinding;
  private Binding<VMComponent> vmComponentBinding;

  /**
   * Creates a new binding to {@code com.obvimex.chimp.ui.components.VideoEndCard}, injecting
   * its dependencies.
   */
  public VideoEndCard$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so get builds a new instance on
    // each call.
    super("com.obvimex.chimp.ui.components.VideoEndCard", "members/com.obvimex.chimp.ui.components.VideoEndCard", false, VideoEndCard.class);
  }

  /**
   * Requests the bindings for the injected fields and for the members of the super class.
   */
  @Override
  public void attach(Linker linker) {
    captureQueryStoreBinding = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", VideoEndCard.class, getClass().getClassLoader());
    lionStoreBinding = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", VideoEndCard.class, getClass().getClassLoader());
    // Requests only the members binding of VMComponent, so the superclass's injected fields are
    // filled in without constructing a VMComponent.
    vmComponentBinding = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", VideoEndCard.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the field and super class bindings to {@code dependencies}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> dependencies) {
    dependencies.add(captureQueryStoreBinding);
    dependencies.add(lionStoreBinding);
    dependencies.add(vmComponentBinding);
  }

  /**
   * Injects {@code member}'s fields and then the members of its super class.
   */
  @Override
  public void injectMembers(VideoEndCard member) {
    // The subclass fields are set first, then the superclass members through vmComponentBinding.
    member.captureQueryStore = captureQueryStoreBinding.get();
    member.lionStore = lionStoreBinding.get();
    vmComponentBinding.injectMembers(member);
  }

  /**
   * Returns a fully-injected instance of {@code com.obvimex.chimp.ui.components.VideoEndCard}.
   */
  @Override
  public VideoEndCard get() {
    // Uses the no-argument constructor; the view and attributes are attached later by the
    // component's create call.
    VideoEndCard result = new VideoEndCard();
    injectMembers(result);
    return result;
  }

}
