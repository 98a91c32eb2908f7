// Stand-in for Answers' event base class (com.crashlytics.android.answers.AnswersEvent), which is
// not served: it holds an event's custom attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    /** Puts a custom attribute. */
    @SuppressWarnings("unchecked")
    public T a(String key, String value) {
        // No limits or null checks, unlike Answers.
        attributes.put(key, value);
        return (T) this;
    }

    /** Puts a numeric custom attribute. */
    @SuppressWarnings("unchecked")
    public T a(String key, Number value) {
        attributes.put(key, value);
        return (T) this;
    }

    @Override public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
