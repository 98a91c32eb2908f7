/*
 * Pairs the video and audio settings; AudioEncoder reads only the audio half.
 */
package com.obvimex.chimp.media;

import org.immutables.value.Value;

@Value.Immutable
public abstract class EncoderConfig {

    @Value.Parameter
    public abstract VideoEncoderConfig getVideoConfig();

    @Value.Parameter
    public abstract AudioEncoderConfig getAudioConfig();

}
