// Stand-in for Answers' SearchEvent (com.crashlytics.android.answers), which is not served.
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {
    public String query;

    /** Sets the query. */
    public SearchEvent a(String query) {
        this.query = query;
        return this;
    }
}
