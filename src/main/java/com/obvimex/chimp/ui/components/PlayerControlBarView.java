/*
 * Wraps a PlayerControlBar component in a RelativeLayout and passes Android view callbacks on to
 * it. Each constructor builds the component with PlayerControlBar.create, giving it this view and
 * the XML attributes, or null when built from code. init inflates the bar's layout and stores its
 * child widgets in the component. bind and unbind switch the component's three props on and off
 * together. Attach, detach, visibility, configuration and saved-state events are forwarded so the
 * component follows the view's lifecycle.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class PlayerControlBarView extends RelativeLayout implements IComponentView {

    /**
     * Assigned only after super(...) returns, so anything the superclass calls during construction
     * sees it as null.
     */
    public final PlayerControlBar component;

    public PlayerControlBarView(Context context) {
        super(context);
        component = (PlayerControlBar) PlayerControlBar.create(PlayerControlBar.class, this, null);
    }

    public PlayerControlBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (PlayerControlBar) PlayerControlBar.create(PlayerControlBar.class, this, attrs);
    }

    public PlayerControlBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (PlayerControlBar) PlayerControlBar.create(PlayerControlBar.class, this, attrs);
    }

    public PlayerControlBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (PlayerControlBar) PlayerControlBar.create(PlayerControlBar.class, this, attrs);
    }

    @Override
    public void init(Object rawComponent, Object extra) {
        // Must come before the lookups below, which only find children once the layout has been
        // inflated into this view.
        inflate(getContext(), R.layout.player_control_bar, this);
        PlayerControlBar component = (PlayerControlBar) rawComponent;

        component.playButton = (TextView) findViewById(R.id.play_button);
        component.seekBar = (SeekBar) findViewById(R.id.seek_bar);
        component.progressText = (TextView) findViewById(R.id.progress_text);
        // rewindButton and settingsButton stay plain Views; the other lookups are cast and throw
        // ClassCastException if the layout holds another widget type.
        component.rewindButton = findViewById(R.id.rewind_button);
        component.fullscreenButton = (TextView) findViewById(R.id.fullscreen_button);
        component.settingsButton = findViewById(R.id.settings);
    }

    @Override
    public void bind(Object rawComponent) {
        PlayerControlBar component = (PlayerControlBar) rawComponent;
        // unbind releases the same three props; a prop added to the component needs a line in both
        // methods.
        component.viewModel.bind();
        component.seeking.bind();
        component.playPauseVisible.bind();
    }

    @Override
    public void unbind() {
        this.component.viewModel.unbind();
        this.component.seeking.unbind();
        this.component.playPauseVisible.unbind();
    }

    @Override
    public Object getComponent() {
        return component;
    }


    /**
     * onLayout, onMeasure and onDraw are protected, and setMeasuredDimension is protected final,
     * so these public wrappers let the component reach the default behaviour.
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
        // The superclass state goes into saveState, and what restoreState returns is what the
        // superclass receives, so the two stay paired.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes after the view is attached and pauses before it detaches.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Covers a callback that arrives before the constructor has assigned component.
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
