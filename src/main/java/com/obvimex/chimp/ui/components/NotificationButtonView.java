/*
 * Hosts a NotificationButton component inside a FrameLayout and forwards the Android view
 * lifecycle to it. Each constructor builds the component through NotificationButton.create,
 * passing this view and the XML attributes, or null when built in code. init inflates the
 * notification_button layout, wires the icon text view into the component and reads the optional
 * iconSize attribute. bind and unbind attach and detach the component's item and iconSize props as
 * a pair. The superOn* and thisSetMeasuredDimension methods expose protected FrameLayout
 * behaviour, and the other overrides relay saved state, window attachment, visibility and
 * configuration changes to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.BisonTextView;

public class NotificationButtonView extends FrameLayout implements IComponentView {

    public final NotificationButton component;

    public NotificationButtonView(Context context) {
        super(context);
        component = (NotificationButton) NotificationButton.create(NotificationButton.class, this, null, new Object[0]);
    }

    public NotificationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (NotificationButton) NotificationButton.create(NotificationButton.class, this, attrs, new Object[0]);
    }

    public NotificationButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (NotificationButton) NotificationButton.create(NotificationButton.class, this, attrs, new Object[0]);
    }

    public NotificationButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (NotificationButton) NotificationButton.create(NotificationButton.class, this, attrs, new Object[0]);
    }



    @Override
    public void init(Object component, Object attributes) {
        // The layout must be inflated before findViewById runs, or iconText would be null.
        View.inflate( getContext(), R.layout.notification_button, this );
        NotificationButton c = (NotificationButton)component;
        {
            NotificationButton sc = (NotificationButton) component;
            sc.iconText = (BisonTextView) findViewById(R.id.notification_icon);
        }
        if(attributes != null) {
            AttributeSet attrs = (AttributeSet) attributes;
            // obtainStyledAttributes expects attribute ids in ascending order, so the array is
            // sorted first; iconSize is then read at the position ATTR_INDICES[0] holds rather
            // than at a fixed index.
            int[] ATTRS = new int[1];
            int[] ATTR_INDICES = new int[1];
            ATTRS[0] = R.attr.iconSize;
            ArrayHelper.sortWithIndices(ATTRS, ATTR_INDICES);
            TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
            c.iconSize.readAttribute(a, ATTR_INDICES[0]);
            // Recycling returns the TypedArray to the framework, so it must not be read after this
            // line.
            a.recycle();
        }
    }

    @Override
    public void bind(Object component) {
        NotificationButton c = (NotificationButton)component;
        c.item.onAttach();
        c.iconSize.onAttach();
    }

    @Override
    public void unbind() {
        // Detaches the same two props that bind attached, through the field because unbind
        // receives no component argument.
        component.item.onDetach();
        component.iconSize.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout can only be called from inside this subclass, so the component reaches
        // FrameLayout's own layout pass through this hook.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw( canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int width, int height) {
        // setMeasuredDimension is protected in View, so the component reports its measured size
        // through this method.
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state; onRestoreInstanceState hands super whatever
        // component.restoreState returns.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is final but assigned only after super(...) returns, so a visibility callback
        // during the superclass constructor would find it null; the check skips notifying in that
        // case.
        if(component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pausing before super.onDetachedFromWindow is the reverse of attach, where super runs
        // first and resume follows.
        component.pause();
        super.onDetachedFromWindow();
    }
}
