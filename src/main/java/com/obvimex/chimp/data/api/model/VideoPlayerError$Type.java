/*
 * Kinds of playback failure; getErrorMessaging gives EXO_PLAYER no message.
 */
package com.obvimex.chimp.data.api.model;

public enum VideoPlayerError$Type {
    ACCESS_DENIED, EXO_PLAYER, EXPIRED_SESSION, SESSION_UNAVAILABLE,
    VIDEO_LOCKED_UP, VIDEO_FETCH_FAILED;
}
