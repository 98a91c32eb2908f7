/*
 * Hosts a VideoEndCard component in an RxViewPager and relays the view's lifecycle to it. The
 * constructors create the component with this view as its host. bind and unbind activate and
 * deactivate the component's view model. Attach, detach, visibility, configuration and saved-state
 * callbacks are forwarded to the component in the same way as the other component views.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxViewPager;

public class VideoEndCardView extends RxViewPager implements IComponentView {
  public final VideoEndCard component;

  public VideoEndCardView(Context context) {
    super(context);
    component = (VideoEndCard) VideoEndCard.create(VideoEndCard.class, this, null, new Object[0]);
  }

  public VideoEndCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (VideoEndCard) VideoEndCard.create(VideoEndCard.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object sharedState, Object attrs) {
    VideoEndCard endCard = (VideoEndCard) sharedState;
  }

  @Override
  public void bind(Object sharedState) {
    ((VideoEndCard) sharedState).viewModel.activate();
  }

  @Override
  public void unbind() {
    component.viewModel.deactivate();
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
  public void thisSetMeasuredDimension(int widthSize, int heightSize) {
    setMeasuredDimension(widthSize, heightSize);
  }

  @Override
  public Object getComponent() {
    return component;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The pager's own saved state is handed to the component, which returns the Parcelable that is
    // actually stored.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The component resumes only after the base pager is attached; onDetachedFromWindow pauses it
    // before the base detach.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // During the superclass constructor the final field is not yet set, so early visibility
    // callbacks are ignored.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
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
