/*
 * Reacts to press-state changes of a VoteButton. Pressing plays an overshooting grow animation on
 * the container, and releasing plays a contract animation. For UP buttons it also shows the count
 * label while pressed and hides it again three seconds after release.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.obvimex.android.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

class VoteButton$1 implements Action1
{
   final VoteButton button;

   VoteButton$1(VoteButton button)
   {
      this.button = button;
   }
   @Override
   public void call(Object arg0)
   {
      onPressedChanged((Boolean) arg0);
   }

   public void onPressedChanged(Boolean pressed)
   {
      if (pressed) {

         // The pending hide timer is cancelled first, so a timeout from an earlier release cannot
         // hide the label while the button is held.
         if (button.voteType.getValue() == VoteButton$Type.UP) {
            button.unsubscribe("hidelabel");
            button.countText.setVisibility(View.VISIBLE);
         }

         Animation growAnimation = AnimationUtils.loadAnimation(button.getContext(), R.anim.button_glow_expand);
         // OvershootInterpolator makes the grow animation pass its end size briefly and then
         // settle back.
         growAnimation.setInterpolator(new OvershootInterpolator());
         button.container.startAnimation(growAnimation);

      } else {

         // Unsubscribing before subscribing restarts the three-second timer on every release, so a
         // quick press and release does not keep an older, shorter timeout alive.
         if (button.voteType.getValue() == VoteButton$Type.UP) {
            // start timeout to hide label
            button.unsubscribe("hidelabel");
            button.subscribe("hidelabel", Observable.just(true).delay(3, TimeUnit.SECONDS),
                   new VoteButton$1$1(this));
         }

         Animation contractAnimation = AnimationUtils.loadAnimation(button.getContext(), R.anim.button_glow_contract);
         button.container.startAnimation(contractAnimation);

      }
   }
}
