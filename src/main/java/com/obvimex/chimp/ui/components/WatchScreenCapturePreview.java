/*
 * Previews a featured capture on the player's watch screen. onInit sets the video child to loop at
 * the default segment ratio with its source off, and onBind wires resizing, mute, close-button
 * taps and close-button visibility. bindViewModel sets the overlay image and subscribes to the
 * featured seed. Each seed goes to showSeed, which fills the thumbnail, title and stickers and
 * subscribes the video, title-tap and allowVideo handlers for that seed. Taps post a
 * ThreadPlaybackLink for the capture id.
 */
package com.obvimex.chimp.ui.components;

import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.video.VideoComponent;
import com.obvimex.chimp.ui.model.links.ThreadPlaybackLink;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.ui.views.BisonTextView;

import javax.inject.Inject;

public class WatchScreenCapturePreview extends VMComponent<PlayerVM, RelativeLayout>
{
   @Inject
   CaptureUploadStore captureUploadStore;


   VideoComponent video;
   AssetImage overlayImage;
   StickerOverlay stickerOverlay;
   VesselText titleText;
   BisonTextView closeButton;

   public final BooleanProp showCloseButton = new BooleanProp(false);
   public final BooleanProp muted = new BooleanProp(true);
   public final BooleanProp allowVideo = new BooleanProp(false);

   /**
    * This ratio is computed once, when the class loads, from the default segment size. The video's
    * aspect ratio and the resizing in WatchScreenCapturePreview$1 both use it.
    */
   static final float screenRatio = Segment.DEFAULT_SIZE.getAspectRatio();

   @Override
   protected void onInit()
   {
      super.onInit();
      video.aspectRatio.setValue(screenRatio);
      video.loop.setValue(true);
      video.autoLoop.setValue(true);
      // The source stays disabled until WatchScreenCapturePreview$5 sees allowVideo become true
      // for a shown seed.
      video.sourceEnabled.setValue(false);
   }

   @Override
   protected void onBind()
   {
      super.onBind();

      // Every non-empty size recomputes the video, overlay and title dimensions through
      // WatchScreenCapturePreview$1.
      subscribe("dimensions", nonEmptySizes().asObservable(), new WatchScreenCapturePreview$1(this));

      // muted starts true, so the video begins muted until the property changes.
      bindProp("muted", muted.observe(), video.muted);

      subscribe("close", RxUtil.tapEvents(closeButton), new WatchScreenCapturePreview$2(this));

      subscribe("showCloseButton", showCloseButton.observe(), new WatchScreenCapturePreview$3(this));


   }

   @Override
   public void bindViewModel(PlayerVM vm)
   {
      Item screen = vm.session.video.getDisplayCollection();
      // The overlay asset is looked up by the display collection's overlayAsset id.
      overlayImage.asset.setValue(screen.getAssetById(screen.overlayAsset));
      subscribe("featuredCapture", RxUtil.filterNotNull(vm.loadFeaturedSeed()), new WatchScreenCapturePreview$4(this));

   }

   void showSeed(final CaptureSeed seed)
   {
      video.imageUri.setValue(captureUploadStore.getThumbnailUri(seed));
      // The allowVideo, video-tap and title-tap handlers each hold this seed, so their actions
      // refer to it rather than to a shared field.
      subscribe("allowVideo", allowVideo.observe(), new WatchScreenCapturePreview$5(this, seed));
      titleText.textProp.setValue(seed.title);
      stickerOverlay.capture.setValue(seed);

      subscribe("videotapped", video.touches(), new WatchScreenCapturePreview$6(this, seed));
      subscribe("titleTapped", titleText.touches(), new WatchScreenCapturePreview$7(this, seed));

   }

   /**
    * Seeds from WatchScreenCapturePreview$6 and $7 arrive here as Capture. Only the id is used,
    * wrapped in a ThreadPlaybackLink and posted to eventStore.
    */
   void openCapture(Capture seed)
   {
      eventStore.post(ThreadPlaybackLink.create(seed.id));
   }
}
