/*
 * Dagger binding for DataUsageScreen that constructs it and fills four injected fields. attach
 * resolves the LionStore and two StringPreference bindings, which are told apart by their @Named
 * qualifiers, plus the member binding for the Component superclass. injectMembers sets the three
 * subclass fields and then passes the object to the superclass binding. getDependencies lists all
 * four as member dependencies, since construction needs none.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DataUsageScreen$$InjectAdapter extends Binding<DataUsageScreen>
    implements Provider<DataUsageScreen>, MembersInjector<DataUsageScreen> {
  private Binding<LionStore> lionStore;
  /**
   * Both preference bindings share one type, so only the qualifier in their keys keeps them apart.
   */
  private Binding<StringPreference> cellPlaybackPreference;
  private Binding<StringPreference> wifiPlaybackPreference;
  private Binding<Component> supertype;

  public DataUsageScreen$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.screens.DataUsageScreen", "members/com.obvimex.chimp.ui.components.screens.DataUsageScreen", false, DataUsageScreen.class);
  }

  @Override
  public void attach(Linker linker) {
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", DataUsageScreen.class, getClass().getClassLoader());
    // The key embeds @Named(value=storedWifiPlaybackQuality), which must match the qualifier on
    // the wifi field and on whatever provides it.
    wifiPlaybackPreference = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=storedWifiPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", DataUsageScreen.class, getClass().getClassLoader());
    // Same pattern with the cell qualifier. Swapping the two keys would give each field the other
    // network's preference.
    cellPlaybackPreference = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=storedCellPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", DataUsageScreen.class, getClass().getClassLoader());
    // A members binding for the superclass, used only to inject inherited Component fields.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", DataUsageScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the no-argument constructor takes no injected arguments.
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(wifiPlaybackPreference);
    injectMembersBindings.add(cellPlaybackPreference);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DataUsageScreen get() {
    DataUsageScreen result = new DataUsageScreen();
    // A DataUsageScreen from get has every injected field set before it is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DataUsageScreen object) {
    object.lionStore = lionStore.get();
    object.wifiPlaybackPreference = wifiPlaybackPreference.get();
    object.cellPlaybackPreference = cellPlaybackPreference.get();
    // Runs after the subclass fields are set, so superclass injection comes last.
    supertype.injectMembers(object);
  }

}
