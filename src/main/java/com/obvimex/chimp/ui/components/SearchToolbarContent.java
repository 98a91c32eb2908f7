/*
 * Component for a search toolbar with a text field, a back button and a menu button. On bind it
 * focuses the field and forces the soft keyboard open. It then subscribes the tap handlers and
 * prop observers defined in SearchToolbarContent$1 to $4, each under its own key.
 */
package com.obvimex.chimp.ui.components;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.IntegerProp;

public class SearchToolbarContent extends Component<RelativeLayout> {
    /**
     * Defaults: the menu is shown and the field uses the generic search hint.
     */
    public final BooleanProp showMenu = new BooleanProp(true);
    public final IntegerProp searchHintRes = new IntegerProp(R.string.search_hint);
    public VesselEditText searchEditText;
    View backButton, menuButton;

    @Override
    protected void onBind() {
        super.onBind();
        searchEditText.focus();
        InputMethodManager imm = (InputMethodManager) ((Activity) getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, which both the back and
        // menu handlers do.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        subscribeOnce("onSearchBackClick", RxUtil.tapEvents(backButton), new SearchToolbarContent$1(this));

        subscribeOnce("onMenuClick", RxUtil.tapEvents(menuButton), new SearchToolbarContent$2(this));

        subscribeOnce("showMenu", showMenu.observe(), new SearchToolbarContent$3(this));
        subscribeOnce("searchQueryHintRes", searchHintRes.observe(), new SearchToolbarContent$4(this));
    }
}
