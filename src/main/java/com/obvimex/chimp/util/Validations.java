/*
 * Validates one text field through a fluent Builder that collects validators in insertion order.
 * Each Validator returns null when the text passes, or an error message built with the builder's
 * label. validate runs them in order, shows the first message through the Validatable's showError
 * and stops, returning true only when all pass.
 */
package com.obvimex.chimp.util;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.regex.Pattern;

public class Validations {

    public static Builder builder(Validatable validatable) {
        return new Builder(validatable);
    }

    public static class Builder {

        public final Validatable validatable;
        /**
         * Fills the messages' "%s", so addRequired gives "Please enter your value" unless setLabel
         * is called.
         */
        private String label = "value";
        private LinkedList<Validator> validators;

        public Builder(Validatable validatable) {
            this.validatable = validatable;
            this.validators = new LinkedList<Validator>();
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addValidator(Validator validator) {
            this.validators.add(validator);
            return this;
        }

        public Builder addRequired() {
            return this.addValidator(new RequiredValidater());
        }

        public Builder addMinLength(int minLength) {
            return this.addValidator(new MinLengthValidator(minLength));
        }

        public Builder addMaxLength(int maxLength) {
            return this.addValidator(new MaxLengthValidator(maxLength));
        }

        public Builder addRegex(Pattern pattern, String message) {
            return this.addValidator(new RegexValidator(pattern, message));
        }

        public Builder addEmail() {
            return this.addValidator(new EmailValidater());
        }

        /**
         * The text is read again for each validator. On success nothing is called on the
         * Validatable, so clearing an earlier error is up to the caller.
         */
        public boolean validate() {
            String message;
            for (Validator validator: this.validators) {
                message = validator.validate(this.label, this.validatable.getText());
                if (message != null) {
                    this.validatable.showError(message);
                    return false;
                }
            }
            return true;
        }
    }

    public static interface Validatable {

        public void showError(String message);

        public CharSequence getText();
    }

    public static interface Validator {

        public String validate(String label, CharSequence newText);
    }

    public static class RequiredValidater implements Validator {

        @Override
        public String validate(String label, CharSequence newText) {
            // Fails on null or empty text.
            return TextUtils.isEmpty(newText) ? 
                String.format("Please enter your %s", label) : null;
        }
    }

    public static class EmailValidater implements Validator {

        private static Pattern emailPattern = Pattern.compile(".+@.+\\..+");

        @Override
        public String validate(String label, CharSequence newText) {
            return TextUtils.isEmpty(newText) || !emailPattern.matcher(newText).find() ? 
                String.format("Please enter a valid %s", label) : null;
        }
    }

    public static class RegexValidator implements Validator {
        private final Pattern pattern;
        private final String message;

        public RegexValidator(Pattern pattern, String message) {
            this.pattern = pattern;
            this.message = message;
        }
        
        @Override
        public String validate(String label, CharSequence newText) {
            // Empty text passes, so pair this with addRequired when a value is needed. matches()
            // needs the whole text to fit, and the label is filled in only if the message contains
            // "%s".
            return TextUtils.isEmpty(newText) || pattern.matcher(newText).matches() ?
                null : 
                (this.message.indexOf("%s") >=0 ? String.format(this.message, label) : this.message);
        }
    }
    public static class MinLengthValidator implements Validator {
        private final int minLength;

        public MinLengthValidator(int minLength) {
            this.minLength = minLength;
        }

        @Override
        public String validate(String label, CharSequence newText) {
            // Empty text fails here even though other validators let it pass; a length equal to
            // the minimum passes, so a minimum of 3 accepts "abc".
            return !TextUtils.isEmpty(newText) && newText.length() >= this.minLength ?
                null :
                String.format("Your %s is too short. You need at least %s characters", label, this.minLength);
        }
    }

    public static class MaxLengthValidator implements Validator {
        private final int maxLength;

        public MaxLengthValidator(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public String validate(String label, CharSequence newText) {
            // Empty text passes and only a length strictly above the maximum fails; a maximum of 5
            // rejects "abcdef".
            return !TextUtils.isEmpty(newText) && newText.length() > this.maxLength ?
                String.format("Your %s is too long. It must be %s characters or less", label, this.maxLength) : null;
        }
    }
}
