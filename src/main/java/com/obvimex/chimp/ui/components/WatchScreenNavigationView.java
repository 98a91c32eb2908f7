/*
 * FrameLayout host for a WatchScreenNavigation component. Each constructor creates the component
 * through WatchScreenNavigation.create with this view and its attributes. init inflates the
 * navigation layout and copies each child's component, or the plain share view, into the
 * component's fields. The view forwards its lifecycle to the component: attach resumes it, detach
 * pauses it, and visibility and configuration changes are passed on. Saved instance state is
 * wrapped by the component. bind and unbind toggle the component's view-model binding.
 */
package com.obvimex.chimp.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class WatchScreenNavigationView extends FrameLayout implements IComponentView {
    /**
     * Final, and assigned only after super(...) returns.
     */
    public final WatchScreenNavigation component;

    public WatchScreenNavigationView(Context context) {
        super(context);
        // No attributes exist here, so null is passed in their place.
        component = (WatchScreenNavigation) WatchScreenNavigation.create(WatchScreenNavigation.class, this, null);
    }

    public WatchScreenNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (WatchScreenNavigation) WatchScreenNavigation.create(WatchScreenNavigation.class, this, attrs);
    }

    public WatchScreenNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (WatchScreenNavigation) WatchScreenNavigation.create(WatchScreenNavigation.class, this, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public WatchScreenNavigationView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = (WatchScreenNavigation) WatchScreenNavigation.create(WatchScreenNavigation.class, this, attrs);
    }

    @Override public void init(Object comp, Object attrs) {
        // Inflating with this as root attaches the layout's children to this frame. That must
        // happen before the findViewById calls below.
        View.inflate(getContext(), R.layout.watch_screen_navigation, this);

        WatchScreenNavigation c = (WatchScreenNavigation) comp;
        // Each found view is cast to IComponentView to reach its component, so a layout id that
        // holds a different view type throws ClassCastException.
        c.section0Button = (VesselButton) ((IComponentView)findViewById(R.id.section0_button)).getComponent();
        c.section1Button = (VesselButton) ((IComponentView)findViewById(R.id.section1_button)).getComponent();
        c.detailsButton = (VesselButton) ((IComponentView)findViewById(R.id.details_button)).getComponent();
        c.commentsButton = (CommentsButton) ((IComponentView)findViewById(R.id.comments_button)).getComponent();
        c.followButton = (FollowButton) ((IComponentView)findViewById(R.id.follow_button)).getComponent();
        c.likeButton = (VideoLikeButton) ((IComponentView)findViewById(R.id.like_button)).getComponent();
        c.shareButton = findViewById(R.id.share_button);
    }

    @Override public void bind(Object comp) {
        WatchScreenNavigation c = (WatchScreenNavigation) comp;
        // bind uses the component passed in, while unbind uses the field.
        c.viewModel.bind();
    }

    @Override public void unbind() {
        component.viewModel.unbind();
    }

    @Override public Object getComponent() {
        return component;
    }

    /**
     * Code outside the class cannot call super.onLayout and the similar methods below, so these
     * give it access to FrameLayout's own implementations.
     */
    @Override public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state. onRestoreInstanceState reverses the order, so
        // the component unwraps first and super receives the inner state.
        Parcelable superState = super.onSaveInstanceState();
        return component.saveState(superState);
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        state = component.restoreState(state);
        super.onRestoreInstanceState(state);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any call that arrives while super(...) is still running sees component as null.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        // Pause runs before super's detach, mirroring resume after super's attach.
        component.pause();
        super.onDetachedFromWindow();
    }
}
