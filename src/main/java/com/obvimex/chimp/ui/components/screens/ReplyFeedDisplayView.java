/*
 * Hosts a ReplyFeedDisplay component inside a LinearLayout and forwards the view's lifecycle to
 * it. Each constructor builds the component through ReplyFeedDisplay.create, handing over this
 * view and any XML attribute set. init inflates reply_feed_display and stores its child components
 * in the component's fields. bind and unbind drive the component's reply, and attach and detach
 * resume and pause it. Saved state passes through the component on its way to and from
 * LinearLayout, and the super* methods let the component reach LinearLayout's own protected
 * layout, measure and draw logic.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;

public class ReplyFeedDisplayView extends LinearLayout implements IComponentView {
	public final ReplyFeedDisplay component;
	
	public ReplyFeedDisplayView(Context context) {
		super(context);
		// No attribute set exists in this constructor, so null is passed where the others pass
		// attrs.
		this.component = ((ReplyFeedDisplay) ReplyFeedDisplay.create(ReplyFeedDisplay.class, this, null, new Object[0]));
	}
	
	public ReplyFeedDisplayView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.component = ((ReplyFeedDisplay) ReplyFeedDisplay.create( ReplyFeedDisplay.class, this, attrs, new Object[0]));
	}

	public ReplyFeedDisplayView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.component = ((ReplyFeedDisplay) ReplyFeedDisplay.create(ReplyFeedDisplay.class, this, attrs, new Object[0]));
	}

	public ReplyFeedDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.component = ((ReplyFeedDisplay) ReplyFeedDisplay.create( ReplyFeedDisplay.class, this, attrs, new Object[0]));
	}
	
	/**
	 * Fields are set on the component passed in as obj, not on this.component. Inflation must come
	 * first so that the findViewById lookups can find the children. Each id must resolve to a view
	 * implementing IComponentView whose component has the cast type, or the cast fails.
	 */
	@Override
	public void init(Object obj, Object savedInstanceState) {

   View.inflate(getContext(), R.layout.reply_feed_display, this);
      ((ReplyFeedDisplay) obj).thumbnail = ((ImageSource) ((IComponentView) findViewById(R.id.reply_image)).getComponent());
      ((ReplyFeedDisplay) obj).title = ((VesselText) ((IComponentView) findViewById(R.id.title)).getComponent());
      ((ReplyFeedDisplay) obj).dateText = ((VesselText) ((IComponentView) findViewById(R.id.timestamp)).getComponent());
      ((ReplyFeedDisplay) obj).votesText = ((VesselText) ((IComponentView) findViewById(R.id.like_count)).getComponent());
      ((ReplyFeedDisplay) obj).viewsText = ((VesselText) ((IComponentView) findViewById(R.id.view_count)).getComponent());
      ((ReplyFeedDisplay) obj).shareButton = ((GrowButton) ((IComponentView) findViewById(R.id.more_button)).getComponent());
      ((ReplyFeedDisplay) obj).stickerOverlay = ((StickerOverlay) ((IComponentView) findViewById(R.id.sticker_overlay)).getComponent());
      ((ReplyFeedDisplay) obj).root = (LinearLayout) findViewById(R.id.container);
	}

	/**
	 * Binding goes to the component's reply field, so that field must be non-null by the time bind
	 * is called.
	 */
	@Override
	public void bind(Object comp) {
		((ReplyFeedDisplay) comp).reply.bind();
	}

	
	@Override
	public Object getComponent() {
		return this.component;
	}
	
	
	/**
	 * Unlike bind, this takes no argument and always unbinds this view's own component.
	 */
	@Override
	public void unbind() {
		this.component.reply.unbind();
	}
	
	
	
	/**
	 * onLayout, onMeasure, onDraw and setMeasuredDimension are protected in View, so these public
	 * wrappers let the component call the LinearLayout implementations.
	 */
	@Override
	public void superOnLayout(boolean  changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	
	
@Override
public void superOnMeasure(int width, int height) {
		super.onMeasure(width, height);
	}
	
	
	@Override
	public void superOnDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	
	@Override
	public void thisSetMeasuredDimension(int w, int h) {
		setMeasuredDimension(w, h);
	}
	
	
	/**
	 * The component receives the superclass state and returns the Parcelable that is actually
	 * saved. Restore runs in the reverse order: the component unwraps the state before
	 * LinearLayout sees it.
	 */
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable result = super.onSaveInstanceState();
		
		return this.component.saveState(result);
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(this.component.restoreState(state));
	}
	
	@Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume runs after the superclass attach, and pause runs before the superclass detach, so
        // the component is active only while the view is attached.
        this.component.resume();
    }
		
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The final field is still null while the LinearLayout constructor runs, so this check
		// guards any callback that arrives before the assignment.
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
