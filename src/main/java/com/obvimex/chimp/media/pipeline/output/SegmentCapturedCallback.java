/*
 * Receives a Segment from SegmentEndpoint, which calls it on VesselHandlerScheduler once the
 * segment's muxer has stopped.
 */
package com.obvimex.chimp.media.pipeline.output;

import com.obvimex.chimp.media.Segment;

public interface SegmentCapturedCallback {
    void onSegmentCaptured(final Segment segment);
}
