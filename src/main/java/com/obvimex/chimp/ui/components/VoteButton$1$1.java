/*
 * Callback for the delayed hide-label signal. When it fires, it makes the owning VoteButton's
 * count label invisible, reaching the button through the VoteButton$1 that created it.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

class VoteButton$1$1 implements Action1
{
   private final VoteButton$1 outer$;

   VoteButton$1$1(VoteButton$1 outer$)
   {
      this.outer$ = outer$;
   }
   @Override
   public void call(Object arg0)
   {
      onHideTimeout((Boolean) arg0);
   }

   public void onHideTimeout(Boolean aBoolean)
   {
      ViewUtil.setVisibility(outer$.button.countText.getView(), View.INVISIBLE);
   }
}
