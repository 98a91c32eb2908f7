/*
 * An immutable pair of playWhenReady and a DemoPlayer state constant. It offers a predicate for
 * each state and value equality, so two snapshots with the same fields count as equal.
 */
package com.obvimex.chimp.ui.video;

import com.google.android.exoplayer.demo.player.DemoPlayer;

/**
 * A player's state at one moment: whether it plays once ready, and its DemoPlayer state.
 */
public class PlaybackState {
    public final boolean playWhenReady;
    public final int playbackState;

    public PlaybackState(boolean playWhenReady, int playbackState) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }

    public boolean isIdle() {
        return playbackState == DemoPlayer.STATE_IDLE;
    }

    public boolean isPreparing() {
        return playbackState == DemoPlayer.STATE_PREPARING;
    }

    public boolean isBuffering() {
        return playbackState == DemoPlayer.STATE_BUFFERING;
    }

    public boolean isReady() {
        return playbackState == DemoPlayer.STATE_READY;
    }

    public boolean isEnded() {
        return playbackState == DemoPlayer.STATE_ENDED;
    }

    /** Whether media is loaded and under way (ready or buffering), paused or not. */
    public boolean isPlaying() {
        // Idle, preparing and ended give false; ExoController's observePlaying adds the
        // playWhenReady check to tell actual playback.
        return isReady() || isBuffering();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof PlaybackState)) {
            return false;
        }
        PlaybackState other = (PlaybackState) o;
        return playWhenReady == other.playWhenReady && playbackState == other.playbackState;
    }

    @Override
    public int hashCode() {
        // Packs both fields into one int, so state 3 with playWhenReady true hashes to 7; equal
        // objects always hash the same because both fields feed in.
        return playbackState * 2 + (playWhenReady ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PlaybackState{playWhenReady=" + playWhenReady + ", playbackState=" + playbackState + "}";
    }
}
