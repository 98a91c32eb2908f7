/*
 * Camera backend contract: open starts preview into the texture, getRotation and getSize report
 * what open chose, and close ends it.
 */
package com.obvimex.chimp.media;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.obvimex.chimp.core.Rotation;
import com.obvimex.chimp.core.Size;

public interface ICameraApi {
    void open(Context context, CameraConfig config, SurfaceTexture previewTexture);

    Rotation getRotation();

    Size getSize();

    void close();
}
