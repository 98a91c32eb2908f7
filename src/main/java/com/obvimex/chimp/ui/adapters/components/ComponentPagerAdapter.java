/*
 * Pager adapter that reads pages from a ComponentGroup built around this adapter's own State,
 * whose onStateChanged calls notifyDataSetChanged. Each page view is built from its binder's
 * component class and tagged with the binder's stable id. getItemPosition compares that tag with
 * the current binder, so unchanged pages are kept and the others are rebuilt. setPrimaryItem
 * records the shown page for updateSelection.
 */
package com.obvimex.chimp.ui.adapters.components;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.IHasTitle;
import com.obvimex.chimp.ui.adapters.pager.BindablePagerAdapter;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.util.ImageUtil;

import rx.functions.Func1;

public class ComponentPagerAdapter extends BindablePagerAdapter {
    private final ComponentGroup group;
    private int currentPosition = 0;

    private final ComponentGroup.State state = new ComponentGroup.State() {
        @Override
        public void onStateChanged() {
            ComponentPagerAdapter.this.notifyDataSetChanged();
        }
    };

    public ComponentPagerAdapter(Func1<ComponentGroup.State, ComponentGroup> groupCall) {
        // The state field initializer has already run by this point, so the group receives a live
        // State.
        this.group = groupCall.call(state);
    }

    @Override
    public void bindView(Object item, int position, View view) {
        this.bindView((ComponentBinder) item, position, view);
    }

    @Override
    public Object getItem(int position) {
        return getBinder(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ComponentBinder binder = group.getBinder(position);
        // Pages whose data has no title get an empty string.
        return binder.data instanceof IHasTitle ? ((IHasTitle) binder.data).getTitle() : "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    /**
     * Uses the position last passed to setPrimaryItem, which is 0 before any call.
     */
    public void updateSelection(ViewGroup container, boolean expanded) {
        updateSelection(container, expanded, currentPosition);
    }

    /**
     * Loading is turned on for every child when expanded, and otherwise only for the child whose
     * position tag equals position; each child is expected to carry an Integer position tag.
     */
    public void updateSelection(ViewGroup container, boolean expanded, int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            int pos = (Integer) child.getTag(R.id.pager_view_position);
            ImageUtil.setLoading(child, expanded || pos == position);
        }
    }

    @Override
    public int getCacheSize() {
        return state.getPositionCount();
    }

    @Override
    public int getViewType(int position) {
        // The type index comes from the shared State, so pages of the same component class share
        // an index.
        ComponentBinder binder = group.getBinder(position);
        return state.getTypeIndex(binder);
    }

    @Override
    public int getItemPosition(Object object) {
        View v = (View) object;
        int position = (int) v.getTag(R.id.pager_view_position);
        // This is the tag that newView wrote from the binder's stable id.
        long itemId = (long) v.getTag(R.id.pager_view_item_id);
        ComponentBinder binder = group.getBinder(position);

        // Keep the page only if it still shows the same item
        if (binder != null) {
            long binderId = binder.getStableId(position);

            if (binderId == itemId) {
                return super.getItemPosition(object);
            }
        }

        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return group.getCount();
    }

    public ComponentBinder getBinder(int position) {
        return group.getBinder(position);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        ComponentBinder binder = group.getBinder(position);
        // The component is created for the container's context and only its view is kept; bindView
        // later recovers the component from that view.
        View view = Component.createForContext(binder.componentClass, container.getContext()).getView();
        // Stored so that getItemPosition can later detect that a different item now sits at this
        // position.
        view.setTag(R.id.pager_view_item_id, binder.getStableId(position));
        return view;
    }

    public void bindView(ComponentBinder binder, int position, View view) {
        binder.bind(Component.fromView(view));
    }
}
