/*
 * Hosts a NotificationSpinner component in a LinearLayout and relays the Android view lifecycle to
 * it. Each constructor creates the component with NotificationSpinner.create, passing this view
 * and the XML attributes. init inflates the notification_spinner layout and hands the component
 * the components of three child views; it reads no custom attributes. bind and unbind attach and
 * detach the item and enabled props together. The other overrides pass measurement, saved state,
 * attachment, visibility and configuration events through to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class NotificationSpinnerView extends LinearLayout implements IComponentView {

    public final NotificationSpinner component;

    public NotificationSpinnerView(Context context) {
        super(context);
        component = (NotificationSpinner) NotificationSpinner.create(NotificationSpinner.class, this, null, new Object[0]);
    }

    public NotificationSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (NotificationSpinner) NotificationSpinner.create(NotificationSpinner.class, this, attrs, new Object[0]);
    }

    public NotificationSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (NotificationSpinner) NotificationSpinner.create(NotificationSpinner.class, this, attrs, new Object[0]);
    }

    public NotificationSpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (NotificationSpinner) NotificationSpinner.create(NotificationSpinner.class, this, attrs, new Object[0]);
    }



    @Override
    public void init(Object component, Object attributes) {
        // Inflation has to come first, because the lookups below find the icon, title and
        // status_label children in this layout.
        View.inflate( getContext(), R.layout.notification_spinner, this );
        {
            NotificationSpinner sc = (NotificationSpinner) component;
            // Each child must be a view implementing IComponentView whose component has the cast
            // type, or the cast throws ClassCastException.
            sc.icon = (MediaElement) ((IComponentView) findViewById(R.id.icon)).getComponent();
        }
        {
            NotificationSpinner sc = (NotificationSpinner) component;
            sc.title = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
        }
        {
            NotificationSpinner sc = (NotificationSpinner) component;
            sc.statusLabel = (VesselText) ((IComponentView) findViewById(R.id.status_label)).getComponent();
        }
    }

    @Override
    public void bind(Object component) {
        NotificationSpinner c = (NotificationSpinner)component;
        c.item.onAttach();
        c.enabled.onAttach();
    }

    @Override
    public void unbind() {
        // Detaches exactly the props that bind attached, through the field because unbind receives
        // no argument.
        component.item.onDetach();
        component.enabled.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout is only reachable from inside this subclass, so the component uses this
        // hook to fall back to LinearLayout's own layout.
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
        // setMeasuredDimension is protected in View, so the component sets the measured size
        // through this method.
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // super receives whatever component.restoreState returns for the saved state.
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
        // component is assigned only after super(...) returns, so a callback from the superclass
        // constructor would see null; the check skips notifying in that case.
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
        // Pause comes before super here, while attach calls super before resume.
        component.pause();
        super.onDetachedFromWindow();
    }
}
