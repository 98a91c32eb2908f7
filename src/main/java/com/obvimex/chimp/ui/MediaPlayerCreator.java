/*
 * Lazily builds a looping MediaPlayer bound to a given surface and URI, and stops, resets and
 * releases it on dispose. Both steps assert that they run on the UI thread.
 */
package com.obvimex.chimp.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.obvimex.chimp.DisposableCreator;
import com.obvimex.chimp.VesselApp;

import timber.log.Timber;

public class MediaPlayerCreator extends DisposableCreator<MediaPlayer>
{
    private final Context context;
    private final Uri uri;
    private final Surface surface;

    public MediaPlayerCreator (Context context, Surface surface, Uri uri)
    {
        this.context = context;
        this.surface = surface;
        this.uri = uri;
    }

    @Override
    protected MediaPlayer create ()
    {
        return createPlayer();
    }

    @Override
    protected void destroy (MediaPlayer mediaPlayer)
    {
        releasePlayer(mediaPlayer);
    }

    /**
     * A protected hook behind create(), so subclasses can change how the player is built.
     */
    protected MediaPlayer createPlayer ()
    {
        VesselApp.assertUiThread();

        MediaPlayer mediaPlayer = new MediaPlayer();

        // Any setup failure is logged and yields null. get() then returns null and tries to create
        // the player again on its next call.
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(context, uri);
        } catch (Exception e) {
            Timber.e(e, "Error creating media player");
            mediaPlayer = null;
        }

        return mediaPlayer;
    }

    /**
     * A protected hook behind destroy(). stop() is called only while playing, then reset() and
     * release() always follow.
     */
    protected void releasePlayer(MediaPlayer mediaPlayer)
    {
        VesselApp.assertUiThread();

        if(mediaPlayer.isPlaying())
            mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
