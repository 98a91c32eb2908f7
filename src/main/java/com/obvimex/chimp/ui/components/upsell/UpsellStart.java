/*
 * Drives the first upsell wizard step: a vertical layout with header texts, a horizontally
 * scrolling row of picker tiles and a skip button. onInit sets up the RecyclerView with a
 * horizontal layout manager, side spacing and an adapter whose factory creates the
 * ObserverComponentGroup. bindViewModel then streams the view model's tile binders into that group
 * and its start body into the header hint. The host view routes measuring and layout here, where
 * the tile row is sized from the window width. Skipping tracks an event, then either opens the
 * deep link or goes back.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.SideSpacingItemDecoration;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.WizardStep;
import com.obvimex.chimp.ui.components.tiles.PickerTile;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import javax.inject.Inject;

import rx.Observable;

/**
 * Upsell Start component.
 */
public class UpsellStart
        extends WizardStep<UpsellVM, LinearLayout>
{
    /**
     * Assigned only inside the adapter factory built in onInit; bindViewModel subscribes tile
     * binders into it, so the factory must have run by then.
     */
    ObserverComponentGroup componentGroup;
    private UpsellLayoutManager layoutManager;

    RecyclerView tiles;

    VesselButton skipButton;

    VesselText headerText;

    VesselText headerBody;

    @Inject
    AppStore appStore;

    @Inject
    LinkStore linkStore;

    /**
     * Eight dp in pixels; used as the tile decoration spacing and also subtracted from each tile's
     * width when computing tile height.
     */
    private int sideSpacing;
    private int maxWidth;


    @Override
    protected void onInit()
    {
        super.onInit();
        sideSpacing = dpToPixels(8);
        maxWidth = getResources().getDimensionPixelSize(R.dimen.input_max_width);

        // vertical stack
        view.setOrientation(LinearLayout.VERTICAL);


        layoutManager = new UpsellLayoutManager(getContext());
        tiles.addItemDecoration(new SideSpacingItemDecoration(sideSpacing));
        tiles.setLayoutManager(layoutManager);

        ComponentRecyclerAdapter adapter = new ComponentRecyclerAdapter(
                (ComponentGroup.State state) -> {
                    componentGroup = new ObserverComponentGroup(state);
                    return componentGroup;
                });
        tiles.setAdapter(adapter);
    }

    @Override
    protected void onBind()
    {
        super.onBind();
        subscribeOnce("onSkipClick", RxUtil.tapEvents(view.findViewById(R.id.skip_button)), this::handleSkipClick);
    }

    @Override
    public void bindViewModel(UpsellVM vm)
    {
        // The "tiles" subscription pushes loaded binders into componentGroup; the start body text
        // goes to the header body's hint property.
        subscribe("tiles", vm.loadUpsellBinders(), componentGroup);
        bindProp("vmUpsellStartBody", vm.getStartBody(), headerBody.hintProp);
    }

    /* IComponentView */

    public void layoutChildren(boolean changed, int l, int t, int r, int b)
    {
        layoutSuper(changed, l, t, r, b);
    }

    public void measureTiles(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Only the width is used; when it is 0 the tile sizes are left unchanged and the spec is
        // measured as given.
        int windowWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        if (windowWidth > 0)
        {
            // the tile row is wider than the window; its height follows the tile aspect ratio
            int parentWidth = Math.round(windowWidth * 1.15f);
            // Three tiles share the row: for a 1000 px window the row is 1150 px, each tile
            // round(383.33) = 383 px, and with sideSpacing 16 px the tile height is round(367 /
            // aspectRatio).
            int picksWidth = Math.round(parentWidth / 3f);
            int picksHeight = Math.round((picksWidth - sideSpacing) * (1f / PickerTile.aspectRatio));

            // Layout params are changed before measureSuper so the superclass measures the
            // RecyclerView at the new size; with no params there is nothing to resize.
            if (tiles.getLayoutParams() != null)
            {
                tiles.getLayoutParams().width = parentWidth;
                tiles.getLayoutParams().height = picksHeight;
            }
        }
        measureSuper(widthMeasureSpec, heightMeasureSpec);
    }

    /* Behavior */

    private void handleSkipClick(MotionEvent motionEvent)
    {
        onSkipClicked();
    }

    public void onSkipClicked()
    {
        UpsellVM model = viewModel.get();
        // With no view model attached there is nothing to track or navigate, so the tap is
        // ignored.
        if (model == null) return;

        model.trackStepEvent(model.getCurrentStep(), "month_promo_skip");
        // In the signup flow the step leaves by opening the deep link; otherwise it leaves through
        // the activity's back action.
        if (model.isSignup())
        {
            Observable<IntentLink> link0 = linkStore.linkFromUri(model.deepLink);
            Observable<NavigationLink> link1 = linkStore.observeHomeLink();

            subscribePair("skip", link0, link1, (IntentLink currentLink, NavigationLink homeLink) ->
            {
                // When the deep link is not the home link, both are started together with home
                // first in the array; if it is the home link, only it is started.
                if (!currentLink.isHomeLink)
                {
                    VesselApp.from(getContext())
                            .startActivitiesWithLinks(getContext(), new IntentLink[] { homeLink, currentLink }, true);
                }
                else
                {
                    VesselApp.from(getContext())
                            .startActivityWithLink(getContext(), currentLink, true);
                }
            });
        }
        else
        {
            getActivity().onBackPressed();
        }
    }

    /* Helpers */

    public static class UpsellLayoutManager extends LinearLayoutManager
    {
        public UpsellLayoutManager(Context context)
        {
            super(context, HORIZONTAL, false);
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams()
        {
            RecyclerView.LayoutParams params = super.generateDefaultLayoutParams();
            // Each tile fills the RecyclerView height that measureTiles sets and takes its width
            // from its own content.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            return params;
        }
    }
}
