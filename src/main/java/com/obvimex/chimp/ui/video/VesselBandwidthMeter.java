package com.obvimex.chimp.ui.video;

import com.google.android.exoplayer.upstream.BandwidthMeter;

/**
 * Estimates the bandwidth from the transfers reported to it: the bits of the recent transfers over
 * their time, each new transfer weighing half.
 */
public class VesselBandwidthMeter implements BandwidthMeter {
    private long bitrateEstimate = NO_ESTIMATE;

    /** Reports a finished transfer of bytes that took elapsedMs. */
    public synchronized void onTransfer(long bytes, long elapsedMs) {
        // Empty or instant transfers are ignored, which also keeps the division below from
        // dividing by zero.
        if (bytes <= 0 || elapsedMs <= 0) {
            return;
        }
        // Bytes times 8 gives bits, and times 1000 turns milliseconds into seconds. For example,
        // 125,000 bytes in 500 ms gives 2,000,000 bits per second.
        long bitrate = bytes * 8000L / elapsedMs;
        // Each new transfer weighs half. An estimate of 2,000,000 followed by a transfer at
        // 1,000,000 gives 1,500,000.
        bitrateEstimate = bitrateEstimate == NO_ESTIMATE ? bitrate : (bitrateEstimate + bitrate) / 2;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }
}
