/*
 * Places its single input on a quad that the user can move, scale and turn. Gesture callbacks on
 * the UI thread change the translation, scale and rotation fields. passShaderValues, on the GL
 * thread, builds a matrix from those fields, and the vertex shader applies it to each position.
 * The transform array doubles as the lock between the two threads. Each touch event requests a
 * frame, since PipelineView draws only when asked.
 */
package com.obvimex.chimp.media.pipeline.filter.ui;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.obvimex.chimp.core.multitouch.MoveGestureDetector;
import com.obvimex.chimp.core.multitouch.RotateGestureDetector;
import com.obvimex.chimp.media.pipeline.PipelineView;
import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Moves, scales and turns its input within its output by the user's gestures on the pipeline's
 * view: one finger drags, two fingers pinch and turn. The rest of the output is transparent. It
 * starts at a third of the size (or the scale given to setScale), in the top right corner.
 */
public class TouchTransformFilter extends BasicFilter implements View.OnTouchListener {
    private static final String UNIFORM_TRANSFORM = "uTransform";
    private static final float INITIAL_SCALE = 1f / 3f;
    /**
     * A quad from -1 to 1 scaled by a third spans -1/3 to 1/3; moving it by 2/3 puts it at 1/3 to
     * 1 on each axis, the top right corner. setScale uses the same rule, 1 − scale.
     */
    private static final float INITIAL_OFFSET = 1f - INITIAL_SCALE;
    private static final float MIN_SCALE = 0.1f;
    private static final float MAX_SCALE = 1f;

    private final PipelineView view;
    private final float[] transform = new float[16];
    private int transformHandle;

    private float translateX = INITIAL_OFFSET;
    private float translateY = INITIAL_OFFSET;
    private float scale = INITIAL_SCALE;
    private float rotationDegrees = 0f;
    /**
     * The value -1 makes the first setScale call take effect unless that call passes -1 itself.
     */
    private float requestedScale = -1f;

    private MoveGestureDetector moveDetector;
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotateDetector;

    public TouchTransformFilter(PipelineView view) {
        this.view = view;
        // The view holds this listener until release removes it, so every touch on the view
        // reaches onTouch from construction on.
        view.addTouchListener(this);
    }

    /**
     * Sets the size, as a share of the output, and puts the input in the top right corner. Setting
     * the same scale again leaves the user's changes alone.
     */
    public void setScale(float scale) {
        synchronized (transform) {
            // Returns before resetting position and rotation, so the gestures made since the last
            // different value stay.
            if (scale == requestedScale) {
                return;
            }
            requestedScale = scale;
            this.scale = scale;
            translateX = 1f - scale;
            translateY = 1f - scale;
            rotationDegrees = 0f;
        }
        view.requestRender();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Built on the UI thread, at the first touch.
        if (moveDetector == null) {
            moveDetector = new MoveGestureDetector(view.getContext(), new MoveGestureDetector.SimpleOnMoveGestureListener() {
                @Override
                public boolean onMove(MoveGestureDetector detector) {
                    PointF delta = detector.getFocusDelta();
                    synchronized (transform) {
                        // View pixels to GL units: the view spans 2 units each way, y upwards.
                        translateX += delta.x * 2f / Math.max(1, view.getWidth());
                        // Screen y grows downward and GL y upward, hence the minus; on a
                        // 1080-pixel-wide view a 540-pixel drag moves 1 unit, half the view.
                        // Math.max guards a view whose size is still 0.
                        translateY -= delta.y * 2f / Math.max(1, view.getHeight());
                    }
                    return true;
                }
            });
            scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    synchronized (transform) {
                        // Clamped to 0.1 to 1: scale 0.9 with factor 1.5 gives 1.35, which is kept
                        // at 1.
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                    }
                    return true;
                }
            });
            rotateDetector = new RotateGestureDetector(view.getContext(), new RotateGestureDetector.SimpleOnRotateGestureListener() {
                @Override
                public boolean onRotate(RotateGestureDetector detector) {
                    synchronized (transform) {
                        rotationDegrees += detector.getRotationDegreesDelta();
                    }
                    return true;
                }
            });
        }
        // Every event goes to all three detectors, so one two-finger gesture can move, pinch and
        // turn at once.
        moveDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        view.requestRender();
        // Returning true marks the event handled, so PipelineView skips its own
        // super.onTouchEvent.
        return true;
    }

    @Override
    protected String getVertexShader() {
        // Only positions are transformed; texture coordinates pass through, so the whole input is
        // drawn into the moved quad.
        return "attribute vec4 " + ATTRIBUTE_POSITION + ";\n"
                + "attribute vec2 " + ATTRIBUTE_TEXTURE_COORD + ";\n"
                + "uniform mat4 " + UNIFORM_TRANSFORM + ";\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  " + VARYING_TEXTURE_COORD + " = " + ATTRIBUTE_TEXTURE_COORD + ";\n"
                + "  gl_Position = " + UNIFORM_TRANSFORM + " * " + ATTRIBUTE_POSITION + ";\n"
                + "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        transformHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_TRANSFORM);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        synchronized (transform) {
            // translateM, rotateM and scaleM multiply on the right, giving T·R·S: vertices are
            // scaled first, then turned about the quad's centre, then moved.
            Matrix.setIdentityM(transform, 0);
            Matrix.translateM(transform, 0, translateX, translateY, 0f);
            Matrix.rotateM(transform, 0, rotationDegrees, 0f, 0f, 1f);
            Matrix.scaleM(transform, 0, scale, scale, 1f);
            GLES20.glUniformMatrix4fv(transformHandle, 1, false, transform, 0);
        }
    }

    @Override
    public void release() {
        view.removeTouchListener(this);
        super.release();
    }
}
