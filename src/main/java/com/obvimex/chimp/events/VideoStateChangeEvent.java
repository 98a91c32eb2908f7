/*
 * Enum event; each constant is one shared instance for its state.
 */
package com.obvimex.chimp.events;

public enum VideoStateChangeEvent implements IVesselEvent {
    COMPLETED,
    PAUSED,
    PLAYING,
    REPLAY_FROM_ERROR,
    REPLAY_FROM_COMPLETED;
}
