// Stands in for the effect SDK core's texture conversion helper (vendor effect SDK core, not served).
package com.dorratro.labcv.core.util;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dorratro.labcv.core.opengl.ProgramManager;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public class ImageUtil {
    /** The output framebuffer and its texture. */
    public int[] a;
    public int[] b;
    public ProgramManager d;
    private int width;
    private int height;

    /** Returns a 2D texture of width x height (kept and reused while the size stays), for output. */
    public int a(int width, int height) {
        if (b != null && this.width == width && this.height == height) {
            return b[0];
        }
        if (b != null) {
            GLES20.glDeleteTextures(1, b, 0);
            GLES20.glDeleteFramebuffers(1, a, 0);
        }
        b = new int[1];
        a = new int[1];
        GLES20.glGenTextures(1, b, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, b[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glGenFramebuffers(1, a, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, a[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, b[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        this.width = width;
        this.height = height;
        return b[0];
    }

    /** Draws texture of format from, turned and flipped by transition, into a 2D texture and returns it. */
    public int b(int texture, EffectsSDKEffectConstants.TextureFormat from, EffectsSDKEffectConstants.TextureFormat to,
                 int width, int height, Transition transition) {
        if (d == null) {
            d = new ProgramManager();
        }
        boolean turned = transition.getAngle() % 180 == 90;
        return d.a(from).a(texture, turned ? height : width, transition.getMatrix(), turned ? width : height);
    }

    /** A rotation and flips, kept as one 4x4 matrix. */
    public static class Transition {
        public float[] a = new float[16];
        private int angle;

        public Transition() {
            Matrix.setIdentityM(a, 0);
        }

        /** Turns by degrees about the view axis. */
        public Transition b(float degrees) {
            angle = (((int) degrees % 360) + 360) % 360;
            Matrix.rotateM(a, 0, degrees, 0f, 0f, 1f);
            return this;
        }

        public Transition b(int degrees) {
            return b((float) degrees);
        }

        /** Flips horizontally and/or vertically. */
        public Transition a(boolean flipX, boolean flipY) {
            Matrix.scaleM(a, 0, flipX ? -1f : 1f, flipY ? -1f : 1f, 1f);
            return this;
        }

        public int getAngle() {
            return angle;
        }

        public float[] getMatrix() {
            return a;
        }
    }
}
