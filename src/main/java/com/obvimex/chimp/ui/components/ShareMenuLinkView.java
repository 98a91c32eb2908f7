/*
 * Hosts a ShareMenuLink component in a LinearLayout and passes the view's lifecycle and drawing on
 * to it. Each constructor creates the component through ShareMenuLink.create with this view and
 * its attributes. init inflates the row layout and gives the component its icon ImageView and
 * title component, and bind and unbind attach and detach the info prop. onDraw is routed to the
 * component's drawLink, while the superOn* methods let the component run LinearLayout's own
 * layout, measure and draw steps. Saved state, window attach and detach, visibility and
 * configuration go to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class ShareMenuLinkView extends LinearLayout implements IComponentView {

  public final ShareMenuLink component;

  public ShareMenuLinkView(Context context) {
    super(context);
    this.component = (ShareMenuLink) ShareMenuLink.create(ShareMenuLink.class, this, null);
  }

  public ShareMenuLinkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.component = (ShareMenuLink) ShareMenuLink.create(ShareMenuLink.class, this, attrs);
  }

  public ShareMenuLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.component = (ShareMenuLink) ShareMenuLink.create(ShareMenuLink.class, this, attrs);
  }

  public ShareMenuLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.component = (ShareMenuLink) ShareMenuLink.create(ShareMenuLink.class, this, attrs);
  }

  @Override
  public void init(Object $this, Object attrs) {
    // ViewGroups skip onDraw by default; clearing this flag lets the row's onDraw, and so
    // drawLink, run.
    setWillNotDraw(false);
    inflate(getContext(), R.layout.share_menu_link, this);
    ShareMenuLink $that = (ShareMenuLink) $this;
    $that.icon = (ImageView) findViewById(R.id.icon);
    $that.title = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
  }

  @Override
  public void bind(Object $this) {
    ShareMenuLink $that = (ShareMenuLink) $this;
    $that.info.onAttach();
  }

  @Override
  public void unbind() {
    component.info.onDetach();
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
  public void onDraw(Canvas canvas) {
    // The component draws the base view itself before adding its accent line.
    component.drawLink(canvas);
  }

  @Override
  public Parcelable onSaveInstanceState() {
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
    // component is final and null until the superclass constructor returns, so a visibility
    // callback during that constructor is skipped.
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    component.pause();
    // pause runs before the superclass detach, mirroring resume, which runs after the superclass
    // attach.
    super.onDetachedFromWindow();
  }
}
