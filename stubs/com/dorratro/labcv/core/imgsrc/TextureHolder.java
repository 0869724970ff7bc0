// Stands in for the effect SDK core's OES texture + SurfaceTexture pair (vendor effect SDK core, not served).
package com.dorratro.labcv.core.imgsrc;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public class TextureHolder {
    public SurfaceTexture surfaceTexture;
    public int textureId = -1;
    private final float[] mvp = new float[16];

    public TextureHolder() {
    }

    public TextureHolder(SurfaceTexture surfaceTexture, int textureId) {
        this.surfaceTexture = surfaceTexture;
        this.textureId = textureId;
    }

    /** Creates the OES texture and its SurfaceTexture; must run on a thread holding a GL context. */
    public void init(SurfaceTexture.OnFrameAvailableListener listener) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(textureId);
        if (listener != null) {
            surfaceTexture.setOnFrameAvailableListener(listener);
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public int getSurfaceTextureID() {
        return textureId;
    }

    public long getTimeStamp() {
        return surfaceTexture == null ? 0L : surfaceTexture.getTimestamp();
    }

    /** The texture transform of the latest frame. */
    public float[] getmMPV() {
        if (surfaceTexture != null) {
            surfaceTexture.getTransformMatrix(mvp);
        }
        return mvp;
    }

    public void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
    }
}
