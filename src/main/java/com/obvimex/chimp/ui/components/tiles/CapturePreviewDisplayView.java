/*
 * Hosts a CapturePreviewDisplay component in a LinearLayout and passes the view's lifecycle to it.
 * Each constructor creates the component. init inflates capture_preview_display and fills the
 * display's widget fields from the child views, and bind/unbind switch six component properties on
 * and off. Saving and restoring state, attach/detach, visibility and configuration changes are all
 * forwarded to the component.
 */
package com.obvimex.chimp.ui.components.tiles;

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
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.video.VideoComponent;

public class CapturePreviewDisplayView extends LinearLayout implements IComponentView {
  /**
   * Final, but still null while the LinearLayout constructor runs, because it is assigned after
   * super(...).
   */
  public final CapturePreviewDisplay component;

  public CapturePreviewDisplayView(Context context) {
    super(context);
    component = CapturePreviewDisplay.create(CapturePreviewDisplay.class, this, null, new Object[0]);
  }

  public CapturePreviewDisplayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = CapturePreviewDisplay.create(CapturePreviewDisplay.class, this, attrs, new Object[0]);
  }

  public CapturePreviewDisplayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = CapturePreviewDisplay.create(CapturePreviewDisplay.class, this, attrs, new Object[0]);
  }

  public CapturePreviewDisplayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = CapturePreviewDisplay.create(CapturePreviewDisplay.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object componentObject, Object extra) {
    // Inflates into this view, so the lookups below find the layout's children.
    inflate(getContext(), R.layout.capture_preview_display, this);
    CapturePreviewDisplay display = (CapturePreviewDisplay) componentObject;
    // Every child except container is an IComponentView and passes its component. container is
    // used directly as a LinearLayout. A missing id leads to a null and an exception.
    display.videoComponent = ((VideoComponent)((IComponentView)this.findViewById(R.id.video)).getComponent());
    display.stickerOverlay = ((StickerOverlay)((IComponentView)this.findViewById(R.id.sticker_overlay)).getComponent());
    display.loadingView = this.findViewById(R.id.loading_indicator);
    display.title = ((VesselText)((IComponentView)this.findViewById(R.id.title)).getComponent());
    display.timestamp = ((VesselText)((IComponentView)this.findViewById(R.id.timestamp)).getComponent());
    display.likeCount = ((VesselText)((IComponentView)this.findViewById(R.id.like_count)).getComponent());
    display.viewCount = ((VesselText)((IComponentView)this.findViewById(R.id.view_count)).getComponent());
    display.moreButton = ((GrowButton)((IComponentView)this.findViewById(R.id.more_button)).getComponent());
    display.container = ((LinearLayout)this.findViewById(R.id.container));
    display.username = ((VesselText)((IComponentView)this.findViewById(R.id.username)).getComponent());
  }

  @Override
  public void bind(Object componentObject) {
    // Binds the component passed in; unbind uses this view's own field.
    CapturePreviewDisplay display = (CapturePreviewDisplay) componentObject;
    display.capture.bind();
    display.muted.bind();
    display.allowBitmap.bind();
    display.allowVideo.bind();
    display.onTap.bind();
    display.positionProvider.bind();
  }

  /**
   * Unbinds the same six properties that bind binds, in the same order, so the two lists must
   * change together.
   */
  public void unbind() {
    component.capture.unbind();
    component.muted.unbind();
    component.allowBitmap.unbind();
    component.allowVideo.unbind();
    component.onTap.unbind();
    component.positionProvider.unbind();
  }

  public Object getComponent() {
    return component;
  }

  /**
   * Gives outside code access to LinearLayout's default layout, measuring and drawing.
   */
  public void superOnLayout(boolean b, int i, int i1, int i2, int i3) {
    super.onLayout(b, i, i1, i2, i3);
  }

  public void superOnMeasure(int i, int i1) {
    super.onMeasure(i, i1);
  }

  public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  /**
   * Public bridge to the protected setMeasuredDimension.
   */
  public void thisSetMeasuredDimension(int width, int height) {
    this.setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the superclass's saved state in its own.
    return this.component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // The component unwraps its part first and passes what is left to LinearLayout.
    super.onRestoreInstanceState(this.component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resumes after the superclass attaches, and pauses before it detaches.
    this.component.resume();
  }

  @Override
  protected void onVisibilityChanged(View view, int visibility) {
    super.onVisibilityChanged(view, visibility);
    // Guards against a visibility change reported before component is assigned.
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
