/*
 * Provides the Android RelativeLayout for ContentPlayer. It creates the component in each
 * constructor, inflates the layout and hands the child display and watermark components to it. It
 * also forwards layout, measuring, state saving, window attachment, visibility and configuration
 * callbacks. The superOn methods expose RelativeLayout's own behaviour for the component to call.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.video.ExoDisplay;

public class ContentPlayerView extends RelativeLayout implements IComponentView {

    public final ContentPlayer component;

    @Override public void init(Object c, Object p) {
        View.inflate(getContext(), R.layout.content_player, this);
        ContentPlayer component = (ContentPlayer) c;
        // Display and watermark are found through their views' IComponentView interface. The
        // component holds these references, and bindViewModel depends on them being set.
        component.display = (ExoDisplay) ((IComponentView)findViewById(R.id.video_display)).getComponent();
        component.watermark = (WatermarkComponent) ((IComponentView)findViewById(R.id.video_overlay_watermark)).getComponent();
    }

    @Override public void bind(Object component) {
        ((ContentPlayer)component).viewModel.onAttach();
    }

    @Override public void unbind() {
        component.viewModel.onDetach();
    }

    @Override
    public Object getComponent(){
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
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    /**
     * All four constructors create the component the same way. Only those that receive attributes
     * pass them on, and the first passes null instead.
     */
    public ContentPlayerView(Context context) {
        super(context);
        component = (ContentPlayer) ContentPlayer.create(ContentPlayer.class, this, null, new Object[0]);
    }

    public ContentPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (ContentPlayer) ContentPlayer.create(ContentPlayer.class, this, attrs, new Object[0]);
    }

    public ContentPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (ContentPlayer) ContentPlayer.create(ContentPlayer.class, this, attrs, new Object[0]);
    }

    public ContentPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (ContentPlayer) ContentPlayer.create(ContentPlayer.class, this, attrs, new Object[0]);
    }

    @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout and measuring go through the component. It calls back into RelativeLayout's
        // implementation and can then adjust, for example by passing the measured height to the
        // watermark.
        component.layoutChildren(changed, left, top, right, bottom);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measureContent(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state and unwraps it again on restore, so both its
        // own state and RelativeLayout's survive.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes after the view is attached, and pauses before the view is
        // detached.
        component.resume();
    }

    @Override protected void onVisibilityChanged(View v, int visibility) {
        super.onVisibilityChanged(v, visibility);
        // The field is final but assigned only after the super constructor returns, so this
        // callback can run while it is still null.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}
