/*
 * View model for a sign-up wizard with up to three steps: basic info, personal details and picking
 * channels to follow. The constructor picks the first step and the step list depending on whether
 * an OAuth prefill is given, builds one component binder per step, and injects its stores. Step
 * components receive this view model through onBind and read and write the shared Prop fields,
 * which the submit methods then read. The wizard base subscribes to observeErrors to submit the
 * current step; each submit emits null on success, after moving to the next step on the handler
 * scheduler, or a VesselError otherwise. The signupLock preference and an age check gate
 * registration.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.CalendarDay;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;
import com.obvimex.chimp.data.api.model.RegisterUser;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.VesselErrorType;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.data.prefs.LongPreference;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NotificationsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.VMComponent;
import com.obvimex.chimp.ui.components.signup.SignupBasicInfo;
import com.obvimex.chimp.ui.components.signup.SignupChannels;
import com.obvimex.chimp.ui.components.signup.SignupDetails;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.DateUtil;
import com.obvimex.chimp.util.Tiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class SignupVM extends WizardVM<SignupVM.Step> {

    /**
     * Passed to every metrics call as the origin of this sign-up flow.
     */
    public final String source;
    /**
     * Epoch milliseconds until which registration is refused; written and read only in
     * submitDetails.
     */
    @Inject
    @Named("signupLock")
    LongPreference signupLock;

    /**
     * Order of the visible steps; it drives binders, step indexes and back navigation, and lacks
     * BASIC_INFO when a prefill was given.
     */
    List<Step> steps;

    /**
     * Shared form state: step components write these and submitDetails and submitBasicInfo read
     * them.
     */
    public Prop<String> email = new Prop<>(null);
    public Prop<String> password = new Prop<>(null);
    public Prop<String> firstName = new Prop<>(null);
    public Prop<String> lastName = new Prop<>(null);
    public Prop<String> username = new Prop<>(null);
    public Prop<String> gender = new Prop<>(null);
    public Prop<CalendarDay> birthDate = new Prop<>(null);
    /**
     * Only set from a prefill here; together with identityType it decides isOAuth.
     */
    public Prop<String> accessToken = new Prop<>(null);
    public Prop<String> identityType = new Prop<>(null);

    @Inject
    QueryStore queryStore;
    @Inject
    UserStore userStore;
    @Inject
    FollowStore followStore;
    @Inject
    EventStore eventStore;
    @Inject
    MetricsStore metricsStore;
    @Inject
    LinkStore linkStore;
    @Inject
    NotificationsStore notificationsStore;

    private Uri deepLink;
    private List<ComponentBinder> binders;

    public SignupVM(
            Context context,
            String source,
            OAuthAccountPrefill prefill,
            Uri deepLink
    ) {
        // With a prefill the account data is already known, so the wizard starts at DETAILS.
        super(prefill == null ? Step.BASIC_INFO : Step.DETAILS);

        this.deepLink = deepLink;
        this.source = source;

        // Copied into a LinkedList because the list from Arrays.asList is fixed-size and the
        // remove below would throw UnsupportedOperationException.
        steps = new LinkedList<>(Arrays.asList(Step.values()));

        if (prefill != null) {
            applyPrefill(prefill);
            // Example: with a prefill, steps becomes [DETAILS, CHANNELS], so DETAILS has index 0
            // and back is ignored there.
            steps.remove(Step.BASIC_INFO);
        }

        binders = new ArrayList<>(steps.size());

        // Hands this view model to each bound component so it can reach the Props and submit
        // methods.
        Action2<VMComponent<SignupVM, ?>, Step> onBind = new Action2<VMComponent<SignupVM, ?>, Step>() {
            @Override
            public void call(VMComponent<SignupVM, ?> component, Step step) {
                component.viewModel.set(SignupVM.this);
            }
        };

        for (Step step : steps) {
            binders.add(ComponentBinder.of(step.componentClass, step, onBind));
        }

        // Injection must precede the metrics call below, since metricsStore is null until here.
        VesselApp.injectInto(context, this);

        metricsStore.trackSignupFlow(source, "landing", 0);
    }

    /**
     * True only if both token and identity type are non-null and non-empty; for example a token of
     * "" gives false.
     */
    public Boolean isOAuth() {
        String identity = identityType.getValue();
        String token = accessToken.getValue();
        return token != null && !token.isEmpty() && identity != null && !identity.isEmpty();
    }

    private void applyPrefill(OAuthAccountPrefill prefill) {
        this.username.setValue(prefill.username);
        this.email.setValue(prefill.email);
        this.firstName.setValue(prefill.firstName);
        this.lastName.setValue(prefill.lastName);
        this.gender.setValue(prefill.gender);

        accessToken.setValue(prefill.authToken);
        identityType.setValue(prefill.identityType);
        // A birth date the CalendarDay constructor rejects is ignored, leaving birthDate at null.
        try {
            this.birthDate.setValue(new CalendarDay(prefill.birthDate));
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    protected void onStepChanged(Step oldStep, Step newStep, long timeInStep, boolean silent) {
        super.onStepChanged(oldStep, newStep, timeInStep, silent);
        // Silent moves are not tracked; otherwise the step being left is logged with the time
        // spent in it.
        if (!silent) metricsStore.trackSignupFlow(source, oldStep.key, timeInStep);
    }

    public Observable<Integer> followCount() {
        return followStore.observeCount();
    }

    protected ListFetchable<Item> favoriteItems() {
        // Cached without expiry, so every call returns the same fetchable and the query runs
        // through one instance.
        return getCacher().getOrComputeUnexpiring("favoriteItems", new Func0<ListFetchable<Item>>() {
            @Override
            public ListFetchable<Item> call() {
                GenericQuery query = new GenericQuery();

                // Asks for channels and shows, at most 40, with the sort string passed through
                // unchanged to the query store.
                query.params.put("type", "channel,show");
                query.params.put("sort", "-ordering,-follow_count");
                query.params.put("limit", "40");

                return queryStore.queryItems(query);
            }
        });
    }

    public TileGridVM channelsGrid() {
        // Builds one toggle per item whose checked state follows followStore and whose toggle
        // flips the follow, so the grid mirrors follows made elsewhere.
        return getCacher().getOrComputeUnexpiring("channelsVM", new Func0<TileGridVM>() {
            @Override
            public TileGridVM call() {
                ListFetchable<ComponentBinder> fetchable = favoriteItems()
                        .map(new Func1<Item, ComponentBinder>() {
                            @Override
                            public ComponentBinder call(Item item) {
                                return new ToggleVM(Tiles.bind(TileType.picker, item)) {
                                    @Override
                                    public Observable<Boolean> observeChecked() {
                                        return followStore.observeFollowed(item);
                                    }

                                    @Override
                                    public void toggle() {
                                        followStore.toggleFollow(item);
                                    }
                                }.getToggleBinder();
                            }
                        });

                return new TileGridVM(TileType.picker, fetchable);
            }
        });
    }

    @Override
    public Observable<Boolean> observeNextEnabled() {
        // Next is turned off on CHANNELS, the last step, where submitChannels ends the flow
        // instead.
        return observeStep().map(new Func1<Step, Boolean>() {
            @Override
            public Boolean call(Step step) {
                return step != Step.CHANNELS;
            }
        });
    }

    @Override
    public Observable<Boolean> observeBackEnabled() {
        return observeStep()
                .map(new Func1<Step, Boolean>() {
                    @Override
                    public Boolean call(Step step) {
                        return allowsBack(step);
                    }
                });
    }


    /**
     * CHANNELS is only reached after registration succeeds, so going back from it is blocked.
     */
    public boolean allowsBack(Step step) {
        return step != Step.CHANNELS;
    }

    @Override
    public Observable<String> observeTitle() {
        return observeStep().map(new Func1<Step, String>() {
            @Override
            public String call(Step step) {
                // A step outside the three known ones, such as null, gets an empty title.
                return step == Step.BASIC_INFO ? "Create your account" :
                        step == Step.DETAILS ? "Tell us about yourself" :
                                step == Step.CHANNELS ? "Follow your favorites" :
                                        "";
            }
        });
    }

    @Override
    public Observable<List<ComponentBinder>> observeComponents() {
        // The binder list is fixed at construction, so a single emission is enough.
        return Observable.just(binders);
    }

    @Override
    public Observable<Integer> observeStepIndex() {
        return observeStep().map(new Func1<Step, Integer>() {
            @Override
            public Integer call(Step step) {
                // The index is within steps, so with a prefill DETAILS reports 0 and CHANNELS 1.
                return steps.indexOf(step);
            }
        });
    }

    @Override
    public void onBackPressed(BackButtonEvent event) {
        Step currentStep = getCurrentStep();
        int stepIndex = indexOfStep(currentStep);

        // On the first step or with no step the event is left unhandled.
        if (currentStep == null || stepIndex == 0) return;

        if (allowsBack(currentStep)) {
            event.handle();
            // stepIndex is at least 1 here, so the modulo leaves it unchanged; for example DETAILS
            // at index 1 goes to index 0, BASIC_INFO. The move is silent, so no metrics are sent.
            goToStep(steps.get((stepIndex - 1) % steps.size()), true);
        } else {
            // On CHANNELS the press is still consumed, so back does nothing there.
            event.handle();
        }
    }

    private int indexOfStep(Step step) {
        return steps.indexOf(step);
    }

    public Observable<VesselError> submitBasicInfo() {
        // An existing account maps to ACCOUNT_ALREADY_EXISTS, a free email to null; failures are
        // wrapped into an error value so the stream emits instead of terminating.
        return userStore
                .checkAccountExists(email.getValue())
                .map(new Func1<Boolean, VesselError>() {
                    @Override
                    public VesselError call(Boolean taken) {
                        return taken ? new VesselError(VesselErrorType.ACCOUNT_ALREADY_EXISTS) : null;
                    }
                })
                .onErrorReturn(new Func1<Throwable, VesselError>() {
                    @Override
                    public VesselError call(Throwable throwable) {
                        return VesselError.wrap(throwable);
                    }
                })
                .observeOn(VesselHandlerScheduler.INSTANCE)
                .doOnNext(new Action1<VesselError>() {
                    @Override
                    public void call(VesselError error) {
                        if (error == null) {
                            goToStep(Step.DETAILS, false);
                        }
                    }
                });
    }

    public Observable<VesselError> submitDetails() {

        RegisterUser user = new RegisterUser();
        Observable<VesselError> result;

        user.email = email.getValue();
        user.username = username.getValue();
        user.password = password.getValue();
        user.firstName = firstName.getValue();
        user.lastName = lastName.getValue();
        // The birth date is sent in CalendarDay's string form.
        user.birthDate = birthDate.getValue().toString();
        user.gender = gender.getValue();

        // OAuth fields and the client tag are sent only when both token and identity type are
        // present.
        if (isOAuth()) {
            user.identityType = identityType.getValue();
            user.accessToken = accessToken.getValue();
            user.client = "android";
        }

        int userAge = DateUtil.yearsSince(birthDate.getValue().getCalendar());

        // Users under 13 are refused, and further signups are locked for 24 hours
        if (userAge < 13) {
            // Example: at time T the lock becomes T + 86,400,000 ms, so any submit before then is
            // refused.
            signupLock.set(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24));
            result = Observable.just(new VesselError(VesselErrorType.ACCOUNT_AMBIGUOUS));
        } else if (System.currentTimeMillis() < signupLock.get()) {
            // Reached by users 13 or older while an earlier lock is still in the future; it
            // returns the same error as the age refusal, so callers cannot tell the two apart.
            result = Observable.just(new VesselError(VesselErrorType.ACCOUNT_AMBIGUOUS));
        } else {
            // The returned profile is discarded; success maps to null and moves to CHANNELS.
            result = userStore.register(user)
                    .map(new Func1<UserProfile, VesselError>() {
                        @Override
                        public VesselError call(UserProfile profile) {
                            return null;
                        }
                    })
                    .onErrorReturn(new Func1<Throwable, VesselError>() {
                        @Override
                        public VesselError call(Throwable throwable) {
                            return VesselError.wrap(throwable);
                        }
                    })
                    .observeOn(VesselHandlerScheduler.INSTANCE)
                    .doOnNext(new Action1<VesselError>() {
                        @Override
                        public void call(VesselError error) {
                            if (error == null) {
                                goToStep(Step.CHANNELS, false);
                            }
                        }
                    });
        }

        return result;
    }

    public Observable<VesselError> submitChannels() {
        // Logs the time on CHANNELS here, because finishing the flow does not go through
        // onStepChanged.
        metricsStore.trackSignupFlow(source, getCurrentStep().key, getTimeInStep(getCurrentStep()));

        notificationsStore.enableDefaults("signup");

        linkStore.openUri(deepLink);

        // Always succeeds, so the wizard treats the flow as finished.
        return Observable.just((VesselError) null);
    }

    @Override
    public Observable<VesselError> observeErrors() {
        // Deferred so the current step is read at subscription time, and each subscription submits
        // again.
        return Observable.defer(new Func0<Observable<VesselError>>() {
            @Override
            public Observable<VesselError> call() {
                return submitCurrentStep();
            }

            private Observable<VesselError> submitCurrentStep() {
                Step step = getCurrentStep();

                return step == Step.BASIC_INFO ? submitBasicInfo() :
                        step == Step.DETAILS ? submitDetails() :
                                step == Step.CHANNELS ? submitChannels() :
                                        Observable.just((VesselError)null);
            }
        });
    }

    /**
     * Declaration order is the default step order, since the constructor builds steps from
     * values(); key is the name sent to metrics.
     */
    public enum Step {
        BASIC_INFO(SignupBasicInfo.class, "basic_info"),
        DETAILS(SignupDetails.class, "details"),
        CHANNELS(SignupChannels.class, "channels");

        public final Class<? extends VMComponent<SignupVM, ? extends View>> componentClass;
        public final String key;

        Step(Class<? extends VMComponent<SignupVM, ? extends View>> componentClass, String key) {
            this.componentClass = componentClass;
            this.key = key;
        }
    }
}
