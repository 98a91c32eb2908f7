/*
 * Dagger binding that creates ImageStickerChooser instances and fills their injected fields.
 * attach must run first: it resolves the LionStore binding and the members binding of Component,
 * and until then both binding fields stay null. get builds a new chooser on each call and injects
 * it. injectMembers sets lionStore and then lets the Component binding inject the superclass
 * fields.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides {@link com.obvimex.chimp.ui.components.capture.ImageStickerChooser}
 * instances and injects their members.
 */
public final class ImageStickerChooser$$InjectAdapter extends Binding<ImageStickerChooser>
        implements MembersInjector<ImageStickerChooser>, Provider<ImageStickerChooser> {
    private Binding<LionStore> lionStoreBinding;
    private Binding<Component> componentBinding;

    public ImageStickerChooser$$InjectAdapter() {
        // The provide key is the class name and the members key adds the members/ prefix; false
        // marks it as not a singleton, which matches get creating a new instance on every call.
        super("com.obvimex.chimp.ui.components.capture.ImageStickerChooser", "members/com.obvimex.chimp.ui.components.capture.ImageStickerChooser", false, ImageStickerChooser.class);
    }

    @Override
    public void attach(
            final Linker linker) {
        lionStoreBinding = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", ImageStickerChooser.class,
                getClass().getClassLoader());
        componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ImageStickerChooser.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(
            final Set<Binding<?>> getBindings,
            final Set<Binding<?>> injectMembersBindings) {
        // Both are listed only as members-injection dependencies, since the no-argument
        // constructor needs nothing and injectMembers is where both are used.
        injectMembersBindings.add(lionStoreBinding);
        injectMembersBindings.add(componentBinding);
    }

    @Override
    public ImageStickerChooser get() {
        final ImageStickerChooser result = new ImageStickerChooser();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(
            final ImageStickerChooser object) {
        object.lionStore = lionStoreBinding.get();
        componentBinding.injectMembers(object);
    }
}
