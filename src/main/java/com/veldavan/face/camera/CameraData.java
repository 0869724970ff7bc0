package com.veldavan.face.camera;

/**
 * One preview frame: its bytes (NV21) and size.
 */
public class CameraData {
    public final byte[] data;
    public final int width;
    public final int height;

    public CameraData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
