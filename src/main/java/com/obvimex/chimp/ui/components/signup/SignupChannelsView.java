/*
 * Hosts the SignupChannels step in a RelativeLayout and passes the view's lifecycle on to it.
 * Every constructor calls its superclass counterpart and then builds the component from this view
 * and the attributes, null for the code-only constructor. init inflates signup_channels and hands
 * the tile grid, proceed button and progress bar to the step. Saved state, attach, detach,
 * visibility and configuration events go to the component.
 */
package com.obvimex.chimp.ui.components.signup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.TileGrid;
import com.obvimex.chimp.ui.components.VesselButton;

public class SignupChannelsView extends RelativeLayout implements IComponentView {
  /**
   * Final, but only assigned once the superclass constructor has returned.
   */
  public final SignupChannels component;

  public SignupChannelsView(Context context) {
    super(context);

    component = SignupChannels.create(SignupChannels.class, this, null, new Object[0]);
  }

  public SignupChannelsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    component = SignupChannels.create(SignupChannels.class, this, attrs, new Object[0]);
  }

  public SignupChannelsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    component = SignupChannels.create(SignupChannels.class, this, attrs, new Object[0]);
  }

  public SignupChannelsView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    component = SignupChannels.create(SignupChannels.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object component, Object dataHolder) {
    inflate(getContext(), R.layout.signup_channels, this);
    SignupChannels channels = (SignupChannels) component;
    // The grid and the proceed button are component views whose components are taken; the progress
    // bar is a plain view, cast directly.
    channels.tileGrid = (TileGrid)((IComponentView)findViewById(R.id.grid)).getComponent();
    channels.proceedButton = (VesselButton)((IComponentView)findViewById(R.id.proceed_btn))
        .getComponent();
    channels.progressBar = (ProgressBar)findViewById(R.id.progress);
  }

  @Override public void bind(Object component) {
    SignupChannels channels = (SignupChannels) component;
    channels.viewModel.bind();
  }

  @Override public void unbind() {
    // Unbinds the viewModel of this view's own component, not of the one passed to bind.
    component.viewModel.unbind();
  }

  @Override public Object getComponent() {
    return component;
  }

  @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override public void superOnMeasure(int widthSpec, int heightSpec) {
    super.onMeasure(widthSpec, heightSpec);
  }

  @Override public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // What the component returns from saveState, built from the superclass state, is what gets
    // saved.
    return component.saveState(superState);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // The component unwraps the saved value and returns the part that the superclass expects.
    Parcelable superState = component.restoreState(state);
    super.onRestoreInstanceState(superState);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The component resumes only after super has attached the view.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Guarded because the field is still null during the superclass constructor.
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override protected void onConfigurationChanged(Configuration config) {
    component.notifyConfiguration(config);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    // The component pauses before super detaches the view, the reverse of attach.
    super.onDetachedFromWindow();
  }
}
