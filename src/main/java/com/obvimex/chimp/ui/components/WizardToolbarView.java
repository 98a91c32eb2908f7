/*
 * Hosts a WizardToolbar in a LinearLayout, building it with WizardToolbar.create from the view,
 * any XML attributes and an empty argument array. init inflates wizard_toolbar and gives the
 * toolbar its title, back button and next button, which WizardToolbar subscribes to once bound.
 * bind and unbind turn its viewModel prop on and off.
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
import com.obvimex.chimp.ui.views.BisonButton;

/**
 * Hosts a WizardToolbar component; the constructors, state handling and lifecycle forwarding match
 * the other component views.
 */
public class WizardToolbarView extends LinearLayout implements IComponentView {
  /**
   * Null during the superclass constructor, since it is assigned only once that constructor
   * returns.
   */
  public final WizardToolbar component;

  public WizardToolbarView(Context context) {
    super(context);

    // Unlike in the other host views, the result of create is assigned here without a cast.
    component = WizardToolbar.create(WizardToolbar.class, this, null, new Object[0]);
  }

  public WizardToolbarView(Context context, AttributeSet attrs) {
    super(context, attrs);

    component = WizardToolbar.create(WizardToolbar.class, this, attrs, new Object[0]);
  }

  public WizardToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    component = WizardToolbar.create(WizardToolbar.class, this, attrs, new Object[0]);
  }

  public WizardToolbarView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    component = WizardToolbar.create(WizardToolbar.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object component, Object dataHolder) {
    // Inflating first is required so the title and button lookups find their views.
    inflate(getContext(), R.layout.wizard_toolbar, this);
    WizardToolbar toolbar = (WizardToolbar) component;
    // The title and next button are component views, so the toolbar stores their components; the
    // back button is a plain view.
    toolbar.title = (VesselText)((IComponentView)findViewById(R.id.title)).getComponent();
    toolbar.backButton = (BisonButton)findViewById(R.id.back_button);
    toolbar.nextButton = (VesselButton)((IComponentView)findViewById(R.id.next_button)).getComponent();
  }

  @Override public void bind(Object component) {
    WizardToolbar toolbar = (WizardToolbar) component;
    // Only the viewModel prop is bound; the title and button fields were set in init and are not
    // props.
    toolbar.viewModel.bind();
  }

  @Override public void unbind() {
    // Pairs with bind by releasing the same viewModel prop on the field's component.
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
    // The LinearLayout's state goes inside the component's state, so both are saved under this
    // view.
    return component.saveState(superState);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // The component takes its own part back out and returns the LinearLayout's state, which is
    // restored second.
    Parcelable superState = component.restoreState(state);
    super.onRestoreInstanceState(superState);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // A visibility change reported while the superclass constructor runs, before component is set,
    // is dropped.
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override protected void onConfigurationChanged(Configuration config) {
    component.notifyConfiguration(config);
  }

  @Override public void onDetachedFromWindow() {
    // Pausing comes before the superclass detaches, the reverse of onAttachedToWindow, where
    // resuming comes after.
    component.pause();
    super.onDetachedFromWindow();
  }
}
