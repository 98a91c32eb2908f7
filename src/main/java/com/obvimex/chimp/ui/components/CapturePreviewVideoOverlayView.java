/*
 * Hosts the CapturePreviewVideoOverlay component inside a LinearLayout and forwards Android view
 * events to it. Each constructor creates the component through create, passing this view and any
 * attributes. init inflates the overlay layout and takes the preview component from the child
 * view. Attach and detach map to resume and pause, and configuration, visibility and saved-state
 * events are passed through. bind and unbind attach and detach the component's viewModel and
 * visible props. The superOn methods let the component fall back to LinearLayout's own drawing,
 * layout and measuring.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class CapturePreviewVideoOverlayView extends LinearLayout
  implements IComponentView
{

  public final CapturePreviewVideoOverlay component;

  public CapturePreviewVideoOverlayView(Context context)
  {
    super(context);
    component = (CapturePreviewVideoOverlay) CapturePreviewVideoOverlay.create(CapturePreviewVideoOverlay.class, this, null, new Object[0]);
  }

  public CapturePreviewVideoOverlayView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    component = (CapturePreviewVideoOverlay) CapturePreviewVideoOverlay.create(CapturePreviewVideoOverlay.class, this, attrs, new Object[0]);
  }

  public CapturePreviewVideoOverlayView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    component = (CapturePreviewVideoOverlay) CapturePreviewVideoOverlay.create(CapturePreviewVideoOverlay.class, this, attrs, new Object[0]);
  }

  public CapturePreviewVideoOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (CapturePreviewVideoOverlay) CapturePreviewVideoOverlay.create(CapturePreviewVideoOverlay.class, this, attrs, new Object[0]);
  }

  @Override
  public void bind(Object componentObject)
  {
    CapturePreviewVideoOverlay overlay = (CapturePreviewVideoOverlay)componentObject;
    overlay.viewModel.onAttach();
    overlay.visible.onAttach();
  }

  @Override
  public Object getComponent()
  {
    return this.component;
  }

  @Override
  public void init(Object componentObject, Object extra)
  {
    // The layout is inflated into this view, then the preview_overlay child's component is cast to
    // WatchScreenCapturePreview; the component's preview field is assigned only here.
    View.inflate(getContext(), R.layout.capture_preview_video_overlay, this);
    ((CapturePreviewVideoOverlay)componentObject).preview = ((WatchScreenCapturePreview)((IComponentView)findViewById(R.id.preview_overlay)).getComponent());
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // The component resumes only after the superclass has finished attaching.
    this.component.resume();
  }

  @Override
  protected void onConfigurationChanged(Configuration configuration)
  {
    this.component.notifyConfiguration(configuration);
  }

  @Override
  public void onDetachedFromWindow()
  {
    // The component pauses before the superclass detaches, mirroring the attach order.
    this.component.pause();
    super.onDetachedFromWindow();
  }

  @Override
  public void onRestoreInstanceState(Parcelable state)
  {
    // The component first extracts its own state from the parcel and passes the remainder to the
    // superclass; saving wraps in the reverse order.
    super.onRestoreInstanceState(this.component.restoreState(state));
  }

  @Override
  public Parcelable onSaveInstanceState()
  {
    return this.component.saveState(super.onSaveInstanceState());
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility)
  {
    super.onVisibilityChanged(changedView, visibility);
    // component is final but can still be null if this callback fires during superclass
    // construction, before the constructor assigns it.
    if (this.component != null)
      this.component.notifyVisibility(visibility);
  }

  @Override
  public void superOnDraw(Canvas canvas)
  {
    super.onDraw(canvas);
  }

  @Override
  public void superOnLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight)
  {
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  public void unbind()
  {
    this.component.viewModel.onDetach();
    this.component.visible.onDetach();
  }
}
