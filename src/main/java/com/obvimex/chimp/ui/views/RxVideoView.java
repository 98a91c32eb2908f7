/*
 * Tracks a VideoView's player state in a BehaviorSubject. In init, it registers its own prepared,
 * completion and error listeners with the base class. The public listener setters only store the
 * caller's listeners, which those internal listeners then forward to. The overridden playback
 * methods update the state around the base calls. Every update goes through setState, which drops
 * repeats, so subscribers see each state change exactly once.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * A VideoView whose player state can be observed. The states follow VideoView's own: error -1,
 * idle 0, preparing 1, prepared 2, playing 3, paused 4, playback completed 5.
 */
public class RxVideoView extends VideoView {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Starts idle, so a subscriber gets a state before any video is set.
     */
    private final BehaviorSubject<Integer> currentState = BehaviorSubject.create(STATE_IDLE);

    /**
     * The caller's listeners are kept here instead of being given to the base class, which would
     * replace the internal listeners registered in init.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public RxVideoView(Context context) {
        super(context);
        init();
    }

    public RxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RxVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RxVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The player's callbacks pass through here first, so the state is current when the caller's
     * own listener runs.
     */
    private void init() {
        // Calls super directly because this class's own setters only store the caller's listener.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(STATE_PREPARED);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETED);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returns false when the caller has set no error listener; otherwise it returns
                // the caller's answer.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
    }

    private void setState(int state) {
        // Skips a state equal to the current one. For example, calling start again while playing
        // emits nothing.
        if (currentState.getValue() != state) {
            currentState.onNext(state);
        }
    }

    /**
     * The player state now, then each change.
     */
    public Observable<Integer> getCurrentStateRx() {
        return currentState;
    }

    /**
     * Whether the player is prepared and not in error: true for prepared, playing, paused and
     * completed.
     */
    public Observable<Boolean> isInPlaybackStateRx() {
        return currentState.map(new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer state) {
                // Error, idle and preparing (-1, 0, 1) map to false; every state from prepared
                // upward maps to true.
                return state >= STATE_PREPARED;
            }
        }).distinctUntilChanged();
    }

    public boolean isIdle() {
        return currentState.getValue() == STATE_IDLE;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setVideoURI(Uri uri) {
        // Set first: the player may report an error while opening.
        setState(STATE_PREPARING);
        super.setVideoURI(uri);
    }

    @Override
    public void start() {
        super.start();
        // Only a player that is prepared, paused or completed moves to playing. A start made while
        // preparing leaves the state as preparing until onPrepared sets it to prepared.
        if (currentState.getValue() >= STATE_PREPARED) {
            setState(STATE_PLAYING);
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Only a playing player becomes paused, so a pause made before playback keeps the state as
        // it was.
        if (currentState.getValue() == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        // Set after super.stopPlayback, so subscribers see idle once the player has been stopped.
        setState(STATE_IDLE);
    }

    /**
     * Releases the player; resume prepares it again.
     */
    @Override
    public void suspend() {
        super.suspend();
        setState(STATE_IDLE);
    }

    @Override
    public void resume() {
        // Set before super.resume, as in setVideoURI, so an error reported while reopening is not
        // overwritten by this state.
        setState(STATE_PREPARING);
        super.resume();
    }
}
