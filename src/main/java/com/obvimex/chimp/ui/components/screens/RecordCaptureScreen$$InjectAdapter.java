/*
 * Wires RecordCaptureScreen into a Dagger 1 object graph. The linker first calls attach, which
 * looks up each dependency by its key string. getDependencies then reports those bindings. After
 * that, get builds a new screen and injectMembers fills an existing one, and both paths end in
 * injectFields. injectFields sets the two store fields and then hands the object to the Component
 * members binding. attach must run before get, injectMembers or injectFields, because the binding
 * fields stay null until it does.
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

public final class RecordCaptureScreen$$InjectAdapter extends Binding<RecordCaptureScreen> implements MembersInjector<RecordCaptureScreen>, Provider<RecordCaptureScreen> {
    /**
     * Filled by attach and read by injectFields on every injection.
     */
    private Binding<CaptureUploadStore> captureUploadStoreBinding;
    private Binding<MetricsStore> metricsStoreBinding;
    /**
     * A members-only binding for the superclass, so fields that Component declares get injected as
     * well.
     */
    private Binding<Component> componentBinding;


    @Override
    public RecordCaptureScreen get() {
        return newInstance();
    }

    @Override
    public void injectMembers(RecordCaptureScreen object) {
        injectFields(object);
    }

    public RecordCaptureScreen$$InjectAdapter() {
        // The first key names the provider binding and the second the members binding. false marks
        // the binding as not a singleton, and the class is recorded as the requester.
        super("com.obvimex.chimp.ui.components.screens.RecordCaptureScreen",
                "members/com.obvimex.chimp.ui.components.screens.RecordCaptureScreen",
                false, RecordCaptureScreen.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        captureUploadStoreBinding = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", RecordCaptureScreen.class, getClass().getClassLoader());
        metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", RecordCaptureScreen.class, getClass().getClassLoader());
        // The "members/" key with mustHaveInjections false and library true asks only for field
        // injection of Component, and it accepts a superclass that has nothing to inject.
        componentBinding = (Binding<Component>) linker.requestBinding(
                "members/com.obvimex.chimp.ui.components.Component", RecordCaptureScreen.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set because none is a constructor argument; newInstance
        // uses the no-argument constructor.
        injectMembersBindings.add(captureUploadStoreBinding);
        injectMembersBindings.add(metricsStoreBinding);
        injectMembersBindings.add(componentBinding);
    }

    public RecordCaptureScreen newInstance() {
        RecordCaptureScreen members = new RecordCaptureScreen();
        injectFields(members);
        return members;
    }

    public void injectFields(RecordCaptureScreen object) {
        // get is called again on each injection, so each screen receives whatever instance the
        // store binding hands out at that moment.
        object.captureUploadStore = captureUploadStoreBinding.get();
        object.metricsStore = metricsStoreBinding.get();
        componentBinding.injectMembers(object);
    }
}
