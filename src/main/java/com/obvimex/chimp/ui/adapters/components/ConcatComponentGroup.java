/*
 * Presents several child groups back to back as one sequence, and reads the child list through
 * getGroups so subclasses can choose it on each call. setGroups replaces the list and notifies the
 * shared State.
 */
package com.obvimex.chimp.ui.adapters.components;

public class ConcatComponentGroup extends ComponentGroup {
    private ComponentGroup[] groups;

    public ConcatComponentGroup(State state) {
        super(state);
        this.groups = new ComponentGroup[0];
    }

    public ConcatComponentGroup(State state, ComponentGroup... groups) {
        super(state);
        this.groups = groups;
    }

    public void setGroups(ComponentGroup... groups) {
        this.groups = groups;
        state.onStateChanged();
    }

    public ComponentGroup[] getGroups() {
        return groups;
    }

    @Override
    public ComponentBinder getBinder(int position) {
        int relPosition = position;

        // Walk the child groups until the position falls inside one
        for (ComponentGroup child : getGroups()) {
            // With children of sizes 3 and 2, position 4 skips the first (4 >= 3), becomes 1, and
            // returns binder 1 of the second; a position past the total returns null.
            if (relPosition < child.getCount()) {
                return child.getBinder(relPosition);
            }

            relPosition -= child.getCount();
        }

        return null;
    }

    @Override
    public int getCount() {
        // The sum is recomputed on every call, so it follows whatever getGroups currently returns.
        int count = 0;

        for (ComponentGroup child : getGroups()) {
            count += child.getCount();
        }

        return count;
    }
}
