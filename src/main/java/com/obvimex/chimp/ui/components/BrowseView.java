/*
 * Android view that hosts a Browse component. The constructors create it, and init inflates the
 * browse layout and hands the components of its filter-sort and tile-grid child views to it. bind
 * and unbind attach or detach its viewModel prop. Lifecycle, visibility, configuration and saved
 * state are forwarded to the component, and the super and thisSet methods expose RelativeLayout's
 * protected calls.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

 public class BrowseView extends RelativeLayout implements IComponentView {

   public final Browse component;

  public BrowseView(Context context) {
    super(context);
    component = (Browse) Browse.create(Browse.class, this, null);
  }

  public BrowseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (Browse) Browse.create(Browse.class, this, attrs);
  }

  public BrowseView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (Browse) Browse.create(Browse.class, this, attrs);
  }

  public BrowseView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (Browse) Browse.create(Browse.class, this, attrs);
  }

   /**
    * Each child is found by id and cast to IComponentView to take its component, so the layout
    * must hold component views under filter_sort_spinners and tile_grid or the cast fails.
    * Browse.bindViewModel relies on both being set.
    */
   public void init(Object target, Object attrs) {
     View.inflate(getContext(), R.layout.browse, this);
     ((Browse)target).filterSort = (com.obvimex.chimp.ui.components.FilterSortSpinners) ((IComponentView) findViewById(R.id.filter_sort_spinners)).getComponent();
     ((Browse)target).tileGrid = (com.obvimex.chimp.ui.components.TileGrid) ((IComponentView) findViewById(R.id.tile_grid)).getComponent();
   }

   /**
    * viewModel is the only prop attached here, and unbind detaches the same one.
    */
   public void bind(Object target) {
     ((Browse)target).viewModel.onAttach();
   }

   public void unbind() {
     component.viewModel.onDetach();
   }

   public Object getComponent() {
     return component;
   }

   public void superOnLayout(boolean changed, int l, int t, int r, int b) {
     super.onLayout(changed, l, t, r, b);
   }

   public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
     super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public void superOnDraw(Canvas canvas) {
     super.onDraw(canvas);
   }

   public void thisSetMeasuredDimension(int w, int h) {
     setMeasuredDimension(w, h);
   }

   /**
    * Saved state goes out through component.saveState and returns through component.restoreState,
    * so the two must stay paired.
    */
   @Override public Parcelable onSaveInstanceState() {
     return component.saveState(super.onSaveInstanceState());
   }

   @Override public void onRestoreInstanceState(Parcelable state) {
     super.onRestoreInstanceState(component.restoreState(state));
   }

   @Override public void onAttachedToWindow() {
     super.onAttachedToWindow();
     component.resume();
   }

   @Override protected void onVisibilityChanged(View changedView, int visibility) {
     super.onVisibilityChanged(changedView, visibility);
     // component may not be assigned yet during construction
     if (component != null) {
       component.notifyVisibility(visibility);
     }
   }

   @Override protected void onConfigurationChanged(Configuration configuration) {
     component.notifyConfiguration(configuration);
   }

   @Override public void onDetachedFromWindow() {
     // pause runs before super, mirroring onAttachedToWindow, where resume runs after super.
     component.pause();
     super.onDetachedFromWindow();
   }
 }
