/*
 * Binder whose class, data and action are all null; getStableId falls back to the position, since
 * null data matches neither type check.
 */
package com.obvimex.chimp.ui.adapters.components;

import com.obvimex.chimp.ui.components.Component;

public class HeaderComponentBinder<TComponent extends Component, TData> extends ComponentBinder<TComponent, TData> {
    protected HeaderComponentBinder() {
        super(null, null, null);
    }
}
