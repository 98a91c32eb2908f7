/*
 * Hosts an AddCaptureChannelScreen in a FrameLayout. init inflates the screen layout into this
 * view and hands the component its list, next button, search toolbar and hint text. bind and
 * unbind attach and detach the component's captureId, and the remaining overrides relay state and
 * lifecycle events to the component. init must run before anything reads those fields.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.views.SearchToolbar;

public class AddCaptureChannelScreenView extends FrameLayout implements IComponentView {

    public final AddCaptureChannelScreen component;

    public AddCaptureChannelScreenView(Context context) {
        super(context);
        component = (AddCaptureChannelScreen) AddCaptureChannelScreen.create(AddCaptureChannelScreen.class, this, null);
    }

    public AddCaptureChannelScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (AddCaptureChannelScreen) AddCaptureChannelScreen.create(AddCaptureChannelScreen.class, this, attrs);
    }

    public AddCaptureChannelScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (AddCaptureChannelScreen) AddCaptureChannelScreen.create(AddCaptureChannelScreen.class, this, attrs);
    }

    public AddCaptureChannelScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (AddCaptureChannelScreen) AddCaptureChannelScreen.create(AddCaptureChannelScreen.class, this, attrs);
    }

  @Override public void init(Object component, Object module) {
    final AddCaptureChannelScreen t = (AddCaptureChannelScreen)component;

    // Inflating with this view as root attaches the layout's children here, so the findViewById
    // calls below search this view's own subtree.
    inflate(getContext(), R.layout.add_capture_channel_screen, this);
    t.recyclerView = (RecyclerView)findViewById(R.id.list);
    // Child components are views that implement IComponentView, so the component is reached
    // through getComponent; a plain view at that id would fail the cast with ClassCastException.
    t.nextButton = (VesselButton)((IComponentView)findViewById(R.id.next_button)).getComponent();
    // The toolbar and the list are handed over as views, not as components.
    t.searchToolbar = (SearchToolbar)findViewById(R.id.search_toolbar);
    t.hintText = (VesselText)((IComponentView)findViewById(R.id.stuck_prompt)).getComponent();
  }

  @Override public void bind(Object component) {
    final AddCaptureChannelScreen t = (AddCaptureChannelScreen)component;
      // Each bind of captureId here is matched by the unbind below.
      t.captureId.bind();
  }

  @Override public void unbind() {
      // unbind takes no argument, so it uses this view's own component field.
      component.captureId.unbind();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  @Override
  public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void superOnDraw(android.graphics.Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the frame's saved state on save and unwraps it on restore, before
    // FrameLayout sees it.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // component is still null if this runs during the superclass constructor.
    if( component != null ) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    // Pauses before the superclass detach, the reverse of the attach order, where resume runs
    // last.
    component.pause();
    super.onDetachedFromWindow();
  }
}
