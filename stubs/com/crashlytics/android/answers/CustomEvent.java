// Stand-in for Answers' CustomEvent (com.crashlytics.android.answers), which is not served.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public final String name;

    public CustomEvent(String name) {
        this.name = name;
    }

    @Override public String toString() {
        return name + attributes;
    }
}
