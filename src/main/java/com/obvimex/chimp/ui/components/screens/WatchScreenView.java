/*
 * Serves as the Android view side of the WatchScreen component. Each constructor creates the
 * component for this view, and init inflates the watch_screen layout and hands its toolbar and
 * child components to the screen's fields. View lifecycle calls are forwarded to the component:
 * attaching and detaching resume and pause it, and visibility and configuration changes are passed
 * on. Saved state is layered over the superclass state, and bind and unbind attach and detach the
 * view model. The superOn methods and thisSetMeasuredDimension expose the parent's layout,
 * measure, draw and sizing calls so the component can invoke them.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.PlayerControlBar;
import com.obvimex.chimp.ui.components.VideoPlayer;
import com.obvimex.chimp.ui.components.WatchScreenContent;
import com.obvimex.chimp.ui.components.WatchScreenNavigation;
import com.obvimex.chimp.ui.views.VesselToolbar;
import com.obvimex.chimp.ui.views.WatchScreenLayout;

/**
 * View that hosts a {@link WatchScreen} component and forwards its view callbacks to it.
 */

public class WatchScreenView extends WatchScreenLayout implements IComponentView {

    /**
     * Assigned in every constructor, so it is set for the rest of the view's life.
     */
    public final WatchScreen component;

    public WatchScreenView(Context context) {
        super(context);
        // This constructor has no attributes, so null is passed in their place.
        this.component = (WatchScreen)WatchScreen.create(WatchScreen.class, this, null, new Object[0]);
    }

    public WatchScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.component = (WatchScreen)WatchScreen.create(WatchScreen.class, this, attrs, new Object[0]);
    }

    public WatchScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.component = (WatchScreen)WatchScreen.create(WatchScreen.class, this, attrs, new Object[0]);
    }

    public WatchScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.component = (WatchScreen)WatchScreen.create(WatchScreen.class, this, attrs, new Object[0]);
    }

    @Override
    public Object getComponent() {
        return this.component;
    }

    @Override
    public void init(Object componentObject, Object extra) {
        View.inflate(getContext(), R.layout.watch_screen, this);
        WatchScreen screen = (WatchScreen)componentObject;
        screen.toolbar = ((VesselToolbar)findViewById(R.id.toolbar));
        // Child components come from their host views' getComponent; the casts require each layout
        // id to hold an IComponentView host of the matching component type.
        screen.videoPlayer = (VideoPlayer)((IComponentView)findViewById(R.id.video_player)).getComponent();
        screen.navigation = (WatchScreenNavigation)((IComponentView)findViewById(R.id.navigation)).getComponent();
        screen.content = (WatchScreenContent)((IComponentView)findViewById(R.id.content)).getComponent();
        screen.playerControlBar = (PlayerControlBar)((IComponentView)findViewById(R.id.player_control_bar)).getComponent();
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
        // The component receives the parent's saved state and returns what is actually stored;
        // onRestoreInstanceState reverses this, so the component unwraps first and passes the
        // parent's part on to super.
        return this.component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(this.component.restoreState(state));
    }

    @Override
    public void bind(Object componentObject) {
        ((WatchScreen)componentObject).viewModel.onAttach();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards calls that arrive before the constructor has assigned component.
        if (this.component != null) {
            this.component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        this.component.notifyConfiguration(configuration);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses before the superclass detaches, the reverse of attaching, where resume runs after
        // super.
        this.component.pause();
        super.onDetachedFromWindow();
    }

    @Override
    public void unbind() {
        this.component.viewModel.onDetach();
    }


}
