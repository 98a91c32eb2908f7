/*
 * Shows the capture held in the seed prop on an end card and wires the reply, share and back
 * actions. EndCardTileView.init fills the view fields and injection fills the two stores. Both
 * must happen before onBind subscribes the four handlers, each under its own key. Handler
 * EndCardTile$1 redraws the card on each seed change; the other three read seed and the stores
 * when a button is used.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

public class EndCardTile extends Component<FrameLayout> {

  ImageSource cardImage;
  VesselText titleText;
  VesselText usernameText;
  LinearLayout replyButton;
  LinearLayout shareButton;
  VesselText browseButton;
  Avatar avatar;

  /**
   * Used by the reply handler to create the reply capture.
   */
  @Inject CaptureUploadStore captureUploadStore;
  @Inject MetricsStore metricsStore;

  /**
   * Starts empty. The reply and share handlers check for null, but EndCardTile$1 expects a real
   * seed.
   */
  public Prop<CaptureSeed> seed = new Prop<>(null);

  // Gives the seed binder access to the private URL builder
  static String brightnessUrlFor(EndCardTile tile, String thumbnail, double brightness) {
    return tile.brightnessUrl(thumbnail, brightness);
  }

  @Override protected void onInit() {
    super.onInit();
  }

  @Override protected void onBind() {
    super.onBind();

    subscribeOnce("endCard", seed.observe(), new EndCardTile$1(this));

    // Reply and share react to taps through RxUtil.tapEvents, while back below reacts to
    // browseButton's touch stream.
    subscribeOnce("reply", RxUtil.tapEvents(replyButton), new EndCardTile$2(this));

    subscribeOnce("share", RxUtil.tapEvents(shareButton), new EndCardTile$3(this));

    subscribeOnce("back", browseButton.touches(), new EndCardTile$4(this));
  }

  private String brightnessUrl(String thumbnail, double brightness) {
    // Parameters are joined with "&", so the thumbnail must already carry a query. A brightness of
    // 0.5 appends "&brightness=0.5&op=brightness", and a null thumbnail starts with "null".
    return thumbnail + "&brightness=" + brightness + "&op=brightness";
  }
}
