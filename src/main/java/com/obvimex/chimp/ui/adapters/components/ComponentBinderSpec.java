/*
 * Holds a component class and the action that binds data into it, but no data; the private
 * constructor means instances come only from of.
 */
package com.obvimex.chimp.ui.adapters.components;

import com.obvimex.chimp.ui.components.Component;

import rx.functions.Action2;

public class ComponentBinderSpec<TComponent extends Component, TData> {
    public final Class<TComponent> componentClass;
    public final Action2<? super TComponent, ? super TData> action;

    private ComponentBinderSpec(Class<TComponent> componentClass, Action2<? super TComponent, ? super TData> action) {
        this.componentClass = componentClass;
        this.action = action;
    }

    public static <TData, TComponent extends Component> ComponentBinderSpec<TComponent, TData> of(Class<TComponent> componentClass, Action2<? super TComponent, ? super TData> action) {
        return new ComponentBinderSpec<>(componentClass, action);
    }
}
