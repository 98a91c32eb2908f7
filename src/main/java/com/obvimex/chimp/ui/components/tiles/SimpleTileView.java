/*
 * Android layout that hosts a SimpleTile and relays framework callbacks to it. Each constructor
 * builds the tile through SimpleTile.create; init inflates simple_tile and assigns the media
 * element and title that SimpleTile$2 writes to. bind and unbind attach and detach the
 * highlighted, item and playable props, and measure, layout, state and window events are delegated
 * to the tile, with the superOn... methods exposing the base layout's behavior.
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
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.views.AspectRatioRelativeLayout;

public class SimpleTileView extends AspectRatioRelativeLayout implements IComponentView {
    public final SimpleTile component;

    /**
     * Created from code, so create receives null in place of an attribute set.
     */
    public SimpleTileView(Context context) {
        super(context);
        component = (SimpleTile) SimpleTile.create(SimpleTile.class, this, null);
    }

    public SimpleTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SimpleTile) SimpleTile.create(SimpleTile.class, this, attrs);
    }

    public SimpleTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (SimpleTile) SimpleTile.create(SimpleTile.class, this, attrs);
    }

    public SimpleTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (SimpleTile) SimpleTile.create(SimpleTile.class, this, attrs);
    }

    /**
     * Initializes the SimpleTile, inflating the layout and
     * assigning the child components to it.
     *
     * @param component The component associated with this view.
     */
    @Override
    public void init(Object component, Object data) {
        // Inflating with this view as root places the layout's children inside it, which the two
        // findViewById calls below depend on.
        inflate(getContext(), R.layout.simple_tile, this);
        SimpleTile s = (SimpleTile) component;
        s.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();
        // Both children must implement IComponentView; their components are kept on the tile as
        // mediaElement and title.
        s.title = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
    }

    @Override
    public void bind(Object component) {
        SimpleTile s = (SimpleTile) component;
        // The three props attached here are the same three detached in unbind, and the two lists
        // must change together.
        s.highlighted.onAttach();
        s.item.onAttach();
        s.playable.onAttach();
    }

    @Override
    public void unbind() {
        SimpleTile s = component;
        s.highlighted.onDetach();
        s.item.onDetach();
        s.playable.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        // Reaches the base layout directly, since the onLayout override below sends layout to the
        // tile and calling it from the tile would loop.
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
        // measureTile must end with a recorded size, as Android requires of onMeasure, through
        // superOnMeasure or thisSetMeasuredDimension.
        component.measureTile(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The tile wraps or returns the base state, and that result is saved; restore runs the
        // tile first and passes its result to the base class.
        Parcelable c = super.onSaveInstanceState();
        return component.onSaveInstanceState(c);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.onRestoreInstanceState(state));
    }


    @Override
    public void onAttachedToWindow() {
        // Attach runs the base before the tile, and detach below runs the tile before the base.
        super.onAttachedToWindow();
        component.onAttachedToWindow();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is assigned only after create returns, so a visibility callback arriving
        // earlier is ignored.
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
