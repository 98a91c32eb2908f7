/*
 * Updates a VoteButton's icon glyph and count visibility whenever its vote type emits. DOWN and UP
 * show their vote icons with the count hidden, and HEART shows the like icon with the count
 * visible. All three set the same white text colour.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.android.R;

import rx.functions.Action1;

class VoteButton$2 implements Action1
{
   final VoteButton button;

   VoteButton$2(VoteButton button)
   {
      this.button = button;
   }
   @Override
   public void call(Object arg0)
   {
      onVoteTypeChanged((VoteButton$Type) arg0);
   }

   public void onVoteTypeChanged(VoteButton$Type voteType)
   {
      if (voteType == VoteButton$Type.DOWN) {
         // show down vote icon
         button.iconText.textProp.setValue("{bison_icon_votedown}");
         button.iconText.setTextColorRes(R.color.vessel_white);
         button.countText.setVisibility(View.INVISIBLE);
      }

      if (voteType == VoteButton$Type.UP) {
         // show up vote icon
         button.iconText.textProp.setValue("{bison_icon_voteup}");
         button.iconText.setTextColorRes(R.color.vessel_white);
         // UP hides the count here as well; VoteButton$1 shows it only while the button is pressed
         // and for three seconds after release.
         button.countText.setVisibility(View.INVISIBLE);
      }

      if (voteType == VoteButton$Type.HEART) {
         // show like vote icon
         button.iconText.textProp.setValue("{bison_icon_like}");
         button.iconText.setTextColorRes(R.color.vessel_white);
         button.countText.setVisibility(View.VISIBLE);
      }
   }
}
