/*
 * Android view that hosts a MediaElement and lets it size and place the image. Construction
 * creates the component. init inflates the layout and stores the image view and hatchling stub on
 * it; when XML attributes were given, it also reads the aspect ratio and placeholder color into
 * the component's props. Measuring and laying out are handed to the component, which can call back
 * into the bridge methods for FrameLayout's defaults. bind and unbind attach and detach the same
 * ten props, and the remaining hooks forward state, attachment, visibility and configuration.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

/**
 * Host view for MediaElement; the layout must contain image and hatchling_stub. Measuring and laying out go through the component, which keeps the aspect ratio.
 */
public class MediaElementView extends FrameLayout implements IComponentView {

    public final MediaElement component;

    public Object getComponent() {
        return component;
    }

    public MediaElementView(Context context) {
        super(context);
        component = (MediaElement) Component.create(MediaElement.class, this, null);
    }

    public MediaElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (MediaElement) Component.create(MediaElement.class, this, attrs);
    }

    public MediaElementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (MediaElement) Component.create(MediaElement.class, this, attrs);
    }

    public MediaElementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (MediaElement) Component.create(MediaElement.class, this, attrs);
    }

    public void init(Object target, Object extra) {
        inflate(getContext(), R.layout.media_element, this);

        MediaElement element = (MediaElement) target;
        element.imageView = (ImageView) findViewById(R.id.image);
        element.hatchStub = (ViewStub) findViewById(R.id.hatchling_stub);

        // extra is read as the AttributeSet; when it is null, both props keep their defaults.
        if (extra != null) {
            int[] ids = new int[] {
                R.attr.aspectRatio,
                R.attr.placeholderColor
            };
            // After sorting, indices[0] and indices[1] give where aspectRatio and placeholderColor
            // landed. For example, if placeholderColor's id is smaller, ids becomes
            // {placeholderColor, aspectRatio} and indices becomes {1, 0}.
            int[] indices = new int[2];

            // obtainStyledAttributes needs sorted ids; values are read through indices.
            ArrayHelper.sortWithIndices(ids, indices);
            TypedArray a = getContext().obtainStyledAttributes((AttributeSet) extra, ids);
            element.aspectRatio.readAttribute(a, indices[0]);
            element.placeholderColor.readAttribute(a, indices[1]);
            // Recycled only after both reads, since the TypedArray cannot be used once it is
            // returned.
            a.recycle();
        }
    }

    /**
     * Ten props attached in a fixed order; unbind detaches the same ten in the same order, so a
     * prop added to MediaElement needs a line in both methods.
     */
    public void bind(Object target) {
        MediaElement element = (MediaElement) target;
        element.asset.onAttach();
        element.itemId.onAttach();
        element.aspectRatio.onAttach();
        element.jpegFormat.onAttach();
        element.scaleToDisplay.onAttach();
        element.videoEnabled.onAttach();
        element.roundedCorners.onAttach();
        element.opacity.onAttach();
        element.placeholderColor.onAttach();
        element.autoplay.onAttach();
    }

    public void unbind() {
        component.asset.onDetach();
        component.itemId.onDetach();
        component.aspectRatio.onDetach();
        component.jpegFormat.onDetach();
        component.scaleToDisplay.onDetach();
        component.videoEnabled.onDetach();
        component.roundedCorners.onDetach();
        component.opacity.onDetach();
        component.placeholderColor.onDetach();
        component.autoplay.onDetach();
    }

    /**
     * Android requires onMeasure to record a measured size, so measureElement must end by calling
     * thisSetMeasuredDimension or superOnMeasure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measureElement(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child placement is left to the component, which can fall back to superOnLayout.
        component.layoutElement(changed, l, t, r, b);
    }

    // Parcelable

    @Override
    public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    // Laying out and drawing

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

    // Window attachment and visibility

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Skips the call made from the superclass constructor, before the component is assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }

    /**
     * The component is paused while the view is still attached.
     */
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}
