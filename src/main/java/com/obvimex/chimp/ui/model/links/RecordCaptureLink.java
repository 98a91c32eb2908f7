/*
 * A link to the capture-recording screen, opened in CaptureActivity with a fixed title. It holds
 * the CaptureId that createView passes to the RecordCaptureScreen. create() supplies a new, empty
 * CaptureId, while create(CaptureId) stores the given one as is, which may be null.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.ui.activities.CaptureActivity;
import com.obvimex.chimp.ui.components.screens.RecordCaptureScreen;

public class RecordCaptureLink extends ViewLink {
    public CaptureId captureId;

    public static RecordCaptureLink create() {
        RecordCaptureLink link = new RecordCaptureLink();
        // A new CaptureId is made here, so the screen never gets null from this factory.
        link.captureId = new CaptureId();

        return link;
    }

    public static RecordCaptureLink create(CaptureId captureId) {
        RecordCaptureLink link = new RecordCaptureLink();
        // Stored without a check; a null here is passed to the screen and is parceled with a -1
        // marker.
        link.captureId = captureId;

        return link;
    }

    @Override
    public Class getActivityClass() {
        return CaptureActivity.class;
    }

    @Override
    public String getTitle() {
        return "Capture Reply";
    }

    @Override
    public View createView(Context context) {
        RecordCaptureScreen recordCaptureScreen = RecordCaptureScreen.createForContext(RecordCaptureScreen.class, context);
        // The screen gets the id, not the link, so other link fields do not reach it.
        recordCaptureScreen.captureIdProp.set(captureId);
        return recordCaptureScreen.getView();
    }
}
