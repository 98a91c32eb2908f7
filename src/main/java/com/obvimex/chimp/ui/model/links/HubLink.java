/*
 * Describes a hub destination as a title plus a list of sections. createView creates a HubScreen
 * and gives it a HubVM built from this link, and the link asks to be shown in DrawerActivity.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.components.screens.HubScreen;
import com.obvimex.chimp.ui.viewmodel.HubVM;

import java.util.List;

public class HubLink extends ViewLink {
    public List<Section> sections;

    public static HubLink create(String title, List<Section> sections) {
        HubLink link = new HubLink();
        link.title = title;
        link.sections = sections;
        return link;
    }

    @Override
    public View createView(Context context) {
        HubScreen hubView = HubScreen.createForContext(HubScreen.class, context);
        hubView.viewModel.set(new HubVM(context, this));
        return hubView.getView();
    }

    @Override
    public Class getActivityClass() {
        return DrawerActivity.class;
    }

    @Override
    public boolean equals(Object other) {
        // Equality uses only sections and title, null-safe on both, so two hubs that differ in
        // other fields such as id still compare equal.
        if (this == other) return true;
        if (!(other instanceof HubLink)) return false;
        HubLink that = (HubLink) other;
        return (sections != null ? sections.equals(that.sections) : that.sections == null) && (title != null ? title.equals(that.title) : that.title == null);
    }

    @Override
    public int hashCode() {
        // Hashing uses the same two fields as equals; for example, a null title and null sections
        // give 31 * 0 + 0 = 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (sections != null ? sections.hashCode() : 0);
        return result;
    }
}
