/*
 * Toolbar component with a title, a logo button, a menu button and a cast button.
 * VesselToolbarContentView.init fills the child fields, and the adapter injects the stores. onBind
 * relies on both being set: it ties three Boolean sources to button visibility or icon text, and
 * two input streams to navigation and menu events. measureContent widens the title's right margin
 * by the widths of whichever trailing buttons are visible, then measures the layout.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.CastStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.views.BisonButton;

import javax.inject.Inject;

public class VesselToolbarContent extends Component<RelativeLayout> {

    /**
     * All three props default to true: menu shown, logo icon shown, logo taps enabled. canShowCast
     * only gates logo taps here, while the cast button's visibility follows castStore.
     */
    public BooleanProp showMenu = new BooleanProp(true);
    public BooleanProp showLogo = new BooleanProp(true);
    public BooleanProp canShowCast = new BooleanProp(true);

    public VesselText title;
    public BisonButton logoButton;
    public ToolbarMenuButton menuButton;
    public CastButton castButton;

    @Inject
    AppStore appStore;
    @Inject
    LinkStore linkStore;
    @Inject
    CastStore castStore;

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("showMenu", showMenu.observable(), new VesselToolbarContent$1(this));

        subscribeOnce("showLogo", showLogo.observable(), new VesselToolbarContent$2(this));

        subscribeOnce("canShowCast", castStore.isCastAvailable(), new VesselToolbarContent$3(this));

        subscribeOnce("onLogoClick", RxUtil.tapEvents(logoButton), new VesselToolbarContent$4(this));

        subscribeOnce("onMenuClick", menuButton.touches(), new VesselToolbarContent$5(this));
    }

    public void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        // Reserve room beside the title for the visible cast and menu buttons
        int containedSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        // The spec above lets each button measure at up to (1 << 30) - 1, the largest size a
        // MeasureSpec can carry, so the button reports its natural width. Example: if 40dp is 120
        // px and only a 96 px cast button is visible, the margin becomes 216 px.
        int rightPadding = dpToPixels(40);

        View cast = castButton.getView();
        if (cast.getVisibility() == View.VISIBLE) {
            cast.measure(containedSpec, containedSpec);
            rightPadding += cast.getMeasuredWidth();
        }

        if (menuButton.view.getVisibility() == View.VISIBLE) {
            menuButton.view.measure(containedSpec, containedSpec);
            rightPadding += menuButton.view.getMeasuredWidth();
        }

        title.setRightMargin(rightPadding);

        // The margin is set before measureSuper runs, so that pass sees the new value.
        measureSuper(widthMeasureSpec, heightMeasureSpec);
    }

    public void layoutContent(boolean changed, int l, int t, int r, int b) {
        layoutSuper(changed, l, t, r, b);
    }


}
