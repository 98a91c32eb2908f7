/*
 * Android view that hosts a ThreadSeedTile component and connects it to the layout and the view
 * lifecycle. Every constructor creates the component through ThreadSeedTile.create. init then
 * inflates the thread_seed_tile layout and copies each child's component into the tile's fields,
 * while bind and unbind turn the tile's observable properties on and off as a group. The layout,
 * measure and draw hooks expose RelativeLayout's own behavior to the component. State saving,
 * attach, detach, visibility and configuration events are forwarded to the component.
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
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.video.VideoComponent;

public class ThreadSeedTileView extends RelativeLayout implements IComponentView {

    /**
     * Created once in the constructor and kept for the life of the view.
     */
    public final ThreadSeedTile component;

    public ThreadSeedTileView(Context context) {
        super(context);
        // The cast throws if create returns anything other than a ThreadSeedTile; this constructor
        // passes null attributes.
        component = ThreadSeedTile.class.cast(ThreadSeedTile.create(ThreadSeedTile.class, this, null));
    }

    public ThreadSeedTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = ThreadSeedTile.class.cast(ThreadSeedTile.create(ThreadSeedTile.class, this, attrs));
    }

    public ThreadSeedTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = ThreadSeedTile.class.cast(ThreadSeedTile.create(ThreadSeedTile.class, this, attrs));
    }

    public ThreadSeedTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = ThreadSeedTile.class.cast(ThreadSeedTile.create(ThreadSeedTile.class, this, attrs));
    }

    @Override
    public void init(Object viewObj, Object viewController) {
        // Inflation must come first, because each findViewById below relies on the inflated
        // children; a missing id or a child that is not an IComponentView would throw here.
        inflate(getContext(), R.layout.thread_seed_tile, this);
        ThreadSeedTile view = (ThreadSeedTile) viewObj;
        // The tile stores each child's component rather than the child view, except loadingView,
        // which is kept as a plain View.
        view.videoComponent = (VideoComponent) ((IComponentView) findViewById(R.id.video)).getComponent();
        view.stickerOverlay = (StickerOverlay) ((IComponentView) findViewById(R.id.sticker_overlay)).getComponent();
        view.loadingView = findViewById(R.id.loading_indicator);
        view.shareButton = (GrowButton) ((IComponentView) findViewById(R.id.share_button)).getComponent();
        view.likeButton = (GrowButton) ((IComponentView) findViewById(R.id.like_button)).getComponent();
        view.moreButton = (GrowButton) ((IComponentView) findViewById(R.id.more_button)).getComponent();
        view.commentButton = (GrowButton) ((IComponentView) findViewById(R.id.comment_button)).getComponent();
        view.likeCount = (VesselText) ((IComponentView) findViewById(R.id.like_count)).getComponent();
        view.avatar = (Avatar) ((IComponentView) findViewById(R.id.avatar)).getComponent();
        view.username = (VesselText) ((IComponentView) findViewById(R.id.username)).getComponent();
        view.title = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
        view.commentCount = (VesselText) ((IComponentView) findViewById(R.id.comment_count)).getComponent();
    }

    @Override
    public void bind(Object viewObj) {
        // bind works on the object it is passed, while unbind works on this view's own component
        // field.
        ThreadSeedTile view = (ThreadSeedTile) viewObj;
        // The same six properties are bound here and unbound in unbind, so a property added to one
        // list belongs in the other.
        view.capture.bind();
        view.muted.bind();
        view.allowBitmap.bind();
        view.allowVideo.bind();
        view.onTap.bind();
        view.positionProvider.bind();
    }

    @Override
    public void unbind() {
        component.capture.unbind();
        component.muted.unbind();
        component.allowBitmap.unbind();
        component.allowVideo.unbind();
        component.onTap.unbind();
        component.positionProvider.unbind();
    }

    @Override
    public Object getComponent() {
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
    public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the parent's saved state, and restoreState unwraps it before the
        // rest goes back to the parent, so the two must stay symmetric.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume runs after the parent's attach and pause before the parent's detach, so the
        // component is active only while the view is attached.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged can be called while the RelativeLayout constructor is still running,
        // before component is assigned, hence the null check.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The new configuration goes only to the component; RelativeLayout's own handler is not
        // called here.
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}
