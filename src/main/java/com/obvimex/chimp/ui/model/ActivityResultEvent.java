package com.obvimex.chimp.ui.model;

import android.content.Intent;

/**
 * One result delivered to an activity's onActivityResult, passed on unchanged.
 */
public class ActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    /**
     * May be null when the finished activity returned no data.
     */
    public final Intent data;

    /**
     * The three values are kept exactly as onActivityResult received them. requestCode tells which
     * startActivityForResult call this result answers.
     */
    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
