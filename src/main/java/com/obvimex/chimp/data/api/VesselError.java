/*
 * An unchecked exception that carries a VesselErrorType plus whichever source produced it: a
 * Retrofit failure, a parsed ApiError, a VideoPlayerError or FWErrorData. Every constructor
 * funnels into the three-argument one, which fixes the type and formats the message as TYPE:
 * detail, and the matching public source field is set afterwards. buildMessaging maps an error to
 * a user-facing title and message taken from string resources. The static checks and wrap let
 * callers handle any Throwable.
 */
package com.obvimex.chimp.data.api;

import android.content.Context;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.ApiError;
import com.obvimex.chimp.data.api.model.VesselErrorType;
import com.obvimex.chimp.data.api.model.VideoPlayerError;
import com.obvimex.chimp.data.api.model.VideoPlayerError$Type;
import com.obvimex.chimp.data.api.model.fw.FWErrorData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import retrofit.RetrofitError;

public class VesselError extends RuntimeException
{
    public RetrofitError retrofitError;
    public ApiError apiError;
    public VideoPlayerError playerError;
    public FWErrorData freewheelError;
    public final VesselErrorType type;

    public static final Set<VesselErrorType> insufficientPermissionTypes =
            new HashSet<>(Arrays.asList(
                    VesselErrorType.FB_INSUFFICIENT_PERMISSIONS,
                    VesselErrorType.GOOGLE_INSUFFICIENT_PERMISSIONS,
                    VesselErrorType.OAUTH_EMAIL_ALREADY_USED
            ));

    /**
     * Detail text for the player constructor: a null error gives "null", ACCESS_DENIED reports the
     * error code, and any other type gives its name plus the cause's message when there is a
     * cause. An ACCESS_DENIED error with code 5 ends up as the message PLAYER:
     * VideoPlayerError.Type.ACCESS_DENIED code=5.
     */
    private static String describePlayerError(VideoPlayerError error) {
        return (error != null) ?
                (error.errorType == VideoPlayerError$Type.ACCESS_DENIED ? String.format("VideoPlayerError.Type.ACCESS_DENIED code=%s", error.errorCode) :
                        error.errorCause != null ? String.format("%s: %s", error.errorType.name(), error.errorCause.getMessage()) : error.errorType.name())
        : "null";
    }
    private static Throwable getPlayerErrorCause(VideoPlayerError error) {
        return error != null ? error.errorCause : null;
    }

    /**
     * The argument must be non-null, because its message is read in the delegated call before the
     * field is assigned.
     */
    public VesselError(FWErrorData freewheelError) {
        this(VesselErrorType.FREEWHEEL, freewheelError.getErrorMessage());
        this.freewheelError = freewheelError;
    }

    public VesselError(RetrofitError error)
    {
        this(VesselErrorType.RETROFIT, error.getMessage(), error);
        retrofitError = error;
    }

    /**
     * apiError must be non-null, since its toString becomes the detail; the type is RETROFIT_API
     * rather than the RETROFIT used for a bare failure.
     */
    public VesselError(RetrofitError error, ApiError apiError)
    {
        this(VesselErrorType.RETROFIT_API, apiError.toString(), error);
        retrofitError = error;
        this.apiError = apiError;
    }

    public VesselError(VideoPlayerError error)
    {
        this(VesselErrorType.PLAYER, describePlayerError(error), getPlayerErrorCause(error));
        playerError = error;
    }

    /**
     * The type name doubles as the detail, so the message reads, for example, UNKNOWN: UNKNOWN.
     */
    public VesselError(VesselErrorType type) {
        this(type, type.name());
    }

    public VesselError(VesselErrorType type, String message) {
        this(type, message, null);
    }

    public VesselError(VesselErrorType type, String message, Throwable cause) {
        super(String.format("%s: %s", type.name(), message), cause);
        this.type = type;
    }

    public VesselErrorMessaging getMessaging(Context context)
    {
        return buildMessaging(context, this);
    }

    /**
     * Starts from the default title and message, which a null error gets unchanged. Checks then
     * run in order: API code, then player messaging, then type. Each later match overwrites
     * earlier text, so a type-specific message wins over one chosen by API code.
     */
    public static VesselErrorMessaging buildMessaging(Context context, VesselError error)
    {
        String title = context.getString(R.string.alert_error_title);
        String message = context.getString(R.string.error_default);

        if( error == null ) {
            return new VesselErrorMessaging(title, message);
        } else {
            if (error.apiError != null) {
                // Each constant is compared with equals on the literal first, so a null code
                // matches none of them.
                if ("DUPLICATE_USERNAME".equals(error.apiError.code )) {
                    message = context.getString(R.string.error_duplicate_username);
                }
                if ("AUTH_FAILED".equals(error.apiError.code )) {
                    message = context.getString(R.string.error_auth_failed);
                }
                if ("NOT_ELIGIBLE".equals(error.apiError.code )) {
                    message = context.getString(R.string.error_not_eligible);
                }
                if ("INVALID_PAYMENT".equals(error.apiError.code) ) {
                    message = context.getString(R.string.error_invalid_payment);
                }
            }

            if( error.playerError != null ) {
                // Only the non-null parts of the player's messaging replace the current text, so
                // player messaging with only a title keeps the default message.
                VesselErrorMessaging playerMsg = error.playerError.getErrorMessaging(context);
                if( playerMsg != null ) {
                    if (playerMsg.title != null)
                        title = playerMsg.title;
                    if( playerMsg.message != null)
                        message = playerMsg.message;
                }
            }

            if( error.type == VesselErrorType.ACCOUNT_ALREADY_EXISTS )
            {
                title = "Already registered";
                message = "This account is already registered. Please try logging in.";
            }

            // The message text comes from the throwable given as cause at construction.
            if (error.type == VesselErrorType.STRIPE_TOKEN_ERROR ) {
                title = "Payment Error";
                message = error.getCause().getLocalizedMessage();
            }

            if( error.type == VesselErrorType.ACCOUNT_AMBIGUOUS )
            {
                message = "We can't create an account for you right now. Please try again later.";
            }

            if( error.type == VesselErrorType.INVALID_OAUTH_EMAIL)
            {
                message = context.getString(R.string.invalid_oauth_email);
            }

            if (error.type == VesselErrorType.OAUTH_EMAIL_ALREADY_USED)
            {
                message = context.getString(R.string.oauth_email_already_used);
            }

            if (error.type == VesselErrorType.FB_INSUFFICIENT_PERMISSIONS )
            {
                message = context.getString(R.string.fb_permission_declined);
            }

            if (error.type == VesselErrorType.GOOGLE_INSUFFICIENT_PERMISSIONS )
            {
                message = context.getString(R.string.google_permission_declined);
            }


            return new VesselErrorMessaging(title, message);
        }
    }

    public String getUserMessage(Context context) {
        return buildMessaging(context, this).message;
    }

    public static String buildUserMessage(Context context, VesselError error) {
        return buildMessaging(context, error).message;
    }

    /**
     * Returns false unless the error is a VesselError whose ApiError code equals the given one;
     * code must be non-null.
     */
    public static boolean hasErrorCode(Throwable error, String code) {
        return (error instanceof VesselError) &&
            (((VesselError)error).apiError != null) &&
            code.equals(((VesselError)error).apiError.code);
    }

    public static boolean isAuthFailed(Throwable error) {
        return hasErrorCode(error, "AUTH_FAILED");
    }

    public static boolean isNotEligible(Throwable error) {
        return hasErrorCode(error, "NOT_ELIGIBLE");
    }

    public static boolean isInvalidToken(Throwable exception) {
        return hasErrorCode(exception, "INVALID_TOKEN");
    }

    /**
     * True only for the three types listed in insufficientPermissionTypes.
     */
    public boolean isInsufficientPermission() {

        return insufficientPermissionTypes.contains(type);
    }

    /**
     * A VesselError is returned unchanged, a RetrofitError becomes the RETROFIT type with no
     * ApiError, and anything else is wrapped as UNKNOWN with the original as its cause; error must
     * be non-null.
     */
    public static VesselError wrap(Throwable error) {
        if (error instanceof VesselError) {
            return (VesselError) error;
        } else if (error instanceof RetrofitError) {
            return new VesselError((RetrofitError)error);
        } else {
            return new VesselError(VesselErrorType.UNKNOWN, error.getMessage(), error);
        }
    }
}
