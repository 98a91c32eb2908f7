package com.obvimex.chimp.data.api;

import com.google.gson.JsonObject;
import com.obvimex.chimp.data.api.model.AccountExistsResponse;
import com.obvimex.chimp.data.api.model.ActivityFeed;
import com.obvimex.chimp.data.api.model.AddFollowRequest;
import com.obvimex.chimp.data.api.model.BrainTreeTempToken;
import com.obvimex.chimp.data.api.model.BrainTreeToken;
import com.obvimex.chimp.data.api.model.DeleteFollowRequest;
import com.obvimex.chimp.data.api.model.LoginRequest;
import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;
import com.obvimex.chimp.data.api.model.OAuthLoginRequest;
import com.obvimex.chimp.data.api.model.PasswordResetResponse;
import com.obvimex.chimp.data.api.model.PlanPriceResponse;
import com.obvimex.chimp.data.api.model.PushNotificationUpdate;
import com.obvimex.chimp.data.api.model.PushNotificationsState;
import com.obvimex.chimp.data.api.model.RegisterRequest;
import com.obvimex.chimp.data.api.model.SignupRequest;
import com.obvimex.chimp.data.api.model.SignupResponse;
import com.obvimex.chimp.data.api.model.UserProfile;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit definitions for the signed-in account: login and registration, payment, the activity
 * feed, follows and push notification settings. Each call returns a cold Observable.
 */
public interface AccountService
{
    @GET("/account/profile")
    Observable<UserProfile> getProfile();

    @POST("/account/login")
    Observable<UserProfile> login(@Body LoginRequest request);

    @POST("/account/login/oauth")
    Observable<UserProfile> loginOAuth(@Body OAuthLoginRequest request);

    @POST("/account/register")
    Observable<UserProfile> register(@Body RegisterRequest request);

    /**
     * Answers whether the username is already taken, before calling register.
     */
    @GET("/account/exists")
    Observable<AccountExistsResponse> getAccountExists(@Query("username") String username);

    /**
     * Account details known to the identity provider, used to prefill the signup form.
     */
    @GET("/account/oauth/prefill")
    Observable<OAuthAccountPrefill> getPrefillInfo(
            @Query("identity_type") String identityType,
            @Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("/account/password/reset")
    Observable<PasswordResetResponse> sendPasswordReset(
            @Field("username") String username,
            @Field("email") String email);

    /**
     * GET fetches a client token; the POST on the same path exchanges a BrainTreeTempToken for a
     * BrainTreeToken.
     */
    @GET("/account/braintree/token")
    Observable<BrainTreeToken> getBraintreeClientToken();

    @POST("/account/braintree/token")
    Observable<BrainTreeToken> exchangeBraintreeNonce(@Body BrainTreeTempToken tempToken);

    @POST("/account/signup")
    Observable<SignupResponse> signup(@Body SignupRequest request);

    /**
     * The value fills the plan id in the path, although the parameter is named trackId.
     */
    @GET("/plans/{id}/price")
    Observable<PlanPriceResponse> getPlanPrice(@Path("id") int trackId);

    @GET("/account/activity")
    Observable<ActivityFeed> getActivityFeed();

    /**
     * A Map body is sent with its keys as written, since Gson's field naming strategy does not
     * rename map keys, so keys must already use the API's names.
     */
    @POST("/account/activity/read")
    Observable<JsonObject> markActivityRead(@Body Map<String, ?> body);

    /**
     * Unlike read, which answers with raw JSON, seen answers with the updated ActivityFeed.
     */
    @POST("/account/activity/seen")
    Observable<ActivityFeed> markActivitySeen(@Body Map<String, ?> body);

    /**
     * The server answers with an empty body, which Retrofit emits as null.
     */
    @POST("/account/follows")
    Observable<Void> addFollow(@Body AddFollowRequest request);

    /**
     * Follows are removed by POST to a delete route, like likes.
     */
    @POST("/account/follows/delete")
    Observable<Void> deleteFollow(@Body DeleteFollowRequest request);

    @GET("/account/notifications")
    Observable<PushNotificationsState> getPushNotifications();

    /**
     * The body is sent as its runtime type, so each kind of update carries its own fields.
     */
    @POST("/account/notifications")
    Observable<PushNotificationsState> updatePushNotifications(@Body PushNotificationUpdate update);
}
