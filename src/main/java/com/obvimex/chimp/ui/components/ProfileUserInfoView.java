/*
 * Hosts a ProfileUserInfo component in a LinearLayout and relays Android view events to it. The
 * constructors create the component with this view and the XML attributes. init inflates the
 * profile layout, whose children are themselves component views, and links their components into
 * ProfileUserInfo. bind and unbind toggle the userProfile and profileStats props as a pair.
 * Lifecycle, visibility, configuration and state callbacks are passed on.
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

public class ProfileUserInfoView extends LinearLayout implements IComponentView {

    /**
     * Set after the superclass constructor finishes, so early superclass callbacks find it null.
     */
    public final ProfileUserInfo component;

    public ProfileUserInfoView(Context context) {
        super(context);
        component = (ProfileUserInfo) ProfileUserInfo.create(ProfileUserInfo.class, this, null);
    }

    public ProfileUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (ProfileUserInfo) ProfileUserInfo.create(ProfileUserInfo.class, this, attrs);
    }

    public ProfileUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (ProfileUserInfo) ProfileUserInfo.create(ProfileUserInfo.class, this, attrs);
    }

    public ProfileUserInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (ProfileUserInfo) ProfileUserInfo.create(ProfileUserInfo.class, this, attrs);
    }

    @Override
    public void init(Object rawComponent, Object extra) {
        // Inflation must come first, or the findViewById calls below return null.
        inflate(getContext(), R.layout.profile_user_info, this);
        ProfileUserInfo component = (ProfileUserInfo) rawComponent;

        // Each child found here is cast to IComponentView and its component is taken. Putting a
        // plain View at one of these ids fails with ClassCastException.
        component.username = (VesselText) ((IComponentView) findViewById(R.id.username)).getComponent();
        component.avatar = (Avatar) ((IComponentView) findViewById(R.id.user_avatar)).getComponent();
        component.stats = (VesselText) ((IComponentView) findViewById(R.id.profile_stats)).getComponent();
    }

    @Override
    public void bind(Object rawComponent) {
        ProfileUserInfo component = (ProfileUserInfo) rawComponent;
        // The combined subscription in ProfileUserInfo reads both props, so they are bound
        // together and unbound together.
        component.userProfile.bind();
        component.profileStats.bind();
    }

    @Override
    public void unbind() {
        component.userProfile.unbind();
        component.profileStats.unbind();
    }

    @Override
    public Object getComponent() {
        return component;
    }



    /**
     * Public access to protected View defaults for layout, measure, draw and setMeasuredDimension,
     * for use by the component.
     */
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
        // saveState wraps the superclass state, and restoreState must hand back the part the
        // superclass expects.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resume runs once the view is attached, and pause runs before detaching, which bounds the
        // component's active period.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Protects against a call made before component has been assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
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
