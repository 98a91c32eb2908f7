package com.obvimex.chimp.core.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the focus point (the mean of all pointers) moved between two move events. When
 * a pointer goes down or up the focus jumps, so that step is not reported as a move.
 */
public class MoveGestureDetector {

    /**
     * Called for each move event of a gesture.
     */
    public interface OnMoveGestureListener {
        /**
         * The result becomes the return value of onTouchEvent.
         */
        boolean onMove(MoveGestureDetector detector);
    }

    /**
     * Does nothing; override what is needed.
     */
    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final OnMoveGestureListener listener;

    /**
     * The same instance is reused for every event, so a listener must copy it to keep a value.
     */
    private final PointF focusDelta = new PointF();
    private final PointF lastFocus = new PointF();
    private boolean inGesture;
    private MotionEvent currentEvent;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the listener handled a move.
     */
    public boolean onTouchEvent(MotionEvent event) {
        currentEvent = event;
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Restart from the focus of the pointers that stay down.
                setFocus(lastFocus, event);
                focusDelta.set(0, 0);
                // A move that comes before any down is ignored.
                inGesture = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (inGesture) {
                    // The new focus goes into a separate point so lastFocus still holds the
                    // previous one for the difference.
                    PointF focus = new PointF();
                    setFocus(focus, event);
                    // For example, last focus (100, 100) and focus (110, 95) give a delta of (10,
                    // -5).
                    focusDelta.set(focus.x - lastFocus.x, focus.y - lastFocus.y);
                    lastFocus.set(focus);
                    handled = listener.onMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moves after this are ignored until the next down.
                inGesture = false;
                focusDelta.set(0, 0);
                break;
        }
        return handled;
    }

    /**
     * The mean position of the pointers that are down; on a pointer-up event the lifted pointer
     * is left out.
     */
    private static void setFocus(PointF focus, MotionEvent event) {
        // -1 matches no index, so every pointer counts on other events.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        // This guards the division; with nothing counted, focus keeps its previous value.
        if (count > 0) {
            focus.set(x / count, y / count);
        }
    }

    /**
     * How far the focus moved since the previous move event, in pixels.
     */
    public PointF getFocusDelta() {
        return focusDelta;
    }

    /**
     * The event being handled.
     */
    public MotionEvent getCurrentEvent() {
        return currentEvent;
    }
}
