/*
 * Drives the landing screen: once the size is known it loads a background image matched to the
 * orientation, and on bind it turns taps on the signup, login, Facebook and Google controls into
 * navigation events or sign-in flows. Both social buttons fetch an access token from their store
 * and pass it to loginWithOauth, which either proceeds with a returned profile or posts a signup
 * link prefilled from the provider. Failures end in handleError, which hides the loading indicator
 * and shows a message. The view fields are set by LandingScreenView.init and the stores by
 * injection, and the callbacks here dereference both without checks.
 */
package com.obvimex.chimp.ui.components.screens;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.stores.FacebookStore;
import com.obvimex.chimp.data.stores.GoogleApiStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.OauthStore;
import com.obvimex.chimp.data.stores.OauthStore$Service;
import com.obvimex.chimp.data.stores.OauthStore$ProfileOrPrefill;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.activities.VesselActivity;
import com.obvimex.chimp.ui.components.LoadingIndicator;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.model.links.InAppSignupLink;
import com.obvimex.chimp.ui.model.links.LoginLink;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.functions.Action1;
import timber.log.Timber;

public class LandingScreen extends AuthScreen<RelativeLayout> {
  @Inject VesselApp app;
  @Inject FacebookStore fbStore;
  @Inject GoogleApiStore googleStore;
  @Inject LinkStore linkStore;
  @Inject OauthStore oauthStore;
  @Inject Picasso picasso;
  @Inject UserStore userStore;

  ImageView backgroundImage;
  VesselButton signupButton;
  VesselButton loginButton;
  LoadingIndicator loadingIndicator;

  /**
   * Fallback destination for getNextUri when the app holds no pending link; it starts as null, so
   * with neither set the next URI is null.
   */
  public Prop<Uri> backgroundUri = new Prop<>(null);

  @Override protected void onInit() {
    super.onInit();
    subscribeOnce("getSize", sizes(), new Action1<Size>() {
      @Override public void call(Size size) {
        updateBackground(size);
      }
      public void updateBackground(Size size) {
        // Only a width strictly greater than the height picks the landscape image: 1920x1080 gets
        // landscape, while 1080x1920 and a square 1080x1080 both get the portrait one.
        String uriString = size.width > size.height ?
            "file:///android_asset/images/landing_background_landscape.jpg" :
            "file:///android_asset/images/landing_background.jpg";
        // fit sizes the decoded image to the ImageView's bounds and centerCrop fills those bounds,
        // trimming the overflow instead of letterboxing.
        picasso
            .load(uriString)
            .fit()
            .centerCrop()
            .into(backgroundImage);
      }
    });
  }

  @Override protected void onBind() {
    super.onBind();
    subscribeOnce("onSignupClick", signupButton.touches(), new Action1<MotionEvent>() {
      @Override public void call(MotionEvent event) {
        onSignupClick(event);
      }
      public void onSignupClick(MotionEvent e) {
        // Plain signup carries only the next URI, unlike the OAuth path, which also adds the
        // provider name and prefill data.
        InAppSignupLink link = InAppSignupLink.create(getNextUri());
        eventStore.post(link.getEvent());
      }
    });
    subscribeOnce("onLoginClick", loginButton.touches(), new Action1<MotionEvent>() {
      @Override public void call(MotionEvent event) {
        onLoginClick(event);
      }
      public void onLoginClick(MotionEvent e) {
        LoginLink link = LoginLink.create(getNextUri());
        eventStore.post(link.getEvent());
      }
    });
    subscribeOnce("onFacebookSignupClick",
        RxUtil.tapEvents(view.findViewById(R.id.fb_signup)),
        new Action1<MotionEvent>() {
          @Override
          public void call(MotionEvent motionEvent) {
            onFacebookSignupClick(motionEvent);
          }

          public void onFacebookSignupClick(MotionEvent motionEvent) {
            // No loading indicator is shown while the Facebook token is fetched; it only appears
            // once loginWithOauth starts with a token.
            subscribe("handleFBSignup",
                fbStore.getAccessToken((VesselActivity) getActivity()),
                new Action1<String>() {
                  @Override public void call(String s) {
                    onFacebookToken(s);
                  }
                  public void onFacebookToken(String accessToken) {
                    loginWithOauth(OauthStore$Service.FACEBOOK, accessToken);
                  }
                },
                new Action1<Throwable>() {
                  @Override public void call(Throwable throwable) {
                    onFacebookError(throwable);
                  }

                  public void onFacebookError(Throwable err) {
                    handleError(err);
                  }
                }
            );
          }
        });
    subscribeOnce("onGoogleSignupClick",
        RxUtil.tapEvents(view.findViewById(R.id.google_signup)),
        new Action1<MotionEvent>() {
          @Override
          public void call(MotionEvent motionEvent) {
            onGoogleSignupClick(motionEvent);
          }

          public void onGoogleSignupClick(MotionEvent motionEvent) {
            // The indicator is shown before the token request; it is hidden again on a null token,
            // on an error, or when the OAuth result is a prefill.
            loadingIndicator.setVisibility(View.VISIBLE);
            subscribe("handleGoogleSignup",
                googleStore.getAccessToken((VesselActivity) getActivity()),
                new Action1<String>() {
                  @Override public void call(String token) {
                    onGoogleToken(token);
                  }
                  public void onGoogleToken(String token) {
                    // A null token without an error stops the flow quietly: the indicator is
                    // hidden and no sign-in is attempted.
                    if (token != null) {
                      loginWithOauth(OauthStore$Service.GOOGLE, token);
                    } else {
                      loadingIndicator.setVisibility(View.GONE);
                    }
                  }
                },
                new Action1<Throwable>() {
                  @Override public void call(Throwable throwable) {
                    onGoogleError(throwable);
                  }

                  public void onGoogleError(Throwable err) {
                    handleError(err);
                  }
                }
            );
          }
        }
    );
  }

  private void loginWithOauth(final OauthStore$Service service, String accessToken) {
    loadingIndicator.setVisibility(View.VISIBLE);
    // signIn yields either a profile or prefill data; service is final so both anonymous callbacks
    // can read it.
    subscribe("loginOrPrefill", oauthStore.signIn(service, accessToken),
        new Action1<OauthStore$ProfileOrPrefill>() {
          @Override public void call(OauthStore$ProfileOrPrefill profileOrPrefill) {
            onProfilePrefill(profileOrPrefill);
          }

          public void onProfilePrefill(OauthStore$ProfileOrPrefill profileOrPrefill) {
            // A non-null profile takes the proceed path with the provider's apiName and leaves the
            // indicator visible; otherwise the indicator is hidden and a signup link is posted
            // carrying the provider name, the prefill and the next URI.
            if (profileOrPrefill.profile != null) {
              recordAndProceed(service.apiName);
            } else {
              loadingIndicator.setVisibility(View.GONE);
              InAppSignupLink link = InAppSignupLink.create(
                  service.apiName, profileOrPrefill.prefill, getNextUri());
              eventStore.post(link.getEvent());
            }
          }
          }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              onError(throwable);
            }

            public void onError(Throwable err) {
              handleError(err);
            }
          }
    );
  }

  /**
   * Overrides the inherited handler so the loading indicator is hidden first, whichever flow
   * showed it.
   */
  @Override protected void handleError(Throwable err) {
    loadingIndicator.setVisibility(View.GONE);
    if (err instanceof VesselError) {
      VesselError vesselError = (VesselError) err;
      String message = vesselError.getUserMessage(getContext());
      // Insufficient-permission errors are logged at debug level and all other VesselErrors at
      // error level; in both cases the error's own user message is shown.
      if (vesselError.isInsufficientPermission()) {
        Timber.d(err, "Error in landing screen");
      } else {
        Timber.e(err, "Error in landing screen");
      }
      showError(message);
    } else {
      // Any other Throwable gets the generic signup string instead of its own text.
      showError(this.getResources().getString(R.string.error_signup_generic));
      Timber.e(err, "Error with social signin");
    }
  }

  @Override protected Uri getNextUri() {
    Uri pendingLink = app.pendingLink;
    // A pending link wins: when pendingLink is set, it is returned even if backgroundUri holds a
    // value; only when pendingLink is null does backgroundUri's current value, possibly null, come
    // back.
    return pendingLink == null ? backgroundUri.getValue() : pendingLink;
  }
}
