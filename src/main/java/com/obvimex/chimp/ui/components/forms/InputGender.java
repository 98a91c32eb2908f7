/*
 * Preconfigures a choice input with fixed English label and prompt texts and uses
 * Gender.valuesAsList() as its options.
 */
package com.obvimex.chimp.ui.components.forms;

import com.obvimex.chimp.data.api.model.Gender;

public class InputGender extends InputChoice<Gender> {

    @Override
    protected void onInit() {
        super.onInit();
        labelText.setValue("Gender");
        prompt.setValue("Choose your gender");
        options.setValue(Gender.valuesAsList());
    }
}
