/*
 * A component over a LinearLayout that sets the view's orientation from its direction prop once
 * bound. Before the normal measure runs, it caps the measure specs it receives by positive
 * maxWidth and maxHeight props, and it forwards layout unchanged.
 */
package com.obvimex.chimp.ui.components.layout;

import android.widget.LinearLayout;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.LayoutDirection;
import com.obvimex.chimp.ui.props.EnumProp;
import com.obvimex.chimp.ui.props.PixelSizeProp;
import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

public class StackLayout extends Component<LinearLayout> {
  public EnumProp<LayoutDirection> direction = new EnumProp<>(LayoutDirection.VERTICAL);
  public PixelSizeProp maxWidth = new PixelSizeProp(0);
  public PixelSizeProp maxHeight = new PixelSizeProp(0);

  @Override
  protected void onBind() {
    super.onBind();
    subscribeOnce("direction", direction.observe(), new Action1<LayoutDirection>() {
      @Override
      public void call(LayoutDirection direction) {
        // Only HORIZONTAL gives a horizontal row; VERTICAL, the default, and any other value give
        // a vertical stack. The parameter hides the direction field inside this callback.
        view.setOrientation(direction == LayoutDirection.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
      }
    });
  }

  public void layoutChildren(boolean changed, int l, int t, int r, int b) {
    layoutSuper(changed, l, t, r, b);
  }

  public void measureWithLimits(int widthMeasureSpec, int heightMeasureSpec) {
    // Only limit the specs when a positive maximum size is set.
    if (maxWidth.getValue() > 0) {
      // The 0 defaults therefore mean no limit at all, not a zero-size box.
      widthMeasureSpec = ViewUtil.capMeasureSpec(widthMeasureSpec, maxWidth.getValue());
    }
    if (maxHeight.getValue() > 0) {
      heightMeasureSpec = ViewUtil.capMeasureSpec(heightMeasureSpec, maxHeight.getValue());
    }
    measureSuper(widthMeasureSpec, heightMeasureSpec);
  }
}
