package com.obvimex.chimp.media;

import com.obvimex.chimp.core.Size;

import org.immutables.value.Value;

/**
 * Immutables generates the concrete class. Each default applies unless the builder sets that
 * value.
 */
@Value.Immutable
public abstract class VideoEncoderConfig {

    /**
     * The frame size; the only parameter of the generated factory.
     */
    @Value.Parameter
    public abstract Size getSize();

    /**
     * H.264 bit rate, in bits per second.
     */
    @Value.Default
    public int getBitrate() {
        // 2,000,000 bits/s is 2 Mbit/s, about 250 KB for each second of video.
        return 2000000;
    }

    @Value.Default
    public int getFrameRate() {
        return 30;
    }

    /**
     * Seconds between key frames.
     */
    @Value.Default
    public int getIFrameInterval() {
        return 1;
    }

    @Value.Default
    public String getMimeType() {
        return "video/avc";
    }
}
