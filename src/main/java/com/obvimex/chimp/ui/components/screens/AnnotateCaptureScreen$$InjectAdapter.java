/*
 * Builds and fills AnnotateCaptureScreen instances for the Dagger object graph. attach resolves
 * the two store bindings and the Component members binding through the Linker, and getDependencies
 * reports all three as members-injection dependencies. get constructs a screen and hands it to
 * injectMembers, which sets the two store fields and then lets the Component binding inject the
 * inherited members. attach must run before get or injectMembers, because the three binding fields
 * stay null until then.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AnnotateCaptureScreen$$InjectAdapter extends Binding<AnnotateCaptureScreen> implements MembersInjector<AnnotateCaptureScreen>, Provider<AnnotateCaptureScreen> {
  private Binding<CaptureUploadStore> captureUploadStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<Component> supertype;

  public AnnotateCaptureScreen$$InjectAdapter() {
    // The first key is the provision key and the second the members-injection key; false marks the
    // binding as not a singleton.
    super("com.obvimex.chimp.ui.components.screens.AnnotateCaptureScreen", "members/com.obvimex.chimp.ui.components.screens.AnnotateCaptureScreen", false, AnnotateCaptureScreen.class);
  }

  @Override public void attach(Linker linker) {
    captureUploadStore = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", AnnotateCaptureScreen.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", AnnotateCaptureScreen.class, getClass().getClassLoader());
    // The members/ prefix asks for Component's members injector rather than a provider, so
    // injectMembers can hand the inherited fields to it.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", AnnotateCaptureScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(captureUploadStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(supertype);
  }

  @Override public AnnotateCaptureScreen get() {
    AnnotateCaptureScreen result = new AnnotateCaptureScreen();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AnnotateCaptureScreen object) {
    object.captureUploadStore = captureUploadStore.get();
    object.metricsStore = metricsStore.get();
    supertype.injectMembers(object);
  }
}
