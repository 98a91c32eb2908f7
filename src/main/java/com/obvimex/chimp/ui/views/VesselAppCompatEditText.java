/*
 * Edit text that republishes every key event it sees before the input method as an Rx stream.
 * onKeyPreIme lets the superclass handle the event first, then emits it to a publish subject. It
 * returns the superclass result unchanged, so subscribers can observe keys but not consume them.
 * Subscribers receive only events emitted after they subscribe.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

public class VesselAppCompatEditText extends AppCompatEditText {
    final PublishSubject<KeyEvent> keyPreImeEvent;

    public VesselAppCompatEditText(final Context context) {
        super(context);
        keyPreImeEvent = PublishSubject.create();
    }

    public VesselAppCompatEditText(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        keyPreImeEvent = PublishSubject.create();
    }

    public VesselAppCompatEditText(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
        keyPreImeEvent = PublishSubject.create();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean handled = super.onKeyPreIme(keyCode, event);
        keyPreImeEvent.onNext(event);
        return handled;
    }

    public Observable<KeyEvent> getPreImeEventRx() {
        return keyPreImeEvent;
    }
}
