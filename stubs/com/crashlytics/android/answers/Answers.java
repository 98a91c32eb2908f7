// Stand-in for Answers (com.crashlytics.android.answers.Answers), which is not served: it records
// the events it is given and prints them to the Android log.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final Answers instance = new Answers();

    public final List<AnswersEvent<?>> events = new ArrayList<>();

    /** Returns the shared instance. */
    public static Answers c() {
        return instance;
    }

    /** Logs an event. */
    public void a(AnswersEvent<?> event) {
        // Events are kept, never sent.
        events.add(event);
        Log.i("Answers", String.valueOf(event));
    }
}
