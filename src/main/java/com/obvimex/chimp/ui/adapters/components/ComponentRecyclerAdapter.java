/*
 * RecyclerView adapter over a ComponentGroup built around its own State. View types are the
 * State's type indices, which createHolder maps back to a component class. Item ids come from each
 * binder's stable id, with stable ids turned on. When the group reports a change, the adapter
 * calls notifyDataSetChanged, and posts that call to the view's queue when a RecyclerView was
 * given.
 */
package com.obvimex.chimp.ui.adapters.components;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obvimex.chimp.ui.components.Component;

import rx.functions.Func1;

public class ComponentRecyclerAdapter extends RecyclerView.Adapter<ComponentRecyclerAdapter.ComponentHolder> {
    private final ComponentGroup group;
    private final ComponentGroup.State state;

    public ComponentRecyclerAdapter(Func1<ComponentGroup.State, ComponentGroup> groupCall) {
        this(groupCall, null);
    }

    public ComponentRecyclerAdapter(Func1<ComponentGroup.State, ComponentGroup> groupCall, final RecyclerView view) {
        state = new ComponentGroup.State() {
            @Override
            public void onStateChanged() {
                if (view != null) {
                    // Posting defers the notification until the current call has returned, instead
                    // of notifying in the middle of whatever the RecyclerView is doing.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            ComponentRecyclerAdapter.this.notifyDataSetChanged();
                        }
                    });
                } else {
                    ComponentRecyclerAdapter.this.notifyDataSetChanged();
                }
            }
        };
        this.group = groupCall.call(state);
        // Makes RecyclerView use getItemId, so items keep their identity across
        // notifyDataSetChanged.
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return getBinder(position).getStableId(position);
    }

    @Override
    public ComponentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ComponentHolder holder, int position) {
        bindHolder(holder, position);
    }

    public ComponentHolder createHolder(ViewGroup parent, int viewType) {
        // viewType must be an index already handed out by getItemViewType; RecyclerView asks for
        // an item's type before it creates the holder, so the State's map already holds the class.
        Component component = Component.createForContext(state.getComponentClass(viewType), parent.getContext());
        return new ComponentHolder(component);
    }

    public void bindHolder(ComponentHolder viewHolder, int position) {
        ComponentBinder binder = getBinder(position);
        binder.bind(viewHolder.component);
    }

    @Override
    public int getItemViewType(int position) {
        ComponentBinder binder = getBinder(position);
        return state.getTypeIndex(binder);
    }

    @Override
    public int getItemCount() {
        return group.getCount();
    }

    public ComponentBinder getBinder(int position) {
        return group.getBinder(position);
    }

    /**
     * Keeps the component next to its view so that binding can reach the component directly.
     */
    public static class ComponentHolder extends RecyclerView.ViewHolder {
        public final Component component;

        public ComponentHolder(Component component) {
            super(component.getView());
            this.component = component;
        }
    }
}
