/*
 * Puts a CaptureLikeButton inside a RelativeLayout built from like_button. init hands the button
 * its icon, count and container views and, when XML attributes are given, reads the icon size,
 * count size and count offset into its size props. bind attaches those props together with liked
 * and capture, and unbind detaches the same five. State saving, window attachment, visibility and
 * configuration changes are passed through to the component.
 */
package com.obvimex.chimp.ui.components.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

/**
 * View host that delegates lifecycle, state and layout calls to its CaptureLikeButton component.
 */
public class CaptureLikeButtonView extends RelativeLayout implements IComponentView {

    /**
     * Assigned only after the superclass constructor returns; onVisibilityChanged relies on its
     * null check for calls made before that.
     */
    public final CaptureLikeButton component;

    public CaptureLikeButtonView(Context context) {
        super(context);
        // A view built in code has no XML attributes, so null is passed.
        component = (CaptureLikeButton) CaptureLikeButton.create(CaptureLikeButton.class, this, null, new Object[0]);
    }

    public CaptureLikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (CaptureLikeButton) CaptureLikeButton.create(CaptureLikeButton.class, this, attrs, new Object[0]);
    }

    public CaptureLikeButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (CaptureLikeButton) CaptureLikeButton.create(CaptureLikeButton.class, this, attrs, new Object[0]);
    }

    public CaptureLikeButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (CaptureLikeButton) CaptureLikeButton.create(CaptureLikeButton.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object component, Object attrs) {
        inflate(getContext(), R.layout.like_button, this);

        CaptureLikeButton button = (CaptureLikeButton) component;
        button.iconView = ((TextView) findViewById(R.id.like_icon));
        button.countView = ((TextView) findViewById(R.id.like_count));
        button.iconContainer = (findViewById(R.id.like_button_space));

        // With no attributes, the size props keep whatever values they were created with.
        if( attrs != null ) {
            AttributeSet _attrs = (AttributeSet)attrs;
            // obtainStyledAttributes expects attribute ids in ascending order, so this array is
            // sorted next and indexes is read to find the slot of each of the three entries, in
            // the order listed here.
            int[] viewAttributes = { R.attr.iconSize, R.attr.countSize, R.attr.countOffset };
            int[] indexes = new int[viewAttributes.length];
            ArrayHelper.sortWithIndices(viewAttributes, indexes);

            TypedArray a = getContext().obtainStyledAttributes(_attrs, viewAttributes);

            button.iconSize.readAttribute(a, indexes[0]);
            button.countSize.readAttribute(a, indexes[1]);
            // The countOffset attribute is read into containerWidth.
            button.containerWidth.readAttribute(a, indexes[2]);

            // A TypedArray must be recycled once read; the props have taken their values by this
            // point.
            a.recycle();
        }

    }

    @Override
    public void bind(Object component) {
        CaptureLikeButton button = (CaptureLikeButton) component;
        button.liked.onAttach();
        button.iconSize.onAttach();
        button.countSize.onAttach();
        button.containerWidth.onAttach();
        // All five props are attached here, and unbind detaches them in the same order.
        button.capture.onAttach();
    }

    @Override
    public void unbind() {
        // Detaches the props of the field's component rather than a passed one.
        component.liked.onDetach();
        component.iconSize.onDetach();
        component.countSize.onDetach();
        component.containerWidth.onDetach();
        component.capture.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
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
    public void thisSetMeasuredDimension(int w, int h) {
        setMeasuredDimension(w, h);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superParcel = super.onSaveInstanceState();
        // The layout's state is saved first and then wrapped by the component.
        return component.saveState(superParcel);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Parcelable superState = component.restoreState(state);
        // The component unwraps its own part and returns the layout's state for the superclass to
        // restore.
        super.onRestoreInstanceState(superState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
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
        // Pauses while the view is still attached, the mirror of resuming after the superclass
        // attaches.
        component.pause();
        super.onDetachedFromWindow();
    }

}
