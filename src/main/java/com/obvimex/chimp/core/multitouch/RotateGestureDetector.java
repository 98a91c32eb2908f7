package com.obvimex.chimp.core.multitouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports how far the line between the first two pointers turned between two move events while at
 * least two pointers are down.
 */
public class RotateGestureDetector {

    /**
     * Called for each move event while two or more pointers are down.
     */
    public interface OnRotateGestureListener {
        /**
         * The result becomes the return value of onTouchEvent.
         */
        boolean onRotate(RotateGestureDetector detector);
    }

    /**
     * Does nothing; override what is needed.
     */
    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final OnRotateGestureListener listener;

    private boolean inGesture;
    private double lastAngle;
    private float rotationDegreesDelta;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the listener handled a rotation.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The pair of pointers may change, so measure again from the next event.
                inGesture = false;
                rotationDegreesDelta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // With fewer than two pointers the move is ignored, and inGesture keeps its value.
                if (event.getPointerCount() >= 2) {
                    // This is the angle of pointer 1 seen from pointer 0, in radians from -pi to
                    // pi, using pointer indices 0 and 1.
                    double angle = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
                    if (inGesture) {
                        // For example, a last angle of 170 degrees and a current angle of -170
                        // give 340, which becomes -20 below.
                        double delta = Math.toDegrees(lastAngle - angle);
                        // Crossing the +-180 degree line is a small turn, not a whole one.
                        if (delta > 180) {
                            delta -= 360;
                        } else if (delta < -180) {
                            delta += 360;
                        }
                        rotationDegreesDelta = (float) delta;
                        lastAngle = angle;
                        // lastAngle is updated before the callback, so the next delta starts from
                        // this event.
                        handled = listener.onRotate(this);
                    } else {
                        // The first move with two pointers only records the angle; the first turn
                        // is reported on the next move.
                        lastAngle = angle;
                        inGesture = true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A new down resets as well, so no angle carries over from an earlier gesture.
                inGesture = false;
                rotationDegreesDelta = 0;
                break;
        }
        return handled;
    }

    /**
     * The turn since the previous move event in degrees: the previous angle minus the current one,
     * so a clockwise turn on screen is negative.
     */
    public float getRotationDegreesDelta() {
        return rotationDegreesDelta;
    }
}
