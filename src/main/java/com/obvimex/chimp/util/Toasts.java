/*
 * Builds a Toast whose view is the inflated R.layout.toast_text showing the message; the layout
 * root must be a TextView for the cast, and the caller must still call show().
 */
package com.obvimex.chimp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.obvimex.android.R;

public class Toasts {

    public static Toast makeToast(Context context, String message) {
        TextView view = (TextView)LayoutInflater.from(context).inflate(R.layout.toast_text, null);
        view.setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        return toast;
    }
}
