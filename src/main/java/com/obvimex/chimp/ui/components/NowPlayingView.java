/*
 * Hosts a NowPlaying component in a FrameLayout and passes the Android view lifecycle through to
 * it. Each constructor creates the component with NowPlaying.create, passing this view and any XML
 * attributes. init only inflates the now_playing layout, and bind and unbind do nothing because
 * NowPlaying has no props to attach. The other overrides relay measurement, saved state, window
 * attachment, visibility and configuration changes.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class NowPlayingView extends FrameLayout implements IComponentView {

    public final NowPlaying component;

    public NowPlayingView(Context context) {
        super(context);
        component = (NowPlaying) NowPlaying.create(NowPlaying.class, this, null, new Object[0]);
    }

    public NowPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (NowPlaying) NowPlaying.create(NowPlaying.class, this, attrs, new Object[0]);
    }

    public NowPlayingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (NowPlaying) NowPlaying.create(NowPlaying.class, this, attrs, new Object[0]);
    }

    public NowPlayingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (NowPlaying) NowPlaying.create(NowPlaying.class, this, attrs, new Object[0]);
    }



    @Override
    public void init(Object component, Object attributes) {
        // Adds the now_playing children under this view; no child is handed to the component, and
        // the attributes are ignored.
        View.inflate( getContext(), R.layout.now_playing, this );
        NowPlaying c = (NowPlaying)component;
    }

    @Override
    public void bind(Object component) {
        NowPlaying c = (NowPlaying)component;
    }

    @Override
    public void unbind() {
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        // Gives the component access to FrameLayout's own onLayout, which can only be called
        // through super from this subclass.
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
        // through here.
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state; restore passes super whatever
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
        // component is assigned only after super(...) returns, so this check guards against a
        // callback that arrives during the superclass constructor.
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
        // Pausing happens before super, the reverse of attach, which calls super first and then
        // resume.
        component.pause();
        super.onDetachedFromWindow();
    }
}
