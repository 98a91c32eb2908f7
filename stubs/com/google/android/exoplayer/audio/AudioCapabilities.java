// Stand-in for ExoPlayer r1's AudioCapabilities (com.google.android.exoplayer.audio), which is not served: the audio
// encodings and channel count the device's audio output takes.
package com.google.android.exoplayer.audio;

import java.util.Arrays;

public final class AudioCapabilities {
    public final int[] supportedEncodings;
    public final int maxChannelCount;

    public AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        this.supportedEncodings = supportedEncodings;
        this.maxChannelCount = maxChannelCount;
    }

    @Override public String toString() {
        return "AudioCapabilities" + Arrays.toString(supportedEncodings) + " x" + maxChannelCount;
    }
}
