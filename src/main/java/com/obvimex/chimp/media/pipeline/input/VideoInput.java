package com.obvimex.chimp.media.pipeline.input;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import com.obvimex.chimp.media.pipeline.PipelineView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * A video file as the start of a pipeline. A MediaPlayer plays it into a SurfaceTexture, and each
 * frame is drawn into this input's texture at the video's size. The player is made on the GL
 * thread at the first draw and starts playing once prepared, unless the input is paused; its
 * callbacks arrive on the main thread.
 */
public class VideoInput extends ExternalTextureInput implements SurfaceTexture.OnFrameAvailableListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
    private final PipelineView view;
    private final Context context;
    private final Uri source;
    private final boolean loop;

    private MediaPlayer player;
    /**
     * onPrepared sets this on the main thread. It gates the MediaPlayer calls that are only
     * allowed once the player is prepared.
     */
    private volatile boolean prepared = false;
    private volatile boolean paused = false;
    private volatile boolean muted = false;
    private volatile int videoWidth = 0;
    private volatile int videoHeight = 0;
    /**
     * This list is guarded by its own lock, which also covers setting prepared in onPrepared.
     */
    private final List<Action0> readyActions = new ArrayList<>();
    /**
     * The subject replays the last duration to late subscribers. Nothing is emitted before the
     * first prepare.
     */
    private final BehaviorSubject<Integer> durationSubject = BehaviorSubject.create();

    private int videoTexture = 0;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public VideoInput(PipelineView view, Context context, Uri source, boolean loop) {
        super();
        this.view = view;
        this.context = context;
        this.source = source;
        this.loop = loop;
        Matrix.setIdentityM(textureMatrix, 0);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        // player is read once into a local so a release on the GL thread cannot null it between
        // the check and the call.
        MediaPlayer player = this.player;
        if (player != null) {
            float volume = muted ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    /**
     * The playback position in milliseconds, 0 before the video is prepared.
     */
    public int getCurrentPosition() {
        MediaPlayer player = this.player;
        return prepared && player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * The video's duration in milliseconds, once it is known.
     */
    public Observable<Integer> observeDuration() {
        return durationSubject;
    }

    /**
     * Runs the action once the video is prepared: now if it is, otherwise on the main thread when
     * it is.
     */
    public void runWhenReady(Action0 action) {
        // The check and the add share the lock with onPrepared's switch, so each action is either
        // queued and run there, or run here on the caller's thread.
        synchronized (readyActions) {
            if (!prepared) {
                readyActions.add(action);
                return;
            }
        }
        action.call();
    }

    public void pause() {
        paused = true;
        MediaPlayer player = this.player;
        if (prepared && player != null) {
            // Before preparation only the flag changes, and onPrepared will then not start the
            // player.
            player.pause();
        }
    }

    public void resume() {
        paused = false;
        MediaPlayer player = this.player;
        if (prepared && player != null) {
            // Before preparation, onPrepared starts playback instead.
            player.start();
        }
        view.requestRender();
    }

    /**
     * Stops the player and deletes everything; on the GL thread.
     */
    public void destroy() {
        releasePlayer();
        if (videoTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{videoTexture}, 0);
            videoTexture = 0;
        }
        release();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        view.requestRender();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Callbacks from a player that has since been replaced are ignored.
        if (mp != player) {
            return;
        }
        // The duration is emitted on every prepare, including for the player made after
        // reInitialize.
        durationSubject.onNext(mp.getDuration());
        if (!paused) {
            mp.start();
        }
        List<Action0> actions;
        synchronized (readyActions) {
            // prepared is set inside the lock so a runWhenReady running at the same time cannot
            // miss the switch.
            prepared = true;
            actions = new ArrayList<>(readyActions);
            readyActions.clear();
        }
        // Actions run outside the lock so a slow one does not block runWhenReady callers.
        for (Action0 action : actions) {
            action.call();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size stays 0 until the player reports one, and draw skips until then.
        videoWidth = width;
        videoHeight = height;
        view.requestRender();
    }

    @Override
    protected void onInit() {
        super.onInit();
        if (videoTexture == 0) {
            videoTexture = createExternalTexture();
            surfaceTexture = new SurfaceTexture(videoTexture);
            surfaceTexture.setOnFrameAvailableListener(this);
            surface = new Surface(surfaceTexture);
            startPlayer();
        }
    }

    private void startPlayer() {
        prepared = false;
        MediaPlayer player = new MediaPlayer();
        try {
            // On an IOException no player is kept, so setMuted, pause and resume do nothing.
            player.setDataSource(context, source);
        } catch (IOException ex) {
            Timber.e(ex, "Unable to play %s", source);
            player.release();
            return;
        }
        player.setSurface(surface);
        player.setLooping(loop);
        // Volume is set before prepare so a muted input never makes a sound.
        float volume = muted ? 0f : 1f;
        player.setVolume(volume, volume);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        // player is assigned before prepareAsync so the identity check in onPrepared matches.
        this.player = player;
        player.prepareAsync();
    }

    private void releasePlayer() {
        prepared = false;
        if (player != null) {
            // The player is released first so it stops writing into the Surface before that and
            // its texture go.
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    protected void draw() {
        if (surfaceTexture == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(textureMatrix);
        // The output size follows the video's reported size; GLTextureOutputRenderer remakes its
        // texture when it changes.
        setWidth(videoWidth);
        setHeight(videoHeight);
        super.draw();
    }

    @Override
    protected int externalTexture() {
        return videoTexture;
    }

    /**
     * The GL context and its textures are gone: the player is released, and made again with a new
     * texture at the next draw.
     */
    @Override
    public void reInitialize() {
        releasePlayer();
        // The texture is forgotten rather than deleted because it belongs to the lost context.
        // onInit makes a new texture and player.
        videoTexture = 0;
        super.reInitialize();
    }
}
