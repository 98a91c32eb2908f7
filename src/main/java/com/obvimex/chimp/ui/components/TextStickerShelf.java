/*
 * Component that shows a row of text-sticker samples loaded from the injected store and exposes
 * the style the user picked. onInit sizes the item margins. Samples are added when the store's
 * stickers arrive after bind. Selection flows through one behavior subject shared with the sample
 * handlers.
 */
package com.obvimex.chimp.ui.components;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;
import com.obvimex.chimp.data.stores.LionStore;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class TextStickerShelf extends Component<FrameLayout> {

  @Inject LionStore lionStore;

  LinearLayout shelfLayout;

  /**
   * Holds the current selection. As a behavior subject it replays the latest style to new
   * subscribers, so samples added later and callers of observeSelectedStyle see the current pick.
   */
  final BehaviorSubject<TextStickerStyle> styleSubject = BehaviorSubject.create();

  /**
   * One instance is shared by every sample view, so the margins set in onInit apply to all of
   * them.
   */
  final LinearLayout.LayoutParams itemLayoutParams =
      new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

  @Override protected void onInit() {
    super.onInit();
    int vertMargin = getResources().getDimensionPixelSize(R.dimen.sticker_sample_margin_vert);
    int horizMargin = getResources().getDimensionPixelSize(R.dimen.sticker_sample_margin_horiz);
    itemLayoutParams.setMargins(horizMargin, vertMargin, horizMargin, vertMargin);
  }

  @Override protected void onBind() {
    super.onBind();
    subscribeOnce("stickers", lionStore.getStickers(), new TextStickerShelf$1(this));
  }

  public Observable<TextStickerStyle> observeSelectedStyle() {
    return styleSubject;
  }

}
