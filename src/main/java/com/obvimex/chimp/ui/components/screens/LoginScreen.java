/*
 * Runs the login screen: it signs a user in with a typed user key and password, or with a Facebook
 * or Google access token, and it can send a password reset. Credential logins go through UserStore
 * and token logins through OauthStore. A successful sign-in calls recordAndProceed with the
 * method's name, and every failure goes to handleError, which hides the spinner and shows a
 * dialog. The view fields are assigned by LoginScreenView.init and the @Inject fields by Dagger;
 * onInit and onBind dereference both kinds. loginLinkProp supplies the next link, both for
 * getNextUri and for the sign-up offer when an OAuth account has no profile.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.util.StringUtil;
import com.obvimex.chimp.data.api.AccountService;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.PasswordResetResponse;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.stores.FacebookStore;
import com.obvimex.chimp.data.stores.GoogleApiStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.OauthStore;
import com.obvimex.chimp.data.stores.OauthStore$Service;
import com.obvimex.chimp.data.stores.OauthStore$ProfileOrPrefill;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.activities.VesselActivity;
import com.obvimex.chimp.ui.components.InputToolbar;
import com.obvimex.chimp.ui.components.LoadingIndicator;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselEditText;
import com.obvimex.chimp.ui.model.links.InAppSignupLink;
import com.obvimex.chimp.ui.model.links.LoginLink;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.functions.Action1;
import timber.log.Timber;

public class LoginScreen extends AuthScreen<RelativeLayout> {
    @Inject AccountService accountService;
    @Inject GoogleApiStore googleStore;
    @Inject FacebookStore fbStore;
    @Inject OauthStore oauthStore;
    @Inject LinkStore linkStore;
    @Inject UserStore userStore;

    /**
     * These references are set by LoginScreenView.init from the inflated layout and are not
     * injected.
     */
    InputToolbar toolbar;
    VesselEditText userKeyField;
    VesselEditText passwordField;
    LoadingIndicator loadingIndicator;
    ScrollView loginForm;
    VesselButton loginButton;
    View textFields;

    /**
     * {@inheritDoc}
     */
    @Override protected void onInit() {
        super.onInit();

        toolbar.title.text.set("Log In");

        passwordField.getView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // R.id.login is the field's custom IME action, and IME_NULL is what an Enter key
                // sends; returning true consumes the event, and any other action falls through to
                // default handling.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override protected void onBind() {
        super.onBind();

        // When either text field gains focus, the form scrolls so that the field block comes into
        // view.
        userKeyField.getView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) scrollToTextFields();
            }
        });

        passwordField.getView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) scrollToTextFields();
            }
        });

        // A touch on the login button takes the same validation path as the keyboard action.
        subscribeOnce("onLoginClick", loginButton.touches(), new Action1<MotionEvent>() {
            @Override public void call(MotionEvent event) {
                attemptLogin();
            }
        });

        subscribeOnce("onFacebookLoginClick", RxUtil.tapEvents(view.findViewById(R.id.fb_login)), new Action1<MotionEvent>() {
            @Override public void call(MotionEvent event) {
                // Each tap starts a fresh request, which needs the hosting activity, for a
                // Facebook token, and a returned token goes straight to the OAuth sign-in.
                subscribe("onFBLoginClick", fbStore.getAccessToken((VesselActivity) getActivity()), new Action1<String>() {
                    @Override public void call(String token) {
                        loginWithOauth(OauthStore$Service.FACEBOOK, token);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable e) {
                        handleError(e);
                    }
                });
            }
        });

        subscribeOnce("onGoogleLoginClick", RxUtil.tapEvents(view.findViewById(R.id.google_login)), new Action1<MotionEvent>() {
            @Override public void call(MotionEvent event) {
                subscribe("onGoogleLoginClick", googleStore.getAccessToken((VesselActivity) getActivity()), new Action1<String>() {
                    @Override public void call(String token) {
                        // A null Google token means no sign-in happened, so only the spinner is
                        // hidden and no error dialog appears.
                        if (token != null) loginWithOauth(OauthStore$Service.GOOGLE, token);
                        else loadingIndicator.setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable e) {
                        handleError(e);
                    }
                });
            }
        });

        subscribeOnce("onForgotPasswordClick", RxUtil.tapEvents(view.findViewById(R.id.forgot_button)), new Action1<MotionEvent>() {
            @Override public void call(MotionEvent event) {
                // The text is read untrimmed here, unlike in attemptLogin, so surrounding spaces
                // reach the reset request.
                String user = userKeyField.getText().toString();
                if (StringUtil.isBlank((CharSequence) user)) {
                    showDialog(getString(R.string.alert_error_title), getString(R.string.password_recovery_no_username));
                }
                else {
                    // A reset can end three ways: result true shows the confirmation, result false
                    // shows the "reset false" message, and an error shows the reset-error message.
                    subscribe("reset", accountService.sendPasswordReset(user, ""), new Action1<PasswordResetResponse>() {
                        @Override public void call(PasswordResetResponse resp) {
                            if (resp.result) {
                                showDialog(getString(R.string.alert_password_reset_title),
                                        getString(R.string.alert_password_reset_confirm));
                            }
                            else {
                                showDialog(getString(R.string.alert_error_title),
                                        getString(R.string.alert_password_reset_false));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override public void call(Throwable e) {
                            showDialog(getString(R.string.alert_error_title),
                                    getString(R.string.alert_password_reset_error));
                        }
                    });
                }
            }
        });
    }

    /**
     * Set in the constructor and attached or detached by LoginScreenView's bind and unbind; its
     * value's nextLink is read whenever a login finishes or a sign-up is offered.
     */
    public Prop<LoginLink> loginLinkProp;

    public LoginScreen() {
        loginLinkProp = new Prop<LoginLink>();
    }

    /**
     * Waits 200 ms, then smoothly scrolls the form so the field block sits 10 px below the visible
     * top; for example, a block with top 300 scrolls to y 290.
     */
    final void scrollToTextFields() {
        loginForm.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginForm.smoothScrollTo(0, textFields.getTop() - 10);
            }
        }, 200);
    }

    /**
     * A null field sends the message to a modal dialog, while a real field shows it inline and
     * takes focus; handleError always passes null.
     */
    protected void showFieldError(VesselEditText field, String error) {
        if (field == null) showDialog(getString(R.string.alert_error_title), error);
        else {
            field.showError(error);
            field.focus();
        }
    }

    /**
     * Attempts to sign in with the credentials entered in the login form.
     * If a field is missing, the error is presented and no actual login
     * attempt is made.
     */
    public void attemptLogin() {
        // Validates locally before any network call, so a missing field never reaches the server.
        Resources res = getResources();

        // Reset errors.
        userKeyField.showError(null);
        passwordField.showError(null);

        // Store values at the time of the login attempt.
        String user_key = userKeyField.getView().getText().toString().trim();
        String password = passwordField.getView().getText().toString();

        // Check that a password was entered.
        if (TextUtils.isEmpty(password)) {
            showFieldError(passwordField, res.getString(R.string.error_password_required));
        }
        // Check that a user key was entered.
        else if (TextUtils.isEmpty(user_key)) {
            showFieldError(userKeyField, res.getString(R.string.error_user_key_required));
        }
        else loginWithCredentials(user_key, password);
    }

    /**
     * VesselError supplies its own user-facing message; an insufficient-permission error is logged
     * only at debug level and all other VesselErrors at error level. Any other throwable, such as
     * a token request failure, gets the generic login message.
     */
    @Override protected void handleError(Throwable e) {
        loadingIndicator.setVisibility(View.GONE);

        if (e instanceof VesselError) {
            VesselError e1 = (VesselError) e;

            showFieldError(null, e1.getUserMessage(getContext()));
            if (e1.isInsufficientPermission()) Timber.d(e, "Error in login screen");
            else Timber.e(e, "Error in login screen");
        }
        else {
            showFieldError(null, getResources().getString(R.string.error_login_generic));
            Timber.e(e, "Error with social sign-in");
        }
    }

    /**
     * Reads the next link that loginLinkProp currently holds.
     */
    @Override protected Uri getNextUri() {
        return loginLinkProp.getValue().nextLink;
    }

    /**
     * Shows the spinner and hides the keyboard before subscribing; only a non-null profile
     * proceeds, and it is tagged "email".
     */
    private void loginWithCredentials(String user_key, String password) {
        loadingIndicator.setVisibility(View.VISIBLE);
        hideKeyboardFromFocus();

        subscribe("login", userStore.login(user_key, password),
                new Action1<UserProfile>() {
                    @Override public void call(UserProfile task) {
                        if (task != null) recordAndProceed("email");
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                });
    }

    /**
     * service.apiName tags the successful login and names the provider in any sign-up link that is
     * built.
     */
    private void loginWithOauth(final OauthStore$Service service, String accessToken) {
        loadingIndicator.setVisibility(View.VISIBLE);
        hideKeyboardFromFocus();

        subscribe("loginOrPrefill", oauthStore.signIn(service, accessToken),
                new Action1<OauthStore$ProfileOrPrefill>() {
                    @Override public void call(final OauthStore$ProfileOrPrefill profileOrPrefill) {
                        // A profile means the token matched an existing account; otherwise the
                        // store returned prefill data, and the user is offered an in-app sign-up
                        // instead.
                        if (profileOrPrefill.profile != null) recordAndProceed(service.apiName);
                        else {
                            loadingIndicator.setVisibility(View.GONE);

                            String message = getString(R.string.signup_prompt);
                            createDialog("", message).setPositiveButton("YES", new DialogInterface.OnClickListener(){
                                @Override public void onClick(DialogInterface dialogInterface, int i) {
                                    // The next link is read when YES is clicked, not when sign-in
                                    // finished, so it reflects the prop's value at that moment.
                                    Uri next = loginLinkProp.getValue().nextLink;
                                    InAppSignupLink link = InAppSignupLink.create(service.apiName, profileOrPrefill.prefill, next);
                                    eventStore.post(link.getEvent());
                                }
                            }).setNegativeButton("No, thanks", new DialogInterface.OnClickListener(){
                                @Override public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            }).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable exception) {
                        handleError(exception);
                    }
                });
    }
}
