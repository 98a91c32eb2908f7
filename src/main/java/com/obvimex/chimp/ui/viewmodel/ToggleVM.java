/*
 * View model for an item that can be switched on and off. Its unique id comes from the wrapped
 * binder's stable id. A second binder, which presents this model through the Toggleable component,
 * is built on first request and reused after that. Subclasses supply the checked-state stream and
 * the toggle action.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.IHasUniqueId;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.Toggleable;
import com.obvimex.chimp.ui.components.VMComponent;

import rx.Observable;
import rx.functions.Action2;

public abstract class ToggleVM extends BaseVM implements IHasUniqueId {
    private final ComponentBinder binder;
    private ComponentBinder toggleBinder;

    public ToggleVM(ComponentBinder binder) {
        this.binder = binder;
    }

    @Override public long getUniqueId() { return binder.getStableId(-1); }

    public ComponentBinder getBinder() {
        return binder;
    }

    public ComponentBinder getToggleBinder() {
        if (toggleBinder == null) {
            toggleBinder = ComponentBinder.of(Toggleable.class, this, (Action2) VMComponent.viewModelSetter);
        }
        return toggleBinder;
    }

    public abstract Observable<Boolean> observeChecked();
    public abstract void toggle();
}
