/*
 * Group over a fixed set of binders given at construction; its count never changes and it never
 * notifies the State.
 */
package com.obvimex.chimp.ui.adapters.components;

import java.util.Arrays;
import java.util.List;

public class ListComponentGroup extends ComponentGroup {
    private final List<ComponentBinder> binders;

    public ListComponentGroup(State state, ComponentBinder... binders) {
        super(state);
        // Arrays.asList gives a fixed-size list backed by the argument array.
        this.binders = Arrays.asList(binders);
    }

    @Override
    public int getCount() {
        return binders.size();
    }

    @Override
    public ComponentBinder getBinder(int position) {
        return binders.get(position);
    }
}
