/*
 * Android view host for SideMenu: each constructor creates the component through SideMenu.create,
 * passing this view and any XML attributes. init inflates the side_menu layout into this
 * RelativeLayout and hands the user widget, list and bell views to the component, while bind and
 * unbind attach and detach the component's view model. Window, visibility, configuration and
 * saved-state events are forwarded to the component, and the super* methods give it
 * RelativeLayout's default layout, measure and draw.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class SideMenuView extends RelativeLayout implements IComponentView {

    public final SideMenu component;

    /**
     * Created from code, so no attributes are passed; the XML constructors below pass attrs
     * through.
     */
    public SideMenuView(Context context) {
        super(context);
        component = (SideMenu)SideMenu.create(SideMenu.class, this, null);
    }

    public SideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SideMenu)SideMenu.create(SideMenu.class, this, attrs);
    }

    public SideMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (SideMenu)SideMenu.create(SideMenu.class, this, attrs);
    }

    public SideMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (SideMenu)SideMenu.create(SideMenu.class, this, attrs);
    }

    @Override
    public void init(Object instance, Object attrs) {
        inflate(getContext(), R.layout.side_menu, this);
        SideMenu cmp = ((SideMenu)instance);
        // The user_view child must be an IComponentView whose component is a UserWidget, or these
        // casts throw ClassCastException.
        cmp.userWidget = (UserWidget) ((IComponentView)findViewById(R.id.user_view)).getComponent();
        cmp.recyclerView = ((RecyclerView)findViewById(R.id.list_view));
        cmp.notificationBell = findViewById(R.id.notification_bell);
    }

    @Override
    public void bind(Object instance) {
        SideMenu cmp = ((SideMenu)instance);
        // Starts the view model; paired with onDetach in unbind.
        cmp.viewModel.onAttach();
    }

    @Override
    public void unbind() {
        // Uses the component field rather than a parameter; it is the same object the constructors
        // created.
        component.viewModel.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        // The component wraps the superclass state here and unwraps it in restoreState before the
        // superclass sees it, so the two must stay symmetric.
        return component.saveState(state);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resume runs after the superclass attach and pause before the superclass detach, so the
        // component is active only while the view is attached.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Covers calls that arrive before the constructor has assigned component, such as during
        // the superclass constructor.
        if (component != null)
            component.notifyVisibility(visibility);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}
