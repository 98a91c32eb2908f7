package com.obvimex.chimp.data.api.model.capture;

import com.obvimex.chimp.data.api.model.community.CaptureOverlay;
import com.obvimex.chimp.media.Segment;

import java.util.List;

import org.immutables.value.Value;

/**
 * The immutable implementation and its builder (ImmutableCaptureCreateState and its $Builder) are
 * kept as source next to this class rather than generated, so any new attribute needs matching
 * changes in both.
 */
public abstract class CaptureCreateState {

  public abstract Segment combined();
  public abstract Segment annotated();

  @Value.Default
  public CaptureType type() {
    return CaptureType.REPLY;
  }
  @Value.Default
  public CaptureUploadMode uploadMode() {
    return CaptureUploadMode.NOT_STARTED;
  }

  @Value.Default
  public long itemId() {return 0L;}
  @Value.Default
  public long seedId() {return 0L;}
  @Value.Default
  public long replyId() {return 0L;}

  public abstract String seedTitle();
  public abstract List<CaptureOverlay> overlays();
  public abstract String seedDescription();

  public abstract List<Segment> segments();

  /**
   * This sums each segment's duration as an int. A null list gives 0. A very large total can
   * overflow int and wrap around.
   */
  public int getSegmentsDuration() {
    int dur = 0;
    List<Segment> segments = this.segments();
    if (segments != null) {
      for (int i = 0; i < segments.size(); i++) {
        dur += segments.get(i).getDuration();
      }
    }
    return dur;
  }
}
