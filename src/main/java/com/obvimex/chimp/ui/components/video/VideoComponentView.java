/*
 * Wraps a VideoComponent in a FrameLayout so it can be placed in layouts, with the view acting as
 * a thin shell that routes Android callbacks into the component. Each constructor creates the
 * component through VideoComponent.create, passing itself and any XML attributes. init inflates
 * the video layout, links the placeholder image and display texture child components, and reads
 * styled attributes. bind and unbind connect and disconnect the component's properties and sources
 * as a matched pair, while layout, measure, saved state and lifecycle events are forwarded to the
 * component.
 */
package com.obvimex.chimp.ui.components.video;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.ImageComponent;

public class VideoComponentView extends FrameLayout implements IComponentView<VideoComponent> {
    public final VideoComponent component;

    public VideoComponentView(Context context) {
        super(context);
        // The single-argument constructor has no XML attributes, so null is passed and init skips
        // attribute reading.
        component = (VideoComponent) VideoComponent.create(VideoComponent.class, this, null);
    }

    public VideoComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (VideoComponent) VideoComponent.create(VideoComponent.class, this, attrs);
    }

    public VideoComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (VideoComponent) VideoComponent.create(VideoComponent.class, this, attrs);
    }

    public VideoComponentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (VideoComponent) VideoComponent.create(VideoComponent.class, this, attrs);
    }


    @Override
    public void init(VideoComponent component, Object attributes) {
        // Inflating into this view must come first, because the two findViewById lookups below
        // need the inflated children.
        View.inflate(getContext(), R.layout.video_component, this);

        component.imageComponent = ((IComponentView<ImageComponent>) findViewById(R.id.placeholder_image)).getComponent();
        component.displayTexture = ((IComponentView<ExoDisplayTexture>) findViewById(R.id.exo)).getComponent();

        if (attributes != null) {
            AttributeSet attrs = (AttributeSet) attributes;
            // obtainStyledAttributes expects its attribute array in ascending id order, so the
            // list is sorted before use and indices is filled alongside it. The loadAttribute
            // calls below must stay in the same order as the entries in this list, since p walks
            // indices from the first entry.
            int[] attrList = {
                    R.attr.aspectRatio,
                    R.attr.placeholderColor
            };
            int[] indices = new int[attrList.length];
            ArrayHelper.sortWithIndices(attrList, indices);
            TypedArray a = getContext().obtainStyledAttributes(attrs, attrList);
            int p = 0;

            component.aspectRatio.loadAttribute(a, indices[p++]);
            component.placeholderColor.loadAttribute(a, indices[p++]);

            // Returns the TypedArray to the framework once both values have been copied out.
            a.recycle();
        }
    }

    @Override
    public void bind(VideoComponent component) {
        // Properties are bound and sources attached here, and unbind must undo every entry, so any
        // new property belongs in both lists.
        component.aspectRatio.bind();
        component.enabled.bind();
        component.sourceEnabled.bind();
        component.imageUri.bind();
        component.videoUri.bind();
        component.loop.bind();
        component.autoLoop.bind();
        component.muted.bind();
        component.placeholderColor.bind();
        component.videoSource.attach();
        component.imageSource.attach();
        component.viewMode.attach();
    }

    @Override
    public void unbind() {
        // Works on the component field rather than a parameter, undoing each bind and attach made
        // in bind.
        component.aspectRatio.unbind();
        component.enabled.unbind();
        component.sourceEnabled.unbind();
        component.imageUri.unbind();
        component.videoUri.unbind();
        component.loop.unbind();
        component.autoLoop.unbind();
        component.muted.unbind();
        component.placeholderColor.unbind();
        component.videoSource.detach();
        component.imageSource.detach();
        component.viewMode.detach();
    }

    @Override
    public VideoComponent getComponent() {
        return component;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // these must match IComponentView exactly
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        // These helpers let the component reach FrameLayout's own layout, measure and draw code,
        // which the overrides below replace with calls into the component; calling onLayout or
        // onMeasure here instead would route straight back into the component.
        super.onLayout(changed, left, top, right, bottom);
    }

    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
        // setMeasuredDimension is protected on View, so the component goes through this method to
        // report its measured size.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // these should not be touched in here, only in component
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        component.layoutSelf(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measureSelf(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps FrameLayout's saved state, and onRestoreInstanceState unwraps it
        // with restoreState before handing the rest to super, so the two must stay symmetric.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first so the view is attached before the component resumes; on detach the
        // order is reversed and the component pauses before super.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // this happens before init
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
