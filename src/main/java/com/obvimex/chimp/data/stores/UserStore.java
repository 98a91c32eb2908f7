/*
 * UserStore keeps the signed-in user's profile as a live stream and handles the account, signup
 * and activity-feed requests made through the account service. All profile changes go through
 * profileSubject, a serialized wrapper around the behavior subject profileSource, so observers
 * receive the latest profile when they subscribe. On construction it reads the stored profile,
 * emits it, then asks the server for a fresh copy; meanwhile a watcher writes every distinct
 * profile, or its absence, back to the token and profile preferences. Logging out emits null and
 * clears the cache that holds the activity feed; unseen counts combine that feed with the last
 * time it was marked seen.
 */
package com.obvimex.chimp.data.stores;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.annotations.UserToken;
import com.obvimex.chimp.data.api.AccountService;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.AccountExistsResponse;
import com.obvimex.chimp.data.api.model.ActivityFeed;
import com.obvimex.chimp.data.api.model.ActivityFeedItem;
import com.obvimex.chimp.data.api.model.BrainTreeTempToken;
import com.obvimex.chimp.data.api.model.BrainTreeToken;
import com.obvimex.chimp.data.api.model.LoginRequest;
import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;
import com.obvimex.chimp.data.api.model.OAuthLoginRequest;
import com.obvimex.chimp.data.api.model.PaymentMethod;
import com.obvimex.chimp.data.api.model.RegisterRequest;
import com.obvimex.chimp.data.api.model.RegisterUser;
import com.obvimex.chimp.data.api.model.SignupRequest;
import com.obvimex.chimp.data.api.model.SignupResponse;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.events.LogoutEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.util.Duration;
import com.obvimex.chimp.util.GsonUtil;

import android.os.SystemClock;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import timber.log.Timber;

@Singleton
public class UserStore implements IEventBusSubscriber {
    final NetworkStore networkStore;
    final AccountService accountService;
    final StringPreference profilePreference;
    final StringPreference tokenPreference;
    final Gson gson;
    /**
     * Starts as null, meaning the feed has not been marked seen in this process; markFeedSeen
     * later stores SystemClock.elapsedRealtime() readings here.
     */
    final BehaviorSubject<Long> lastSeenTime;
    /**
     * Serialized view of profileSource, so onNext calls from network callbacks and scheduler
     * threads do not overlap; all writes go through this field.
     */
    Subject<UserProfile, UserProfile> profileSubject;
    private final EventStore eventStore;
    private final VesselHandlerScheduler scheduler;
    private final Cacher cacher;
    private final ScheduleStore scheduleStore;
    /**
     * Backing behavior subject, read directly by getCurrentProfile for the latest value without
     * subscribing.
     */
    private BehaviorSubject<UserProfile> profileSource;

    /**
     * How often the activity-feed schedule fires, used by getActivityFeed.
     */
    private static final Duration cacheDuration = new Duration(2, TimeUnit.MINUTES);

    @Inject
    public UserStore(NetworkStore networkStore, AccountService accountService, @Named("storedUserProfile") StringPreference storedProfile, @UserToken StringPreference tokenPreference, Gson gson, EventStore eventStore, VesselHandlerScheduler scheduler, ScheduleStore scheduleStore) {
        this.networkStore = networkStore;
        this.accountService = accountService;
        this.profilePreference = storedProfile;
        this.tokenPreference = tokenPreference;
        this.gson = gson;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        cacher = new Cacher();
        this.scheduleStore = scheduleStore;

        // Created with no initial value, so the profile watcher sees nothing until the restore
        // step or a login emits.
        profileSource = BehaviorSubject.create();
        lastSeenTime = BehaviorSubject.create((Long)null);
        profileSubject = new SerializedSubject<>(profileSource);

        // Registering here lets onLogoutEvent receive LogoutEvent, which clears the session.
        eventStore.register(this);
        // Must run after the subjects are created, because both the restore and the watcher
        // subscribe to profileSubject.
        restoreAndWatchProfile();
    }

    // Accounts
    public Observable<String> fetchBrainTreeToken() {
        return networkStore.retryOnNetwork(accountService.getBraintreeClientToken())
                .map(new Func1<BrainTreeToken, String>() {
                    @Override
                    public String call(BrainTreeToken brainTreeToken) {
                        return brainTreeToken.token;
                    }
                });
    }

    /**
     * Sends the temporary token to be exchanged and returns only the token string from the reply.
     */
    public Observable<String> exchangeTempToken(BrainTreeTempToken tempToken) {
        return networkStore.retryOnNetwork(accountService.exchangeBraintreeNonce(tempToken))
                .map(new Func1<BrainTreeToken, String>() {
                    @Override
                    public String call(BrainTreeToken brainTreeToken) {
                        return brainTreeToken.token;
                    }
                });
    }

    public Observable<Boolean> checkAccountExists(String username) {
        return networkStore.retryOnNetwork(accountService.getAccountExists(username))
                .map(new Func1<AccountExistsResponse, Boolean>() {
            @Override
            public Boolean call(AccountExistsResponse accountExistsResponse) {
                return accountExistsResponse.exists;
            }
        });
    }

    /**
     * Each successful registration becomes the current profile, which the watcher then saves to
     * preferences.
     */
    public Observable<UserProfile> register(RegisterUser user) {
        RegisterRequest request = new RegisterRequest(user);

        return networkStore.retryOnNetwork(accountService.register(request))
                .doOnNext(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile userProfile) {
                        profileSubject.onNext(userProfile);
                    }
                });
    }

    public Observable<UserProfile> login(String username, String password) {
        LoginRequest loginRequest = new LoginRequest(username, password);
        return networkStore.retryOnNetwork(accountService.login(loginRequest))
                .doOnNext(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile userProfile) {
                        profileSubject.onNext(userProfile);
                    }
                });
    }

    public Observable<UserProfile> loginOAuth(String identityType, String authToken) {
        OAuthLoginRequest loginRequest = new OAuthLoginRequest(identityType, authToken);
        return networkStore.retryOnNetwork(accountService.loginOAuth(loginRequest))
                .doOnNext(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile userProfile) {
                        profileSubject.onNext(userProfile);
                    }
                });
    }

    public Observable<SignupResponse> signUp(int membershipId, String nonce,
                                             boolean acceptNotEligible, PaymentMethod customerPaymentType) {
        // Builds the request from the arguments; customerPaymentType must not be null, since its
        // method field is read here.
        SignupRequest request = new SignupRequest();
        request.trackId = membershipId;
        request.payment = nonce;
        request.acceptNotEligible = acceptNotEligible;
        request.type = customerPaymentType.method;

        // Switches to VesselHandlerScheduler.INSTANCE before updating the profile, so the merge
        // below runs on that scheduler.
        return networkStore.retryOnNetwork(accountService.signup(request))
                .observeOn(VesselHandlerScheduler.INSTANCE)
                .doOnNext(new Action1<SignupResponse>() {
                    @Override
                    public void call(SignupResponse signupResponse) {
                        UserProfile userProfile = profileSubject.getValue();
                        // With no current profile, the signup response is still passed downstream
                        // but does not change the session.
                        if (userProfile != null) {
                            userProfile = userProfile.updateCustomer(signupResponse);
                            profileSubject.onNext(userProfile);
                        }
                    }
                });
    }

    public Observable<OAuthAccountPrefill> fetchOAuthPrefill(final String identityType, final String authToken) {
        return networkStore.<OAuthAccountPrefill>retryOnNetwork(accountService.getPrefillInfo(identityType, authToken))
                .map(new Func1<OAuthAccountPrefill, OAuthAccountPrefill>() {
                    @Override
                    public OAuthAccountPrefill call(OAuthAccountPrefill prefill) {
                        // Copies the identity type and token onto the server reply, so later code
                        // holding only the prefill still has the OAuth credentials.
                        prefill.authToken = authToken;
                        prefill.identityType = identityType;
                        return prefill;
                    }
                });
    }

    // Profiles
    public Observable<UserProfile> getProfile() {
        // Emits only non-null profiles, so subscribers see nothing while logged out instead of a
        // null.
        return this.observeProfile().filter(RxUtil.notNullFilter);
    }

    public Observable<String> observeUsername() {
        return this.observeProfile()
                .map(new Func1<UserProfile, String>() {
                    @Override
                    public String call(UserProfile userProfile) {
                        // Maps a missing profile to a null username; distinctUntilChanged then
                        // drops repeats, so re-emitting the same profile does not notify again.
                        return userProfile != null ? userProfile.user.username : null;
                    }
                }).distinctUntilChanged();
    }

    public Observable<String> getUsername() {
        return this.observeUsername().filter(RxUtil.notNullFilter);
    }

    /**
     * Returns null before any profile is known and after clearSession.
     */
    public UserProfile getCurrentProfile() {
        return this.profileSource.getValue();
    }

    public Observable<UserProfile> observeProfile() {
        // If the subject ever errors, observers get a single null profile and then completion
        // instead of the error.
        return this.profileSubject.onErrorResumeNext(new Func1<Throwable, Observable<? extends UserProfile>>() {
            @Override
            public Observable<? extends UserProfile> call(Throwable throwable) {
                // On error, continue with a null profile
                return Observable.just((UserProfile)null);
            }
        });
    }

    public Observable<UserProfile> getProfileSubject() {
        return profileSubject;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        clearSession();
    }

    /**
     * Emitting null makes the watcher erase the saved token and profile; clearing the cacher drops
     * cached results such as the activity feed.
     */
    public void clearSession() {
        profileSubject.onNext((UserProfile)null);
        cacher.clear();
    }

    private void restoreAndWatchProfile() {
        // Emits the stored profile and then the server profile through profileSubject, on the
        // injected scheduler.
        refreshProfile()
                .observeOn(this.scheduler)
                .subscribe(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile userProfile) {
                        profileSubject.onNext(userProfile);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A restore failure other than an invalid token is logged, and the stored
                        // profile already emitted stays as the current session.
                        Timber.e(throwable, "Unable to refresh stored profile");
                    }
                });

        // distinctUntilChanged stops an equal profile emitted twice in a row from being written to
        // preferences twice.
        profileSubject.distinctUntilChanged().subscribe(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile userProfile) {
                if (userProfile != null) {
                    // The token is stored separately from the profile JSON, although the JSON also
                    // includes it.
                    tokenPreference.set(userProfile.userToken);
                    String profileJson = gson.toJson(userProfile);
                    profilePreference.set(profileJson);
                }
                else {
                    // A null profile clears both preferences, so the next launch starts logged
                    // out.
                    tokenPreference.set(null);
                    profilePreference.set(null);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Error watching profileSubject");
            }
        });
    }

    private Observable<UserProfile> refreshProfile() {
        // switchMap means that if the stored-profile stream emits again, any server refresh still
        // running for the previous value is dropped.
        return readStoredProfile().switchMap(new Func1<UserProfile, Observable<UserProfile>>() {
            @Override
            public Observable<UserProfile> call(final UserProfile tokenSource) {
                // A stored profile is emitted at once and then followed by the server copy, so the
                // UI can show cached data before the request ends; with none stored, a single null
                // is emitted.
                return tokenSource == null ? Observable.just((UserProfile) null) : Observable.just(tokenSource)
                        .concatWith(attachUserToken(tokenSource));
            }
        });
    }

    private Observable<UserProfile> readStoredProfile() {
        String storedProfileJson = profilePreference.get();
        // A missing or empty stored string is treated as logged out rather than being given to
        // Gson.
        if (storedProfileJson == null || storedProfileJson.length() == 0) {
            return Observable.just((UserProfile) null);
        }
        // The JSON is parsed by GsonUtil.parseAsync and the result delivered on the injected
        // scheduler.
        return GsonUtil.parseAsync(gson, UserProfile.class, storedProfileJson)
                .observeOn(scheduler)
                .map(new Func1<UserProfile, UserProfile>() {
                    @Override
                    public UserProfile call(UserProfile userProfile) {
                        return userProfile;
                    }
                });
    }

    /**
     * Fetches the profile from the server and gives it the token of the stored profile, because
     * the stored token is what keeps the session.
     */
    private Observable<UserProfile> attachUserToken(final UserProfile tokenSource) {
        return networkStore.retryOnNetwork(accountService.getProfile())
                .map(new Func1<UserProfile, UserProfile>() {
                    @Override
                    public UserProfile call(UserProfile storedProfile) {
                        storedProfile.userToken = tokenSource.userToken;
                        return storedProfile;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserProfile>>() {
                    @Override
                    public Observable<? extends UserProfile> call(Throwable throwable) {
                        // An invalid-token error becomes a null profile, which logs the user out
                        // and clears preferences; any other error reaches the restore subscriber,
                        // which logs it.
                        return VesselError.isInvalidToken(throwable) ? Observable.just((UserProfile)null) : Observable.error(throwable);
                    }
                });
    }

    public Observable<Integer> observeUnseenCount() {
        // combineLatest emits only after both sources have a value; lastSeenTime always has one,
        // so the first count comes with the first feed.
        return Observable.combineLatest(lastSeenTime,

                getActivityFeed(),

                new Func2<Long, ActivityFeed, Integer>() {
                    @Override
                    public Integer call(Long lastSeenTime, ActivityFeed activityFeed) {
                        // Example: marked seen at 5000 and feed retrieved at 4000 gives 0; a feed
                        // retrieved at 6000 gives its own unseenCount, as does any feed while
                        // lastSeenTime is still null.
                        if (lastSeenTime != null && activityFeed.timeOfRetrieval <= lastSeenTime) {
                            return 0;
                        } else {
                            return activityFeed.unseenCount;
                        }
                    }
                });
    }

    public Observable<ActivityFeed> getActivityFeed() {
        // The network request is cached under the key "getActivityFeed" with a schedule of zero
        // delay and the two-minute cacheDuration; clearSession empties this same cacher.
        return cacher.getCachedUntil("getActivityFeed",
                scheduleStore.schedule(Duration.ZERO, cacheDuration),
                new Func0<Observable<ActivityFeed>>() {
                    @Override
                    public Observable<ActivityFeed> call() {
                        return networkStore.retryOnNetwork(accountService.getActivityFeed());
                    }
                });
    }

    public Observable<Boolean> markActivityRead(ActivityFeedItem itemToMarkRead) {
        // Sends the item id as activity_id in a one-entry map.
        return networkStore.retryOnNetwork(accountService.markActivityRead(ObjectUtil.mapOf("activity_id", itemToMarkRead.id )))
                .map(new Func1<JsonObject, Boolean>() {
                    @Override
                    public Boolean call(JsonObject readReceiptResult) {
                        // Reads the is_read flag from the reply; if it is absent, the resulting
                        // exception is caught by onErrorReturn below.
                        return readReceiptResult.get("is_read").getAsBoolean();
                    }
                })
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        // Any failure, network or parsing, is logged and reported as false, so
                        // callers never get an error.
                        Timber.e(throwable, "Unable to mark activity as read");
                        return false;
                    }
                });
    }

    public Observable<Boolean> markFeedSeen() {
        return networkStore.retryOnNetwork(accountService.markActivitySeen(ObjectUtil.stringMapOf()))
                .map(new Func1<ActivityFeed, Boolean>() {
                    @Override
                    public Boolean call(ActivityFeed activityFeed) {
                        // The seen time is recorded only after the server accepts the request, so
                        // observeUnseenCount drops to 0 for feeds retrieved before this moment.
                        lastSeenTime.onNext(SystemClock.elapsedRealtime());
                        return true;
                    }
                })
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        // On failure lastSeenTime stays unchanged and the unseen count keeps its
                        // old value.
                        Timber.e(throwable, "Unable to mark activity feed as 'seen'");
                        return false;
                    }
                });
    }
}
