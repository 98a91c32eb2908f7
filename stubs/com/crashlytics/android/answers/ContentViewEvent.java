// Stand-in for Answers' ContentViewEvent (com.crashlytics.android.answers), which is not served.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public String contentId;
    public String contentName;
    public String contentType;

    /** Sets the content id. */
    public ContentViewEvent a(String contentId) {
        this.contentId = contentId;
        return this;
    }

    /** Sets the content name. */
    public ContentViewEvent b(String contentName) {
        this.contentName = contentName;
        return this;
    }

    /** Sets the content type. */
    public ContentViewEvent c(String contentType) {
        this.contentType = contentType;
        return this;
    }
}
