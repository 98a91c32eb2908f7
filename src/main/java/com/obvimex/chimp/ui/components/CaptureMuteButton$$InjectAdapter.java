/*
 * Dagger binding that builds CaptureMuteButton instances and fills their fields. attach must run
 * first to resolve the CaptureStore binding and the members binding for GrowButton. createInstance
 * and injectMembers then set captureStore and let the GrowButton binding inject the inherited
 * fields into the same object.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CaptureStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 *
 * Injection adapter for component injection
 */
public final class CaptureMuteButton$$InjectAdapter extends Binding<CaptureMuteButton> implements MembersInjector<CaptureMuteButton>, Provider<CaptureMuteButton> {
	private Binding<CaptureStore> captureStoreBinding;
	private Binding<GrowButton> growButtonBinding;

	public CaptureMuteButton$$InjectAdapter() {
		// Registers the provide key and the members key; false marks the binding as not a
		// singleton, so each get call builds a new button.
		super("com.obvimex.chimp.ui.components.CaptureMuteButton", "members/com.obvimex.chimp.ui.components.CaptureMuteButton", false, CaptureMuteButton.class);
	}

	@Override @SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		captureStoreBinding = (Binding<CaptureStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureStore", CaptureMuteButton.class, getClass().getClassLoader());
		// This is a members binding for the superclass, so it injects into an existing object
		// rather than creating one.
		growButtonBinding = (Binding<GrowButton>) linker.requestBinding("members/com.obvimex.chimp.ui.components.GrowButton", CaptureMuteButton.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set getBindings, Set injectMembersBindings) {
		// Both go only into the members set, because construction uses the no-argument constructor
		// and needs no bindings of its own.
		injectMembersBindings.add(captureStoreBinding);
		injectMembersBindings.add(growButtonBinding);
	}


	public CaptureMuteButton createInstance() {
		CaptureMuteButton result = new CaptureMuteButton();
		injectFields(result);
		return result;
	}

	public void injectFields(CaptureMuteButton object) {
		object.captureStore = captureStoreBinding.get();

		// Injects GrowButton's fields into this same object after the subclass field is set.
		growButtonBinding.injectMembers(object);
	}


	@Override
	public void injectMembers(CaptureMuteButton object) {
		injectFields(object);
	}

	@Override
	public CaptureMuteButton get() {
		return createInstance();
	}

}
