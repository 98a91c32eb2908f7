package com.obvimex.chimp.ui.activities;

import android.app.DatePickerDialog;
import android.content.Context;

import com.obvimex.android.R;

/**
 * A date picker dialog in the app's dialog theme. Months run from 0 to 11, as in DatePickerDialog.
 */
public class VesselDatePickerDialog extends DatePickerDialog {

    public VesselDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        // The explicit theme overrides the context's default dialog theme.
        super(context, R.style.AppTheme_Dialog_Alert, listener, year, monthOfYear, dayOfMonth);
    }
}
