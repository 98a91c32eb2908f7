/*
 * Android layout that hosts a PickerTile and routes framework callbacks to it. Each constructor
 * builds the tile through PickerTile.create, init takes the media element from the inflated
 * picker_tile layout, and bind and unbind attach and detach the tile's props. Measuring, layout,
 * state and window events go to the tile, while the superOn... methods let the tile reach the base
 * layout's own behavior.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.views.AspectRatioRelativeLayout;

public class PickerTileView extends AspectRatioRelativeLayout implements IComponentView {
    public final PickerTile component;

    /**
     * Built from code with no attribute set, so create receives null for attrs.
     */
    public PickerTileView(Context context) {
        super(context);
        component = (PickerTile) PickerTile.create(PickerTile.class, this, null);
    }

    public PickerTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (PickerTile) PickerTile.create(PickerTile.class, this, attrs);
    }

    public PickerTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (PickerTile) PickerTile.create(PickerTile.class, this, attrs);
    }

    public PickerTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (PickerTile) PickerTile.create(PickerTile.class, this, attrs);
    }

    /**
     * Initializes the PickerTile, inflating the layout and
     * assigning the child components to it.
     *
     * @param component The component associated with this view.
     */
    @Override
    public void init(Object component, Object data) {
        // Inflating with this view as root adds the layout's children here, which lets the
        // findViewById below locate media_element.
        inflate(getContext(), R.layout.picker_tile, this);
        PickerTile p = (PickerTile) component;
        // The child found must implement IComponentView; its component becomes the tile's
        // mediaElement, which PickerTile$1 writes assets into.
        p.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();
    }

    @Override
    public void bind(Object component) {
        PickerTile p = (PickerTile) component;
        // Attaches the same three props that unbind detaches, so a prop added to one list has to
        // be added to the other.
        p.highlighted.onAttach();
        p.item.onAttach();
        p.playable.onAttach();
    }

    @Override
    public void unbind() {
        // Reads the final field instead of a parameter, so it always detaches this view's own
        // tile.
        PickerTile p = component;
        p.highlighted.onDetach();
        p.item.onDetach();
        p.playable.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        // Calls the base layout directly and skips the onLayout override below, so the tile can
        // use the default layout without looping back into itself.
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
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        component.layoutChildren(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Android requires onMeasure to record a measured size, so measureTile has to end in
        // superOnMeasure or thisSetMeasuredDimension.
        component.measureTile(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The tile receives the base state, and its return value is what gets saved; restore
        // mirrors this by letting the tile handle the state before the base class sees it.
        Parcelable c = super.onSaveInstanceState();
        return component.onSaveInstanceState(c);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.onRestoreInstanceState(state));
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach notifies the base first and then the tile, and detach below runs in the opposite
        // order.
        component.onAttachedToWindow();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field stays null until create returns in the constructor, so a visibility callback
        // that arrives earlier is not forwarded.
        if (component != null) {
            component.onVisibilityChanged(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        component.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }
}
