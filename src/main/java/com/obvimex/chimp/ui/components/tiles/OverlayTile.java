/*
 * Draws an item as a full-bleed image, with a now-playing overlay and with metadata, badge and
 * play button floated over it. measureTile fits the tile to aspectRatio (4:3 unless changed) and
 * passes the TileSize held in sizeSubject to metadata and play button. It then sizes the overlaid
 * children inside that size's padding. layoutChildren pins metadata bottom-left, the badge just
 * above it and the play button bottom-right. onBind relayouts on ratio changes, toggles the
 * overlay, logs taps and rebinds children on new items.
 */
package com.obvimex.chimp.ui.components.tiles;

import static android.view.View.MeasureSpec.AT_MOST;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.obvimex.chimp.data.api.model.HubItem;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.NowPlaying;
import com.obvimex.chimp.ui.props.FloatProp;
import com.obvimex.chimp.util.ViewUtil;

import rx.Observable;
import rx.functions.Action2;

public class OverlayTile extends BaseTile<ViewGroup> {

  public FloatProp aspectRatio = new FloatProp(4f/3f);
  /**
   * Scratch pair of measure specs reused on each pass; the width and height specs after
   * applyAspectRatio are read back from it.
   */
  private int[] measuredSize = new int[2];

  /*
  | Component Fields
  |----------------------------------------------------------------------------
  */

  MediaElement mediaElement;
  NowPlaying nowPlaying;
  public static Action2<OverlayTile, HubItem> itemBinder = new OverlayTile$1();
  TileMetadata metadata;
  TilePlayButton playButton;
  TileBadge badge;

  /*
  | Lifecycle
  |----------------------------------------------------------------------------
  */

  @Override
  protected void onBind() {
    super.onBind();

    // Aspect Ratio
    subscribeOnce("aspectRatio", aspectRatio.observable(), new OverlayTile$2(this));

    // Now Playing
    subscribeOnce("isPlaying", highlighted.observable(), new OverlayTile$3(this));

    // Tap
    subscribeOnce("tap", Observable.merge(mediaElement.touches(), playButton.touches()), new OverlayTile$4(this));

    // Item
    subscribeOnce("item", item.observable(), new OverlayTile$5(this));
  }

  @Override
  public void measureTile(int widthMeasureSpec, int heightMeasureSpec) {
    measuredSize[0] = widthMeasureSpec;
    measuredSize[1] = heightMeasureSpec;
    ViewUtil.applyAspectRatio(aspectRatio.getValue(), view, measuredSize);
    int width = MeasureSpec.getSize(measuredSize[0]);
    int height = MeasureSpec.getSize(measuredSize[1]);

    setMeasuredSize(width, height);
    updateSize(width, height);

    // Pass the tile size on to the children
    TileSize size = sizeSubject.getValue();
    metadata.tileSize.setValue(size);
    playButton.tileSize.setValue(size);

    int padding = dpToPixels(size.values.padding);
    // Inner box for the overlaid children: full size minus padding on each side, as upper bounds.
    int _w = MeasureSpec.makeMeasureSpec(width - padding - padding, AT_MOST);
    int _h = MeasureSpec.makeMeasureSpec(height - padding - padding, AT_MOST);

    // Media and overlay get the aspect-adjusted specs, so they cover the whole tile.
    mediaElement.getView().measure(measuredSize[0], measuredSize[1]);
    if (nowPlaying.getView().getVisibility() != View.GONE) {
      nowPlaying.getView().measure(measuredSize[0], measuredSize[1]);
    }
    playButton.getView().measure(_w, _h);

    // Metadata and badge share the bottom row with the play button, so three paddings (left, gap,
    // right) and its width come off; e.g. 400 wide, 10px padding and a 60px button leave 310.
    _w = MeasureSpec.makeMeasureSpec(width - padding - padding - padding -
      playButton.getView().getMeasuredWidth(), AT_MOST);
    metadata.getView().measure(_w, _h);
    badge.getView().measure(_w, _h);
  }

  @Override
  public void layoutChildren(boolean changed, int l, int t, int r, int b) {
    int padding = dpToPixels(sizeSubject.getValue().values.padding);
    int width = r - l;
    int height = b - t;

    mediaElement.getView().layout(0, 0, width, height);

    if (nowPlaying.getView().getVisibility() != View.GONE) {
      nowPlaying.getView().layout(0, 0, width, height);
    }

    int _t, _l, _r, _b;
    _l = 0;

    // 1) Metadata
    _l += padding;
    // Bottom-aligned inside the padding: with height 300, padding 10 and a 50px metadata block it
    // spans 240 to 290.
    _t = height - padding - (metadata.getView().getMeasuredHeight());
    _b = _t + metadata.getView().getMeasuredHeight();
    _r = _l + metadata.getView().getMeasuredWidth();
    metadata.getView().layout(_l, _t, _r, _b);

    // 2) Badge (just above metadata)
    _r = _l + badge.getView().getMeasuredWidth();
    // The badge's bottom is metadata's top, so a 30px badge sits at 210 to 240 in that example.
    _b = _t;
    _t = _b - (badge.getView().getMeasuredHeight());
    badge.getView().layout(_l, _t, _r, _b);

    // 3) Play button (right side)
    _b = height - padding;
    _t = _b - playButton.getView().getMeasuredHeight();
    _r =  width - padding;
    _l = _r - playButton.getView().getMeasuredWidth();
    playButton.getView().layout(_l, _t, _r, _b);
  }
}
