// Stands in for the effect SDK core's GL helpers (vendor effect SDK core, not served).
package com.dorratro.labcv.core.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;
import android.widget.ImageView;

public final class GlUtil {
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    private GlUtil() {
    }

    /** Logs a pending GL error after the named operation. */
    public static void a(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("GlUtil", op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** Uploads the bitmap into a new 2D texture and returns its name. */
    public static int d(Bitmap bitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        a("loadTexture");
        return textures[0];
    }

    /**
     * Sets mvp so a texW x texH frame fills a viewW x viewH surface: CENTER_INSIDE fits it whole,
     * FIT_XY stretches it, anything else crops it to fill.
     */
    public static void f(float[] mvp, ImageView.ScaleType scaleType, int texW, int texH, int viewW, int viewH) {
        Matrix.setIdentityM(mvp, 0);
        if (texW <= 0 || texH <= 0 || viewW <= 0 || viewH <= 0 || scaleType == ImageView.ScaleType.FIT_XY) {
            return;
        }
        float texRatio = texW / (float) texH;
        float viewRatio = viewW / (float) viewH;
        float sx = 1f;
        float sy = 1f;
        boolean inside = scaleType == ImageView.ScaleType.CENTER_INSIDE;
        if (texRatio > viewRatio) {
            if (inside) sy = viewRatio / texRatio; else sx = texRatio / viewRatio;
        } else {
            if (inside) sx = texRatio / viewRatio; else sy = viewRatio / texRatio;
        }
        Matrix.scaleM(mvp, 0, sx, sy, 1f);
    }
}
