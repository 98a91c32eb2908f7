/*
 * Base view model for step-by-step flows. The current step is held in a behavior subject, and each
 * step's entry time is recorded on elapsed realtime. goToStep reports each change, with the time
 * spent in the step just left, to onStepChanged; going to the current step does nothing.
 * observeErrorsWithLoading keeps the loading prop true from subscription until the error stream
 * ends.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.props.Prop;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * ViewModel for content that is organized as a series of steps
 */
public abstract class WizardVM<TStep> extends BaseVM {

    private final BehaviorSubject<TStep> stepSubject;
    private final Map<TStep, Long> stepEnterTimes;

    public Prop<Boolean> loading = new Prop<>(false);

    public WizardVM(TStep firstStep) {
        stepEnterTimes = new ArrayMap<>();
        stepSubject = BehaviorSubject.create();

        // The subject is empty here, so the first-step branch runs: it records the entry time and
        // emits, without calling onStepChanged.
        goToStep(firstStep, false);
    }

    public abstract void onBackPressed(BackButtonEvent event);

    public abstract Observable<Boolean> observeNextEnabled();
    public abstract Observable<Boolean> observeBackEnabled();

    public abstract Observable<String> observeTitle();
    public abstract Observable<List<ComponentBinder>> observeComponents();
    public abstract Observable<Integer> observeStepIndex();
    public abstract Observable<VesselError> observeErrors();

    public void goToStep(TStep nextStep, boolean backToPrevious) {
        if (!stepSubject.hasValue()) {
            // first step
            stepEnterTimes.put(nextStep, SystemClock.elapsedRealtime());
            stepSubject.onNext(nextStep);
        } else {
            TStep lastStep = stepSubject.getValue();

            // leave that step
            if (!ObjectUtil.equalsNullSafe(lastStep, nextStep)) {
                // Every emitted step stored its entry time first, so this lookup finds one. For
                // example, a step entered at 10000 ms and left at 12500 ms gives 2500.
                long timeInStep = SystemClock.elapsedRealtime() - stepEnterTimes.get(lastStep);

                // enter next step
                stepEnterTimes.put(nextStep, SystemClock.elapsedRealtime());
                stepSubject.onNext(nextStep);

                onStepChanged(lastStep, nextStep, timeInStep, backToPrevious);
            }
        }
    }

    public Observable<Boolean> observeLoading() { return loading.observable(); }

    public long getTimeInStep(TStep step) {
        Long stepEnterTime = stepEnterTimes.get(step);
        if (stepEnterTime == null) return 0;

        return SystemClock.elapsedRealtime() - stepEnterTime;
    }

    protected void onStepChanged(TStep lastStep, TStep nextStep, long timeInLastStep, boolean backToLast) { }

    public TStep getCurrentStep() {
        return stepSubject.getValue();
    }

    public Observable<TStep> observeStep() {
        return stepSubject;
    }

    public Observable<VesselError> observeErrorsWithLoading() {
        // Subscription is moved onto the handler scheduler, and the loading prop is set on
        // subscribe and cleared on completion or error.
        return Observable.defer(new WizardVM$4(this))
                .subscribeOn(VesselHandlerScheduler.INSTANCE)
                .doOnSubscribe(new WizardVM$3(this))
                .doOnCompleted(new WizardVM$2(this))
                .doOnError(new WizardVM$1(this));
    }
}
