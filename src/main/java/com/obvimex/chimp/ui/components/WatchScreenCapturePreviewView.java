/*
 * Android view that hosts a WatchScreenCapturePreview component and forwards the view's lifecycle
 * to it. Each constructor builds the component through the static create factory, passing this
 * view and its attributes. init inflates the layout and wires child components found by id into
 * the component's fields. bind attaches the component's four props and unbind detaches the same
 * four. Window attach and detach resume and pause the component, saved state is wrapped by the
 * component around the superclass state, and the super/this helper methods expose RelativeLayout's
 * protected measure, layout and draw calls to the component.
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
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.video.VideoComponent;
import com.obvimex.chimp.ui.views.BisonTextView;

public class WatchScreenCapturePreviewView extends RelativeLayout implements IComponentView {
    public final WatchScreenCapturePreview component;

    public WatchScreenCapturePreviewView(Context context) {
        super(context);
        // The one-argument constructor has no AttributeSet, so null goes to the factory in its
        // place.
        component = (WatchScreenCapturePreview) WatchScreenCapturePreview.create(WatchScreenCapturePreview.class, this, null, new Object[0]);
    }

    public WatchScreenCapturePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (WatchScreenCapturePreview) WatchScreenCapturePreview.create(WatchScreenCapturePreview.class, this, attrs, new Object[0]);
    }

    public WatchScreenCapturePreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (WatchScreenCapturePreview) WatchScreenCapturePreview.create(WatchScreenCapturePreview.class, this, attrs, new Object[0]);
    }

    public WatchScreenCapturePreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (WatchScreenCapturePreview) WatchScreenCapturePreview.create(WatchScreenCapturePreview.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object componentObject, Object attrs) {
        // Inflation must come first: the findViewById calls below only find children once the
        // layout has been added with this view as its root.
        View.inflate(getContext(), R.layout.watch_screen_capture_preview, this);
        WatchScreenCapturePreview c = (WatchScreenCapturePreview) componentObject;

        // Each child is cast to IComponentView and its component pulled out; if an id were absent,
        // findViewById would return null and getComponent would throw NullPointerException.
        c.overlayImage = (AssetImage) ((IComponentView) findViewById(R.id.collection_title)).getComponent();
        c.stickerOverlay = (StickerOverlay) ((IComponentView) findViewById(R.id.sticker_overlay)).getComponent();
        // The close button is stored as the view itself rather than as a component.
        c.closeButton = (BisonTextView) findViewById(R.id.close_button);
        c.video = (VideoComponent) ((IComponentView) findViewById(R.id.video)).getComponent();
        c.titleText = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
    }

    @Override
    public void bind(Object componentObject) {
        WatchScreenCapturePreview c = (WatchScreenCapturePreview) componentObject;
        // Each prop attached here is detached by unbind in the same order.
        c.viewModel.onAttach();
        c.showCloseButton.onAttach();
        c.muted.onAttach();
        c.allowVideo.onAttach();
    }

    @Override
    public void unbind() {
        // Unlike bind, this works on the component field rather than on an argument.
        component.viewModel.onDetach();
        component.showCloseButton.onDetach();
        component.muted.onDetach();
        component.allowVideo.onDetach();
    }

    public Object getComponent() {
        return component;
    }

    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    public Parcelable onSaveInstanceState() {
        // The component receives the superclass state and returns the Parcelable that is actually
        // saved; restore mirrors this by letting the component unwrap the state before the
        // superclass sees it.
        return component.saveState(super.onSaveInstanceState());
    }

    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after the superclass attach has finished, and pauses before
        // the superclass detach runs.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The null check covers visibility callbacks that arrive before the constructor has
        // assigned the final component field.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Only the component is notified; the superclass onConfigurationChanged is not called.
        component.notifyConfiguration(newConfig);
    }

    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}
