/*
 * Immutable audio encoder settings with defaults: AAC ("audio/mp4a-latm") at 64000 bit/s, one
 * channel, 44100 Hz, 1024 samples per frame and 25 frames, from which AudioEncoder sizes its
 * recorder buffer.
 */
package com.obvimex.chimp.media;

import org.immutables.value.Value;

@Value.Immutable
public abstract class AudioEncoderConfig {

    @Value.Default
    public int getBitrate() {
        return 64000;
    }

    @Value.Default
    public int getChannelCount() {
        return 1;
    }

    @Value.Default
    public String getMimeType() {
        return "audio/mp4a-latm";
    }

    @Value.Default
    public int getSampleRate() {
        return 44100;
    }

    @Value.Default
    public int getSamplesPerFrame() {
        return 1024;
    }

    @Value.Default
    public int getBufferCount() {
        return 25;
    }
}
