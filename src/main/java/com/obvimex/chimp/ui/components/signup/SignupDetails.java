/*
 * Runs the signup step for first name, last name, username, gender and birth date. bindViewModel
 * first fills the inputs from the SignupVM and then subscribes to each input so every change is
 * written back to it. validate clears the old errors, checks the fields in order with
 * short-circuit &&, and only if all pass applies the birth year check.
 */
package com.obvimex.chimp.ui.components.signup;

import android.widget.ScrollView;

import com.obvimex.chimp.data.api.model.CalendarDay;
import com.obvimex.chimp.data.api.model.Gender;
import com.obvimex.chimp.ui.components.WizardStep;
import com.obvimex.chimp.ui.components.forms.InputCalendarDay;
import com.obvimex.chimp.ui.components.forms.InputGender;
import com.obvimex.chimp.ui.components.forms.InputText;
import com.obvimex.chimp.ui.viewmodel.SignupVM;
import com.obvimex.chimp.util.Validations;

import java.util.Calendar;
import java.util.regex.Pattern;

import rx.android.widget.OnTextChangeEvent;
import rx.functions.Action1;
import timber.log.Timber;

public class SignupDetails extends WizardStep<SignupVM, ScrollView> {
  /**
   * Two to fifteen characters, each a letter, digit, hyphen or underscore; "a_b-9" matches, "ab c"
   * does not.
   */
  public static final Pattern USERNAME_PATTERN = Pattern.compile("^[-_A-Za-z0-9]{2,15}$");
  InputText firstNameInput;
  InputText lastNameInput;
  InputText usernameInput;
  InputGender genderInput;
  InputCalendarDay birthDateInput;

  @Override protected boolean validate() {
    firstNameInput.showError(null);
    lastNameInput.showError(null);
    usernameInput.showError(null);
    // The gender and date inputs have no showError(null), so clear is used to reset them.
    genderInput.clear();
    birthDateInput.clear();
    boolean isValid = super.validate()
        && Validations.builder(firstNameInput).setLabel("First Name").addRequired().validate();
    // Each check runs only if every earlier one passed, so only the first failing field shows an
    // error.
    isValid = isValid && Validations.builder(lastNameInput).setLabel("Last Name").addRequired().validate();
    isValid = isValid && Validations.builder(usernameInput)
        .setLabel("Username")
        .addRequired()
        .addMinLength(2)
        .addMaxLength(15)
        .addRegex(USERNAME_PATTERN, "Please only use letters, numbers, ‘-', and ‘_' in your username.")
        .validate();
    isValid = isValid && Validations.builder(genderInput).setLabel("Gender").addRequired().validate();
    isValid = isValid && Validations.builder(birthDateInput).setLabel("Birthdate").addRequired().validate();

    SignupVM value = this.viewModel.get();
    // The age check runs only when all fields passed and the view model holds a value.
    if (isValid && value != null) {
      CalendarDay birthDay = birthDateInput.selectedDate.get();
      Calendar today = Calendar.getInstance();
      // Birth years within the last five years are rejected
      if (today.get(Calendar.YEAR) - birthDay.year <= 5) {
        birthDateInput.showError("Please select a valid birthdate");
        isValid = false;
      }
    }

    return isValid;
  }

  @Override public void bindViewModel(final SignupVM data) {
    // The inputs are filled from the model before the listeners are attached.
    prefillValues(data);
    subscribeOnce("firstName", firstNameInput.textChangeEvents(), new Action1<OnTextChangeEvent>() {
      @Override public void call(OnTextChangeEvent onTextChangeEvent) {
        data.firstName.set(onTextChangeEvent.text() == null? "" : onTextChangeEvent.text().toString());
      }
    });

    subscribeOnce("lastName", lastNameInput.textChangeEvents(), new Action1<OnTextChangeEvent>() {
      @Override public void call(OnTextChangeEvent onTextChangeEvent) {
        data.lastName.set(onTextChangeEvent.text() == null? "" : onTextChangeEvent.text().toString());
      }
    });
    subscribeOnce("username", usernameInput.textChangeEvents(), new Action1<OnTextChangeEvent>() {
      @Override public void call(OnTextChangeEvent onTextChangeEvent) {
        data.username.set(onTextChangeEvent.text() == null? "" : onTextChangeEvent.text().toString());
      }
    });
    subscribeOnce("gender", genderInput.selectedOption.observe(), new Action1<Gender>() {
      @Override public void call(Gender gender) {
        // Stores the enum constant's name, which prefillValues turns back into a Gender with
        // valueOf.
        data.gender.set(gender.name());
      }
    });
    subscribeOnce("birthDate", birthDateInput.selectedDate.observe(),
        new Action1<CalendarDay>() {
          @Override public void call(CalendarDay calendarDay) {
            data.birthDate.set(calendarDay);
          }
        });
  }

  private void prefillValues(SignupVM data) {
    // A failing line skips every line after it, so the lines run in order and the gender line,
    // which throws on a null or unknown name, runs last.
    try {
      firstNameInput.setText(data.firstName.get());
      lastNameInput.setText(data.lastName.get());
      usernameInput.setText(data.username.get());
      birthDateInput.selectedDate.set(data.birthDate.get());
      genderInput.selectedOption.set(Gender.valueOf(data.gender.get()));
    } catch (Exception e) {
      // The error is logged and ignored, so any field filled before the failure keeps its value.
      Timber.e("Unable to prefill some values");
    }
  }
}
