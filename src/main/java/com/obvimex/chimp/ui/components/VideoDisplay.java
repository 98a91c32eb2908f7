/*
 * Plays one video session through an RxVideoView and exposes it as a
 * MediaController.MediaPlayerControl. resumeStart asks the QueryStore for a signed video, picks a
 * source for the chosen resolution, sets its URI and pushes the video into signedVideoSubject.
 * Playback calls wait on observeStartable, so start and seekTo take effect only once the view
 * state is at least 2 and a signed video is present. While bound, position ticks drive buffering
 * and progress metrics, and a per-video ping keeps the view token checked. Completion and errors
 * converge on finish(true), which ends the session and clears the signed video.
 */
package com.obvimex.chimp.ui.components;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;
import android.widget.MediaController;

import com.comscore.streaming.StreamSenseEventType;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.MediaPlayerInfo;
import com.obvimex.chimp.data.api.model.PingResponse;
import com.obvimex.chimp.data.api.model.Source;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.events.VideoStateChangeEvent;
import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.rx.OnSubscribeMediaPlayerInfo;
import com.obvimex.chimp.ui.views.RxVideoView;
import com.obvimex.chimp.util.RxUtil;
import com.obvimex.chimp.util.VideoSourceSelector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class VideoDisplay extends Component<RxVideoView> implements MediaController.MediaPlayerControl {
    /**
     * Shared by every instance; onAttach sets it to UTC, and parseExpiry reads the nva query
     * parameter with it.
     */
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Null when no playback is in progress; most handlers below check for null and skip session
     * work.
     */
    protected VideoSession     session;
                     /**
                      * Expiry parsed from the current signed URI, or null if it had none, in which
                      * case the expiry checks are skipped.
                      */
                     Date      expiryDate;
            /**
             * Optional external hook; internalErrorListener forwards to it only for errors it does
             * not handle itself.
             */
            MediaPlayer.OnErrorListener errorListener;
            /**
             * Optional external hook, called at the end of internalPreparedListener.
             */
            MediaPlayer.OnPreparedListener preparedListener;
    private OnVideoFinishedListener finishedListener;

    @Inject MetricsStore   metricsStore;
    @Inject QueryStore     queryStore;
    @Inject NetworkStore   networkStore;
    @Inject AppStore       appStore;

    public Prop<Boolean> loading = new Prop<>(false, null);

    /**
     * Reset to 0 each time start() actually starts the view.
     */
    int startCount = 0;

    /**
     * Holds the current signed video, or null when none is usable; null makes observeStartable
     * false.
     */
    BehaviorSubject<Video> signedVideoSubject = BehaviorSubject.n();

    @Override protected void onAttach() {
        super.onAttach();
        VesselApp.get(getContext()).inject(this);

        // parseExpiry depends on this, because the nva timestamp is read as UTC.
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        view.setOnErrorListener(internalErrorListener);
        view.setOnCompletionListener(completionListener);
        view.setOnPreparedListener(internalPreparedListener);
    }

    public Observable<Integer> observeCurrentTimeMs() {
        return getObservableCache().getOrCreate("currentTimeMs", new Func0<Observable<Integer>>() {
            public Observable<Integer> call() {
                // Emits positions only while the view is in a playback state and ready; otherwise
                // it switches to Observable.a() with no arguments. The cellular flag picks the
                // tick period.
                return RxUtil.combineLatestSwitch(
                        view.isInPlaybackStateRx(),
                        observeReady(),
                        networkStore.observeCellularConnection(),
                        new Func3<Boolean, Boolean, Boolean, Observable<Integer>>() {
                    public Observable<Integer> call(Boolean playbackState, Boolean ready, Boolean highFrequency) {
                        if (playbackState && ready) {
                            // The period argument is 900 ms on a cellular connection and 500 ms
                            // otherwise.
                            return Observable.a(0L, highFrequency ? 900 : 500, TimeUnit.MILLISECONDS, Schedulers.b())
                                    .d(new Func1<Long, Integer>() {
                                        public Integer call(Long tick) {
                                            return getPlaybackPosition();
                                        }
                                    })
                                    .h();
                        } else {
                            return Observable.a();
                        }
                    }
                });
            }
        }).h();
    }

    @Override protected void onBind() {
        super.onBind();

        bind("prepared", observeReady(), new Action1<Boolean>() {
            public void call(Boolean ready) { applyLayoutSize(ready); }
            public void applyLayoutSize(Boolean ready) {
                view.getHolder().setSizeFromLayout();
            }
        });

        bind("pause", observeLifecycle(LifecycleEvent.PAUSE), new Action1<LifecycleEvent>() {
            public void call(LifecycleEvent event) { onPause(event); }
            public void onPause(LifecycleEvent event) {
                // The resume binding is dropped first, so a pause during a preroll leaves nothing
                // to restart playback.
                view.suspend();
                unsubscribe("resume");

                // Don't resume unless prerollAd is finished
                if (session != null && session.prerollFinished) {
                    bind("resume", observeLifecycle(LifecycleEvent.RESUME), new Action1<LifecycleEvent>() {
                        public void call(LifecycleEvent event) { onResumed(event); }
                        public void onResumed(LifecycleEvent event) {
                            resumeStart();
                        }
                    });
                }
            }
        });

        bind("currentTimeMs", observeCurrentTimeMs(), new Action1<Integer>() {
            public void call(Integer position) { updateBuffering(position); }
            public void updateBuffering(Integer position) {
                if (session != null) {
                    // Make sure player is playing, and has not moved to a new position
                    boolean playing = isPlaying();
                    // Buffering means the player claims to play but the position has not moved
                    // since the last tick, e.g. positionMs 12000 and a tick reporting 12000 again.
                    final boolean buffering = playing && session.positionMs == position;

                    // Update views and session
                    loading.set(buffering);
                    if (playing && position > 0) {
                        // Only positive positions are stored, so a 0 reported before rendering
                        // does not overwrite the last known position.
                        session.updatePosition(position);
                    }
                    // Passing -1 when not playing tells the session that no playing time should be
                    // added.
                    session.updateAccumulation(playing ? SystemClock.elapsedRealtime() : -1);

                    // Should track buffering started ?
                    if (buffering && session.bufferingStartMillis == -1) {
                        session.bufferingStartMillis = SystemClock.elapsedRealtime();
                        metricsStore.trackBufferingStart(session.video, session.sessionId, session.isBufferingDueToSeekOrPlay(), session.positionMs, session.videoUrl);
                        metricsStore.trackStreamSense(StreamSenseEventType.BUFFER, session.video, session.positionMs);
                    }
                    // Should track buffering ended ?
                    else if (!buffering && session.bufferingStartMillis != -1) {
                        // Duration is elapsed real time since the start mark; the mark is then
                        // reset to -1 for the next period.
                        int bufferingDuration = (int) (SystemClock.elapsedRealtime() - session.bufferingStartMillis);
                        metricsStore.trackBufferingEnd(session.video, session.sessionId, bufferingDuration, session.isBufferingDueToSeekOrPlay(), session.positionMs, session.videoUrl);
                        session.bufferingStartMillis = -1;
                    }
                }
            }
        });

        bind("pingVideo", signedVideoSubject.h(new Func1<Video, Observable<Video>>() {
            public Observable<Video> call(final Video video) {
                Timber.a("got a new signedVideo of %s", video == null ? "null" : video.id);

                // A null video maps to Observable.a() with no arguments; otherwise the same video
                // is repeated with timing arguments 0 and 15 seconds.
                return video == null ? Observable.a() :
                       Observable.a(0L, 15L, TimeUnit.SECONDS).d(new Func1<Long, Video>() {
                    public Video call(Long tick) {
                        return video;
                    }
                });
            }
        }), new Action1<Video>() {
            public void call(Video video) { onPing(video); }
            public void onPing(final Video video) {
                // canUpdateProgress is cleared before tracking, so progress is reported once until
                // the session sets it again.
                if (session != null && session.canUpdateProgress) {
                    session.canUpdateProgress = false;
                    metricsStore.trackProgress(session);
                }

                if (video.viewStatus.token != null) {
                    subscribe("runping", queryStore.pingVideo(video.id, video.viewStatus.token), new Action1<PingResponse>() {
                        public void call(PingResponse response) { onPingResponse(response); }
                        public void onPingResponse(PingResponse response) {
                            // An invalid ping clears the signed video, which makes
                            // observeStartable false and makes the next resumeStart request a
                            // fresh one.
                            if (!response.valid) {
                                signedVideoSubject.a((Video) null);
                            } else {
                                Timber.a("finished a ping on video id %s", video.id);
                            }
                        }
                    }, new Action1<Throwable>() {
                        public void call(Throwable e) { onPingError(e); }
                        public void onPingError(Throwable e) {
                            Timber.b(e, "Error pinging video");
                        }
                    });
                } else {
                    unsubscribe("running");
                }
            }
        });

    }

    public void resumeStart() {
        if (session != null) {
            // Check if we can reuse uri. Else request signed video
            if ((expiryDate != null && isExpired(expiryDate)) || signedVideoSubject.p() == null) {
                Timber.a("calling requestSignedVideo from resumeStart");
                requestSignedVideo(session.video);
            } else if (view.isIdle()) {
                Timber.a("calling view.resume() from resumeStart");
                // Pausing before resume keeps a user-paused session paused after the view comes
                // back.
                if (session.paused) {
                    view.pause();
                }
                view.resume();
            }

            // Runs once the view and signed video are startable, seeking to the session's last
            // known position before starting.
            subscribe("resumeStart", observeStartable(), new Action1<Boolean>() {
                public void call(Boolean ready) { resume(ready); }

                public void resume(Boolean ready) {
                    view.seekTo(session.positionMs);
                    view.start();
                }
            });
        }
    }

    @Override
    public void start() {
        // Deferred until observeStartable reports true, so start() before a signed video is loaded
        // waits instead of failing.
        subscribe("start", observeStartable(), new Action1<Boolean>() {
            public void call(Boolean ready) { onStart(ready); }
            public void onStart(Boolean ready) {
                view.start();
                startCount = 0;
                session.paused = false;
                // The start time is kept on the session alongside the position, next to the
                // buffering fields it uses.
                session.seekOrPlayStartMillis = SystemClock.elapsedRealtime();

                Timber.a("start(): Triggering video state change event");
                eventStore.post(VideoStateChangeEvent.PLAYING);

                metricsStore.trackStreamSense(StreamSenseEventType.PLAY, session.video, session.positionMs);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable e) { onStartError(e); }
            public void onStartError(Throwable e) {
                Timber.b(e, "Can't start video");
            }
        });
    }

    @Override
    public void pause() {
        // Without a session the call does nothing, so no PAUSED event or metric is sent.
        if (session != null) {
            session.paused = true;
            view.pause();

            Timber.a("pause(): Triggering video state change event");
            eventStore.post(VideoStateChangeEvent.PAUSED);

            metricsStore.trackStreamSense(StreamSenseEventType.PAUSE, session.video, session.positionMs);
        }
    }

    @Override
    public int getDuration() {
        return view.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return getPlaybackPosition();
    }

    @Override
    public void seekTo(final int position) {
        // Like start(), the seek waits for a startable view.
        subscribe("seekTo", observeStartable(), new Action1<Boolean>() {
            public void call(Boolean result) { applySeek(result); }
            public void applySeek(Boolean result) {
                session.seekOrPlayStartMillis = SystemClock.elapsedRealtime();
                // The session position is updated before the view seeks, so getPlaybackPosition's
                // fallback and the buffering check already use the new target.
                session.updatePosition(position);
                view.seekTo(position);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable e) { onSeekError(e); }
            public void onSeekError(Throwable e) {
                Timber.b(e, "Can't seek video");
            }
        });
    }



    @Override
    public boolean isPlaying() {
        // A user-paused session reports false even while the view itself is still playing, e.g.
        // during the pauseLater window.
        return session != null && !session.paused && view.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return view.getBufferPercentage();
    }


    @Override
    public boolean canPause() {
        return view.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return view.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return view.canSeekForward();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public int getAudioSessionId() {
        return view.getAudioSessionId();
    }

    protected Observable<Boolean> observeReady() {
        // Maps each view state to whether it is 2 or above and passes that through RxUtil.IS_TRUE.
        return view.getCurrentStateRx().d(new Func1<Integer, Boolean>() {
            public Boolean call(Integer state) { return state >= 2; }
        }).b(RxUtil.IS_TRUE);
    }

    protected Observable<Boolean> observeStartable() {
        // Combines the view state with the signed video; true needs state 2 or above and a
        // non-null video.
        return Observable.a(view.getCurrentStateRx(), signedVideoSubject, new Func2<Integer, Video, Boolean>() {
            public Boolean call(Integer state, Video video) { return state >= 2 && video != null; }
        }).b(RxUtil.IS_TRUE);
    }

    public void finish(boolean ended) {
        // Playback always stops; the rest runs only when ended is true, so finish(false) keeps the
        // session and signed video.
        view.stopPlayback();
        if (ended) {
            signedVideoSubject.a((Video) null);

            if (finishedListener != null) {
                finishedListener.onVideoFinished();
            }

            if (session != null) {
                metricsStore.trackStreamSense(StreamSenseEventType.END, session.video, session.positionMs);

                session.finish();
                // The API is told only when the view status carries a token.
                if (session.video.viewStatus != null && session.video.viewStatus.token != null) {
                    // Notify API
                    queryStore.endVideoView(session.video.id, session.video.viewStatus.token);
                }
                // Clearing the session makes later ticks, pings and pause calls skip session work.
                session = null;
            }
        }
    }

    private boolean isExpired(Date date) {
        // True once now is within 15 seconds of the expiry: with expiry at T, it is true at T
        // minus 10 s and false at T minus 20 s.
        return new Date().getTime() > date.getTime() - 15000;
    }

    /**
     * Returns the player's position, or the session's last known position
     * when the player reports none.
     */
    final int getPlaybackPosition() {
        // A failed read sets -1; any position of 0 or below falls back to session.positionMs, and
        // without a session the raw value is returned.
        int position;
        try {
            position = view.getCurrentPosition();
        } catch (IllegalStateException e) {
            Timber.a(e, "Can't get current position");
            position = -1;
        }

        if (position <= 0 && session != null) {
            return session.positionMs;
        }
        return position;
    }

    // ==================== WORKFLOW ==================== //
    private void requestSignedVideo(final Video video) {
        // The subject is cleared first so observeStartable stays false while the new URL is
        // fetched.
        loading.set(true);
        signedVideoSubject.a((Video) null);

        // The subscription key includes the video id, and the signed item is paired with the
        // resolution observed from AppStore.
        subscribe(String.format("requestSignedVideo|%s", video.id), RxUtil.combinePair(queryStore.getSignedVideo(video.id), appStore.resolution.observe()), new Action1<Pair<Item, ResolutionChooser.Resolution>>() {
            public void call(Pair<Item, ResolutionChooser.Resolution> pair) { onSignedVideo(pair); }
            public void onSignedVideo(Pair<Item, ResolutionChooser.Resolution> pair) {
                Item               item       = pair.first;
                ResolutionChooser.Resolution resolution = pair.second;
                Video              video      = item.asVideo();

                // When access is denied nothing is set or pushed, so the subject stays null.
                if (video.viewStatus.allowAccess) {
                    Source source = VideoSourceSelector.select(video, resolution);
                    Uri uri = Uri.parse(source.location);
                    expiryDate = parseExpiry(uri);

                    Timber.a("Video url: %s", source.location);
                    // The old stream is stopped before the new URI is set, and the video is pushed
                    // last so startable turns true only after the URI is in place.
                    view.stopPlayback();
                    view.setVideoURI(uri);

                    session.updateVideo(video, uri.toString(), resolution);

                    signedVideoSubject.a(video);
                }
            }
        }, new Action1<Throwable>() {
            public void call(Throwable e) { onSignedVideoError(e); }
            public void onSignedVideoError(Throwable e) {
                // On failure the subject is set to null, so pending start and seek calls keep
                // waiting.
                signedVideoSubject.a((Video) null);
                Timber.b(e, "Can't get signed video");
            }
        });
    }

    private Date parseExpiry(Uri uri) {
        try {
            // The nva parameter is expected as a 14-digit yyyyMMddHHmmss UTC timestamp; a missing
            // parameter makes getQueryParameter return null and parse throw NullPointerException.
            return timestampFormat.parse(uri.getQueryParameter("nva"));
        } catch (NullPointerException e) {
            Timber.b("Query parameter `nva` not found in video uri: %s", uri.toString());
        } catch (ParseException e) {
            Timber.b("Invalid date format in video uri: %s", uri.toString());
        }
        // Null means no expiry is known, and expiry checks are skipped for this URI.
        return null;
    }

    protected Observable<MediaPlayerInfo> observeMediaPlayerInfo() {
        return Observable.a(new OnSubscribeMediaPlayerInfo(view));
    }

    protected Observable<MediaPlayerInfo> observeRenderStart() {
        // Keeps only info events whose what equals MEDIA_INFO_VIDEO_RENDERING_START.
        return observeMediaPlayerInfo().b(new Func1<MediaPlayerInfo, Boolean>() {
            public Boolean call(MediaPlayerInfo info) { return info.what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START; }
        });
    }

    private void pauseLater(final MediaPlayer player) {
        // Wait for 4 seconds or A RENDERING_START event before pausing
        subscribe("pauseLater", Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                // Rendering start does not exists...
                Observable.b(true) :
                // Rendering start exists
                observeRenderStart().d(new Func1<MediaPlayerInfo, Boolean>() {
                    public Boolean call(MediaPlayerInfo previous) { return true; }
                }).a(4L, TimeUnit.SECONDS, Observable.b(true)),
                new Action1<Boolean>() {
                    public void call(Boolean ready) {
                        onRenderStart(ready);
                    }

                    public void onRenderStart(Boolean ready) {
                        // The paused flag is checked again when the signal arrives, since the user
                        // may have resumed in the meantime.
                        if (session != null && session.paused) {
                            Timber.a("calling pause()on mediaPlayer due to rendering start");
                            view.pause();
                        }
                    }
                });
    }

    private MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(final MediaPlayer player) {
            if (session != null) {
                // The prepared player's duration is stored on the session.
                session.durationMs = player.getDuration();
            }

            loading.set(false);

            // A seek that completes while the session is paused goes through pauseLater, so the
            // frame renders and playback stays paused.
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                public void onSeekComplete(MediaPlayer player) {
                    if (session != null && session.paused) {
                        // Pause once rendering has started or after a timeout.
                        pauseLater(player);
                    }
                }
            });

            if (preparedListener != null) {
                preparedListener.onPrepared(player);
            }
        }
    };

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer player) {
            // The session is completed before the COMPLETED event is posted and before
            // finish(true) clears it.
            if (session != null) {
                session.complete();
            }

            eventStore.post(VideoStateChangeEvent.COMPLETED);
            finish(true);
        }
    };

    /**
     * Returning true reports the error as handled to MediaPlayer; otherwise the result comes from
     * errorListener, or false when none is set.
     */
    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer player, int what, int extra) {
            // Stop
            view.stopPlayback();

            // Check if expired
            if (session != null && expiryDate != null && isExpired(expiryDate)) {
                Timber.a("Video expired. Getting new signed url.");

                resumeStart();
                return true;
            } else {
                Timber.b("MediaPlayer onError called with what=%s, extra=%s", what, extra);
                // Any other error is treated as completion with a null player, so finish(true)
                // ends the session.
                completionListener.onCompletion(null);
                return errorListener != null && errorListener.onError(player, what, extra);
            }
        }
    };

    // Updates the surface size when the layout changes
    public void layout(boolean changed, int l, int t, int r, int b) {
        // The surface size is updated only when the layout changed; the base onLayout always runs.
        if (changed) {
            view.getHolder().setSizeFromLayout();
        }
        onLayout(changed, l, t, r, b);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes straight to onMeasure.
        onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called from finish(true) only, before the session is ended.
     */
    public interface OnVideoFinishedListener {
        void onVideoFinished();
    }
}
