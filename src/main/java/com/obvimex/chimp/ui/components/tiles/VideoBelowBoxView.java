/*
 * Hosts a VideoBelowBox component inside a RelativeLayout and hands it the view's life cycle.
 * Constructors create the component through VideoBelowBox.create. init inflates the
 * video_below_box layout into this view and stores the badge, metadata, media element and play
 * button child components on the tile, which the tile's onBind needs. Measuring and layout are
 * handed to the component, which can call back into the RelativeLayout through the super* methods
 * and thisSetMeasuredDimension. Save, restore, attach, detach, visibility and configuration events
 * are passed straight through.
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
import com.obvimex.chimp.ui.components.MediaElement;

public class VideoBelowBoxView extends RelativeLayout implements IComponentView {
    public final VideoBelowBox component;

    public VideoBelowBoxView(Context context) {
        super(context);
        this.component = (VideoBelowBox) VideoBelowBox.create(VideoBelowBox.class, this, null, new Object[0]);
    }

    public VideoBelowBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.component = (VideoBelowBox) VideoBelowBox.create(VideoBelowBox.class, this, attrs, new Object[0]);
    }

    public VideoBelowBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.component = (VideoBelowBox) VideoBelowBox.create(VideoBelowBox.class, this, attrs, new Object[0]);
    }

    public VideoBelowBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.component = (VideoBelowBox) VideoBelowBox.create(VideoBelowBox.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object component, Object attrs) {
        // Inflating with this view as the root adds the layout's views as its children, so the
        // findViewById calls below search them. Each id must exist and hold an IComponentView, or
        // the lookup or the cast fails.
        View.inflate(getContext(), R.layout.video_below_box, this);
        VideoBelowBox tile = (VideoBelowBox) component;
        tile.badge = (TileBadge) ((IComponentView) findViewById(R.id.badge)).getComponent();
        tile.metadata = (TileMetadata) ((IComponentView) findViewById(R.id.metadata)).getComponent();
        tile.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();
        tile.playButton = (TilePlayButton) ((IComponentView) findViewById(R.id.play_button)).getComponent();
    }

    @Override
    public void bind(Object component) {
        // Binds the same three properties that unbind releases, in the same order.
        VideoBelowBox tile = (VideoBelowBox) component;
        tile.highlighted.bind();
        tile.item.bind();
        tile.playable.bind();
    }

    @Override
    public void unbind() {
        this.component.highlighted.unbind();
        this.component.item.unbind();
        this.component.playable.unbind();
    }

    @Override
    public Object getComponent() {
        return this.component;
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

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The RelativeLayout's own layout pass is not run here; the component places the children
        // and can still call superOnLayout for the default behaviour.
        this.component.layoutChildren(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizing is left to the component, which has to record a size through
        // thisSetMeasuredDimension or superOnMeasure, because Android requires every onMeasure to
        // set the measured dimensions.
        this.component.measureTile(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return this.component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(this.component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes after super attaches, and onDetachedFromWindow pauses it before
        // super detaches, so the pair brackets the attached period.
        this.component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // May be called from the super constructor before component is assigned
        if (this.component != null) {
            this.component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        this.component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        this.component.pause();
        super.onDetachedFromWindow();
    }
}
