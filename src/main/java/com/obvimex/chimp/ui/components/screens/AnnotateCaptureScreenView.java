/*
 * Hosts an AnnotateCaptureScreen in a RelativeLayout and routes its layout and measure passes to
 * the component. init inflates the screen layout and gives the component its video annotator,
 * progress bar, buttons, sticker pieces and two button containers. bind and unbind attach and
 * detach pipMode, canRecord and captureId in the same order. The component controls sizing and
 * placement: it reaches RelativeLayout's own behaviour through superOnLayout and superOnMeasure,
 * and records sizes through thisSetMeasuredDimension.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.GlowButton;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.TextStickerShelf;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.capture.CaptureProgressBar;
import com.obvimex.chimp.ui.components.capture.ImageStickerChooser;
import com.obvimex.chimp.ui.components.capture.StickerContainer;
import com.obvimex.chimp.ui.components.capture.VideoAnnotator;

public class AnnotateCaptureScreenView extends RelativeLayout implements IComponentView {

    public final AnnotateCaptureScreen component;

    public AnnotateCaptureScreenView(Context context) {
        super(context);
        component = (AnnotateCaptureScreen) AnnotateCaptureScreen.create(AnnotateCaptureScreen.class, this, null);
    }

    public AnnotateCaptureScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (AnnotateCaptureScreen) AnnotateCaptureScreen.create(AnnotateCaptureScreen.class, this, attrs);
    }

    public AnnotateCaptureScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (AnnotateCaptureScreen) AnnotateCaptureScreen.create(AnnotateCaptureScreen.class, this, attrs);
    }

    public AnnotateCaptureScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (AnnotateCaptureScreen) AnnotateCaptureScreen.create(AnnotateCaptureScreen.class, this, attrs);
    }

  @Override public void init(Object component, Object module) {
    final AnnotateCaptureScreen t = (AnnotateCaptureScreen)component;

    // The layout is inflated into this view first, because every lookup below searches the
    // inflated children.
    inflate(getContext(), R.layout.annotate_capture_screen, this);
    // Each of these children is a component view, so it is cast to IComponentView and unwrapped
    // with getComponent; a child at the id without that interface throws ClassCastException here.
    t.videoAnnotator = (VideoAnnotator) ((IComponentView)findViewById(R.id.video)).getComponent();
    t.progressBar = (CaptureProgressBar) ((IComponentView)findViewById(R.id.progress)).getComponent();
    t.glowButton = (GlowButton) ((IComponentView)findViewById(R.id.capture_button)).getComponent();
    t.stickerButton = (VesselButton) ((IComponentView)findViewById(R.id.sticker)).getComponent();
    t.swapCameraButton = (VesselButton) ((IComponentView)findViewById(R.id.swap_camera)).getComponent();
    t.muteButton = (GrowButton)((IComponentView)findViewById(R.id.mute_button)).getComponent();
    t.donePipButton = (VesselButton)((IComponentView)findViewById(R.id.done_pip_button)).getComponent();
    t.postButton = (VesselButton)((IComponentView)findViewById(R.id.post_button)).getComponent();
    t.pipButton = (VesselButton)((IComponentView)findViewById(R.id.pip)).getComponent();
    t.textButton = (VesselButton)((IComponentView)findViewById(R.id.text)).getComponent();
    t.cancelPipButton = (VesselButton)((IComponentView)findViewById(R.id.cancel_pip)).getComponent();
    t.stickerContainer = (StickerContainer)((IComponentView)findViewById(R.id.sticker_container)).getComponent();
    t.textStickerShelf = (TextStickerShelf)((IComponentView)findViewById(R.id.text_sticker_shelf)).getComponent();
    t.imageStickerChooser = (ImageStickerChooser)((IComponentView)findViewById(R.id.image_sticker_chooser)).getComponent();
    // These two stay plain ViewGroups. captureContainer is the annotation_buttons view and
    // annotateContainer is the pip_controls view.
    t.captureContainer = (ViewGroup)findViewById(R.id.annotation_buttons);
    t.annotateContainer = (ViewGroup)findViewById(R.id.pip_controls);
  }

  @Override public void bind(Object component) {
    final AnnotateCaptureScreen t = (AnnotateCaptureScreen)component;
      // Three properties are bound here and released in unbind, so a property added to the screen
      // needs a line in both.
      t.pipMode.bind();
      t.canRecord.bind();
      t.captureId.bind();
  }

  @Override public void unbind() {
      component.pipMode.unbind();
      component.canRecord.unbind();
      component.captureId.unbind();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * Runs RelativeLayout's own layout directly; onLayout below goes to the component, so the
   * component calling onLayout instead would loop back into itself.
   */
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

  /**
   * Gives the component access to setMeasuredDimension, which is protected on View. onMeasure
   * below hands measuring to the component, which must record a size through this method or
   * superOnMeasure, or Android throws IllegalStateException when the pass ends.
   */
  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  /**
   * Replaces RelativeLayout's layout entirely: children are placed only if the component's
   * onLayout places them or calls superOnLayout.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    component.onLayout(changed, l, t, r, b);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the layout's saved state on save and unwraps it on restore, before
    // RelativeLayout sees it.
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

    // component is still null during the superclass constructor, before the field is assigned.
    if( component != null ) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}
