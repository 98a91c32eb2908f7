/*
 * Hosts a WizardScreen component in a FrameLayout and passes the view's lifecycle on to it. Each
 * constructor calls the matching superclass constructor and then builds the component from this
 * view and the XML attributes. init inflates the wizard_screen layout and hands the toolbar,
 * pager, progress bar and progress layer to the component. bind and unbind switch its viewModel
 * and viewLink on and off, and the window, visibility, configuration and saved-state callbacks are
 * relayed to it.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.WizardToolbar;
import com.obvimex.chimp.ui.views.RxViewPager;

public class WizardScreenView extends FrameLayout implements IComponentView {
  /**
   * Final and set in every constructor, but only after the superclass constructor has returned, so
   * any callback made during that constructor sees null.
   */
  public final WizardScreen component;

  public WizardScreenView(Context context) {
    super(context);

    component = WizardScreen.create(WizardScreen.class, this, null, new Object[0]);
  }

  public WizardScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);

    component = WizardScreen.create(WizardScreen.class, this, attrs, new Object[0]);
  }

  public WizardScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    component = WizardScreen.create(WizardScreen.class, this, attrs, new Object[0]);
  }

  public WizardScreenView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    component = WizardScreen.create(WizardScreen.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object component, Object dataHolder) {
    inflate(getContext(), R.layout.wizard_screen, this);
    WizardScreen screen = (WizardScreen) component;
    // The toolbar child is itself a component view, so its component is taken rather than the
    // view; a missing id or a child of another type ends in an exception here.
    screen.toolbar = (WizardToolbar)((IComponentView)findViewById(R.id.toolbar)).getComponent();
    screen.pager = (RxViewPager)findViewById(R.id.pager);
    screen.progressBar = (ProgressBar)findViewById(R.id.progress_bar);
    screen.container = (FrameLayout)findViewById(R.id.progress_layer);
  }

  @Override public void bind(Object component) {
    WizardScreen screen = (WizardScreen) component;
    screen.viewModel.bind();
    screen.viewLink.bind();
  }

  @Override public void unbind() {
    // Uses the field rather than a parameter, so it acts on this view's own component.
    component.viewModel.unbind();
    component.viewLink.unbind();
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
    // The superclass state is captured first and passed to the component, whose return value is
    // what gets stored.
    return component.saveState(superState);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // The component gets the stored value back and must return the state that the superclass
    // saved, so saveState and restoreState have to mirror each other.
    Parcelable superState = component.restoreState(state);
    super.onRestoreInstanceState(superState);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // super runs before resume, and pause runs before super on detach, so the component is only
    // active while the view is attached.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override protected void onConfigurationChanged(Configuration config) {
    component.notifyConfiguration(config);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}
