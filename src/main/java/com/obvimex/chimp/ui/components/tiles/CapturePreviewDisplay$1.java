/*
 * Callback that fills a CapturePreviewDisplay's text fields once the seed for a capture has
 * loaded, taking the title from the seed and the other values from the capture.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class CapturePreviewDisplay$1 implements Action1<CaptureSeed>  {
  final CapturePreviewDisplay display;
  final Capture capture;

  CapturePreviewDisplay$1(CapturePreviewDisplay display, Capture capture) {
    this.display = display;
    this.capture = capture;
  }

  @Override
  public void call(CaptureSeed seed) {
    bindSeed(seed);
  }

  private void bindSeed(CaptureSeed seed) {
    // Only the title comes from the seed. For a reply, the timestamp and the view and like counts
    // below still describe the reply itself, not its seed.
    display.title.setText((CharSequence) seed.title);
    display.timestamp.setText((CharSequence) VesselTextUtil.relativeTime(capture.createdAt));
    display.viewCount.setText((CharSequence) VesselTextUtil.formatCount(capture.viewCount));
    display.likeCount.setText((CharSequence) VesselTextUtil.formatCount(capture.upVotes));
    // The username is pushed through the text property rather than setText.
    display.username.textProp.set(capture.username);
  }
}
