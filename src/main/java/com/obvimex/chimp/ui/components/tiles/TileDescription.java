/*
 * Styles a text component for tile descriptions. onInit sets a default font and white text, and
 * onBind keeps the line limit, the text size and the shown text in step with the maxLines,
 * tileSize and description props.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.CharSequenceProp;
import com.obvimex.chimp.ui.props.IntegerProp;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

/**
 * Displays a description about a tile's content.
 */
public class TileDescription extends VesselText {

  private static final VesselFont defaultFont = VesselFont.mscon300;

  //
  // ******************************** ATTRIBUTES ********************************
  //

  /**
   * Description to display in this tile.
   */
  public CharSequenceProp description = new CharSequenceProp();

  /**
   * Starts at SMALL; each value sets the text size through the subscription in onBind.
   */
  public Prop<TileSize> tileSize = new Prop<>(TileSize.SMALL);

  /**
   * Limits the text to two lines until another value is set; each value reaches setMaxLines.
   */
  public Prop<Integer> maxLines = new IntegerProp(2);

  //
  // ******************************** LIFECYCLE ********************************
  //

  @Override
  protected void onInit() {
    super.onInit();

    // default typeface
    fontProp.setValue(defaultFont);

    // default text color
    setTextColorRes(R.color.vessel_white);
  }

  @Override
  protected void onBind() {
    super.onBind();

    // subscribe to prop changes
    subscribeOnce("maxLines", maxLines.observable(), new Action1<Integer>() {
      @Override
      public void call(Integer newValue) {
        setMaxLines(newValue.intValue());
      }
    });

    // The text size follows the tile size, read from that size's emojiSize field and applied in
    // sp.
    subscribeOnce("tileSize", tileSize.observe(), new Action1<TileSize>() {
      @Override
      public void call(TileSize newValue) {
        setTextSizeSp(newValue.values.emojiSize);
      }
    });

    // description text
    bindProp("description", description.observable(), textProp);
  }
}
