/*
 * Builds the settings page from its SettingsLink prop. init sets up a vertical list whose adapter
 * creates the group that holds the rows. bind titles the toolbar from the link and turns each of
 * the link's child links into a SimpleMenuLink row, which it feeds into that group.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.SimpleMenuLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.SettingsLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.VesselToolbar;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

/**
 * The settings page: under the toolbar, one row per link of the settings link's sub menu, in its
 * order; tapping a row opens that link.
 */
public class SettingsScreen extends Component<LinearLayout> {
    /**
     * The link whose title, logo setting and child links fill the page.
     */
    public final Prop<SettingsLink> linkProp = new Prop<>();

    VesselToolbar toolbar;
    RecyclerView recyclerView;

    private ComponentRecyclerAdapter adapter;
    ObserverComponentGroup menuGroup;

    /**
     * Fills one row by setting the row's link prop to the menu link. It is static because it uses
     * nothing of the screen.
     */
    static final Action2<SimpleMenuLink, Link> menuLinkBinder = new Action2<SimpleMenuLink, Link>() {
        @Override
        public void call(SimpleMenuLink row, Link link) {
            row.link.setValue(link);
        }
    };

    @Override
    protected void onInit() {
        super.onInit();
        adapter = new ComponentRecyclerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override
            public ComponentGroup call(ComponentGroup.State state) {
                // Keeps the group that the adapter builds. onBind subscribes the menu stream to
                // menuGroup, so the adapter must have called this factory by then.
                return (menuGroup = new ObserverComponentGroup(state));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("link", linkProp.observe(), new Action1<SettingsLink>() {
            @Override
            public void call(SettingsLink link) {
                toolbar.setTitle(link.getTitle());
                toolbar.content.showLogo.setValue(link.showToolbarLogo);
            }
        });
        // Each new link value replaces the rows: its list of child links becomes binders of
        // SimpleMenuLink rows, and menuLinkBinder sets each row's link.
        subscribe("menu", linkProp.observe().map(new Func1<SettingsLink, List<Link>>() {
            @Override
            public List<Link> call(SettingsLink link) {
                // A link with no children yields an empty list, so the group gets zero rows
                // instead of null.
                List<Link> subMenu = link.getChildLinks();
                return subMenu != null ? subMenu : Collections.<Link>emptyList();
            }
        }).map(ComponentBinder.bindEach(SimpleMenuLink.class, menuLinkBinder)), menuGroup);
    }
}
