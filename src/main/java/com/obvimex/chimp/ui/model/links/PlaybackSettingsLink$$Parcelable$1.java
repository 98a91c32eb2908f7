/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obvimex.chimp.ui.model.links;

class PlaybackSettingsLink$$Parcelable$1 {}
