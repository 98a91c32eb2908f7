/*
 * Describes navigation to the comments of one capture, identified by a type string and a numeric
 * id. getActivityClass routes the link to FullscreenActivity with the fixed title "Comments".
 * createView builds a CaptureCommentsScreen and gives it both values before returning its view.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.obvimex.chimp.ui.activities.FullscreenActivity;
import com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen;

public class CaptureCommentsLink extends ViewLink {
    public long captureId;
    public String captureType;

    public static CaptureCommentsLink create(String captureType, long captureId) {
        CaptureCommentsLink link = new CaptureCommentsLink();
        link.captureId = captureId;
        link.captureType = captureType;
        return link;
    }

    @Override
    public Class getActivityClass() {
        return FullscreenActivity.class;
    }

    @Override
    public String getTitle() {
        return "Comments";
    }

    @Override
    public View createView(Context context) {
        CaptureCommentsScreen screen = CaptureCommentsScreen.createForContext(CaptureCommentsScreen.class, context);
        // Type and id go in together as one Pair, type first, so the screen receives both in a
        // single value; the long id is boxed to Long for the Pair.
        screen.capture.set(new Pair<String, Long>(this.captureType, this.captureId));
        return screen.getView();
    }
}
