/*
 * Shows the content group unchanged, or, when that group has no items, a single centered label
 * holding emptyText. The choice is made on every getGroups call, so it switches as soon as the
 * content count changes.
 */
package com.obvimex.chimp.ui.adapters.components;

import android.view.Gravity;

import com.obvimex.chimp.ui.components.SimpleMenuLabel;

import rx.functions.Action2;

public class PossiblyNoResultsComponentGroup extends ConcatComponentGroup {
    private final ComponentGroup[] emptyGroups;
    private final ComponentGroup[] contentGroups;
    private final String emptyText;

    public PossiblyNoResultsComponentGroup(State state, ComponentGroup contentGroup, String emptyText) {
        super(state);
        this.emptyText = emptyText;
        this.contentGroups = new ComponentGroup[] { contentGroup };

        this.emptyGroups = new ComponentGroup[] {

            new ListComponentGroup(state, ComponentBinder.of(SimpleMenuLabel.class, emptyText, new Action2<SimpleMenuLabel, String>() {
            @Override
                public void call(SimpleMenuLabel label, String o) {
                    // The label is centered each time it is bound, before its text is set.
                    label.getView().setGravity(Gravity.CENTER);
                    label.textProp.set(o);
                }
            })),
        };
    }

    @Override
    public ComponentGroup[] getGroups() {
        return contentGroups[0].getCount() == 0 ? emptyGroups : contentGroups;
    }
}
