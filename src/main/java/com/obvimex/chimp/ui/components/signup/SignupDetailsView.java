/*
 * Hosts the SignupDetails component inside a ScrollView and connects Android's view callbacks to
 * it. Every constructor builds the component through SignupDetails.create with this view and the
 * XML attributes. The component later calls init, which inflates the signup_details layout and
 * picks up the five input components from their child views. bind and unbind attach and detach the
 * component's viewModel, window attach and detach map to resume and pause, and saved state passes
 * through the component on its way to and from the ScrollView.
 */
package com.obvimex.chimp.ui.components.signup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.forms.InputCalendarDay;
import com.obvimex.chimp.ui.components.forms.InputGender;
import com.obvimex.chimp.ui.components.forms.InputText;

public class SignupDetailsView extends ScrollView implements IComponentView {

  /**
   * Assigned only after the super constructor returns, so any callback the superclass makes during
   * construction sees it as null.
   */
  public final SignupDetails component;

  public SignupDetailsView(Context context) {
    super(context);
    // No AttributeSet exists when the view is built from code, so null is passed instead.
    this.component = (SignupDetails) SignupDetails.create(SignupDetails.class, this, null, new Object[0]);
  }

  public SignupDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.component = (SignupDetails) SignupDetails.create(SignupDetails.class, this, attrs, new Object[0]);
  }

  public SignupDetailsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.component = (SignupDetails) SignupDetails.create(SignupDetails.class, this, attrs, new Object[0]);
  }

  public SignupDetailsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    this.component = (SignupDetails) SignupDetails.create(SignupDetails.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object p, Object state) {
    SignupDetails target = (SignupDetails)p;

    // Inflation must come first because each lookup below finds its child by id inside the
    // inflated layout; a missing id yields null, and calling getComponent on it throws a
    // NullPointerException.
    inflate(getContext(), R.layout.signup_details, this);
    target.firstNameInput = (InputText)((IComponentView)findViewById(R.id.first_name)).getComponent();
    target.lastNameInput = (InputText)((IComponentView)findViewById(R.id.last_name)).getComponent();
    target.usernameInput = (InputText)((IComponentView)findViewById(R.id.username)).getComponent();
    target.genderInput = (InputGender)((IComponentView)findViewById(R.id.gender)).getComponent();
    target.birthDateInput = (InputCalendarDay)((IComponentView)findViewById(R.id.birthdate)).getComponent();
  }

  /**
   * Attaching the viewModel here is undone by unbind, so the two calls must stay paired.
   */
  @Override public void bind(Object p) {
    ((SignupDetails)p).viewModel.onAttach();
  }

  @Override public void unbind() {
    component.viewModel.onDetach();
  }

  @Override public Object getComponent() {
    return component;
  }

  /**
   * These hooks let the component reach the ScrollView's own layout, measure, draw and
   * setMeasuredDimension logic.
   */
  @Override public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override public Parcelable onSaveInstanceState() {
    // The ScrollView's state goes to the component first, and whatever saveState returns is what
    // gets saved.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // This reverses saving: the stored object goes to the component first, and its return value is
    // what the ScrollView restores from.
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // resume runs after the superclass has finished attaching, and pause on detach runs before it,
    // so the component is active only while the view is fully attached.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The check covers calls that arrive while the final field is still unassigned during
    // construction.
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}
