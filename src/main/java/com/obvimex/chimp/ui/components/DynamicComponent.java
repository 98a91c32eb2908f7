package com.obvimex.chimp.ui.components;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

/**
 * A container that shows whatever component its binder names: the child is created from the
 * binder's component class, kept while later binders name the same class, and bound to each
 * binder's data.
 */
public class DynamicComponent extends Component<FrameLayout> {
    public final Prop<ComponentBinder> binder = new Prop<>();

    Component child;

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("binder", binder.observe(), new Action1<ComponentBinder>() {
            @Override
            public void call(ComponentBinder componentBinder) {
                applyBinder(componentBinder);
            }
        });
    }

    @SuppressWarnings("unchecked")
    void applyBinder(ComponentBinder componentBinder) {
        // The check compares exact classes, so a subclass of componentClass counts as a different
        // class and is rebuilt.
        if (child == null || child.getClass() != componentBinder.componentClass) {
            // The container holds at most one child at a time, and the old child's view is dropped
            // before the new one is added.
            view.removeAllViews();
            child = Component.createForContext(componentBinder.componentClass, getContext());
            // The child's view is as wide as the container and as tall as its own content.
            view.addView(child.getView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A reused child is bound to each new binder's data as well.
        componentBinder.bind(child);
    }
}
