/*
 * Component with no bound behavior beyond its base class, plus a shared sentinel list item.
 */
package com.obvimex.chimp.ui.components;

import android.widget.FrameLayout;

import com.obvimex.chimp.data.api.model.IHasUniqueId;

public class LoadingIndicator extends Component<FrameLayout> {

    /**
     * Its unique id is Long.MAX_VALUE.
     */
    public static Object LOADING_ITEM = new IHasUniqueId() {
        @Override public long getUniqueId() {
            return Long.MAX_VALUE;
        }
    };

    @Override protected void onBind() {
        super.onBind();
    }
}
