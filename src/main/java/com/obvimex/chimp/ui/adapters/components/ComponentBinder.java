/*
 * Pairs one data item with the component class that shows it and the action that fills a component
 * with that data. The adapters use the class to pick a view type and create components, call bind
 * to fill them, and use getStableId to tell items apart across updates. bindEach turns a whole
 * data list into binders that share one class and action.
 */
package com.obvimex.chimp.ui.adapters.components;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.IHasUniqueId;
import com.obvimex.chimp.ui.components.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action2;
import rx.functions.Func1;

public class ComponentBinder<TComponent extends Component, TData> {
    public final Class<TComponent> componentClass;
    public final TData data;
    protected final Action2<? super TComponent, ? super TData> action;

    public ComponentBinder(Class<TComponent> componentClass, TData data, Action2<? super TComponent, ? super TData> action) {
        this.componentClass = componentClass;
        this.data = data;
        this.action = action;
    }

    /**
     * The component is expected to be of componentClass, created by the adapter from that class,
     * since the action is typed for it.
     */
    public void bind(TComponent component) {
        action.call(component, data);
    }

    /**
     * Returns a mapping function, such as one for an Rx map, that wraps each list element in its
     * own binder; a null or empty list yields an immutable empty list rather than null.
     */
    public static <TData, TComponent extends Component> Func1<List<TData>, List<ComponentBinder>> bindEach(final Class<TComponent> componentClass, final Action2<? super TComponent, ? super TData> action) {
        return new Func1<List<TData>, List<ComponentBinder>>() {
            @Override
            public List<ComponentBinder> call(List<TData> tDatas) {
                if (tDatas == null || tDatas.size() == 0) {
                    return Collections.emptyList();
                }

                List<ComponentBinder> binders = new ArrayList<>(tDatas.size());

                for (TData data : tDatas) {
                    binders.add(of(componentClass, data, action));
                }

                return binders;
            }
        };
    }

    public static <TData, TComponent extends Component> ComponentBinder<TComponent, TData> of(Class<TComponent> componentClass, TData data, Action2<? super TComponent, ? super TData> action) {
        return new ComponentBinder<>(componentClass, data, action);
    }

    /**
     * The id comes from the first source that gives a non-negative value: the data's unique id,
     * then an unsigned hash for String data, then the position; data with unique id 42 gives 42,
     * and data of another type at position 3 gives 3.
     */
    public long getStableId(int position) {
        long id = -1;

        if (data instanceof IHasUniqueId) {
            id = ((IHasUniqueId) data).getUniqueId();
        }

        if (id < 0 && data instanceof String) {
            id = ObjectUtil.stringHashUnsigned((String) data);
        }

        // Fall back to the position when the data has no usable id
        if (id < 0) {
            id = position;
        }

        return id;
    }
}
