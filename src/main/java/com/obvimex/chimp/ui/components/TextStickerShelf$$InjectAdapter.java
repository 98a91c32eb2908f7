package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LionStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TextStickerShelf>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class TextStickerShelf$$InjectAdapter extends Binding<TextStickerShelf> implements MembersInjector<TextStickerShelf>, Provider<TextStickerShelf> {
  /**
   * Resolved in attach; read in injectMembers to fill the shelf's lionStore field.
   */
  private Binding<LionStore> lionStore;
  /**
   * Members binding for Component, so the superclass's injected fields are filled after this
   * class's own.
   */
  private Binding<Component> supertype;

  public TextStickerShelf$$InjectAdapter() {
    // The final argument is false, so this binding is not marked as a singleton.
    super("com.obvimex.chimp.ui.components.TextStickerShelf", "members/com.obvimex.chimp.ui.components.TextStickerShelf", false, TextStickerShelf.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Requested by key string; the key must match how LionStore is bound in the module graph.
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", TextStickerShelf.class, getClass().getClassLoader());
    // Asks for a members binding of Component rather than a provider, since only its fields are
    // injected.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", TextStickerShelf.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members bindings, so they go into the members set and not the provision set.
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<TextStickerShelf>}.
   */
  @Override
  public TextStickerShelf get() {
    // Built with the no-argument constructor, so all dependencies arrive through field injection.
    TextStickerShelf result = new TextStickerShelf();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<TextStickerShelf>}.
   */
  @Override
  public void injectMembers(TextStickerShelf object) {
    // The own field is set before the superclass fields are injected.
    object.lionStore = lionStore.get();
    supertype.injectMembers(object);
  }

}
