/*
 * Android recycler view host for the tile grid component. Each constructor creates the component
 * for this view. init reads the tileSpacing and topGap attributes into the component's pixel-size
 * props. bind and unbind attach and detach the view model and the props. The overridden callbacks
 * pass state saving, window attach and detach, visibility and configuration changes to the
 * component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class TileGridView extends RecyclerView implements IComponentView 
{
	public TileGridView(Context context) 
	{
		super (context);
		
		this.component = (TileGrid)TileGrid.create(TileGrid.class, this, null);
	}
	
	public TileGridView(Context context, AttributeSet attrs)
	{
		super (context, attrs);
		
		this.component = (TileGrid)TileGrid.create(TileGrid.class, this, attrs);
	}
	
	public TileGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		
		this.component = (TileGrid)TileGrid.create(TileGrid.class, this, attrs);
	}
	
	public final TileGrid component;
	
	@Override
	public void init(Object component, Object styledAttrs)
	{
		TileGrid c = (TileGrid)component;
		
		if(styledAttrs != null)
		{
			AttributeSet attrs = (AttributeSet)styledAttrs;
		
			// tileSpacing and topGap are read in one call. After sorting for
			// obtainStyledAttributes, indicies gives each attribute's position in the typed array.
			// For example, if topGap has the lower id it sits at position 0 and indicies[1] is 0.
			int[] ids = new int[2];
			int[] indicies = new int[2];
			
			ids[0] = R.attr.tileSpacing;
			ids[1] = R.attr.topGap;

			ArrayHelper.sortWithIndices(ids, indicies);

			TypedArray a = getContext().obtainStyledAttributes(attrs, ids);
			
			c.tileSpacing.readAttribute(a, indicies[0]);
			c.topGap.readAttribute(a, indicies[1]);
			
			a.recycle();
		}
	}
	
	@Override
	public void bind(Object component)
	{
		TileGrid c = (TileGrid)component;

		// The view model is attached before the props, and unbind detaches it first.
		c.viewModel.onAttach();
		
		c.tileSpacing.onAttach();
		c.topGap.onAttach();
		c.orientation.onAttach();
		c.active.onAttach();
	}
	
	@Override
	public void unbind()
	{
		component.viewModel.onDetach();
		component.tileSpacing.onDetach();
		component.topGap.onDetach();
		component.orientation.onDetach();
		component.active.onDetach();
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
		// The recycler's own saved state is wrapped by the component and unwrapped again on
		// restore.
		return component.saveState(super.onSaveInstanceState());
	}
	
	@Override public void onRestoreInstanceState(Parcelable state)
	{
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Resume follows the framework attach, and pause precedes the framework detach, so the
		// component is active only while the view is in a window.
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
