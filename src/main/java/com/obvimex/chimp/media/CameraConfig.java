package com.obvimex.chimp.media;

import com.obvimex.chimp.core.Rotation;
import com.obvimex.chimp.core.Size;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CameraConfig {

    @Value.Default
    public boolean isTorchEnabled() {
        return false;
    }

    @Value.Default
    public CameraType getCameraType() {
        // Its ordinal selects the camera in both camera APIs.
        return CameraType.FRONT;
    }

    @Value.Default
    public Rotation getRotation() {
        return Rotation.ROTATE_0;
    }

    /**
     * Frames per second, passed to the camera as the preview frame rate.
     */
    @Value.Default
    public int getFrameRate() {
        return 30;
    }

    @Value.Default
    public Size getPreviewSize() {
        return Segment.DEFAULT_SIZE;
    }

    /**
     * Width over height of the camera image the camera input puts out; it crops the centre of the
     * camera's frame to this ratio.
     */
    @Value.Default
    public float getAspectRatio() {
        return Segment.ASPECT_RATIO;
    }

    /**
     * Whether the camera input flips its image horizontally.
     */
    @Value.Default
    public boolean mirrored() {
        return false;
    }
}
