/*
 * Form field that lets the user pick a calendar day from a date picker dialog. Once bound, the
 * label shows the picked date or, when none is set, the hint text; tapping the field hides the
 * keyboard and opens the dialog, whose callback stores the result in selectedDate.
 */
package com.obvimex.chimp.ui.components.forms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.obvimex.chimp.data.api.model.CalendarDay;
import com.obvimex.chimp.ui.activities.VesselDatePickerDialog;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.props.StringProp;
import com.obvimex.chimp.util.Validations.Validatable;

import java.util.Calendar;

public class InputCalendarDay extends InputFieldWithArrow implements DatePickerDialog.OnDateSetListener, Validatable {

    @Override
    protected void onInit() {
        super.onInit();
    }

    public final StringProp labelText = new StringProp();
    /**
     * Null means no date has been chosen yet; the label and getText both depend on this.
     */
    public final Prop<CalendarDay> selectedDate = new Prop<>(null);

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("label", labelText.observable(), selectedDate.observable(),
                (text, date) -> {
                    if (date != null) {
                        showError((String) null);
                        selected.setValue(true);
                        label.textProp.setValue(date.toString());
                    } else {
                        selected.setValue(false);
                        label.textProp.setValue(text);
                    }
                });

        subscribeOnce("tap", touches(), motionEvent ->
            onTouched());
    }

    protected void onTouched() {
        hideKeyboardFromFocus();
        CalendarDay date = selectedDate.getValue();
        DatePickerDialog dialog;
        if (date == null) {
            Calendar now = Calendar.getInstance();
            dialog = new VesselDatePickerDialog(getContext(), this, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        } else {
            // CalendarDay months run 1 to 12 while the picker uses Calendar's 0-based months, so
            // June (6) opens as 5.
            dialog = new VesselDatePickerDialog(getContext(), this, date.year, date.month - 1, date.day);
        }
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Converts back from the picker's 0-based month, e.g. 11 becomes 12 for December; setting
        // the prop refreshes the label through the subscription.
        selectedDate.setValue(new CalendarDay(year, monthOfYear + 1, dayOfMonth));
    }

    @Override
    public CharSequence getText() {
        return selectedDate.getValue() != null ? selectedDate.getValue().toString() : null;
    }
}
