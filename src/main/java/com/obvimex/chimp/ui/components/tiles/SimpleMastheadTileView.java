/*
 * Android RelativeLayout that hosts a SimpleMastheadTile and forwards framework callbacks to it.
 * Each constructor creates the tile through SimpleMastheadTile.create; init inflates
 * simple_masthead_tile and hands the tile its six child components, which its listeners later
 * write to. bind and unbind attach and detach four props, including mastheadItem. Measure, layout,
 * saved state, visibility, configuration and window events go to the tile, and the superOn...
 * methods and thisSetMeasuredDimension give the tile access to the base layout's own versions.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.FollowButton;
import com.obvimex.chimp.ui.components.JustView;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.VesselText;

public class SimpleMastheadTileView extends RelativeLayout implements IComponentView {
    public final SimpleMastheadTile component;

    /**
     * Created from code without attributes, so create gets null for attrs.
     */
    public SimpleMastheadTileView(Context context) {
        super(context);
        component = (SimpleMastheadTile) SimpleMastheadTile.create(SimpleMastheadTile.class, this, null);
    }

    public SimpleMastheadTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SimpleMastheadTile) SimpleMastheadTile.create(SimpleMastheadTile.class, this, attrs);
    }

    public SimpleMastheadTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (SimpleMastheadTile) SimpleMastheadTile.create(SimpleMastheadTile.class, this, attrs);
    }

    public SimpleMastheadTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (SimpleMastheadTile) SimpleMastheadTile.create(SimpleMastheadTile.class, this, attrs);
    }

    /**
     * Initializes the SimpleMastheadTile, inflating the layout and
     * assigning the child components to it.
     *
     * @param component The component associated with this view.
     */
    @Override
    public void init(Object component, Object data) {
        // Inflating into this view makes the layout's children its descendants, so every
        // findViewById below searches them.
        inflate(getContext(), R.layout.simple_masthead_tile, this);
        SimpleMastheadTile s = (SimpleMastheadTile) component;
        // Each id must resolve to a view implementing IComponentView, or the cast fails; its
        // component, not the view, is stored on the tile.
        s.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();

        s.metadata = (TileMetadata) ((IComponentView) findViewById(R.id.tile_metadata)).getComponent();

        s.title = (VesselText) ((IComponentView) findViewById(R.id.masthead_title)).getComponent();

        s.followButton = (FollowButton) ((IComponentView) findViewById(R.id.follow_button)).getComponent();

        s.playButton = (TilePlayButton) ((IComponentView) findViewById(R.id.tile_play_button)).getComponent();

        s.mastheadLine = (JustView) ((IComponentView) findViewById(R.id.masthead_line)).getComponent();

    }
    @Override
    public void bind(Object component) {
        SimpleMastheadTile s = (SimpleMastheadTile) component;
        // Four props are attached here, one more than the plain tiles because of mastheadItem;
        // unbind detaches the same four and the two lists must stay matched.
        s.highlighted.onAttach();
        s.item.onAttach();
        s.playable.onAttach();
        s.mastheadItem.onAttach();
    }

    @Override
    public void unbind() {
        // Uses the final field rather than a parameter, so unbind always works on this view's own
        // tile.
        SimpleMastheadTile s = component;
        s.highlighted.onDetach();
        s.item.onDetach();
        s.playable.onDetach();
        s.mastheadItem.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        // Calls the base layout directly; the onLayout override below sends work to the tile, so
        // the tile uses this method to reach default layout without recursion.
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
        // Exposes the protected setMeasuredDimension so the tile can record the final size from
        // measureTile.
        setMeasuredDimension(width, height);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        component.layoutChildren(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Android expects onMeasure to set a measured size, so measureTile has to finish through
        // superOnMeasure or thisSetMeasuredDimension.
        component.measureTile(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The base state is saved first and handed to the tile, whose return value is what gets
        // stored; on restore the tile handles the state before the base class receives the result.
        Parcelable c = super.onSaveInstanceState();
        return component.onSaveInstanceState(c);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.onRestoreInstanceState(state));
    }


    @Override
    public void onAttachedToWindow() {
        // On attach the base runs before the tile; detach below reverses this and lets the tile
        // react before the base class.
        super.onAttachedToWindow();
        component.onAttachedToWindow();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The final field is still null until create returns inside the constructor, so a
        // visibility callback that comes earlier is dropped.
        if (component != null) {
            component.onVisibilityChanged(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Only the tile handles the configuration change; the base class handler is not invoked.
        component.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        component.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }
}
