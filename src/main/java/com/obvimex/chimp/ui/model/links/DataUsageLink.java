/*
 * Builds the screen for this link: it creates a DataUsageScreen for the given Context, hands it
 * this link, and returns that screen's root View.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.screens.DataUsageScreen;

public class DataUsageLink extends ViewLink {
    @Override
    public View createView(Context context) {
        DataUsageScreen dataUsageView = Component.createForContext(DataUsageScreen.class, context);
        dataUsageView.link.set(this);
        return dataUsageView.getView();
    }
}
