/*
 * Lays out a horizontal list row: a 4:3 thumbnail with a now-playing overlay on the left, and
 * logo, title and timestamp in a column to its right. onBind ties the highlighted, touch and item
 * streams to the child views. measureTile sizes the children in the order thumbnail, timestamp,
 * title, logo, each taking height from what the earlier ones left. layoutChildren then stacks the
 * column top to bottom as logo, title, timestamp.
 */
package com.obvimex.chimp.ui.components.tiles;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;

import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.NowPlaying;
import com.obvimex.chimp.ui.components.VesselText;

public class ListItemTile extends BaseTile<ViewGroup> {

  /*
  | Component Fields
  |----------------------------------------------------------------------------
  */

  TileLogo logo;
  MediaElement mediaElement;
  NowPlaying nowPlaying;
  TileTitle title;
  VesselText timestamp;

  /*
  | Lifecycle
  |----------------------------------------------------------------------------
  */

  @Override
  protected void onInit() {
    super.onInit();
    mediaElement.aspectRatio.setValue(4f/3f);

    mediaElement.scaleToDisplay.setValue(true);

    title.getView().setMaxLines(2);
  }

  @Override
  protected void onBind() {
    super.onBind();

    // Now Playing
    subscribeOnce("isPlaying", highlighted.observable(), new ListItemTile$1(this));

    // Tap
    subscribeOnce("tap", touches(), new ListItemTile$2(this));

    // Size
    TileSize tileSize = TileSize.SMALL;
    // Writes 14 into the values object held by TileSize.SMALL before the title receives that size.
    tileSize.values.titleTextSize = 14;
    title.tileSize.setValue(tileSize);

    // Item
    subscribeOnce("item", item.observe(), new ListItemTile$3(this));

  }

  @Override
  public void measureTile(int widthMeasureSpec, int heightMeasureSpec) {
    measureSuper(widthMeasureSpec, heightMeasureSpec);
    int width = view.getMeasuredWidth();
    // Takes 5dp above and 5dp below the thumbnail; layoutChildren starts the thumbnail 5dp down.
    int height = view.getMeasuredHeight() - dpToPixels(5) - dpToPixels(5);

    // Thumbnail
    mediaElement.getView().measure(
      MeasureSpec.makeMeasureSpec(width, AT_MOST),
      MeasureSpec.makeMeasureSpec(height, EXACTLY));
    // The thumbnail's actual width, capped at the row width, sets both the overlay size and where
    // the text column begins.
    width = mediaElement.getView().getMeasuredWidth();
    nowPlaying.getView().measure(
      MeasureSpec.makeMeasureSpec(width, EXACTLY),
      MeasureSpec.makeMeasureSpec(height, EXACTLY));
    // Example at one pixel per dp: a 360x100 row gives height 90; if the thumbnail measures 120
    // wide, text gets 360-120-12=228 wide and 90-8=82 high, the 8dp being the 5dp and 3dp gaps
    // between logo, title and timestamp.
    width = view.getMeasuredWidth() - width - dpToPixels(12);
    height -= dpToPixels(5) + dpToPixels(3);

    // Timestamp
    timestamp.getView().measure(
      MeasureSpec.makeMeasureSpec(width, EXACTLY),
      MeasureSpec.makeMeasureSpec(height, AT_MOST)
    );
    // Timestamp takes its height first, then title and logo share the rest; with a 16px timestamp
    // and a 40px title the logo may use 26.
    height -= timestamp.getView().getMeasuredHeight();

    // Title
    title.getView().measure(
      MeasureSpec.makeMeasureSpec(width, EXACTLY),
      MeasureSpec.makeMeasureSpec(height, AT_MOST)
    );
    height -= title.getView().getMeasuredHeight();

    // Logo
    logo.getView().measure(
      MeasureSpec.makeMeasureSpec(width, EXACTLY),
      MeasureSpec.makeMeasureSpec(height, AT_MOST)
    );
  }

  @Override
  public void layoutChildren(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int padding = dpToPixels(5);

    // Thumbnail
    int _t = padding;
    int _l = 0;
    int _r, _b;

    _r = _l + mediaElement.getView().getMeasuredWidth();
    _b = _t + mediaElement.getView().getMeasuredHeight();
    mediaElement.getView().layout(_l, _t, _r, _b);
    // The overlay gets the thumbnail's exact box, so it covers it.
    nowPlaying.getView().layout(_l, _t, _r, _b);
    _l = _r + dpToPixels(12);

    // Logo
    _b = _t + logo.getView().getMeasuredHeight();
    logo.getView().layout(_l, _t, width, _b);
    _t = _b + dpToPixels(5);

    // Title
    _b = _t + title.getView().getMeasuredHeight();
    title.getView().layout(_l, _t, width, _b);
    _t = _b + dpToPixels(3);

    // Timestamp
    _b = _t + timestamp.getView().getMeasuredHeight();
    timestamp.getView().layout(_l, _t, width, _b);
  }
}
