/*
 * Text input for card numbers that reformats the text on every edit. A text watcher strips dashes,
 * detects the card type from the digits, reinserts dashes in that type's grouping, moves the
 * cursor to the end and shows the type's icon on the right, or clears the icon when no type
 * matches.
 */
package com.obvimex.chimp.ui.components.forms;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.views.VesselAppCompatEditText;

import timber.log.Timber;

public class InputCreditCard extends InputText {

    @Override
    public void onInit() {
        super.onInit();

        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed before setText and re-added at the end, since setText
                // would otherwise fire afterTextChanged again and recurse.
                Timber.d("TextChanged");
                ((VesselAppCompatEditText) view).removeTextChangedListener(this);
                String formatted = formatNumber(s.toString());
                ((VesselAppCompatEditText) view).setText(formatted);
                ((VesselAppCompatEditText) view).setSelection(formatted.length());

                CardType type = detectCardType(formatted);
                if (type != null) {
                    Drawable d = ContextCompat.getDrawable(getContext(), type.iconResId);
                    // The icon is drawn at 15% of its intrinsic size.
                    d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.15), (int) (d.getIntrinsicHeight() * 0.15));

                    ScaleDrawable sd = new ScaleDrawable(d, 0, dpToPixels(20), dpToPixels(20));
                    ((VesselAppCompatEditText) view).setCompoundDrawables(null, null, sd.getDrawable(), null);
                } else {
                    ((VesselAppCompatEditText) view).setCompoundDrawables(null, null, null, null);
                }
                ((VesselAppCompatEditText) view).addTextChangedListener(this);
            }
        });
    }

    private String stripDashes(String num) {
        return num.replace("-", "");
    }

    /**
     * Only the lengths of the groupFormat groups matter. E.g. VISA 4000123412341234 gets dashes at
     * 4, 9 and 14, giving 4000-1234-1234-1234, while AMERICAN_EXPRESS groups of 4-6-5 split 15
     * digits into those blocks. Unmatched input comes back with its dashes removed.
     */
    private String formatNumber(String value) {
        value = stripDashes(value);

        StringBuilder str = new StringBuilder(value);
        CardType type = detectCardType(value);
        if (type != null) {
            String[] groups = type.groupFormat.split("-");
            int index = groups[0].length();
            int i = 1;
            // index is measured in the growing string, so each step adds the next group's length
            // plus one for the dash just inserted; once the last group is reached its length
            // repeats.
            while (index < str.length()) {
                str.insert(index, "-");
                index += groups[i].length() + 1;
                if (i + 1 < groups.length) {
                    i++;
                }
            }

            value = str.toString();
        }

        return value;
    }

    /**
     * Types are tried in declaration order and the first whose pattern matches the dash-free value
     * wins; null means no match, e.g. for input too short for any pattern.
     */
    private CardType detectCardType(String value) {
        value = stripDashes(value);

        for (CardType type : CardType.values()) {
            if (value.matches(type.numberPattern)) {
                return type;
            }
        }

        return null;
    }

    enum CardType {
        MASTERCARD("^5[1-5][0-9]{5,}$", "####-####-####-####", R.drawable.creditcard_master),
        VISA("^4[0-9]{6,}$", "####-####-####-####", R.drawable.creditcard_visa),
        AMERICAN_EXPRESS("^3[47][0-9]{5,}$", "####-######-#####", R.drawable.creditcard_amex),
        JCB("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$", "####-####-####-####", R.drawable.creditcard_jcb),
        DISCOVER("^6(?:011|5[0-9]{2})[0-9]{3,}$", "####-####-####-####", R.drawable.creditcard_discover),
        DINERS_CLUB("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$", "####-######-####", R.drawable.creditcard_diner);

        public final String numberPattern;
        public final String groupFormat;
        public final int iconResId;

        CardType(String pattern, String groupFormat, int drawable) {
            this.numberPattern = pattern;
            this.groupFormat = groupFormat;
            iconResId = drawable;
        }
    }
}
