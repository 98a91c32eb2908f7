package com.obvimex.chimp.data.api.model;

import android.media.MediaPlayer;

/**
 * One MediaPlayer info event: what and extra as passed to OnInfoListener.onInfo.
 */
public class MediaPlayerInfo {
	/**
	 * Kept so a listener can tell which player raised the event.
	 */
	public final MediaPlayer mediaPlayer;
	public final int what;
	public final int extra;

	public MediaPlayerInfo(MediaPlayer mediaPlayer, int what, int extra) {
		this.mediaPlayer = mediaPlayer;
		this.what = what;
		this.extra = extra;
	}
}
