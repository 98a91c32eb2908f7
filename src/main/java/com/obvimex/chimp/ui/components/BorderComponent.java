/*
 * Draws a rectangular outline around a RelativeLayout. borderSize sets both the view padding and
 * the stroke width, borderColor sets the paint color, and drawBorder strokes the whole canvas
 * before drawSuper.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.obvimex.chimp.ui.props.ColorProp;
import com.obvimex.chimp.ui.props.PixelSizeProp;

import rx.functions.Action1;

public class BorderComponent extends Component<RelativeLayout> {

  public PixelSizeProp borderSize = new PixelSizeProp(0);

  public ColorProp borderColor = new ColorProp(0);
Paint borderPaint = new Paint();

  @Override protected void onInit() {
    super.onInit();
    borderPaint.setStyle(Paint.Style.STROKE);
  }

  @Override protected void onBind() {
    super.onBind();
    subscribeOnce("borderSizeToPadding", borderSize.observable(), new Action1() {
      @Override public void call(Object pxValue) {
        applyBorderSize((Integer) pxValue);
      }

      public void applyBorderSize(Integer pxValue) {
        setPadding(pxValue);
        // A stroke is centered on the rectangle's edge, so half of it falls outside the canvas.
        // Doubling keeps the visible part equal to the padding: 4 px gives padding 4 and stroke 8,
        // of which 4 px show.
        borderPaint.setStrokeWidth(pxValue * 2);
      }
    });
    subscribeOnce("borderColorToPaint", borderColor.observable(), new Action1() {
      @Override public void call(Object value) {
        applyBorderColor((Integer) value);
      }

      public void applyBorderColor(Integer value) {
        borderPaint.setColor(value);
      }
    });
  }

  public void drawBorder(Canvas canvas) {
    canvas.drawRect(0f,0f,canvas.getWidth(),canvas.getHeight(),borderPaint);
    drawSuper(canvas);
  }
}
