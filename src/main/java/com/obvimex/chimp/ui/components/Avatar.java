/*
 * Draws a circular user avatar on the AvatarDrawView that AvatarView.init assigns. onBind sets up
 * the circle and text paints, then reacts to name, checkVisible and avatarUrl together. Depending
 * on how name and url compare with lastSource, it either loads the remote image through Picasso or
 * draws a colored circle with the name's first letter. It also shows or hides checkBox.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Paint;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.AvatarDrawView;
import com.obvimex.chimp.ui.views.BisonTextView;

import javax.inject.Inject;

import rx.functions.Action3;

public class Avatar extends Component<RelativeLayout> {

  @Inject AppStore appStore;
  @Inject Picasso picasso;
  @Inject UserStore userStore;

  AvatarDrawView drawView;
  BisonTextView checkBox;
  private int[] colorPalette;

  public final Prop<Boolean> checkVisible = new Prop<>(false);
  public final Prop<Long> userId = new Prop<>(0L);
  public final Prop<String> name = new Prop<>();
  public final Prop<String> avatarUrl = new Prop<>(null);

  /**
   * Starts as two empty strings and is only replaced by a non-null name and url, so the equals
   * calls below never run on a null receiver.
   */
  Pair<String, String> lastSource = new Pair<>("", "");

  /**
   * -1 marks the color as not yet read, so the resource is looked up only once across repeated
   * binds.
   */
  private int defaultColor = -1;

  @Override protected void onBind() {
    super.onBind();
    if (defaultColor == -1) {
      defaultColor = getColor(R.color.vessel_avatar);
    }
    if (colorPalette == null) {
      colorPalette = new int[] {
          getColor(R.color.vessel_tamago),
          getColor(R.color.vessel_tuna),
          getColor(R.color.vessel_salmon)
      };
    }
    final int size = dpToPixels(30);
    drawView.defaultWidth = size;
    drawView.defaultHeight = size;

    drawView.circlePaint = new Paint();
    drawView.circlePaint.setColor(defaultColor);
    drawView.circlePaint.setAntiAlias(true);

    drawView.textPaint = new Paint();
    drawView.textPaint.setColor(getColor(R.color.vessel_white));
    drawView.textPaint.setTypeface(VesselFont.ms300.getTypeface(getContext()));
    drawView.textPaint.setAntiAlias(true);

    subscribeTriple("props", name.observable(), checkVisible.observable(), avatarUrl.observable(),
        new Action3<String, Boolean, String>() {
          @Override
          public void call(String name, Boolean isChecked, String avatarUrl) {
            // Cancelling the pending load and clearing the bitmap first keeps an image from
            // earlier props from showing after the props change.
            picasso.cancelRequest(drawView);
            drawView.bitmap = null;
            // The image path runs when name and url are both non-null and both differ from
            // lastSource, or when both equal lastSource. Any other case, such as a null url, draws
            // initials instead.
            if ((name != null && avatarUrl != null && !lastSource.first.equals(name) && !lastSource.second.equals(avatarUrl)) || (
                lastSource.first.equals(name) && lastSource.second.equals(avatarUrl))) {
              // create url from source with size based on screen density
              String url = String.format("%s&w=%s", avatarUrl, size);
              picasso.load(url).into(drawView);
              lastSource = Pair.create(name, avatarUrl);
              drawView.initials = null;
            } else {
              drawView.circlePaint.setColor(getColor(R.color.vessel_blue));
              drawView.circlePaint.setColor(colorFor(name));
              // don't set initials if it is null or empty
              drawView.initials = (name == null || name.length() <= 0) ? null : name.substring(0, 1).toUpperCase();
            }
            checkBox.setVisibility(isChecked ? View.VISIBLE : View.GONE);
          }
        });
  }

  /**
   * Seven hex digits give at most 0x0FFFFFFF, so the parsed value fits in an int and is never
   * negative, which keeps the index in range. For example, a prefix of 0000005 gives 5 % 3 = 2,
   * the third palette color.
   */
  protected int colorFor(String string) {
    if (string == null || "".equals(string)) return defaultColor;
    // Parse the first seven hex digits of the hash as an int value
    int hash = Integer.parseInt(ObjectUtil.md5Hex(string).substring(0, 7), 16);

    // Map the hash value to a palette color
    return colorPalette[hash % colorPalette.length];
  }
}
