package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.AppStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} injects the dependencies of {@code @Injected} members, and sets them
 * accordingly. This binding supports member injection.
 */
public final class PlayerControlBar$$InjectAdapter extends Binding<PlayerControlBar> implements MembersInjector<PlayerControlBar>, Provider<PlayerControlBar> {
    /**
     * Resolved in attach(); it stays null until the linker has run, so get() and injectMembers()
     * need attach() called first.
     */
    private Binding<AppStore> appStoreBinding;
    private Binding<VMComponent> superBinding;

    public PlayerControlBar$$InjectAdapter() {
        // The second key is the members key other bindings use to ask for injection of this class.
        // false means it is not a singleton, so get() builds a new instance each time.
        super("com.obvimex.chimp.ui.components.PlayerControlBar", "members/com.obvimex.chimp.ui.components.PlayerControlBar", false, com.obvimex.chimp.ui.components.PlayerControlBar.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        appStoreBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", PlayerControlBar.class, getClass().getClassLoader());
        // The trailing true marks the VMComponent binding as a library binding, and false means no
        // module needs to declare it; it is only used to inject inherited fields.
        superBinding = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", PlayerControlBar.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Add "leaf" dependencies, or sub-dependencies that are not used directly,
     * but needed for dependency graph traversal.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Both bindings are listed as members-injection dependencies, so graph checks find them
        // even though the constructor takes no arguments.
        injectMembersBindings.add(appStoreBinding);
        injectMembersBindings.add(superBinding);
    }

    /**
     * Returns an injected instance of {@link PlayerControlBar}.
     */
    @Override
    public PlayerControlBar get() {
        PlayerControlBar result = new PlayerControlBar();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * as well as any inherited fields from superclasses.
     */
    @Override
    public void injectMembers(PlayerControlBar object) {
        object.appStore = appStoreBinding.get();
        // The AppStore field is set first, then the fields declared on VMComponent and its parents
        // are injected.
        superBinding.injectMembers(object);
    }

}
