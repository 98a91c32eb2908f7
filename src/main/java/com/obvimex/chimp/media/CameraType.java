/*
 * Which camera to open; both camera classes use the ordinal as an index.
 */
package com.obvimex.chimp.media;

public enum CameraType {
    BACK,
    FRONT
}
