/*
 * Message topics; their name() strings are the values sent and received, so renaming a constant
 * changes the protocol.
 */
package com.obvimex.chimp.data.stores;

public enum CastStore$CastContract$Topic {
    PLAYBACK_STARTED,
    PLAYBACK_COMPLETE,
    PLAYBACK_ERROR,
    PLAYBACK_PAUSED,
    PLAYBACK_UPDATE,
    BUFFERSTART,
    BUFFEREND,
    TIME_UPDATE,
    SET_RESOLUTION,
    //Endpoints
    PLAY,
    PAUSE,
    SEEK,
    PLAY_MEDIA,
}
