/*
 * Pairs a SurfaceTexture with its size. getSurface builds one Surface over the texture on its
 * first call and reuses it afterwards, and returns null while there is no texture.
 */
package com.obvimex.chimp.ui.model;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.obvimex.chimp.core.Size;

public class TextureData {
    public TextureData(SurfaceTexture _surfaceTexture, Size _surfaceSize) {
        surfaceTexture = _surfaceTexture;
        surfaceSize = _surfaceSize;
    }

    public final SurfaceTexture surfaceTexture;
    public final Size surfaceSize;
    private Surface surface;

    public Surface getSurface() {
        if (surface == null && surfaceTexture != null) {
            surface = new Surface(surfaceTexture);
        }
        return surface;
    }
}
