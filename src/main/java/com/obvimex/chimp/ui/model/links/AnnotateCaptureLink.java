/*
 * Describes navigation to the capture editor for one capture. create stores the CaptureId,
 * getActivityClass routes the link to CaptureActivity under a fixed title, and createView builds
 * an AnnotateCaptureScreen and gives it that id before returning its view.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.ui.activities.CaptureActivity;
import com.obvimex.chimp.ui.components.screens.AnnotateCaptureScreen;

public class AnnotateCaptureLink extends ViewLink {

    public CaptureId captureId;

    public static AnnotateCaptureLink create(CaptureId captureId) {
        AnnotateCaptureLink link = new AnnotateCaptureLink();
        link.captureId = captureId;
        return link;
    }

    @Override
    public Class getActivityClass() {
        return CaptureActivity.class;
    }

    @Override
    public String getTitle() {
        return "Capture Editor";
    }

    @Override
    public View createView(Context context) {
        AnnotateCaptureScreen screen = AnnotateCaptureScreen.createForContext(AnnotateCaptureScreen.class, context);
        screen.captureId.set(captureId);
        return screen.getView();
    }

}
