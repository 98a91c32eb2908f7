/*
 * Gets an OAuth access token for the user's Google account and starts or ends app indexing for
 * links, wrapping Play services clients as RxJava observables. getAccessToken connects a Plus
 * client through connectPlus and connectClient. It lets the user resolve a failed connection with
 * request code 231, then hands the client to fetchAccessToken. When the token call throws
 * UserRecoverableAuthException, fetchAccessToken asks for consent with request code 232 and
 * retries. A declined resolution ends as a null token and a declined consent as a VesselError. The
 * indexing calls share one client requested from cacher and run only when the environment enables
 * app indexing.
 */
package com.obvimex.chimp.data.stores;

import android.accounts.Account;
import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.VesselErrorType;
import com.obvimex.chimp.ui.GoogleAPIConnectionException;
import com.obvimex.chimp.ui.activities.VesselActivity;
import com.obvimex.chimp.ui.model.ActivityResultEvent;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.rx.OnSubscribeApiClient;
import com.obvimex.chimp.util.SubscriptionManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@Singleton
public class GoogleApiStore implements AccessTokenProvider {

    private final VesselEnvironment environment;
    /**
     * Created with VesselHandlerScheduler and this class, and used to run each indexing request
     * under a name.
     */
    private final SubscriptionManager subscriptions;
    private final Cacher cacher;
    /**
     * Both fields are set by field injection after the constructor returns, so neither is usable
     * inside the constructor.
     */
    @Inject LinkStore linkStore;
    @Inject EventStore eventStore;

    @Inject
    public GoogleApiStore(VesselEnvironment environment, EventStore eventStore) {
        super();
        this.environment = environment;
        subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, getClass());
        cacher = new Cacher();
    }

    // Fetches an OAuth token for the connected account, asking the user for consent when needed
    private Observable<String> fetchAccessToken(final GoogleApiClient client, final VesselActivity contextActivity) {
        // defer postpones the account and token calls until subscription, so each subscriber runs
        // them again, including the retry after consent. They run on the IO scheduler, and their
        // results are delivered on VesselHandlerScheduler.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                String s = Plus.h.b(client);
                Account account = new Account(s, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
                try {
                    Timber.d("requesting token for account %s", s);
                    String token = GoogleAuthUtil.a(contextActivity,
                            account,
                            "oauth2:" + Scopes.PROFILE + " " + Scopes.EMAIL);
                    // A failure in this second call is only logged, and the token obtained above
                    // is still emitted.
                    try {
                        GoogleAuthUtil.a(contextActivity, token);
                    }
                    catch (Exception err) {
                        Timber.e(err, "Error while clearing access token");
                    }
                    return Observable.just(token);
                }
                catch(Throwable err) {
                    return Observable.error(err);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(VesselHandlerScheduler.INSTANCE).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
            @Override
            public Observable<? extends String> call(Throwable throwable) {
                // Only UserRecoverableAuthException gets a consent screen; every other error
                // passes through unchanged.
                if (throwable instanceof UserRecoverableAuthException) {
                    return handleRecoverableAuth(contextActivity, client, (UserRecoverableAuthException) throwable);
                }

                return Observable.error(throwable);
            }
        });
    }

    /**
     * Callers choose the connect flag and the callback: connectPlus passes false with a Plus
     * callback, and getIndexingClient passes true with a callback that does nothing.
     */
    protected Observable<GoogleApiClient> connectClient(final VesselActivity activity,
                                                        GoogleApiClient.Builder builder,
                                                        boolean connectImmediateley,
                                                        Action1<GoogleApiClient> onConnect) {
        return Observable.create(new OnSubscribeApiClient(environment, activity, builder, connectImmediateley, onConnect));
    }

    // Lets the user grant the requested permissions, then retries the token request
    protected Observable<String> handleRecoverableAuth(final VesselActivity activity, final GoogleApiClient client, UserRecoverableAuthException t) {
        // The request code 232 must match the one given to activityResults below, so that only
        // this screen's result is picked up. The screen is started before its results are
        // observed.
        activity.startActivityForResult(t.a(), 232);
        return activity.activityResults(232).switchMap(new Func1<ActivityResultEvent, Observable<? extends String>>() {
            @Override
            public Observable<? extends String> call(ActivityResultEvent event) {
                // RESULT_OK re-runs fetchAccessToken, which can land here again if consent is
                // still needed. Any other result code fails with GOOGLE_INSUFFICIENT_PERMISSIONS.
                // switchMap drops an earlier retry when a newer result arrives.
                if (event.resultCode == Activity.RESULT_OK) {
                    return fetchAccessToken(client, activity);
                } else {
                    return Observable.error(new VesselError(VesselErrorType.GOOGLE_INSUFFICIENT_PERMISSIONS));
                }
            }
        });

    }

    /**
     * Uses request code 231 in the same way. If connectionResult.a throws, the Throwable is
     * returned as an error observable instead of propagating.
     */
    protected Observable<GoogleApiClient> resolveConnectionFailure(final VesselActivity activity, final ConnectionResult connectionResult) {
            try {
                connectionResult.a(activity, 231);
                return activity.activityResults(231)
                        .switchMap(new Func1<ActivityResultEvent, Observable<? extends GoogleApiClient>>() {
                            @Override
                            public Observable<? extends GoogleApiClient> call(ActivityResultEvent event) {
                                // RESULT_OK reconnects from scratch via connectPlus. Any other
                                // code emits a null client, which getAccessToken turns into a null
                                // token rather than an error.
                                if (event.resultCode == Activity.RESULT_OK) {
                                    return connectPlus(activity);
                                } else {
                                    return Observable.just((GoogleApiClient) null);
                                }
                            }
                        });
            }
            catch (Throwable t) {
                return Observable.error(t);
            }
    }

    @Override
    public Observable<String> getAccessToken(final VesselActivity contextActivity) {

        return connectPlus(contextActivity)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoogleApiClient>>() {
                    @Override
                    public Observable<? extends GoogleApiClient> call(Throwable throwable) {
                        // Resolution is tried only for a GoogleAPIConnectionException whose
                        // ConnectionResult returns true from a(). Other errors, and results that
                        // return false, are re-emitted as they are.
                        if (throwable instanceof GoogleAPIConnectionException) {
                            ConnectionResult result = ((GoogleAPIConnectionException) throwable).getConnectionResult();
                            if (result.a()) {
                                return resolveConnectionFailure(contextActivity, result);
                            }
                        }
                        return Observable.error(throwable);
                    }
                }).switchMap(new Func1<GoogleApiClient, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(GoogleApiClient apiClient) {
                        // A null client, such as one from a declined resolution, yields a null
                        // token, so callers of getAccessToken must accept null.
                        if (apiClient != null) {
                            return fetchAccessToken(apiClient, contextActivity);
                        } else {
                            return Observable.just((String) null);
                        }
                    }
                });
    }

    /**
     * Builds a fresh builder on every call, with the Plus API, options taken from
     * environment.plusConfig, and the profile scope.
     */
    final Observable<GoogleApiClient> connectPlus(final VesselActivity activity) {
        return connectClient(activity, new GoogleApiClient.Builder(activity)
                .a(Plus.c, Plus.PlusOptions.a()
                        .a(environment.plusConfig)
                        .a())
                .a(new Scope(Scopes.PROFILE)),
                false,
                new Action1<GoogleApiClient>() {
                    @Override
                    public void call(GoogleApiClient client) {
                        // Plus.h.a is called only when client.f() returns true. Any Throwable from
                        // either call is swallowed, so it never leaves the callback.
                        try {
                            if (client.f()) {
                                Plus.h.a(client);
                            }
                        }
                        catch (Throwable t) {
                            //do nothing
                        }
                    }
                });

    }

    public Observable<GoogleApiClient> getIndexingClient(final VesselActivity activity) {
        // Requests the client from cacher under the fixed key indexingApiClient. The factory below
        // connects immediately and does nothing on connect.
        return cacher.getObservableUnexpiring("indexingApiClient", new Func0<Observable<GoogleApiClient>>() {
            @Override
            public Observable<GoogleApiClient> call() {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity)
                        .a(AppIndex.a);
                return connectClient(activity, builder, true, new Action1<GoogleApiClient>() {
                    @Override
                    public void call(GoogleApiClient client) {
                        //nothing
                    }
                });
            }
        });
    }

    public void startLinkIndexing(final Link link, VesselActivity activity) {
        // When app indexing is disabled in the environment, the call does nothing and no client is
        // requested.
        if (environment.isAppIndexingEnabled()) {
            // Runs under the name startLinkIndexing. A failure reaches only the error callback
            // below, which logs it.
            subscriptions.run("startLinkIndexing", getIndexingClient(activity), new Action1<GoogleApiClient>() {
                @Override
                public void call(GoogleApiClient client) {
                    Uri deepLink = link.getDeepLink();
                    // A link without a deep link is skipped with only a debug log, and nothing is
                    // indexed for it.
                    if (deepLink == null) {
                        Timber.d("No deep link. Can't index link: " + link);
                        return;
                    }
                    Action action = Action.a(
                            Action.TYPE_VIEW,
                            link.title, link.getWebUri(), deepLink
                    );
                    // Call the App Indexing API start method.
                    AppIndex.c.a(client, action);
                    Timber.d("Started indexing on: " + deepLink.toString());
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Timber.e(throwable, "Error with starting link indexing session");
                }
            });
        }
    }

    /**
     * Mirrors startLinkIndexing under the name endLinkIndexing, with the same enabled check and
     * deep-link guard, but passes the action to AppIndex.c.b instead of AppIndex.c.a.
     */
    public void endLinkIndexing(final Link link, VesselActivity activity) {
        if (environment.isAppIndexingEnabled()) {
            subscriptions.run("endLinkIndexing", getIndexingClient(activity), new Action1<GoogleApiClient>() {
                @Override
                public void call(GoogleApiClient client) {
                    Uri deepLink = link.getDeepLink();
                    if (deepLink == null) {
                        Timber.d("No deep link. Can't index link: " + link);
                        return;
                    }
                    Action action = Action.a(
                            Action.TYPE_VIEW,
                            link.getTitle(), link.getWebUri(), deepLink
                    );
                    //end indexing
                    AppIndex.c.b(client, action);
                    Timber.d("Ended indexing on: " + deepLink.toString());
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Timber.e(throwable, "Error with ending link indexing session");
                }
            });
        }
    }

}
