/*
 * Wraps a VideoDetails component in a scrolling view and forwards the view's lifecycle to it. Each
 * constructor builds the component through VideoDetails.create. init inflates the details layout
 * and hands five text views to the component. Binding switches the component's video on and off,
 * attach and detach resume and pause the component, and saved state passes through the component.
 * The super* methods expose the base ScrollView layout, measure and draw steps to outside callers.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class VideoDetailsView extends ScrollView implements IComponentView {
  public final VideoDetails component;

  public VideoDetailsView(Context context) {
    super(context);
    // No attribute set exists on this path, so null is passed where the other constructors pass
    // attrs.
    component = (VideoDetails) VideoDetails.create(VideoDetails.class, this, null, new Object[0]);
  }

  public VideoDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (VideoDetails) VideoDetails.create(VideoDetails.class, this, attrs, new Object[0]);
  }

  public VideoDetailsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (VideoDetails) VideoDetails.create(VideoDetails.class, this, attrs, new Object[0]);
  }

  public VideoDetailsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (VideoDetails) VideoDetails.create(VideoDetails.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object sharedState, Object attrs) {
    // Inflating with this view as root attaches the layout's children here, so the lookups below
    // can find them; each result is cast to TextView, so every one of these ids must name a text
    // view in that layout.
    inflate(getContext(), R.layout.video_details, this);
    // Setup subcomponents:
    ((VideoDetails) sharedState).collectionTitle = (TextView) findViewById(R.id.collection_title);
    ((VideoDetails) sharedState).titleText = (TextView) findViewById(R.id.video_title);
    ((VideoDetails) sharedState).descriptionText = (TextView) findViewById(R.id.video_description);
    ((VideoDetails) sharedState).publishedText = (TextView) findViewById(R.id.time);
    ((VideoDetails) sharedState).blockText = (TextView) findViewById(R.id.block);
  }

  @Override
  public void bind(Object sharedState) {
    ((VideoDetails) sharedState).video.activate();
  }

  @Override
  public void unbind() {
    component.video.deactivate();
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
    // The component receives the ScrollView's own state and returns what is actually stored, so
    // restore must unwrap it through the component before the superclass sees it.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resume runs after the base attach, and pause runs before the base detach, so the component
    // is only running while the view is attached.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // The final field is still unassigned while the superclass constructor runs, so a visibility
    // callback that arrives then is skipped instead of dereferencing null.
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
