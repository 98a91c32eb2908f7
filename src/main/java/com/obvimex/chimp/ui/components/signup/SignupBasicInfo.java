/*
 * Runs the signup step that collects an email address and a password. onInit makes the keyboard's
 * next or enter action on the password field call proceed. validate clears the old errors and
 * checks the fields in order. bindViewModel copies the text of each field into the SignupVM as it
 * changes.
 */
package com.obvimex.chimp.ui.components.signup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.components.WizardStep;
import com.obvimex.chimp.ui.components.forms.InputText;
import com.obvimex.chimp.ui.viewmodel.SignupVM;
import com.obvimex.chimp.util.Validations;

import rx.android.widget.OnTextChangeEvent;
import rx.functions.Action1;

public class SignupBasicInfo extends WizardStep<SignupVM, ScrollView> {
  InputText emailInput;
  InputText passwordInput;

  @Override protected void onInit() {
    super.onInit();
    passwordInput.getView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // The "next" action or the enter key moves on to the next step
        if (actionId == R.id.next || actionId == EditorInfo.IME_NULL) {
          proceed();
          // Returning true consumes the action, so the keyboard does not act on it again; any
          // other action returns false and keeps its default handling.
          return true;
        }
        return false;
      }
    });
  }

  @Override protected boolean validate() {
    emailInput.showError(null);
    passwordInput.showError(null);
    // && short-circuits, so the email is checked only if the base step is valid, and the password
    // only if the email passed; at most one field shows an error at a time.
    boolean isValid = super.validate()
        && Validations.builder(emailInput).setLabel("email").addRequired().addEmail().validate();

    // A password such as "abc12" has five characters and fails the minimum of six.
    return isValid && Validations.builder(passwordInput).setLabel("password")
        .addRequired().addMinLength(6).validate();
  }

  @Override public void bindViewModel(final SignupVM data) {
    subscribeOnce("email", emailInput.textChangeEvents(), new Action1<OnTextChangeEvent>() {
      @Override public void call(OnTextChangeEvent onTextChangeEvent) {
        // Empty text is never written, so clearing the email field leaves the last non-empty
        // address in the view model.
        if (onTextChangeEvent.text() != null && !onTextChangeEvent.text().toString().isEmpty()) {
          data.email.set(onTextChangeEvent.text().toString());
        }
      }
    });
    subscribeOnce("password", passwordInput.textChangeEvents(), new Action1<OnTextChangeEvent>() {
      @Override public void call(OnTextChangeEvent onTextChangeEvent) {
        // Unlike email, an empty or null password is written as "", so the model follows the field
        // exactly.
        data.password.set(onTextChangeEvent.text() == null? "" : onTextChangeEvent.text().toString());
      }
    });
  }
}
