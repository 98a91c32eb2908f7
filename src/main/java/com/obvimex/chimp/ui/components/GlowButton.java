/*
 * Drives a two-circle button on a FrameLayout, with the inner and outer VesselText circles
 * supplied by GlowButtonView.init. onBind pairs inner-circle clicks with the pressed prop and
 * starts expand or contract animations on the outer circle. The expanded flag records whether the
 * outer circle was last grown, so a contract animation runs only after an expand. measureComponent
 * makes the button square from its measured height and sizes both circles to fit inside it.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.BooleanProp;

import rx.Observable;
import rx.functions.Action2;

public class GlowButton extends Component<FrameLayout> {
  /**
   * Starts true; the bound callback reads this value as "enabled".
   */
  public BooleanProp pressed = new BooleanProp(true);

  @Override
  public Observable<Boolean> clicks() {
    // Drops the first value of the inner circle's click stream, the same skip that onBind applies.
    return innerCircle.clicks().skip(1);
  }

  VesselText innerCircle;
  VesselText outerCircle;
  /**
   * True only after an expand animation has run and no contract has followed.
   */
  boolean expanded = false;

  @Override
  protected void onInit() {
    super.onInit();
    // Lets the outer circle's animation draw past the frame's edges without being cut off.
    this.view.setClipChildren(false);
  }

  @Override
  protected void onBind() {
    super.onBind();
    // The action gets each click value as pressed and the pressed prop, without repeats, as
    // enabled.
    subscribeOnce("ispressed",
      innerCircle.clicks().skip(1),
      pressed.observable().distinctUntilChanged(),
      new Action2<Boolean, Boolean>() {
        @Override
        public void call(Boolean pressed, Boolean enabled) {
          // Disabling contracts the outer circle only if it was expanded, then shows the disabled
          // centre and clears the flag.
          if (!enabled) {
            // disable button
            if (expanded) {
              Animation animationContract =
                AnimationUtils.loadAnimation(getContext(), R.anim.button_glow_contract);
              outerCircle.getView().startAnimation(animationContract);
            }
            innerCircle.setBackgroundDrawableRes(R.drawable.record_button_center_disabled);
            expanded = false;
          } else {
            innerCircle.setBackgroundDrawableRes(R.drawable.record_button_center);
            // A press always expands, even when already expanded; a release contracts only when
            // expanded.
            if (pressed) {
              Animation animationExpand = AnimationUtils.loadAnimation(getContext(), R.anim.button_glow_expand);
              animationExpand.setInterpolator(new OvershootInterpolator());
              outerCircle.getView().startAnimation(animationExpand);
            } else if (expanded) {
              Animation animationContract = AnimationUtils.loadAnimation(getContext(), R.anim.button_glow_contract);
              outerCircle.getView().startAnimation(animationContract);
            }
            expanded = pressed;
          }
        }
      });
  }

  public void measureComponent(int widthMeasureSpec, int heightMeasureSpec) {
    // Two measure passes: this first pass reads the natural height. For a height of 200 px at
    // density 2, dpToPixels(26) is 52, so each circle gets 200 − 104 = 96 px square. The second
    // pass then forces exactly 200×200.
    measureSuper(widthMeasureSpec, heightMeasureSpec);
    int height = view.getMeasuredHeight();
    int newMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    int desiredWidth = height - dpToPixels(26) * 2;
    innerCircle.setSize(desiredWidth, desiredWidth);
    outerCircle.setSize(desiredWidth, desiredWidth);
    measureSuper(newMeasureSpec, newMeasureSpec);
  }

  public void layoutComponent(boolean changed, int left, int top, int right, int bottom) {
    // Layout passes straight through to the FrameLayout's default placement.
    layoutSuper(changed, left, top, right, bottom);
  }

}
