/*
 * Rewrites a VoteButton's count label each time its count property emits, formatting the integer
 * with VesselTextUtil.formatCount.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class VoteButton$3 implements Action1
{
   final VoteButton button;

   VoteButton$3(VoteButton button)
   {
      this.button = button;
   }
   @Override
   public void call(Object arg0)
   {
      onCountChanged((Integer) arg0);
   }

   public void onCountChanged(Integer count)
   {
      button.countText.textProp.setValue(VesselTextUtil.formatCount(count));
   }
}
