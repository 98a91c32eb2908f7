/*
 * Shows a browse screen whose toolbar and Browse list are driven by a single BrowseLink property.
 * BrowseScreenView inflates the layout and puts the toolbar and Browse component into the
 * package-private fields before binding. When the screen binds, each link value sets the toolbar
 * title, a new FilterSortVM for the list, and whether the toolbar shows its logo.
 */
package com.obvimex.chimp.ui.components.screens;

import android.widget.LinearLayout;

import com.obvimex.chimp.ui.components.Browse;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.links.BrowseLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.FilterSortVM;
import com.obvimex.chimp.ui.views.VesselToolbar;

import rx.functions.Action1;

public class BrowseScreen extends Component<LinearLayout>
{
    /**
     * Input property: every BrowseLink value emitted here reconfigures the whole screen.
     */
    public final Prop<BrowseLink> link = new Prop<>();

    VesselToolbar toolbar;
    Browse browse;

    @Override
    protected void onBind()
    {
        super.onBind();
        view.setOrientation(LinearLayout.VERTICAL);
        // The toolbar and browse fields must already be filled by the view's init step, or
        // applyLink fails on a null field.
        subscribeOnce("link", link.observe(), new Action1<BrowseLink>()
        {
            public void call(BrowseLink link) { applyLink(link); }
            public void applyLink(BrowseLink link)
            {
                toolbar.setTitle(link.getTitle());
                // The list gets a new FilterSortVM for each link rather than one shared model, so
                // its filter and sort state come from that link.
                browse.viewModel.setValue(new FilterSortVM(getContext(), link));
                toolbar.content.showLogo.setValue(link.showToolbarLogo);
            }
        });
    }
}
