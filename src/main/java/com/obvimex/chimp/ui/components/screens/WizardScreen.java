/*
 * Runs a multi-step wizard: a pager with swiping disabled shows one component group per step, and
 * the view model drives loading, step contents and the active step. onInit builds the pager
 * adapter, whose factory creates the groups. bindViewModel then gives the view model to the
 * toolbar, shows or hides a progress overlay, feeds step components into componentGroup, and moves
 * the pager to the active step after hiding the keyboard. Back presses go to the view model unless
 * they are already handled.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.obvimex.chimp.ui.IInterceptBackButton;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.VMComponent;
import com.obvimex.chimp.ui.components.WizardToolbar;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.model.links.ViewLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.WizardVM;
import com.obvimex.chimp.ui.views.RxViewPager;

import rx.functions.Action1;
import rx.functions.Func1;

public class WizardScreen extends VMComponent<WizardVM, FrameLayout> implements IInterceptBackButton {

    WizardToolbar toolbar;
    RxViewPager pager;
    ProgressBar progressBar;
    FrameLayout container;
    private ComponentPagerAdapter pagerAdapter;
    ObserverComponentGroup componentGroup;
    public Prop<ViewLink> viewLink = new Prop<>();

    @Override protected void onInit() {
        super.onInit();

        pagerAdapter = new ComponentPagerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override public ComponentGroup call(ComponentGroup.State subViewModel) {
                return createGroup(subViewModel);
            }

            private ComponentGroup createGroup(ComponentGroup.State subViewModel) {
                // componentGroup always holds the most recently created group; the steps
                // subscription in bindViewModel uses whatever group this field holds when that
                // method runs.
                componentGroup = new ObserverComponentGroup(subViewModel);
                return componentGroup;
            }
        });

        // Keeps up to three pages on each side of the current one alive. With swiping disabled,
        // only the step index can change pages.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        pager.setSwipeDisabled(true);
    }

    @Override public void bindViewModel(WizardVM vm) {
        toolbar.viewModel.setValue(vm);

        subscribeOnce("progress", vm.observeLoading(), new Action1<Boolean>() {
            @Override public void call(Boolean isLoading) {
                updateProgress(isLoading);
            }

            private void updateProgress(Boolean isLoading) {
                progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                // The container is shown and hidden together with the progress bar.
                container.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        subscribe("steps", vm.observeComponents(), componentGroup);

        subscribeOnce("activeStep", vm.observeStepIndex(), new Action1<Integer>() {
            @Override public void call(Integer stepIndex) {
                onActiveStepChanged(stepIndex);
            }

            private void onActiveStepChanged(Integer stepIndex) {
                // Clears the keyboard of the step being left before the pager moves on.
                hideKeyboardFromFocus();
                pager.setCurrentItem(stepIndex);
            }
        });
    }

    @Override
    public void onBackButton(BackButtonEvent event) {
        final WizardVM vm = viewModel.getValue();
        // Events already handled elsewhere, or arriving before a view model is bound, are left
        // alone.
        if (!event.isHandled() && vm != null) {
            vm.onBackPressed(event);
        }
    }
}
