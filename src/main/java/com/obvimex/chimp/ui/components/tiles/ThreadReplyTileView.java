/*
 * Android view that hosts a ThreadReplyTile and passes view work to it. Each constructor creates
 * the tile through ThreadReplyTile.create with this view and its attributes. init inflates the
 * reply layout and hands the child components to the tile, and bind and unbind connect its six
 * props. Lifecycle callbacks forward to the tile: attaching resumes it, detaching pauses it, and
 * saved state, visibility and configuration changes pass through it. The super methods give the
 * tile the default RelativeLayout measuring, layout and drawing.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.video.VideoComponent;

public class ThreadReplyTileView extends RelativeLayout implements IComponentView {

	/**
	 * All four constructors build the tile the same way; only this one passes no attribute set.
	 */
	public ThreadReplyTileView(final Context context) {
		super(context);
		component = ((ThreadReplyTile) ThreadReplyTile.create(ThreadReplyTile.class, this, null,
		    new Object[0]));
	}

	public ThreadReplyTileView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		component = ((ThreadReplyTile) ThreadReplyTile.create(ThreadReplyTile.class, this,
		    attributeSet, new Object[0]));
	}

	public ThreadReplyTileView(final Context context, final AttributeSet attributeSet, final int i) {
		super(context, attributeSet, i);
		component = ((ThreadReplyTile) ThreadReplyTile.create(ThreadReplyTile.class, this,
		    attributeSet, new Object[0]));
	}

	public ThreadReplyTileView(final Context context, final AttributeSet attributeSet,
	    final int defStyle, final int defStyleRes) {
		super(context, attributeSet, defStyle, defStyleRes);
		component = ((ThreadReplyTile) ThreadReplyTile.create(ThreadReplyTile.class, this,
		    attributeSet, new Object[0]));
	}

	@Override
	public void init(final Object component, final Object obj) {
		// Inflates into this view first, because every lookup below searches the new children.
		View.inflate(getContext(), R.layout.thread_reply_tile, this);
		final ThreadReplyTile tile = (ThreadReplyTile) component;
		// Most children are component views, so the tile gets each one's component rather than the
		// Android view. The loading indicator and avatar container are stored as plain views.
		tile.videoComponent = ((VideoComponent) ((IComponentView) findViewById(R.id.video))
		    .getComponent());
		tile.stickerOverlay = ((StickerOverlay) ((IComponentView) findViewById(R.id.sticker_overlay))
		    .getComponent());
		tile.loadingView = findViewById(R.id.loading_indicator);
		tile.avatar = ((Avatar) ((IComponentView) findViewById(R.id.avatar)).getComponent());
		tile.username = ((VesselText) ((IComponentView) findViewById(R.id.username))
		    .getComponent());
		tile.timeAgo = ((VesselText) ((IComponentView) findViewById(R.id.timeago)).getComponent());
		tile.moreButton = ((GrowButton) ((IComponentView) findViewById(R.id.more_button))
		    .getComponent());
		tile.likeButton = ((GrowButton) ((IComponentView) findViewById(R.id.like_button))
		    .getComponent());
		tile.commentButton = ((GrowButton) ((IComponentView) findViewById(R.id.comment_button))
		    .getComponent());
		tile.shareButton = ((GrowButton) ((IComponentView) findViewById(R.id.share_button))
		    .getComponent());
		tile.likeCount = ((VesselText) ((IComponentView) findViewById(R.id.like_count))
		    .getComponent());
		tile.commentCount = ((VesselText) ((IComponentView) findViewById(R.id.comment_count))
		    .getComponent());
		tile.avatarContainer = ((LinearLayout) findViewById(R.id.avatar_container));
	}

	@Override
	public void bind(final Object component) {
		final ThreadReplyTile tile = (ThreadReplyTile) component;
		// bind takes the tile as an argument while unbind uses the field; both act on the same six
		// props.
		tile.capture.bind();
		tile.muted.bind();
		tile.allowBitmap.bind();
		tile.allowVideo.bind();
		tile.onTap.bind();
		tile.positionProvider.bind();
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
	public void superOnLayout(final boolean b, final int left, final int top, final int right,
	    final int bottom) {
		// Runs RelativeLayout's own onLayout, so the tile can fall back to the default layout.
		super.onLayout(b, left, top, right, bottom);
	}

	@Override
	public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void superOnDraw(final Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void thisSetMeasuredDimension(final int measuredWidth, final int measuredHeight) {
		// Exposes the protected setMeasuredDimension so the tile can report a size from its own
		// measuring.
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The tile wraps the RelativeLayout state. On restore, the tile gets the parcel first and
		// passes its result on to super, the reverse of this order.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(final Parcelable parcelable) {
		super.onRestoreInstanceState(component.restoreState(parcelable));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes the tile only after super has attached the view.
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(final View view, final int i) {
		super.onVisibilityChanged(view, i);
		// The field is null until the constructor assigns it, so a visibility call made during
		// construction is skipped.
		if(component != null) {
			component.notifyVisibility(i);
		}
	}

	@Override
	protected void onConfigurationChanged(final Configuration configuration) {
		component.notifyConfiguration(configuration);
	}

	@Override
	public void onDetachedFromWindow() {
		// Pauses the tile before super detaches the view, the reverse of the attach order.
		component.pause();
		super.onDetachedFromWindow();
	}

	/**
	 * Created once in the constructor and never replaced.
	 */
	public final ThreadReplyTile component;
}
