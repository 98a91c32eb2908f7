/*
 * Singleton that obtains a Facebook access token for an activity and logs out of Facebook when a
 * LogoutEvent arrives on the event bus. getAccessToken clears the current token, registers a
 * callback bound to a new subject, starts the login, and subscribes to the activity's results so
 * FacebookStore$1 feeds them to the shared CallbackManager. The callback then emits the token or
 * an error on that subject. The constructor initializes the SDK before creating the
 * CallbackManager and registers on the event bus.
 */
package com.obvimex.chimp.data.stores;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.squareup.otto.Subscribe;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.events.LogoutEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.activities.VesselActivity;
import com.obvimex.chimp.util.SubscriptionManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public class FacebookStore implements AccessTokenProvider, IEventBusSubscriber {
    @Inject UserStore userStore;
    private final SubscriptionManager subscriptions;
    private CallbackManager callbackManager;

    @Inject
    public FacebookStore(AppStore appStore, EventStore eventStore) {
        FacebookSdk.sdkInitialize(appStore.app.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, getClass());
        eventStore.register(this);
    }

    final void clearSession() {
        VesselApp.assertUiThread();

        // Must run on the UI thread; it asks the SDK to refresh the current token in the
        // background.
        AccessToken.refreshCurrentAccessTokenAsync();
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        LoginManager.getInstance().logOut();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    @Override
    public Observable<String> getAccessToken(VesselActivity activity) {
        // Clearing the current token first means the callback checks the token that exists after
        // this login attempt rather than an older one.
        AccessToken.setCurrentAccessToken(null);

        BehaviorSubject<String> subject = BehaviorSubject.create();

        LoginManager manager = LoginManager.getInstance();
        manager.registerCallback(getCallbackManager(), new FacebookStore$FacebookCallbackImpl(this, subject));

        manager.logInWithReadPermissions(activity, Arrays.asList("public_profile,email,user_birthday,user_friends"));

        subscriptions.run("onActivityResult", activity.getActivityResults(), new FacebookStore$1(this));

        // Callers receive the token or an error on this subject only after the activity result
        // reaches the CallbackManager.
        return subject;
    }

    public AccessToken getCurrentToken() {
        return AccessToken.getCurrentAccessToken();
    }

    /**
     * Check to see if we have all the required permissions
     *
     * @return true if we need more permissions
     */
    public boolean lacksRequiredPermissions(AccessToken fbAccessToken) {
        // Only email is required: a token granting public_profile and email returns false, one
        // granting only public_profile returns true.
        HashSet<String> requiredPermissions = new HashSet<String>(Arrays.asList("email"));
        Set<String> currentPermissions = fbAccessToken.getPermissions();

        // What is left after removing the granted permissions is missing from the token.
        requiredPermissions.removeAll(currentPermissions);
        return !requiredPermissions.isEmpty();
    }

}
