/*
 * Android frame view host for the text sticker shelf component. Each constructor creates the
 * component bound to this view. init inflates the shelf layout into this frame and hands the inner
 * linear layout to the component. The overridden framework callbacks forward state saving, attach
 * and detach, visibility and configuration events to it.
 */
package com.obvimex.chimp.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class TextStickerShelfView extends FrameLayout implements IComponentView 
{
	public TextStickerShelfView(Context context) 
	{
		super (context);
		
		// Attributes are null when the view is built from code; the other constructors pass the
		// inflated attribute set.
		this.component = (TextStickerShelf)TextStickerShelf.create(TextStickerShelf.class, this, null);
	}
	
	public TextStickerShelfView(Context context, AttributeSet attrs)
	{
		super (context, attrs);
		
		this.component = (TextStickerShelf)TextStickerShelf.create(TextStickerShelf.class, this, attrs);
	}
	
	public TextStickerShelfView(Context context, AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		
		this.component = (TextStickerShelf)TextStickerShelf.create(TextStickerShelf.class, this, attrs);
	}
	
	@TargetApi(21)
	public TextStickerShelfView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super (context, attrs, defStyle, defStyleRes);
		
		this.component = (TextStickerShelf)TextStickerShelf.create(TextStickerShelf.class, this, attrs);
	}
	
	/**
	 * Assigned by whichever constructor ran, right after the superclass constructor returns.
	 */
	public final TextStickerShelf component;
	
	@Override
	public void init(Object component, Object attrs)
	{
		TextStickerShelf c = (TextStickerShelf)component;
		
		// Inflation must come before the lookup below, since the shelf child only exists once the
		// layout is added to this frame.
		View.inflate(getContext(), R.layout.text_sticker_shelf, this);
		
		// The component adds one sample view per style to this layout when stickers arrive.
		c.shelfLayout = (LinearLayout)findViewById(R.id.shelf);
	}
	
	@Override
	public void bind(Object component)
	{
		TextStickerShelf c = (TextStickerShelf)component;
	}
	
	@Override
	public void unbind()
	{
		
	}
	
	@Override
	public Object getComponent()
	{
		return component;
	}
	
	@Override
	public void superOnLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
	}
	
	@Override
	public void superOnMeasure(int widthSpec, int heightSpec)
	{
		super.onMeasure(widthSpec, heightSpec);
	}
	
	@Override
	public void superOnDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
	
	@Override
	public void thisSetMeasuredDimension(int width, int height)
	{
		setMeasuredDimension(width, height);
	}
	
	@Override public Parcelable onSaveInstanceState()
	{
		// The component wraps the frame's saved state, and restore passes the state through the
		// component first so the frame receives its own state back.
		return component.saveState(super.onSaveInstanceState());
	}
	
	@Override public void onRestoreInstanceState(Parcelable state)
	{
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Resume runs after the framework attach. Pause in onDetachedFromWindow runs before the
		// framework detach, so the component is active only while the view is in a window.
		component.resume();
	}
	
	@Override protected void onVisibilityChanged(View changedView, int visibility) 
	{
		super.onVisibilityChanged(changedView, visibility);
		// The null check covers visibility calls that arrive before a constructor has assigned the
		// component field.
		if (component != null) component.notifyVisibility(visibility);
	}
	
	@Override protected void onConfigurationChanged(Configuration newConfig)
	{
		component.notifyConfiguration(newConfig);
	}
	
	@Override public void onDetachedFromWindow()
	{
		component.pause();
		super.onDetachedFromWindow();
	}
}
