/*
 * Adds text clearing, focus and pre-IME key streams to the text component backed by a
 * VesselAppCompatEditText.
 */
package com.obvimex.chimp.ui.components;

import android.view.KeyEvent;

import com.obvimex.chimp.ui.views.VesselAppCompatEditText;
import com.obvimex.chimp.util.Validations.Validatable;

import rx.Observable;
import rx.functions.Func1;

public class VesselEditText extends TextCore<VesselAppCompatEditText>
implements Validatable
{
    public void clearText()
    {
        // The cast selects the String overload of setText for a null value.
        setText((String)null);
    }

    public void focus()
    {
        view.requestFocus();
    }

    public Observable<KeyEvent> preImeEvents()
    {
        return view.getPreImeEventRx();
    }

    public Observable<KeyEvent> backPressEvents()
    {
        return preImeEvents().filter(new Func1<KeyEvent, Boolean>()
        {
            @Override
            public Boolean call(KeyEvent keyEvent)
            {
                // The key action is not checked, so a press and its release each pass if the
                // source emits both.
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
