package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.VesselErrorMessaging;
import com.obvimex.chimp.ui.viewmodel.WizardVM;

import rx.functions.Action1;

/**
 * One page of a WizardScreen. proceed() checks the step's fields and then submits the current step
 * through the wizard's view model, which moves on to the next step when no error comes back.
 */
public abstract class WizardStep<TVM extends WizardVM, TView extends View> extends VMComponent<TVM, TView> {

    /**
     * The step's field checks; subclasses chain their own after this one. True lets proceed()
     * submit.
     */
    protected boolean validate() {
        return true;
    }

    /**
     * Reached from the toolbar's next button, a step's own proceed button or the keyboard's action.
     * Nothing is submitted while a check fails or no view model is bound.
     */
    public void proceed() {
        final TVM vm = viewModel.getValue();
        // vm is read once here; the subscription below keeps using this view model even if another
        // is bound later.
        if (vm == null || !validate()) {
            return;
        }

        // Only reached once the checks pass, so a failed check leaves the keyboard up.
        hideKeyboardFromFocus();
        subscribe("proceed", vm.observeErrorsWithLoading(), new Action1<VesselError>() {
            @Override
            public void call(VesselError error) {
                // A null error means the step went through; the view model has moved on by then.
                if (error != null) {
                    showError(error);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed stream is wrapped so it reaches the same dialog as an error value.
                showError(VesselError.wrap(throwable));
            }
        });
    }

    protected void showError(VesselError error) {
        VesselErrorMessaging messaging = error.getMessaging(getContext());
        showDialog(messaging.title, messaging.message);
    }

    @Override
    protected void onBind() {
        super.onBind();

        // A step whose layout has its own proceed button, such as the channels step, proceeds on its
        // tap.
        View proceedButton = view.findViewById(R.id.proceed_btn);
        // Layouts without proceed_btn proceed only through the toolbar's next button or the
        // keyboard action.
        if (proceedButton != null) {
            subscribeOnce("proceedClick", RxUtil.tapEvents(proceedButton), new Action1<MotionEvent>() {
                @Override
                public void call(MotionEvent motionEvent) {
                    proceed();
                }
            });
        }
    }
}
