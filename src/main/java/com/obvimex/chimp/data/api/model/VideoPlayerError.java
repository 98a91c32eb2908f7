/*
 * Describes a playback failure by type, code and cause, built either from a server access-denied
 * code or from a thrown exception, and turns it into localized title and message text. create
 * searches the exception's cause chain, so an HTTP 401 or 403 becomes EXPIRED_SESSION and a
 * decoder initialization failure becomes VIDEO_LOCKED_UP. When both causes are present,
 * VIDEO_LOCKED_UP wins.
 */
package com.obvimex.chimp.data.api.model;

import android.content.Context;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.obvimex.android.R;
import com.obvimex.chimp.data.api.VesselErrorMessaging;
import com.obvimex.chimp.util.Enums;
import com.obvimex.chimp.util.Errors;

/**
 * Represents a video player error.
 */
public class VideoPlayerError {
    public final VideoPlayerError$Type errorType;
    public final VideoPlayerError$Code errorCode;
    public final Throwable errorCause;

    public VideoPlayerError(VideoPlayerError$Type errorType, VideoPlayerError$Code errorCode, Throwable errorCause) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorCause = errorCause;
    }

    public static VideoPlayerError createAccessDenied(String errorCode) {
        // Passes UNKNOWN as the default for Enums.fromName. The resulting error has no cause.
        final VideoPlayerError$Code code = Enums.fromName(errorCode, VideoPlayerError$Code.UNKNOWN);

        return new VideoPlayerError(
                VideoPlayerError$Type.ACCESS_DENIED,
                code, null);
    }

    /**
     * The locked-up check runs second and overrides expiry. For example, VIDEO_FETCH_FAILED never
     * becomes EXPIRED_SESSION but can still become VIDEO_LOCKED_UP. The code is always UNKNOWN
     * here.
     */
    public static VideoPlayerError create(VideoPlayerError$Type videoPlayerErrorType, Throwable e) {
        // Update error-type to EXPIRED when applicable.
        VideoPlayerError$Type updatedErrorType = isExpired(videoPlayerErrorType, e) ?
                VideoPlayerError$Type.EXPIRED_SESSION : videoPlayerErrorType;

        // Update error-type to LOCKED_UP due to decoding issue.
        updatedErrorType = isVideoLockedUp(e) ?
                VideoPlayerError$Type.VIDEO_LOCKED_UP : updatedErrorType;

        return new VideoPlayerError(
                updatedErrorType,
                VideoPlayerError$Code.UNKNOWN, e);
    }

    /**
     * Only ACCESS_DENIED with ITEM_PAID_ONLY sets a title; each other handled type sets only a
     * message.
     */
    public VesselErrorMessaging getErrorMessaging(Context context) {
        String title = null;
        String message = null;

        if (errorType == VideoPlayerError$Type.ACCESS_DENIED) {
            if (errorCode == VideoPlayerError$Code.ITEM_PAID_ONLY) {
                title = context.getString(R.string.error_title_item_paid_only);
                message = context.getString(R.string.error_message_item_paid_only);
            } else if (errorCode == VideoPlayerError$Code.ACCOUNT_ABUSE) {
                message = context.getString(R.string.error_message_account_abuse);
            } else if (errorCode == VideoPlayerError$Code.ITEM_NOT_AVAILABLE) {
                message = context.getString(R.string.error_message_item_not_available);
            } else {
                message = context.getString(R.string.error_message_access_denied_default);
            }
        }

        if (errorType == VideoPlayerError$Type.SESSION_UNAVAILABLE) {
            message = context.getString(R.string.error_message_session_unavailable);
        }

        if (errorType == VideoPlayerError$Type.EXPIRED_SESSION) {
            message = context.getString(R.string.error_message_expired_session);
        }

        if (errorType == VideoPlayerError$Type.VIDEO_LOCKED_UP) {
            message = context.getString(R.string.error_message_video_locked_up);
        }

        if (errorType == VideoPlayerError$Type.VIDEO_FETCH_FAILED) {
            message = context.getString(R.string.error_message_video_fetch_failed);
        }

        // Stays null when neither title nor message was set, as for EXO_PLAYER, so callers must
        // handle a null result.
        VesselErrorMessaging errorMessaging = null;
        if (title != null || message != null) {
            errorMessaging = new VesselErrorMessaging(title, message);
        }

        return errorMessaging;
    }

    // Utils:

    protected static boolean isVideoLockedUp(Throwable cause) {
        // True when Errors.findCause, searching from the given throwable, returns a
        // DecoderInitializationException.
        return Errors.findCause(cause, MediaCodecTrackRenderer.DecoderInitializationException.class) != null ?
                true : false;
    }

    protected static boolean isExpired(VideoPlayerError$Type errorType, Throwable e) {
        if (errorType != VideoPlayerError$Type.VIDEO_FETCH_FAILED) {
            final HttpDataSource.InvalidResponseCodeException cause =
                    Errors.findCause(e, HttpDataSource.InvalidResponseCodeException.class);
            // Only 401 and 403 count as expired. For example, a 403 response gives true and a 404
            // gives false.
            return cause != null && (cause.responseCode == 401 || cause.responseCode == 403) ? true : false;
        }

        return false;
    }
}
