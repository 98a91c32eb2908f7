/*
 * A list row that shows an icon and title from its info prop and draws an accent bar on its left
 * edge while activated. onInit styles the LinearLayout as a clickable, full-width horizontal row
 * and prepares the accent paint. onBind applies each new info value to the title and icon.
 * drawLink, called from the host view's onDraw, adds the bar after the normal drawing.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

/**
 * Draws a row with an icon and title
 *
 */
public class ShareMenuLink extends Component<LinearLayout> implements View.OnClickListener {

  ImageView icon;
  VesselText title;
  public Prop<ShareDialogInfo> info = new Prop<>();

  private Paint accentPaint;

  @Override
  protected void onInit() {
    super.onInit();

    setBackgroundResource(R.drawable.menu_background);
    view.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    view.setClickable(true);
    view.setOrientation(LinearLayout.HORIZONTAL);
    view.setOnClickListener(this);

    accentPaint = new Paint();
    // Five dp is converted to pixels, so the bar keeps the same physical width across screen
    // densities.
    accentPaint.setStrokeWidth(dpToPixels(5));
    accentPaint.setColor(getColor(R.color.menu_accent));
  }

  @Override
  protected void onBind() {
    super.onBind();

    subscribeOnce("setIcon", info.observe(), new Action1<ShareDialogInfo>() {
      @Override
      public void call(ShareDialogInfo info) {
        applyInfo(info);
      }

      public void applyInfo(ShareDialogInfo info) {
        title.setText((CharSequence) info.title);

        // A null icon hides the icon view. A later icon makes it visible again, so a reused row
        // shows it.
        if (info.icon == null) {
          icon.setVisibility(View.GONE);
        }
        else {
          icon.setVisibility(View.VISIBLE);
          icon.setImageDrawable(info.icon);
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
  }

  public void drawLink(Canvas canvas) {
    // The base drawing comes first, so the accent line is painted on top of it.
    drawSuper(canvas);

    if (view.isActivated()) {
      canvas.drawLine(0, 0, 0, canvas.getHeight(), accentPaint);
    }
  }
}
