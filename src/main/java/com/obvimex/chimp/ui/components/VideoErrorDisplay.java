/*
 * Shows an error screen over the video area when loading or playback fails. onInit styles the
 * dimmed background and the message, and onBind keeps the background on the video's tile asset and
 * wires the two buttons. bindViewModel renders each error from the view model and turns taps on
 * the whole area into fullscreen toggles, gated by the view model's busy state. showError decides
 * which of the subscribe and refresh buttons to show, and every tap handler only posts an event to
 * eventStore.
 */
package com.obvimex.chimp.ui.components;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.VideoPlayerError$Code;
import com.obvimex.chimp.data.api.model.VideoPlayerError$Type;
import com.obvimex.chimp.events.ToggleFullscreenEvent;
import com.obvimex.chimp.events.VideoStateChangeEvent;
import com.obvimex.chimp.ui.model.links.UpsellLink;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

/**
 * Video error display
 * <p/>
 * Renders an error state if there is an issue loading or playing the video
 */
public class VideoErrorDisplay extends VMComponent<PlayerVM, RelativeLayout> {

  /**
   * These four subcomponents are assigned by VideoErrorDisplayView.init from the inflated layout,
   * so they are in place before onInit uses them.
   */
  MediaElement backgroundImage;
  VesselText errorMessage;
  VesselButton subscribeButton;
  VesselButton refreshButton;

  @Override
  protected void onInit() {
    super.onInit();
    // Dim the background image
    backgroundImage.opacity.set(0.7f);
    errorMessage.getView().setMaxLines(4);
    // LinkMovementMethod makes links in the HTML error message tappable; four lines is the visible
    // limit for the message.
    errorMessage.getView().setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  protected void onBind() {
    super.onBind();
    bindProp(
        "backgroundAsset",
        viewModel.observable()
            .map(vm -> tileAssetOf(vm)),
        backgroundImage.asset);

    subscribeOnce(
        "onSubscribeClick",
        subscribeButton.touches(),
        event -> onSubscribeTap(event));

    subscribeOnce(
        "onRefreshClick",
        refreshButton.touches(),
        event -> onRefreshTap(event));
  }

  @Override
  public void bindViewModel(PlayerVM viewModel) {
    subscribeOnce(
        "error",
        viewModel.error.observable(),
        error -> showError(error));

    subscribeOnce(
        "tap",
        RxUtil.gateBy(viewModel.getBusyState(), touches()),
        event -> toggleFullscreen(event));
  }

  private Asset tileAssetOf(PlayerVM vm) {
    // A null view model yields a null asset, so the background is cleared instead of throwing.
    return vm == null ? null : vm.session.video.getTileAsset();
  }

  private void showError(VesselError vesselError) {
    boolean showSubscribe = false;
    boolean showRefresh = true;
    if(vesselError == null) {
      // Without an error object, the default string is shown with refresh visible and subscribe
      // hidden.
      errorMessage.textProp.set(getString(R.string.error_default));
    } else {
      String error = vesselError.getUserMessage(getContext());
      errorMessage.textProp.set(Html.fromHtml(error));

      // Subscribe is offered only for ACCESS_DENIED with ITEM_PAID_ONLY; for example,
      // ACCESS_DENIED with ITEM_NOT_AVAILABLE hides both buttons, and any other error shows only
      // refresh.
      showSubscribe = vesselError.playerError != null
              && vesselError.playerError.errorType == VideoPlayerError$Type.ACCESS_DENIED
              && vesselError.playerError.errorCode == VideoPlayerError$Code.ITEM_PAID_ONLY;

      boolean show_blocked = vesselError.playerError != null
              && vesselError.playerError.errorType == VideoPlayerError$Type.ACCESS_DENIED
              && vesselError.playerError.errorCode == VideoPlayerError$Code.ITEM_NOT_AVAILABLE;

      if(showSubscribe || show_blocked) {
        showRefresh = false;
      }
    }
    refreshButton.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
    subscribeButton.setVisibility(showSubscribe ? View.VISIBLE : View.GONE);
  }

  private void onSubscribeTap(MotionEvent event) {
    eventStore.post(UpsellLink.create("watch_page"));
  }

  private void onRefreshTap(MotionEvent event) {
    eventStore.post(VideoStateChangeEvent.REPLAY_FROM_ERROR);
  }

  private void toggleFullscreen(MotionEvent event) {
    eventStore.post(new ToggleFullscreenEvent());
  }
}
