/*
 * FrameLayout that hosts a VideoPlayer component and connects Android view callbacks to it. Each
 * constructor creates the component through VideoPlayer.create, passing this view and the
 * attributes. init then inflates the layout and assigns the component's view fields, including
 * child components taken from nested IComponentView views. Measuring and layout go to the
 * component, which calls back through the superOn and thisSet methods to reach the FrameLayout
 * behaviour. Attach and detach map to resume and pause. Visibility and configuration changes are
 * forwarded. bind and unbind activate and deactivate the view model.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxViewPager;

public class VideoPlayerView extends FrameLayout implements IComponentView {

   public final VideoPlayer component;

   public VideoPlayerView(Context context) {
      super(context);
      // component is final and is set in every constructor. Without attributes, null is passed.
      component = VideoPlayer.create(VideoPlayer.class, this, null);
   }

   public VideoPlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      component = VideoPlayer.create(VideoPlayer.class, this, attrs);
   }

   public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      component = VideoPlayer.create(VideoPlayer.class, this, attrs);
   }

   public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      component = VideoPlayer.create(VideoPlayer.class, this, attrs);
   }

   @Override public void init(Object obj, Object attrs) {
      // The layout must be inflated before findViewById. The ad_time, learn_more and overlay views
      // must implement IComponentView, otherwise the casts fail.
      inflate(getContext(), R.layout.video_player, this);
      VideoPlayer target = (VideoPlayer) obj;
      target.spinner = (ProgressBar) findViewById(R.id.video_spinner);
      target.touchInterceptor = (RelativeLayout) findViewById(R.id.touch_interceptor);
      target.pager = (RxViewPager) findViewById(R.id.pager);
      target.adTime = (VideoAdTime) ((IComponentView) findViewById(R.id.ad_time)).getComponent();
      target.learnMore = (LearnMore) ((IComponentView) findViewById(R.id.learn_more)).getComponent();
      target.capturePreviewOverlay = (CapturePreviewVideoOverlay) ((IComponentView)findViewById(R.id.capture_preview_video_overlay)).getComponent();
   }

   @Override public void bind(Object obj) {
      VideoPlayer target = (VideoPlayer) obj;
      target.viewModel.activate();
   }

   @Override public void unbind() {
      component.viewModel.deactivate();
   }

   @Override public Object getComponent() {
      return component;
   }

   @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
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


   @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      component.layoutPlayer(changed, left, top, right, bottom);
   }

   @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // VideoPlayer.measurePlayer hands its final specs to measureSuper, which may replace the
      // height spec to keep 16:9.
      component.measurePlayer(widthMeasureSpec, heightMeasureSpec);
   }

   /* State Handling */

   @Override public Parcelable onSaveInstanceState() {
      // The component wraps the state saved by the superclass. On restore it unwraps the parcel
      // before passing the rest to the superclass.
      return component.saveState(super.onSaveInstanceState());
   }

   @Override public void onRestoreInstanceState(Parcelable state) {
      super.onRestoreInstanceState(component.restoreState(state));
   }


   /* Lifecycle */
   @Override public void onAttachedToWindow() {
      super.onAttachedToWindow();
      component.resume();
   }

   @Override protected void onVisibilityChanged(View changedView, int visibility) {
      super.onVisibilityChanged(changedView, visibility);
      // Guards against calls made before the constructor has assigned component.
      if (component != null) {
         component.notifyVisibility(visibility);
      }
   }

   @Override protected void onConfigurationChanged(Configuration newConfig) {
      component.notifyConfiguration(newConfig);
   }

   @Override public void onDetachedFromWindow() {
      // The component pauses before the view is detached from the window.
      component.pause();
      super.onDetachedFromWindow();
   }
}
