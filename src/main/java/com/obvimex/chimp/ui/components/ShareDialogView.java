/*
 * Hosts a ShareDialog component in a LinearLayout and passes the view's lifecycle on to it. Each
 * constructor creates the component through ShareDialog.create with this view and the attributes.
 * init inflates the share dialog layout and hands its title component and RecyclerView to the
 * component. bind attaches the dialog, dismissListener and shareable props, and unbind detaches
 * the same three. The superOn* methods let the component run LinearLayout's own layout, measure
 * and draw. Saved state, window attach and detach, visibility and configuration changes pass
 * through to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class ShareDialogView extends LinearLayout implements IComponentView {

  public final ShareDialog component;

  public ShareDialogView(Context context) {
    super(context);
    this.component = (ShareDialog) ShareDialog.create(ShareDialog.class, this, null);
  }

  public ShareDialogView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.component = (ShareDialog) ShareDialog.create(ShareDialog.class, this, attrs);
  }

  public ShareDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.component = (ShareDialog) ShareDialog.create(ShareDialog.class, this, attrs);
  }

  public ShareDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.component = (ShareDialog) ShareDialog.create(ShareDialog.class, this, attrs);
  }

  @Override
  public void init(Object $this, Object attrs) {
    // Inflation must come first, because the lookups below read children of the inflated layout.
    inflate(getContext(), R.layout.share_dialog, this);
    ShareDialog $that = (ShareDialog) $this;
    $that.title = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
    $that.list = (RecyclerView) findViewById(R.id.list);
  }

  @Override
  public void bind(Object $this) {
    ShareDialog $that = (ShareDialog) $this;
    $that.dialog.onAttach();
    $that.dismissListener.onAttach();
    $that.shareable.onAttach();
  }

  @Override
  public void unbind() {
    component.dialog.onDetach();
    component.dismissListener.onDetach();
    component.shareable.onDetach();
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
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // restoreState unwraps what saveState produced, and the superclass receives the result.
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // resume runs after the superclass attach, and pause in onDetachedFromWindow runs before the
    // superclass detach, so the component is active only while the view is attached.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The final component field is null until the superclass constructor returns, so a visibility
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
    super.onDetachedFromWindow();
  }
}
