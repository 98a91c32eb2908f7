/*
 * Dagger binding that builds a PlaybackSettingsScreen and fills its injected fields. attach() must
 * run first: it asks the linker for the app store, the two named quality preferences and the
 * members injector of the Component base class. getDependencies() reports all four as
 * members-injection dependencies. get() constructs the screen, then delegates to injectMembers(),
 * which sets the three fields and hands the object on to the base-class injector.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PlaybackSettingsScreen$$InjectAdapter extends Binding<PlaybackSettingsScreen>
    implements MembersInjector<PlaybackSettingsScreen>, Provider<PlaybackSettingsScreen> {
  private Binding<AppStore> appConfigBinding;
  private Binding<StringPreference> wifiPlaybackBinding;
  private Binding<StringPreference> cellPlaybackBinding;
  private Binding<Component> componentBinding;

  public PlaybackSettingsScreen$$InjectAdapter() {
    // Registers both the provide key and the members key for the screen; the false argument marks
    // the binding as not a singleton.
    super("com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen", "members/com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen", false, com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    appConfigBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen.class, getClass().getClassLoader());
    // These keys carry the @Named qualifier, so the Wi-Fi and cellular preferences resolve to
    // distinct bindings of the same type.
    wifiPlaybackBinding = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=storedWifiPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen.class, getClass().getClassLoader());
    cellPlaybackBinding = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=storedCellPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the Component superclass, not for a way to
    // construct it.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appConfigBinding);
    injectMembersBindings.add(wifiPlaybackBinding);
    injectMembersBindings.add(cellPlaybackBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override public com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen get() {
    com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen result = new com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen();
    injectMembers(result);
    return result;
  }

  /**
   * Reads the three bindings filled in by attach(), so calling this before attach() would find
   * them unset.
   */
  @Override public void injectMembers(com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen object) {
    object.appConfig = appConfigBinding.get();
    object.wifiPlaybackPreference = wifiPlaybackBinding.get();
    object.cellPlaybackPreference = cellPlaybackBinding.get();
    // Superclass fields are injected after the screen's own three fields.
    componentBinding.injectMembers(object);
  }

}
