package com.obvimex.chimp.media.pipeline;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obvimex.chimp.media.pipeline.input.GLTextureOutputRenderer;
import com.obvimex.chimp.media.pipeline.output.GLTextureInputRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rx.functions.Action0;

/**
 * The view a pipeline draws into, and the owner of its GL thread. Each frame draws the root
 * renderers (the inputs), which pass their textures on through the filters to the outputs. Frames
 * are drawn when asked for with requestRender, which the inputs do when they have a new frame.
 */
public class PipelineView extends GLSurfaceView implements GLSurfaceView.Renderer {
    /**
     * Guards rootRenderers and renderingPaused. The GL thread holds it for a whole frame, so
     * pauseRendering and setRootRenderers wait for a frame in progress to end.
     */
    private final Object renderLock = new Object();
    /**
     * Copy-on-write, so listeners can be added or removed while onTouchEvent iterates, without a
     * ConcurrentModificationException.
     */
    private final List<View.OnTouchListener> touchListeners = new CopyOnWriteArrayList<>();

    private List<GLRenderer> rootRenderers = Collections.emptyList();
    private boolean renderingPaused = false;
    /**
     * Written on the GL thread in onSurfaceChanged and read by other threads without the lock. It
     * stays 0 until the first surface.
     */
    private volatile int rendererWidth = 0;
    private volatile int rendererHeight = 0;

    public PipelineView(Context context) {
        super(context);
        init();
    }

    public PipelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // These two settings must come before setRenderer. setRenderMode must come after it,
        // because GLSurfaceView needs its GL thread started first.
        setEGLContextClientVersion(2);
        // Textures and programs live as long as the pipeline; they are not rebuilt on every pause.
        setPreserveEGLContextOnPause(true);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * The size of the view's GL surface.
     */
    public int getRendererWidth() {
        return rendererWidth;
    }

    public int getRendererHeight() {
        return rendererHeight;
    }

    /**
     * The renderers drawn each frame, in order.
     */
    public void setRootRenderers(List<GLRenderer> renderers) {
        synchronized (renderLock) {
            // Copied, so later changes to the caller's list never reach a frame being drawn.
            rootRenderers = new ArrayList<>(renderers);
        }
        requestRender();
    }

    /**
     * Frames are skipped until resumeRendering; waits for a frame being drawn to finish.
     */
    public void pauseRendering() {
        synchronized (renderLock) {
            renderingPaused = true;
        }
    }

    public void resumeRendering() {
        synchronized (renderLock) {
            renderingPaused = false;
        }
    }

    /**
     * Runs the action on the GL thread, then pauses the GL thread.
     */
    public void doPause(final Action0 action) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
        onPause();
    }

    /**
     * Resumes the GL thread, then runs the action on it.
     */
    public void doResume(final Action0 action) {
        onResume();
        queueEvent(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
        // In RENDERMODE_WHEN_DIRTY nothing else would draw a frame after resuming.
        requestRender();
    }

    public void addTouchListener(View.OnTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(View.OnTouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (View.OnTouchListener listener : touchListeners) {
            // |= still calls every listener after one has handled the event.
            handled |= listener.onTouch(this, event);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * A new surface means a new GL context: every renderer builds its GL objects again.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (renderLock) {
            for (GLRenderer renderer : allRenderers()) {
                renderer.reInitialize();
            }
        }
    }

    /**
     * Renderers initialize again, so that those sized by the surface take its new size.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        rendererWidth = width;
        rendererHeight = height;
        synchronized (renderLock) {
            for (GLRenderer renderer : allRenderers()) {
                renderer.initialized = false;
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (renderLock) {
            if (renderingPaused) {
                return;
            }
            // Binding 0 makes the viewport and clear apply to the view's own surface, not to a
            // framebuffer a filter may have left bound.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, rendererWidth, rendererHeight);
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            for (GLRenderer renderer : rootRenderers) {
                renderer.invalidate();
            }
        }
    }

    /**
     * The root renderers and everything they feed.
     */
    private Set<GLRenderer> allRenderers() {
        // An identity set visits a renderer fed by two outputs, such as a blend filter, only once.
        // It also keeps a loop in the graph from running forever.
        Set<GLRenderer> result = Collections.newSetFromMap(new IdentityHashMap<GLRenderer, Boolean>());
        List<GLRenderer> pending = new ArrayList<>(rootRenderers);
        while (!pending.isEmpty()) {
            GLRenderer renderer = pending.remove(pending.size() - 1);
            if (!result.add(renderer)) {
                continue;
            }
            if (renderer instanceof GLTextureOutputRenderer) {
                for (GLTextureInputRenderer target : ((GLTextureOutputRenderer) renderer).getTargets()) {
                    // Targets that are not GLRenderers are left out, so they are never
                    // reinitialized here.
                    if (target instanceof GLRenderer) {
                        pending.add((GLRenderer) target);
                    }
                }
            }
        }
        return result;
    }
}
