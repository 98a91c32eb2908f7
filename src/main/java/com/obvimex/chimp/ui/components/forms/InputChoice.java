/*
 * Form field for choosing one item from a list. Once bound, the label shows the selected option's
 * title or, with nothing selected, the hint text; a tap hides the keyboard and opens a list dialog
 * built from the options, and a click in that dialog stores the chosen item in selectedOption.
 */
package com.obvimex.chimp.ui.components.forms;

import android.content.DialogInterface;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.IHasTitle;
import com.obvimex.chimp.ui.props.CharSequenceProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.props.StringProp;
import com.obvimex.chimp.util.Validations.Validatable;

import java.util.Collections;
import java.util.List;

public class InputChoice<T> extends InputFieldWithArrow implements DialogInterface.OnClickListener, Validatable {

    @Override
    protected void onInit() {
        super.onInit();
    }

    public final StringProp labelText = new StringProp();
    public final CharSequenceProp prompt = new CharSequenceProp();
    public final Prop<T> selectedOption = new Prop<>(null);
    /**
     * Starts empty; a null value is also treated as empty by getOptions.
     */
    public final Prop<List<T>> options = new Prop<>(Collections.emptyList());

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("label", labelText.observable(), selectedOption.observable(),
                (text, choice) -> {
                    if (choice != null) {
                        showError((String) null);
                        selected.setValue(true);
                        label.textProp.setValue(getOptionTitle(choice));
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
        createDialogBuilder()
                .setTitle(getPromptText())
                .setItems(getOptionTitles(getOptions()), this)
                .show();
    }

    /**
     * Used for the label and getText; items implementing IHasTitle give their title, others their
     * toString.
     */
    protected CharSequence getOptionTitle(T option) {
        return (option instanceof IHasTitle)
                ? ((IHasTitle) option).getTitle()
                : option.toString();
    }

    /**
     * Used for the dialog rows and computed the same way as getOptionTitle; overriding it changes
     * only the rows, not the label.
     */
    protected CharSequence getOptionLabel(T option) {
        return (option instanceof IHasTitle)
                ? ((IHasTitle) option).getTitle()
                : option.toString();
    }

    /**
     * Falls back to the default prompt string only when no prompt was set.
     */
    protected CharSequence getPromptText() {
        CharSequence p = prompt.getValue();
        return p == null ? getString(R.string.input_choice_default_prompt) : p;
    }

    protected List<T> getOptions() {
        return options.getValue() != null ? options.getValue() : Collections.emptyList();
    }

    /**
     * Null options become empty rows so row indices still line up with the option list, e.g. [A,
     * null, B] gives three rows.
     */
    protected CharSequence[] getOptionTitles(List<T> options) {
        CharSequence[] titles = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            T opt = options.get(i);
            titles[i] = opt == null ? "" : getOptionLabel(opt);
        }
        return titles;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked row index; it is checked against the current options, so a click is
        // dropped if the list shrank while the dialog was open.
        List<T> options = getOptions();
        if (which >= 0 && which < options.size()) {
            selectedOption.setValue(options.get(which));
        }
    }

    @Override
    public CharSequence getText() {
        return selectedOption.getValue() != null ? getOptionTitle(selectedOption.getValue()) : null;
    }
}
