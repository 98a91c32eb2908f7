/*
 * Draws a filled half-disc button on a FrameLayout and animates its inner text when pressed.
 * drawShape fits an oval twice the view's height so that only its top or bottom half lands on the
 * canvas, picking the half from the edge prop, and then draws the children over it. onInit builds
 * both scale animations once, and onBind reuses them on every press and release.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.EnumProp;

import rx.functions.Action1;

public class HalfCircleButton extends Component<FrameLayout> {

  VesselText innerText;

  /**
   * Defaults to TOP and can be set from the edge XML attribute by HalfCircleButtonView.
   */
  public EnumProp<Edge> edge = new EnumProp<>(Edge.TOP);

  private Paint paint;

  public enum Edge {
    TOP,
    BOTTOM
  }

  /**
   * Reused on every draw so that no new rectangle is allocated per frame.
   */
  private RectF bounds = new RectF();

  Animation expandAnimation;
  Animation shrinkAnimation;

  @Override
  protected void onInit() {
    super.onInit();
    this.setBackgroundColorAlpha(android.R.color.transparent);
    paint = new Paint();
    paint.setColor(getColor(R.color.vessel_blue));
    // Scales from 1 to 1.2 around the view's centre (pivots at 0.5 of its own size) over 400 ms,
    // and the shrink below goes from 1.2 back to 1.0 over 200 ms.
    expandAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    expandAnimation.setInterpolator(new OvershootInterpolator());
    expandAnimation.setDuration(400);
    shrinkAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    shrinkAnimation.setInterpolator(new AccelerateInterpolator());
    shrinkAnimation.setDuration(200);
  }

  @Override
  public void setAlpha(float alpha) {
    // Clears any animation on the button's own view before the new alpha applies.
    view.clearAnimation();
    super.setAlpha(alpha);
  }

  @Override
  protected void onBind() {
    super.onBind();
    subscribeOnce("pressed", clicks().skip(1), new Action1() {
      @Override
      public void call(Object o) {
        animate((Boolean)o);
      }

      public void animate(Boolean pressed) {
        // true scales the inner text up, false scales it back down from the size the expand ends
        // at.
        if (pressed) {
          innerText.getView().startAnimation(expandAnimation);
        } else {
          innerText.getView().startAnimation(shrinkAnimation);
        }
      }
    });
  }

  public void drawShape(Canvas canvas) {
    int width = canvas.getWidth();
    int height = canvas.getHeight();
    if (edge.getValue() == Edge.TOP) {
      // On a 300×100 canvas, TOP gives the rect (0,−100,300,100), centred at y=0, so the flat side
      // runs along the top. BOTTOM gives (0,0,300,200), centred at y=100, so the flat side runs
      // along the bottom.
      bounds.set(0, -height, width, height);
    } else {
      bounds.set(0, 0, width, height * 2);
    }
    canvas.drawOval(bounds, paint);
    // Called after the oval so the children, including the inner text, draw on top of it.
    drawSuper(canvas);
  }
}
