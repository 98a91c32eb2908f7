/*
 * Abstract source of binders by position, with a State shared by the groups and owned by an
 * adapter. State keeps a two-way map between component classes and integer type indices. Groups
 * call onStateChanged when their contents change so the adapter can refresh.
 */
package com.obvimex.chimp.ui.adapters.components;

import android.support.v4.util.ArrayMap;

import com.obvimex.chimp.ui.components.Component;

import java.util.Map;

public abstract class ComponentGroup {
    protected final State state;

    public ComponentGroup(State state) {
        this.state = state;
    }

    public abstract ComponentBinder getBinder(int position);

    public abstract int getCount();

    public abstract static class State {
        private final Map<Class<? extends Component>, Integer> classToPosition = new ArrayMap<>();
        private final Map<Integer, Class<? extends Component>> positionToClass = new ArrayMap<>();

        protected State() {

        }

        /**
         * Returns at least 1 even before any type has been seen, because the pager adapter uses it
         * as a cache size.
         */
        public int getPositionCount() {
            return Math.max(1, positionToClass.size());
        }

        public Class<? extends Component> getComponentClass(int position) {
            return positionToClass.get(position);
        }

        // Assigns each component class a type index on first use
        public int getTypeIndex(ComponentBinder binder) {
            // Indices are handed out in first-seen order: the first class gets 0, the next new
            // class 1, and a repeated class returns its existing index, which keeps both maps in
            // step.
            Integer position = classToPosition.get(binder.componentClass);

            if (position == null) {
                position = classToPosition.size();
                classToPosition.put(binder.componentClass, position);
                positionToClass.put(position, binder.componentClass);
            }

            return position;
        }

        public abstract void onStateChanged();
    }
}
