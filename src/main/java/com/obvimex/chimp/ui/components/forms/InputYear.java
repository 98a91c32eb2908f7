package com.obvimex.chimp.ui.components.forms;

import java.util.Calendar;

/**
 * A number picker over the years from the current one on, as a card expiration year.
 */
public class InputYear extends InputNumberPicker {

    /**
     * How many years after the current one are offered.
     */
    static final int YEARS_AHEAD = 20;

    @Override
    protected void onInit() {
        super.onInit();
        // Like InputMonth, a label or prompt already set, for example from XML, is kept.
        if (labelText.getValue() == null) {
            labelText.setValue("Year");
        }
        if (prompt.getValue() == null) {
            prompt.setValue("Choose a year");
        }
        // The year is read once, in the default time zone. For current year Y the options run from
        // Y to Y + 20, which is 21 values.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        minValue.setValue(year);
        maxValue.setValue(year + YEARS_AHEAD);
    }
}
