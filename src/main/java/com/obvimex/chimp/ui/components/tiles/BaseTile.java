/*
 * Shared tile behaviour: measuring feeds the measured width and height into a size classification
 * published on a BehaviorSubject, so subclasses can restyle themselves when the class changes. A
 * tap helper opens the bound item and records a click metric when the tile is playable.
 * measureTile must run the superclass measure before updateSize so that the measured sizes are
 * current.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The base tile derives the tile's size class from its measured dimensions and opens the
 * tile's item when tapped.
 */
public abstract class BaseTile<TView extends View> extends Component<TView> {

  @Inject LinkStore linkStore;
  @Inject MetricsStore metricsStore;

  public BooleanProp highlighted = new BooleanProp(false);
  public final Prop<Item> item = new Prop<>();
  public final Prop<Boolean> playable = new Prop<>(true);

  // used for small optimization below
  private int lastSize = 0;
  /**
   * Starts at SMALL, so subscribers get that value immediately, before any measurement.
   */
  protected BehaviorSubject<TileSize> sizeSubject = BehaviorSubject.create(TileSize.SMALL);

  protected Observable<TileSize> observeTileSize() {
    // distinctUntilChanged keeps subscribers from re-running for repeated equal sizes.
    return sizeSubject.distinctUntilChanged();
  }

  protected long getArea() {
    return view.getMeasuredWidth() * view.getMeasuredHeight();
  }

  public int getLastSize() {
    return lastSize;
  }

  /**
   * Classifies by width plus height. Each TileSize whose minSize, converted from dp to pixels, is
   * below the sum replaces the pick, so the last qualifying value in declaration order wins. For a
   * 300 by 200 measurement the sum is 500; if the minimums converted to 0, 320 and 640 px, the
   * second size would be chosen. A zero sum or a sum equal to the last one skips the work, so 200
   * by 300 after 300 by 200 is not reclassified.
   */
  protected void updateSize(int measuredWidth, int measuredHeight) {
    int totalSize = measuredWidth + measuredHeight;
    if (totalSize > 0 && lastSize != totalSize) {
      lastSize = totalSize;
      TileSize size = TileSize.SMALL;
      for (TileSize s : TileSize.values()) {
        if (totalSize > DisplayUtil.dpToPxFloat((float) s.values.minSize, getContext())) {
          size = s;
        }
      }
      if (size != sizeSubject.getValue()) {
        sizeSubject.onNext(size);
        // A new size class triggers another layout pass so that subscribers' padding and margin
        // changes take effect.
        view.requestLayout();
      }
    }
  }

  public void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
    layoutSuper(changed, left, top, right, bottom);
  }

  public void measureTile(int widthMeasureSpec, int heightMeasureSpec) {
    measureSuper(widthMeasureSpec, heightMeasureSpec);
    updateSize(view.getMeasuredWidth(), view.getMeasuredHeight());
  }

  protected void logItemTap() {
    // Only an explicit false blocks the tap; a null playable value is treated as playable.
    if (playable.getValue() != null && !playable.getValue()) return;
    Item item = this.item.getValue();
    if (item != null) {
      linkStore.openItem(item);
      metricsStore.trackTileClick(item);
    }
  }
}
