/*
 * Hosts a SearchToolbarContent component inside a RelativeLayout and passes the view's lifecycle
 * on to it. Each constructor builds the component through SearchToolbarContent.create, passing
 * this view and the attributes. init inflates the search toolbar layout and stores its children on
 * the component. bind and unbind attach and detach the component's showMenu and searchHintRes
 * props as a pair. The superOn* methods let the component call RelativeLayout's own layout,
 * measure and draw steps. Window attach and detach, visibility, configuration and saved state are
 * relayed to the component.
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

public class SearchToolbarContentView extends RelativeLayout implements IComponentView {

  /**
   * Set once in each constructor; the overrides below assume it is non-null, except
   * onVisibilityChanged.
   */
  public final SearchToolbarContent component;

  public SearchToolbarContentView(Context context) {
    super(context);
    // The context-only constructor has no attributes, so null is passed in their place.
    this.component = (SearchToolbarContent) SearchToolbarContent.create(SearchToolbarContent.class, this, null);
  }

  public SearchToolbarContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.component = (SearchToolbarContent) SearchToolbarContent.create(SearchToolbarContent.class, this, attrs);
  }

  public SearchToolbarContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.component = (SearchToolbarContent) SearchToolbarContent.create(SearchToolbarContent.class, this, attrs);
  }

  public SearchToolbarContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.component = (SearchToolbarContent) SearchToolbarContent.create(SearchToolbarContent.class, this, attrs);
  }

  @Override
  public void init(Object $this, Object attrs) {
    // The layout must be inflated into this view before the findViewById calls below, or they
    // would find none of these children.
    inflate(getContext(), R.layout.search_toolbar_content, this);
    SearchToolbarContent $that = (SearchToolbarContent) $this;
    $that.searchEditText = (VesselEditText) ((IComponentView) findViewById(R.id.search_query)).getComponent();
    $that.backButton = findViewById(R.id.search_button);
    $that.menuButton = findViewById(R.id.menu_button);
  }

  @Override
  public void bind(Object $this) {
    SearchToolbarContent $that = (SearchToolbarContent) $this;
    $that.showMenu.onAttach();
    $that.searchHintRes.onAttach();
  }

  @Override
  public void unbind() {
    component.showMenu.onDetach();
    component.searchHintRes.onDetach();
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
  public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component receives the superclass state and returns the Parcelable that is saved;
    // onRestoreInstanceState hands the saved value back through restoreState before the superclass
    // sees it.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is assigned only after the superclass constructor returns, so a visibility
    // callback during that constructor would find it null.
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}
