/*
 * A Button whose text, on each setText, passes through BisonUtil.toIconText, so icon names in
 * braces become icon text. Outside the layout editor, its typeface comes from
 * BisonUtil.applyBisonFont.
 */
package com.obvimex.chimp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.obvimex.chimp.ui.BisonUtil;

/**
 * A Button that uses the Bison icon font.
 *
 * Provide icons by surrounding their name with braces.
 * @see BisonUtil#toIconText(CharSequence)
 */
public class BisonButton extends Button {

    public BisonButton(Context context) {
        super(context);
        applyFont();
    }

    public BisonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public BisonButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    @SuppressWarnings({ "unused", "RedundantSuppression" })
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BisonButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont();
    }

    private void applyFont() {
        // In the layout editor the font is skipped, and setting the current text again runs it
        // through the override below.
        if (!isInEditMode()) {
            BisonUtil.applyBisonFont(this);
        } else {
            setText(getText());
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // TextView's other setText overloads and its android:text handling during construction all
        // end here, so text from XML and from code is converted.
        super.setText(BisonUtil.toIconText(text), type);
    }

}
