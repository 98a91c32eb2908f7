package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.obvimex.chimp.ui.components.SearchToolbarContent;

/**
 * A toolbar holding a search field, with back and menu buttons, in place of a title.
 */
public class SearchToolbar extends Toolbar {
    /**
     * Set in every constructor.
     */
    public SearchToolbarContent searchField;

    public SearchToolbar(Context context) {
        super(context);
        initToolbar();
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initToolbar();
    }

    public SearchToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initToolbar();
    }

    private void initToolbar() {
        // No inset, so the content fills the toolbar.
        setContentInsetsAbsolute(0, 0);
        searchField = SearchToolbarContent.createForContext(SearchToolbarContent.class, getContext());
        // The content fills the toolbar in both directions.
        addView(searchField.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
