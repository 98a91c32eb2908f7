/*
 * Hosts a LandingScreen component inside a RelativeLayout and forwards the Android view lifecycle
 * to it. Each constructor creates the component with this view and any attributes. init inflates
 * the landing layout and hands the child views and child components to the screen, while bind and
 * unbind attach and detach its background URI prop. Saved state, visibility, configuration changes
 * and window attach or detach are all passed through to the component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.LoadingIndicator;
import com.obvimex.chimp.ui.components.VesselButton;

public class LandingScreenView extends RelativeLayout implements IComponentView {
  public final LandingScreen component;

  public LandingScreenView(Context context) {
    super(context);
    // The component is created only after the RelativeLayout superclass constructor returns, so
    // anything that superclass calls during construction sees component as null.
    LandingScreen localComponent = (LandingScreen) LandingScreen.create(LandingScreen.class, this, null);
    this.component = localComponent;
  }

  public LandingScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LandingScreen localComponent = (LandingScreen) LandingScreen.create(LandingScreen.class, this, attrs);
    this.component = localComponent;
  }

  public LandingScreenView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LandingScreen localComponent = (LandingScreen) LandingScreen.create(LandingScreen.class, this, attrs);
    this.component = localComponent;
  }

  public LandingScreenView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    LandingScreen localComponent = (LandingScreen) LandingScreen.create(LandingScreen.class, this, attrs);
    this.component = localComponent;
  }

  /**
   * arg0 is the LandingScreen being set up; the layout has to be inflated before the findViewById
   * calls, or they return null and the casts that follow fail or leave the fields null.
   */
  @Override public void init(Object arg0, Object arg1) {
    // Inflate the layout of the screen
    View.inflate(getContext(), R.layout.landing_screen, this);
    LandingScreen c = (LandingScreen) (LandingScreen)arg0;
    c.backgroundImage = (ImageView) findViewById(R.id.landing_bg);
    // The buttons and loading indicator are component views, so the screen stores the component
    // each one wraps rather than the Android view itself.
    c.signupButton = (VesselButton) ((IComponentView)findViewById(R.id.signup_button)).getComponent();
    c.loginButton = (VesselButton) ((IComponentView)findViewById(R.id.login_button)).getComponent();
    c.loadingIndicator = (LoadingIndicator) ((IComponentView)findViewById(R.id.loading_indicator)).getComponent();
  }

  @Override public void bind(Object arg0) {
    LandingScreen c = (LandingScreen) (LandingScreen)arg0;
    c.backgroundUri.onAttach();
  }

  @Override public void unbind() {
    // Detaches the same prop that bind attached, reached through the stored component rather than
    // an argument.
    component.backgroundUri.onDetach();
  }

  @Override public Object getComponent() {
    return this.component;
  }

  @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override public void superOnMeasure(int width, int height) {
    super.onMeasure(width, height);
  }

  @Override public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override public Parcelable onSaveInstanceState() {
    // The component wraps the superclass state on save and unwraps it on restore, so the two calls
    // must stay symmetric.
    return this.component.saveState(
        super.onSaveInstanceState()
    );
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
      super.onRestoreInstanceState(
          this.component.restoreState(state)
      );
    }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is still null if this is called from inside the superclass constructor, so the
    // check keeps that early call from failing.
    if (this.component != null) {
        this.component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
      this.component.notifyConfiguration(newConfig);
    }

  @Override public void onDetachedFromWindow() {
      // The component is paused before the superclass detaches, so it still has an attached view
      // while it stops.
      this.component.pause();
      super.onDetachedFromWindow();
    }
}
