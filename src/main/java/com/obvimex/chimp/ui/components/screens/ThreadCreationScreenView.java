/*
 * Hosts a ThreadCreationScreen component inside a LinearLayout and relays the view's lifecycle to
 * it. Each constructor hands this view and any XML attributes to ThreadCreationScreen.create and
 * keeps the component it returns. init inflates the layout and fills the component's child fields,
 * and bind and unbind attach and detach its phrase prop and suggestion state. Window, visibility,
 * configuration and saved-state callbacks are forwarded to the component, and the super* and this*
 * methods expose the base measure, layout and draw steps for the component to call.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselEditText;
import com.obvimex.chimp.ui.views.FlowLayout;
import com.obvimex.chimp.ui.views.VesselToolbar;

public class ThreadCreationScreenView extends LinearLayout implements IComponentView {

  public final ThreadCreationScreen component;

  /**
   * The plain constructor passes null attributes to create; the other three pass on whatever
   * attribute set they received.
   */
  public ThreadCreationScreenView(Context context) {
    super(context);
    component = (ThreadCreationScreen) ThreadCreationScreen.create(ThreadCreationScreen.class, this, null, new Object[0]);
  }

  public ThreadCreationScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ThreadCreationScreen) ThreadCreationScreen.create(ThreadCreationScreen.class, this, attrs, new Object[0]);
  }

  public ThreadCreationScreenView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (ThreadCreationScreen) ThreadCreationScreen.create(ThreadCreationScreen.class, this, attrs, new Object[0]);
  }

  public ThreadCreationScreenView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (ThreadCreationScreen) ThreadCreationScreen.create(ThreadCreationScreen.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object component, Object attrs) {
    // Inflation has to come first: the findViewById lookups below search the children it adds and
    // find nothing before then.
    inflate(getContext(), R.layout.thread_creation_screen, this);
    ThreadCreationScreen cThreadCreationScreen = (ThreadCreationScreen) component;
    cThreadCreationScreen.phraseSuggestionContainer = (FlowLayout) findViewById(R.id.phrase_suggestion_container);
    // The title field and next button are themselves component views, so their components are
    // taken through getComponent; the flow layout and toolbar are stored as plain views.
    cThreadCreationScreen.titleText = (VesselEditText) ((IComponentView) findViewById(R.id.title_text)).getComponent();
    cThreadCreationScreen.nextButton = (VesselButton) ((IComponentView) findViewById(R.id.next_button)).getComponent();
    cThreadCreationScreen.toolbar = (VesselToolbar) findViewById(R.id.toolbar);
  }

  @Override
  public void bind(Object component) {
    ThreadCreationScreen cThreadCreationScreen = (ThreadCreationScreen) component;
    cThreadCreationScreen.phraseProp.onAttach();
    cThreadCreationScreen.suggestionState.attach();
  }

  @Override
  public void unbind() {
    // Reads the final field rather than a parameter, so it detaches the component this view
    // created in its constructor.
    component.phraseProp.onDetach();
    component.suggestionState.detach();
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
    // setMeasuredDimension is protected in View, so this public wrapper lets the component record
    // the size it measures.
    setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the base state here, and restore passes super only what restoreState
    // hands back, so saveState and restoreState have to stay symmetric.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // resume runs after the base attach and pause before the base detach, so the component is
    // active only between the two.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The field is unassigned until create returns in the constructor, so a callback that reaches
    // this method earlier sees null; the check skips it.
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
