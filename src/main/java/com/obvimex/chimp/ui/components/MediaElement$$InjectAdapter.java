package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for {@code MediaElement}.
 */
public final class MediaElement$$InjectAdapter extends Binding<MediaElement> implements MembersInjector<MediaElement>, Provider<MediaElement> {
  private Binding<Picasso> picasso;
  /**
   * Binding for the members Component injects, applied after this class's own field.
   */
  private Binding<Component> supertype;

  @Override public MediaElement get() {
    return newInstance();
  }
  @Override public void injectMembers(MediaElement o) {
    inject(o);
  }

  /**
   * Constructs a new binding for {@code MediaElement}.
   */
  public MediaElement$$InjectAdapter() {
    // NOT_SINGLETON makes each get() build a new MediaElement.
    super(
        "com.obvimex.chimp.ui.components.MediaElement",
        "members/com.obvimex.chimp.ui.components.MediaElement",
        NOT_SINGLETON,
        MediaElement.class
    );
  }

  @Override @SuppressWarnings({ "unchecked", "rawtypes" })
  public void attach(Linker linker) {
    // Compute injections for fields LOCAL to this class
    this.picasso = (Binding<Picasso>) linker.requestBinding(
        "com.squareup.picasso.Picasso",
        MediaElement.class,
        getClass().getClassLoader()
    );

    // Compute injections for fields from SUPERTYPE of this class
    this.supertype = (Binding<Component>) linker.requestBinding(
        "members/com.obvimex.chimp.ui.components.Component",
        MediaElement.class,
        getClass().getClassLoader(),
        false,
        true
    );
  }

  /**
   * Only member bindings are listed because construction uses the no-arg constructor.
   */
  @Override public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.picasso);
    injectMembersBindings.add(this.supertype);
  }

  public MediaElement newInstance() {
    MediaElement result = new MediaElement();
    // Fields are injected before the instance is returned, so callers always receive a populated
    // picasso.
    inject(result);
    return result;
  }

  /**
   * Injects the members of {@code MediaElement} using each field's bound injector.
   */
  public void inject(final MediaElement object) {
    // Inject fields from LOCAL subclass
    object.picasso = this.picasso.get();

    // Inject fields from SUPERTYPE of this class
    this.supertype.injectMembers(object);
  }
}
