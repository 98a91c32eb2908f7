/*
 * Pairs a button's label text with an optional click listener, built through the static factories.
 */
package com.obvimex.chimp.data.api.model.lion;

import android.view.View;

public class ButtonData {

  public String text;

  public View.OnClickListener onClickListener;

  /**
   * Same as the two-argument factory, with a null listener.
   */
  public static ButtonData create(String text) {
    return create(text, null);
  }

  public static ButtonData create(String text, View.OnClickListener onClickListener) {
    ButtonData buttonData = new ButtonData();
    buttonData.text = text;
    buttonData.onClickListener = onClickListener;
    return buttonData;
  }

}
