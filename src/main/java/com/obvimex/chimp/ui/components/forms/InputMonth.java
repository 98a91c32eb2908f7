/*
 * Sets up a choice input over Month.valuesAsList(). Each option is titled with its numeric value
 * and labelled with name().
 */
package com.obvimex.chimp.ui.components.forms;

import com.obvimex.chimp.data.api.model.Month;

public class InputMonth extends InputChoice {

    @Override
    protected CharSequence getOptionTitle(Object obj) {
        return monthValueText((Month)obj);
    }

    @Override
    protected CharSequence getOptionLabel(Object obj) {
        return monthName((Month)obj);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The defaults apply only when no text was set earlier, but the options are always
        // replaced.
        if (labelText.getValue() == null) {
            labelText.setValue("Month");
        }
        if (prompt.getValue() == null) {
            prompt.setValue("Choose a month");
        }
        options.setValue(Month.valuesAsList());
    }

    protected CharSequence monthName(Month month) {
        return month.name();
    }

    protected CharSequence monthValueText(Month month) {
        // A Month whose value is 3 gives the title "3".
        return Integer.toString(month.value);
    }
}
