package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.ui.components.screens.WizardScreen;
import com.obvimex.chimp.ui.viewmodel.WizardVM;
import com.obvimex.chimp.ui.views.BisonButton;
import com.obvimex.chimp.ui.views.RxViewPager;

import rx.functions.Action1;

/**
 * The wizard's toolbar: a back button, the step's title and a next button, each following the
 * wizard's view model. Next proceeds from the step that the wizard's pager shows.
 */
public class WizardToolbar extends VMComponent<WizardVM<?>, LinearLayout> {

    VesselText title;
    BisonButton backButton;
    VesselButton nextButton;

    @Override
    protected void onInit() {
        super.onInit();
        setBackgroundColorAlpha(R.color.vessel_input_background);
        // Horizontal, so the inflated children sit in one row.
        view.setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    protected void onBind() {
        super.onBind();

        // Back goes through the activity, so the wizard screen gets it as a back button event.
        subscribeOnce("onBackClick", RxUtil.tapEvents(backButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                getActivity().onBackPressed();
            }
        });

        subscribeOnce("onNextClick", nextButton.touches(), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                WizardStep step = findCurrentStep();
                // With no current step found, the tap does nothing.
                if (step != null) {
                    step.proceed();
                }
            }
        });
    }

    @Override
    public void bindViewModel(WizardVM<?> vm) {
        subscribeOnce("title", vm.observeTitle(), new Action1<String>() {
            @Override
            public void call(String text) {
                title.text.set(text);
            }
        });

        subscribeOnce("backEnabled", vm.observeBackEnabled(), new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                // INVISIBLE rather than GONE keeps the button's space, so the title does not shift
                // as steps change.
                backButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            }
        });

        subscribeOnce("nextEnabled", vm.observeNextEnabled(), new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                nextButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * The step on the page that the wizard screen's pager shows, or null outside a wizard screen.
     * Each page carries its position as a tag, as the pager adapter sets it.
     */
    WizardStep findCurrentStep() {
        WizardScreen screen = findComponent(WizardScreen.class);
        if (screen == null) {
            return null;
        }
        // Assumes the screen's layout has a view with id pager that is an RxViewPager; anything
        // else fails the cast.
        RxViewPager pager = (RxViewPager) screen.getView().findViewById(R.id.pager);
        int current = pager.getCurrentItem();
        // A child's index is not its page position, so each child's position tag is compared with
        // the current item.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            Object position = page.getTag(R.id.pager_view_position);
            // The instanceof check also skips children with no tag, where getTag returns null.
            if (position instanceof Integer && (Integer) position == current) {
                return fromViewOfType(page, WizardStep.class);
            }
        }
        return null;
    }
}
