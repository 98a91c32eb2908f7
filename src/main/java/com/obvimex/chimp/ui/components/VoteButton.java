package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.ui.props.EnumProp;
import com.obvimex.chimp.ui.props.IntegerProp;

/**
 * Icon plus optional count; pressing animates the container and, for UP, shows the count briefly.
 */
public class VoteButton extends Component<LinearLayout>
{
   /**
    * Vote button UP = up vote with count
    * DOWN = down vote with no count
    * HEART = like vote with count
    */
   public EnumProp<VoteButton$Type> voteType = new EnumProp<>(VoteButton$Type.UP);
   public IntegerProp count = new IntegerProp(0);

   VesselText iconText;
   VesselText countText;

   View container;

   @Override
   protected void onInit() {
      super.onInit();
      view.setOrientation(LinearLayout.VERTICAL);
   }

   // binding
   @Override
   protected void onBind() {
      super.onBind();

      // Press handling reads voteType at each event, so changing the type affects the next press.
      subscribe("pressed", pressStates(false), new VoteButton$1(this));

      subscribe("voteType", voteType.observable(), new VoteButton$2(this));

      // Every count change reformats the label text, even while it is hidden.
      subscribe("count", count.observable(), new VoteButton$3(this));
   }
}
