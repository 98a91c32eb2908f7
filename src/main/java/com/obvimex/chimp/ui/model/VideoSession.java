/*
 * Tracks the playback state of one video: its stream URL and resolution, position and furthest
 * position, accumulated play time, buffering and seek timestamps, and whether playback finished or
 * the URL has expired. Callers create a session with create, switch streams with updateVideo, and
 * feed clock readings to updateAccumulation and positions to updatePosition. Expiry combines an
 * nva timestamp parsed from the URL query with the load time plus the video's duration. finish
 * resets the timing state and marks the session finished.
 */
package com.obvimex.chimp.ui.model;

import android.net.Uri;
import android.text.TextUtils;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.components.ResolutionChooser$Resolution;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VideoSession {
    public String sessionId;

    public Video video = null;
    public String videoUrl;
    public ResolutionChooser$Resolution resolution;

    public int durationMs = 0;

    /**
     * -1 means there is no previous clock reading, so the next updateAccumulation call only
     * records one.
     */
    public long lastAccumulatingMillis = -1;
    public int accumulatedMs = 0;

    public int positionMs = 0;
    public int maxPositionMs = 0;

    public boolean paused = false;
    public boolean finished = false;
    public long bufferingStartMillis = -1;
    public long seekOrPlayStartMillis = -1;

    public long updatedVideoAt = -1; // time we updated url and video
    public boolean prerollFinished;

    public boolean canUpdateProgress; // set once accumulated play time has advanced

    private static final SimpleDateFormat NVA_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    static {
        NVA_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static VideoSession create(Video video) {
        VideoSession session = new VideoSession();
        session.video = video;
        session.sessionId = ObjectUtil.randomId();
        return session;
    }

    /**
     * Adds the gap between two consecutive non -1 readings. For example, readings of 1000 then
     * 1500 add 500 ms and set canUpdateProgress. Passing -1 pauses counting, so the next real
     * reading starts a fresh interval.
     */
    public void updateAccumulation(long millis) {
        if (millis != -1 && lastAccumulatingMillis != -1) {
            accumulatedMs += (millis - lastAccumulatingMillis);
            canUpdateProgress = true;
        }
        lastAccumulatingMillis = millis;
    }

    /**
     * Stamps updatedVideoAt with the current time and clears forceExpired, so a fresh URL starts
     * out unexpired.
     */
    public void updateVideo(Video video, String videoUrl, ResolutionChooser$Resolution resolution) {
        this.video = video;
        this.videoUrl = videoUrl;
        updatedVideoAt = new Date().getTime();
        forceExpired = false;
        this.resolution =resolution;
    }

    public void complete() {
        positionMs = durationMs;
        maxPositionMs = durationMs;
    }

    public boolean isComplete() {
        // A zero duration never counts as complete.
        return (positionMs >= durationMs && durationMs > 0);
    }

    public void updatePosition(int positionMs) {
        this.positionMs = positionMs;
        this.maxPositionMs = Math.max(positionMs, maxPositionMs);
    }

    /**
     * True when buffering began less than 2000 ms after a seek or play. For example, a seek at
     * 10000 and buffering at 11500 gives 1500 < 2000.
     */
    public boolean isBufferingDueToSeekOrPlay() {
        return seekOrPlayStartMillis != -1 && bufferingStartMillis != -1 &&
                (bufferingStartMillis - seekOrPlayStartMillis) < SEEK_PLAY_THRESHOLD_MS;
    }

    public int getMaxPercentage() {
        if (durationMs == 0) {
            return 0;
        } else {
            // For example, a maxPositionMs of 45000 with a durationMs of 60000 gives 75. The cast
            // truncates rather than rounds.
            return (int) ((double) maxPositionMs / durationMs * 100);
        }
    }

    public int getAccumulatedSeconds() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(accumulatedMs);
    }

    public void markPrerollFinished() {
        prerollFinished = true;
    }

    private Date extractNva(Uri uri) {
        try {
            String nvaString = uri.getQueryParameter("nva");
            // The nva value is parsed as yyyyMMddHHmmss in UTC. An absent or empty parameter gives
            // null, as does a parse failure, which is logged instead.
            return (TextUtils.isEmpty(nvaString) ? null : NVA_FORMAT.parse(nvaString));
        } catch (ParseException e) {
            Timber.e("Invalid date format in video uri: %s", uri.toString());
        }
        return null;
    }

    public boolean isExpired() {
        Uri videoUri = Uri.parse(videoUrl);
        Date nva = extractNva(videoUri);
        if (nva == null) {
            return false;
        }
        long now = new Date().getTime();
        long nvaMs = nva.getTime() - NVA_EXTRA_CAUTION_MS;
        long videoLoadedPlusDurationMs =
                (updatedVideoAt != -1 && video != null && video.getDurationMs() > 0 ?
                        updatedVideoAt + video.getDurationMs() :
                        0);

        // Because && binds tighter than ||, forceExpired alone returns true. Otherwise both limits
        // must have passed: nva minus 15 s, and updatedVideoAt plus the duration, which is skipped
        // when unknown. For example, an nva at 12:00:00 passes at 11:59:45.
        return ((now > nvaMs) && (videoLoadedPlusDurationMs > 0 && now > videoLoadedPlusDurationMs) ||
                forceExpired);
    }

    private static final long NVA_EXTRA_CAUTION_MS = 15000; // 15 secs before expiry
    private static final int SEEK_PLAY_THRESHOLD_MS = 2000;

    /**
     * Clears the position and all -1-based timestamps so the next playback starts fresh.
     * durationMs and maxPositionMs are kept.
     */
    public void finish() {
        positionMs = 0;
        seekOrPlayStartMillis = -1;
        bufferingStartMillis = -1;
        lastAccumulatingMillis = -1;
        canUpdateProgress = false;
        finished = true;
    }

    public boolean forceExpired = false;

    public int reloadCount = 0;
}
