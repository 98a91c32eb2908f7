package com.obvimex.chimp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvimex.chimp.ui.BisonIcon;
import com.obvimex.chimp.ui.BisonUtil;

/**
 * A TextView that uses the Bison icon font.
 *
 * To provide icons in your layouts, simply surround their name in braces.
 *
 * If you need an icon constant in Java, use a {@link BisonIcon}
 */
public class BisonTextView extends TextView {

    public BisonTextView(Context context) {
        super(context);
        applyFont();
    }

    public BisonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public BisonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    @SuppressWarnings({ "unused", "RedundantSuppression" })
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BisonTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont();
    }

    /**
     * The editor preview skips the font but still converts braces through setText.
     */
    private void applyFont() {
        if (!isInEditMode()) {
            BisonUtil.applyBisonFont(this);
        } else {
            setText(getText());
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(BisonUtil.toIconText(text), type);
    }

    /** Sets <code>android:text</code> to the provided Icon type. */
    public void setText(BisonIcon icon) {
        // Builds "{NAME}" from the enum name, which setText then converts into the icon glyph.
        setText('{' + icon.name() + '}');
    }

}
