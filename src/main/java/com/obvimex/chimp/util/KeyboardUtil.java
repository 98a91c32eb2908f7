package com.obvimex.chimp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtil {

    /**
     * Hides the soft keyboard shown for the window that holds the view.
     */
    public static void hideKeyboard(View view) {
        // A null view is a no-op, so callers may pass the result of a lookup directly.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view, or of its window when nothing has
     * focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // The decor view carries the same window token, so the keyboard still hides when nothing
        // holds focus.
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }
}
