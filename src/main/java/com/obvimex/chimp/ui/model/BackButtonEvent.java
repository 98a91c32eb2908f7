/*
 * Passes a back press through its handlers. The handled flag starts false; any handler that calls
 * handle() marks the press as consumed, and isHandled reports it.
 */
package com.obvimex.chimp.ui.model;

import rx.functions.Action0;

public class BackButtonEvent {
    private boolean handled = false;
    public boolean isHandled() { return this.handled; }
    public void handle() { this.handled = true; }

    public void prompt(String message, String buttonLabel) {
        prompt(message, buttonLabel, null, null);
    }

    public void prompt(String message, String buttonLabel, Action0 onYes, Action0 onNo) {
    }
}
