/*
 * Holds the editing state of each capture in a keyed subject: its recorded segments, combined
 * video, annotation, overlays, ids and upload mode. Every write to that state goes through
 * putState, and screens read it through getState or observeState. upload takes the chosen video,
 * hashes and reads it on an io thread, and posts metadata through CaptureService (retried by
 * NetworkStore). It then POSTs the bytes with OkHttp to the URL and headers the server returned.
 * On success it writes a thumbnail, records the local files in preferences and stores the returned
 * id. On failure it marks the capture FAILED, and a notification offers a Retry broadcast that the
 * registered receiver turns back into upload. At construction it also deletes session directories
 * under rootDir that are not among the recent sessions.
 */
package com.obvimex.chimp.data.stores;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Pair;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.FileUtil;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.util.StringUtil;
import com.obvimex.chimp.data.api.CaptureService;
import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.api.model.capture.CaptureType;
import com.obvimex.chimp.data.api.model.capture.CaptureUploadMode;
import com.obvimex.chimp.data.api.model.capture.ImmutableCaptureCreateState;
import com.obvimex.chimp.data.api.model.capture.ImmutableCaptureCreateState$Builder;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureMetadata;
import com.obvimex.chimp.data.api.model.community.CaptureOverlay;
import com.obvimex.chimp.data.api.model.community.CapturePostResponse;
import com.obvimex.chimp.data.api.model.community.CaptureSource;
import com.obvimex.chimp.data.api.model.community.PostReplyCaptureRequest;
import com.obvimex.chimp.data.api.model.community.PostSeedCaptureRequest;
import com.obvimex.chimp.data.prefs.LruStringSetPreference;
import com.obvimex.chimp.data.prefs.StringSetPreference;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.util.MapBehaviorSubject;
import com.obvimex.chimp.util.SubscriptionManager;
import com.obvimex.chimp.util.Toasts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.android.content.ContentObservable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

@Singleton
public class CaptureUploadStore {
    /**
     * getState and observeState return this when no state is stored for an id, so callers never
     * see null.
     */
    public static final CaptureCreateState EMPTY_STATE = ImmutableCaptureCreateState.builder().build();

    private final VesselApp app;

    /**
     * One subdirectory per capture session, named by session id; cleanupStorage deletes every
     * child whose name is not in recentSessions.
     */
    final File rootDir;

    /**
     * Destination for combined videos and for upload thumbnails.
     */
    final File saveDir;

    /**
     * Added to recentSessions at startup so the current session's directory under rootDir survives
     * cleanup.
     */
    final String sessionId;

    final OkHttpClient httpClient;
    final NetworkStore networkStore;
    final CaptureService captureService;
    private final LinkStore linkStore;
    private final MetricsStore metricsStore;
    private final SubscriptionManager subscriptions;
    /**
     * Keyed by CaptureId; observeState subscribes to a single key, and putState is the only writer
     * in this class.
     */
    protected MapBehaviorSubject<CaptureId, CaptureCreateState> states = new MapBehaviorSubject<>();

    /**
     * Emits SystemClock.elapsedRealtime() after each successful upload.
     */
    final BehaviorSubject<Long> lastActivity;
    /**
     * Entries have the form "time|captureId|thumbPath|videoPath"; recordUpload keeps at most 10,
     * and getThumbnailUri and getSourceUri scan them.
     */
    private final StringSetPreference localFiles;
    final LruStringSetPreference recentSessions;

    @Inject
    public CaptureUploadStore(VesselApp app,
                              @Named("captureRootDir") File rootDir,
                              @Named("captureSaveDir") File saveDir,
                              @Named("captureSessionId") String sessionId,
                              SharedPreferences preferences,
                              OkHttpClient httpClient,
                              NetworkStore networkStore,
                              CaptureService captureService,
                              LinkStore linkStore,
                              MetricsStore metricsStore) {
        this.app = app;
        this.rootDir = rootDir;
        this.saveDir = saveDir;
        this.sessionId = sessionId;

        this.httpClient = httpClient;
        this.networkStore = networkStore;
        this.captureService = captureService;
        this.linkStore = linkStore;
        this.metricsStore = metricsStore;

        // runs the uploads and background work
        subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, getClass());

        // last activity
        lastActivity = BehaviorSubject.create();
        localFiles = new StringSetPreference(preferences, "captureLocalFiles2");

        // The 5 passed here bounds the set of session ids whose directories cleanupStorage keeps.
        recentSessions = new LruStringSetPreference(preferences, "recentCaptureSessions2", 5);

        // register the intent receiver
        registerCaptureReceiver();

        // clean up old files
        cleanupStorage();
    }

    protected Observable<Long> getLastActivity() {
        return lastActivity;
    }

    // ensure that temp storage does not grow un-bounded
    protected void cleanupStorage() {
        // subscribeOn(Schedulers.io()) keeps the directory scan and deletes off the constructing
        // thread; the emitted value is ignored.
        subscriptions.run("storage", Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                // Creating rootDir first means a fresh install lists an existing, empty directory.
                rootDir.mkdirs();
                // The current session is added before the set is read, so its directory is always
                // kept. Example: recent {a,b}, session c, entries {a,c,old}: only old is deleted.
                recentSessions.add(sessionId);
                Set<String> sessions = recentSessions.get();

                // we need to delete directories that are NOT in our allowed list
                String[] entries = rootDir.list();
                for (int i = 0; i < entries.length; i++) {
                    final String name = entries[i];
                    if (sessions.contains(name)) {
                        continue;
                    }
                    final File dir = new File(rootDir, name);
                    Timber.d("cleaning up directory: %s", dir.getAbsolutePath());
                    // A failed delete is logged and the loop goes on to the next entry.
                    try {
                        FileUtil.deleteRecursively(dir);
                    } catch (IOException e) {
                        Timber.e(e, "Error deleting directory %s", dir);
                    }
                }
                return Observable.just(true);
            }

        }).subscribeOn(Schedulers.io()), new Action1<Boolean>() {
            @Override
            public void call(Boolean deleted) {
                // cleanup complete
            }
        });
    }

    // receive the retry action from the upload notification
    protected void registerCaptureReceiver() {
        final IntentFilter filter = new IntentFilter();
        // This action must match the Intent built in the FAILED branch of updateNotification, or
        // Retry taps never reach this receiver.
        filter.addAction("com.obvimex.android.ACTION_CAPTURE_EVENT");

        // retry api calls
        subscriptions.runSafely("captureEvents", ContentObservable.fromBroadcast(app, filter), new Action1<Intent>() {
            @Override
            public void call(Intent intent) {
                // retry upload request
                if (intent.getBooleanExtra("retry", false)) {
                    CaptureId captureId = new CaptureId(intent.getStringExtra("captureId"));
                    upload(captureId);
                }
            }
        });
    }

    ////////////////////
    // Capture states //
    ////////////////////

    /**
     * Create a capture context for a new seed.
     */
    public CaptureId createSeedCapture() {
        // The state is stored before the id is returned, so getState on the returned id already
        // sees type SEED.
        CaptureId captureId = new CaptureId();
        putState(captureId, ImmutableCaptureCreateState.builder()
            .type(CaptureType.SEED)
            .build());
        return captureId;
    }

    /**
     * Create a capture context for a reply.
     */
    public CaptureId createReplyCapture(long itemId, long seedId) {
        CaptureId captureId = new CaptureId();
        // A reply keeps both ids: seedId goes into PostReplyCaptureRequest, and together with
        // replyId it builds the thread link shown after upload.
        putState(captureId, ImmutableCaptureCreateState.builder()
            .itemId(itemId)
            .seedId(seedId)
            .type(CaptureType.REPLY)
            .build());
        return captureId;
    }

    public CaptureCreateState getState(CaptureId captureId) {
        CaptureCreateState state = states.get(captureId);
        return state == null ? EMPTY_STATE : state;
    }

    public Observable<CaptureCreateState> observeState(CaptureId captureId) {
        // distinctUntilChanged drops repeats of an equal state, and the map turns an absent key
        // (null) into EMPTY_STATE.
        return states.observeKey(captureId).distinctUntilChanged().map(new Func1<CaptureCreateState, CaptureCreateState>() {
            @Override
            public CaptureCreateState call(CaptureCreateState state) {
                return state == null ? EMPTY_STATE : state;
            }
        });
    }

    /**
     * A server thumbnail URL wins; otherwise the local thumbnail is looked up by the capture's
     * localCaptureId.
     */
    public Uri getThumbnailUri(Capture capture) {
        if (capture == null) {
            return null;
        }
        if (capture.thumbnail != null) {
            return Uri.parse(capture.thumbnail);
        }

        // try from local file recording
        if (capture.metadata != null && capture.metadata.localCaptureId != null) {
            Set<String> strings = localFiles.get();
            for(String s : strings) {
                // TextUtils.split takes a regex, so the pipe is escaped; fields are [0] time, [1]
                // capture id, [2] thumb path, [3] video path.
                String[] split = TextUtils.split(s, "\\|");
                if (ObjectUtil.equalsNullSafe(split[1], capture.metadata.localCaptureId)) {
                    // The thumb field is empty when recordUpload got no thumbnail, so such entries
                    // are skipped.
                    if (split[2].length() > 0) {
                        File file = new File(split[2]);
                        // A recorded file may since have been deleted; scanning then goes on
                        // through the remaining entries.
                        if (file.exists()) {
                            return Uri.fromFile(file);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Prefers the first server source URL, then falls back to the locally recorded video matched
     * by localCaptureId.
     */
    public Uri getSourceUri(Capture capture) {
        if (capture == null) {
            return null;
        }

        // try from capture
        if (capture.sources != null && capture.sources.size() > 0) {
            // Only the first source is checked; later sources are ignored.
            CaptureSource source = capture.sources.get(0);
            if (source.sourceUrl != null) {
                return Uri.parse(source.sourceUrl);
            }
        }

        // try from local file recording
        if (capture.metadata != null && capture.metadata.localCaptureId != null) {
            Set<String> strings = localFiles.get();
            for(String s : strings) {
                String[] split = TextUtils.split(s, "\\|");
                if (ObjectUtil.equalsNullSafe(split[1], capture.metadata.localCaptureId)) {
                    // recordUpload always writes a video path, so unlike the thumbnail no empty
                    // check is made here.
                    File file = new File(split[3]);
                    if (file.exists()) {
                        return Uri.fromFile(file);
                    }
                }
            }
        }
        return null;
    }

    protected void recordUpload(CaptureId captureId, File thumb, File video) {
        final long now = System.currentTimeMillis();
        // Example: time 1000, id abc, no thumbnail, video /s/v.mp4 gives "1000|abc||/s/v.mp4".
        String entry = String.format(Locale.US, "%s|%s|%s|%s", now, captureId.id, (thumb == null ? "" : thumb.getAbsolutePath()), video.getAbsolutePath());
        // Orders entries by their leading timestamp, newest first, so iterating the set visits
        // recent uploads first.
        Set<String> values = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                int diff = 0;
                String[] l = TextUtils.split(lhs, "\\|");
                String[] r = TextUtils.split(rhs, "\\|");
                long lt = Long.parseLong(l[0]);
                long rt = Long.parseLong(r[0]);
                if (lt < rt) {
                    diff = 1;
                }
                else if (rt < lt) {
                    diff = -1;
                }
                return diff;
            }
        });
        // Stored entries and the new one are merged, then sorted together by the comparator.
        values.addAll(localFiles.get());
        values.add(entry);

        // only keep a max of 10
        Set<String> trimmed = new HashSet<>();
        for(String recentEntry : values) {
            trimmed.add(recentEntry);
            if (trimmed.size() >= 10) {
                break;
            }
        }
        // The HashSet loses the order, which the comparator restores the next time this runs.
        localFiles.set(trimmed);
    }

    ////////////////
    // Save state //
    ////////////////

    public void upload(final CaptureId captureId) {
        // This snapshot, taken before the UPLOADING write, supplies the type, ids and video file
        // for the whole upload.
        final CaptureCreateState state = getState(captureId);
        putState(captureId, ImmutableCaptureCreateState.builder()
            .from(state)
            .uploadMode(CaptureUploadMode.UPLOADING)
            .build());

        // determine which video
        final File videoFile = state.annotated() != null ? state.annotated().getFile() : state.combined().getFile();

        metricsStore.trackCommunityCapture(CaptureEvents.capture_post, captureId);

        // create requests
        Observable<Long> uploadObservable;
        // The key is "upload|<id>"; cancelling it first makes a retry replace any upload still
        // running for the same capture.
        final String subscriptionKey = String.format("upload|%s", captureId.toString());
        subscriptions.cancelRun(subscriptionKey);
        // REPLY posts a reply request; every other type goes through the seed path.
        if (state.type() == CaptureType.REPLY) {
            PostReplyCaptureRequest request = new PostReplyCaptureRequest();
            request.seedId = state.seedId();
            request.videoMetadata = new CaptureMetadata();
            // The local capture id sent in the metadata is what getThumbnailUri and getSourceUri
            // later match against the entries written by recordUpload.
            request.videoMetadata.localCaptureId = captureId.id;
            request.videoMetadata.overlays = state.overlays();
            request.videoMetadata.contentType = "video/mp4";
            uploadObservable = uploadReply(request, videoFile);
        }
        else {
            PostSeedCaptureRequest request = new PostSeedCaptureRequest();
            request.itemId = state.itemId();
            request.videoMetadata = new CaptureMetadata();
            request.videoMetadata.localCaptureId = captureId.id;
            request.videoMetadata.overlays = state.overlays();
            request.videoMetadata.contentType = "video/mp4";
            request.title = state.seedTitle();
            request.description = state.seedDescription();
            uploadObservable = uploadSeed(request, videoFile);
        }

        // post-process upload
        uploadObservable = uploadObservable.doOnNext(new Action1<Long>() {
            @Override
            public void call(Long seedId) {
                // make a local thumbnail for the uploaded video
                File thumbFile = null;
                try {
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    saveDir.mkdirs();
                    // A random name per upload keeps thumbnails from overwriting each other in
                    // saveDir.
                    thumbFile = new File(saveDir, String.format("thumb_%s.jpg", ObjectUtil.randomId()));
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(thumbFile);
                        // JPEG quality 90 on a 0–100 scale.
                        thumb.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    } catch (Throwable t) {
                        Timber.e(t, "Error writing thumbnail");
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                Timber.e("error closing thumb");
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    Timber.e(t, "Error handling thumbnail");
                    thumbFile = null;
                }
                recordUpload(captureId, thumbFile, videoFile);
            }
        });

        // wrap the upload call
        subscriptions.run(subscriptionKey, uploadObservable, new Action1<Long>() {
            @Override
            public void call(Long id) {
                // Builds from the current state, not the snapshot, so edits made during the upload
                // are kept; the returned id becomes replyId or seedId depending on type.
                ImmutableCaptureCreateState$Builder builder = ImmutableCaptureCreateState.builder()
                    .from(getState(captureId))
                    .uploadMode(CaptureUploadMode.UPLOADED);
                if (state.type() == CaptureType.REPLY) {
                    builder.replyId(id);
                }
                else {
                    builder.seedId(id);
                }
                putState(captureId, builder.build());
                updateNotification(captureId);
                // signal the latest upload activity
                lastActivity.onNext(SystemClock.elapsedRealtime());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // FAILED drives the Retry action in updateNotification.
                putState(captureId, ImmutableCaptureCreateState.builder()
                    .from(getState(captureId))
                    .uploadMode(CaptureUploadMode.FAILED)
                    .build());
                updateNotification(captureId);
                Timber.e(throwable, "Error uploading");
            }
        });
        // Runs right after the upload is started, while the state is already UPLOADING, so the
        // uploading notification shows at once.
        updateNotification(captureId);
    }

    /**
     * Posts a base notification, then reposts it with mode-specific icon, text and actions. Both
     * posts use captureId.hashCode() as the id, so each capture has a single notification.
     */
    protected void updateNotification(CaptureId captureId) {
        CaptureCreateState state = getState(captureId);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app);
        // 2 is NotificationCompat.PRIORITY_MAX.
        builder.setPriority(2);
        builder.setContentTitle("Vessel");
        builder.setSmallIcon(R.drawable.ic_stat_default);
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        manager.notify(captureId.hashCode(), builder.build());

        // UPLOADING: the text depends on capture type, and a toast is shown as well.
        if (state.uploadMode() == CaptureUploadMode.UPLOADING) {
            builder.setSmallIcon(R.drawable.ic_uploading);
            if (state.type() == CaptureType.REPLY) {
                builder.setContentText("Uploading reply...");
            }
            else {
                builder.setContentText("Uploading thread...");
            }
            Toasts.makeToast(app, "Uploading...").show();
        }
        else if (state.uploadMode() == CaptureUploadMode.UPLOADED) {
            builder.setSmallIcon(R.drawable.ic_uploaded);
            Uri launchUri;
            if(state.type() == CaptureType.REPLY) {
                launchUri = Uri.parse(String.format("vessel://threads/%s/%s", state.seedId(), state.replyId()));
            }
            else {
                launchUri = Uri.parse(String.format("vessel://threads/%s", state.seedId()));
            }
            // Tapping the finished notification opens the thread through the pending intent built
            // by LinkStore.
            builder.setContentIntent(linkStore.createOpenPendingIntent(launchUri));
            if (state.type() == CaptureType.REPLY) {
                builder.setContentText("Finished uploading reply!");
            }
            else {
                builder.setContentText("Finished uploading thread!");
            }
            Toasts.makeToast(app, "Uploaded!").show();
        }
        else if(state.uploadMode() == CaptureUploadMode.FAILED) {
            Intent retry = new Intent("com.obvimex.android.ACTION_CAPTURE_EVENT");
            retry.putExtra("captureId", captureId.id);
            retry.putExtra("retry", true);
            // The request code captureId.hashCode() gives each capture its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            builder.addAction(android.R.drawable.ic_menu_send, "Retry", PendingIntent.getBroadcast(app, captureId.hashCode(), retry,
                PendingIntent.FLAG_UPDATE_CURRENT));
            // Unlike the other modes, a failed notification is not ongoing, so the user can
            // dismiss it.
            builder.setOngoing(false);
            builder.setSmallIcon(R.drawable.ic_error);
            if(state.type() == CaptureType.REPLY) {
                builder.setContentText("Failed to upload reply :(");
            }
            else {
                builder.setContentText("Failed to upload thread :(");
            }
            Toasts.makeToast(app, "Upload Failed :(").show();
        }
        else {
            // Any other mode leaves only the base notification posted above.
            return;
        }

        manager.notify(captureId.hashCode(), builder.build());
    }

    /**
     * Remove the last recorded segment
     */
    public void removeLastSegment(CaptureId captureId) {
        CaptureCreateState state = getState(captureId);
        // Does nothing when there are no segments; otherwise clears combined, which no longer
        // matches the shortened list.
        if (state.segments().size() > 0) {
            putState(captureId, ImmutableCaptureCreateState.builder()
                .from(state)
                .combined(null)
                .segments(state.segments().subList(0, state.segments().size() - 1))
                .build());
        }
    }

    public void addSegment(CaptureId captureId, Segment segment) {
        // A null segment is ignored; adding one clears combined so combineSegments rebuilds it.
        if (segment != null) {
            CaptureCreateState state = getState(captureId);
            putState(captureId, ImmutableCaptureCreateState.builder()
                .from(state)
                .combined(null)
                .addSegments(segment)
                .build());
        }
    }

    public void removeAnnotation(CaptureId captureId) {
        setAnnotated(captureId, null);
    }

    public void setSeedInfo(CaptureId captureId, String title, String description) {
        // Nothing is stored without a title; the description may be null.
        if (title != null) {
            CaptureCreateState state = getState(captureId);
            putState(captureId, ImmutableCaptureCreateState.builder()
                    .from(state)
                    .seedTitle(title)
                    .seedDescription(description)
                    .build());
        }
    }

    /**
     * Set or clear the annotated video segment.
     */
    public void setAnnotated(CaptureId captureId, Segment segment) {
        CaptureCreateState state = getState(captureId);
        // The removal metric fires only when an annotation existed before.
        if (segment == null && state.annotated() != null) {
            metricsStore.trackCommunityCapture(CaptureEvents.capture_commentary_removed, captureId);
        }
        putState(captureId, ImmutableCaptureCreateState.builder()
            .from(state)
            .annotated(segment)
            .build());
    }

    /**
     * Set the text overlays of a state.
     */
    public void setOverlays(CaptureId captureId, List<CaptureOverlay> overlays) {
        CaptureCreateState state = getState(captureId);
        putState(captureId, ImmutableCaptureCreateState.builder()
            .from(state)
            .overlays(overlays)
            .build());
    }

    /**
     * Set the related item id.
     */
    public void setItemId(CaptureId captureId, long itemId) {
        CaptureCreateState state = getState(captureId);
        putState(captureId, ImmutableCaptureCreateState.builder()
            .from(state)
            .itemId(itemId)
            .build());
    }

    public void combineSegments(final CaptureId captureId) {
        final CaptureCreateState state = getState(captureId);
        // Does nothing if a combined video already exists or there are no segments; adding or
        // removing a segment clears combined, which lets this run again.
        if (state.combined() != null || state.segments().size() == 0) {
            return;
        }
        // A single segment becomes the combined video directly, without remuxing.
        if (state.segments().size() == 1) {
            putState(captureId, ImmutableCaptureCreateState.builder()
                .from(state)
                .combined(state.segments().get(0))
                .build());
            return;
        }
        // Kept so the result handler can tell whether the segments changed while combining.
        final List<Segment> segments = state.segments();
        Observable<Uri> observable = Observable.defer(new Func0<Observable<Uri>>() {
            @Override
            public Observable<Uri> call() {
                try {
                    List<Track> videoTracks = new LinkedList<>();
                    List<Track> audioTracks = new LinkedList<>();
                    for(int i=0;i<state.segments().size();i++) {
                        Segment input = state.segments().get(i);
                        Movie m = MovieCreator.build(new File(input.uri.getPath()).getAbsolutePath());
                        for(Track t : m.getTracks()) {
                            // "soun" and "vide" are the MP4 handler types of audio and video
                            // tracks; other tracks are skipped.
                            if("soun".equals(t.getHandler())) {
                                audioTracks.add(t);
                            }
                            if ("vide".equals(t.getHandler())) {
                                videoTracks.add(t);
                            }
                        }
                    }
                    Movie combine = new Movie();
                    if(audioTracks.size() > 0) {
                        // AppendTrack joins the tracks in segment order; a kind with no tracks is
                        // left out of the output.
                        combine.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
                    }
                    if(videoTracks.size() > 0) {
                        combine.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
                    }

                    saveDir.mkdirs();
                    File output = new File(saveDir, String.format("vessel_capture_combined_%s.mp4", ObjectUtil.randomId()));
                    new DefaultMp4Builder().build(combine).writeContainer(new FileOutputStream(output).getChannel());
                    return Observable.just(Uri.fromFile(output));
                } catch(IOException e) {
                    // Rethrown unchecked; Observable.defer turns an exception thrown in its
                    // factory into an error on the observable.
                    throw new RuntimeException(e);
                }
            }
        }).subscribeOn(Schedulers.io());
        // The key is "save|<id>"; cancelling it first stops an older combine for this capture.
        subscriptions.cancelRun(String.format("save|%s", captureId));
        subscriptions.run(String.format("save|%s", captureId), observable, new Action1<Uri>() {
            @Override
            public void call(Uri uri) {
                // Reads the current state; if its segments changed meanwhile, this output is not
                // stored, and the next combine (which cancels a running one) uses them.
                CaptureCreateState state = getState(captureId);
                if (!state.segments().equals(segments)) {
                    return;
                }
                putState(captureId, ImmutableCaptureCreateState.builder()
                    .from(state)
                    .combined(new Segment(uri, state.getSegmentsDuration()))
                    .build());
            }
        });
    }

    protected void putState(CaptureId id, CaptureCreateState state) {
        states.put(id, state);
    }

    ////////////
    // Upload //
    ////////////

    public Observable<Long> uploadSeed(final PostSeedCaptureRequest request, File file) {
        // The hash has to come first because it is sent in the metadata request; switchMap then
        // chains the metadata post and the video post.
        return computeHash(file).switchMap(new Func1<Pair<String, byte[]>, Observable<Long>>() {
            @Override
            public Observable<Long> call(Pair<String, byte[]> hashAndBytes) {
                final byte[] bytes = hashAndBytes.second;
                request.payloadHash = hashAndBytes.first;
                Observable<CapturePostResponse> responseObservable = captureService.postSeed(request);
                // Only the metadata post goes through retryOnNetwork; the video POST in postVideo
                // is sent once per subscription.
                return networkStore.retryOnNetwork(responseObservable).switchMap(new Func1<CapturePostResponse, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(CapturePostResponse response) {
                        return postVideo(response, bytes);
                    }
                });
            }
        });
    }

    public Observable<Long> uploadReply(final PostReplyCaptureRequest request, File file) {
        return computeHash(file).switchMap(new Func1<Pair<String,byte[]>, Observable<Long>>() {
            @Override
            public Observable<Long> call(Pair<String, byte[]> hashAndBytes) {
                final byte[] bytes = hashAndBytes.second;
                request.payloadHash = hashAndBytes.first;
                Observable<CapturePostResponse> responseObservable = captureService.postReply(request);
                return networkStore.retryOnNetwork(responseObservable).switchMap(new Func1<CapturePostResponse, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(CapturePostResponse response) {
                        return postVideo(response, bytes);
                    }
                });
            }
        });
    }

    private Observable<Long> postVideo(final CapturePostResponse response, final byte[] bytes) {
        // The response's header map gets Content-Type set, creating the map when the server sent
        // none.
        if (response.headers == null) {
            response.headers = ObjectUtil.stringMapOf();
        }
        response.headers.put("Content-Type", "video/mp4");
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(final Subscriber<? super Long> subscriber) {
                Request.Builder builder = new Request.Builder()
                    .headers(Headers.of(response.headers))
                    .url(response.url)
                    .post(RequestBody.create(MediaType.parse("video/mp4"), bytes));
                // enqueue runs the call asynchronously, and the callback reports to the subscriber
                // from OkHttp's thread.
                httpClient.newCall(builder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onResponse(Response httpResponse) throws IOException {
                        if (httpResponse.isSuccessful()) {
                            // The emitted id is the captureId from the metadata response, not
                            // anything read from this HTTP response.
                            subscriber.onNext(response.captureId);
                        }
                        else {
                            // A non-2xx status becomes an IOException that includes the response,
                            // which sends upload into its failure handler.
                            subscriber.onError(new IOException("Error uploading video: " + httpResponse));
                        }
                    }

                });
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Error uploading capture");
            }
        });
    }

    private Observable<Pair<String, byte[]>> computeHash(final File file) {
        return Observable.defer(new Func0<Observable<Pair<String, byte[]>>>() {
            @Override
            public Observable<Pair<String, byte[]>> call() {
                // The whole file is read into one array sized from file.length(); the same bytes
                // serve as the hash input and the upload body, so the file is read only once.
                byte[] bytes = new byte[(int) file.length()];
                try {
                    new FileInputStream(file).read(bytes);
                    // The hex SHA-256 of the bytes becomes the request's payloadHash.
                    String hash = (StringUtil.sha256Hex(bytes));
                    return Observable.just(Pair.create(hash, bytes));
                }
                catch(Throwable t) {
                    Timber.e(t, "Unable to compute hash for capture");
                    return Observable.error(t);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

}
