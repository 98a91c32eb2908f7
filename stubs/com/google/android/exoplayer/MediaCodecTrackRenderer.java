// Stand-in for ExoPlayer r1's MediaCodecTrackRenderer (com.google.android.exoplayer), which is not served: only the error
// of a decoder that could not be set up.
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer {

    public static class DecoderInitializationException extends Exception {
        public DecoderInitializationException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
