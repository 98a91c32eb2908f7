/*
 * A VesselButton that scales its own whole view when pressed or released. After binding, each
 * click value after the first is cast to Boolean: true plays the glow expand animation with
 * overshoot, false plays the contract animation. The background is cleared at init, and alpha or
 * visibility changes stop any running animation before they apply.
 */
package com.obvimex.chimp.ui.components;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.obvimex.android.R;

import rx.functions.Action1;

public class GrowButton extends VesselButton {

  @Override
  protected void onInit() {
    super.onInit();
    clearBackground();
  }

  @Override
  public void setAlpha(float alpha) {
    // Stops a running scale animation before the new alpha is applied.
    view.clearAnimation();
    super.setAlpha(alpha);
  }

  @Override
  public void setVisibility(int visibility) {
    view.clearAnimation();
    super.setVisibility(visibility);
  }

  @Override
  protected void onBind() {
    super.onBind();
    // Each value is cast to Boolean, so anything else emitted by clicks() would throw
    // ClassCastException.
    subscribeOnce("pressed", clicks().skip(1), new Action1() {
      @Override
      public void call(Object o) {
        animate((Boolean)o);
      }

      public void animate(Boolean pressed) {
        if (pressed) {
          {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_glow_expand);
            animation.setInterpolator(new OvershootInterpolator());
            // Animates the whole button view, whereas GlowButton animates only its outer circle.
            view.startAnimation(animation);
          }
        } else {
          {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_glow_contract);
            view.startAnimation(animation);
          }
        }
      }
    });
  }
}
