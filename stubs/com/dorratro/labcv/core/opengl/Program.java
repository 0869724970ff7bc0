// Stands in for the effect SDK core's texture drawing program (vendor effect SDK core, not served):
// draws a texture as a full quad with a vertex (MVP) and a texture matrix, on screen or into its own
// framebuffer.
package com.dorratro.labcv.core.opengl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Compiles one program from the shared vertex shader and a subclass's fragment shader, then draws
 * a four-vertex strip covering the viewport, with the MVP uniform set to the given matrix
 * (identity when null) and the texture matrix set to identity. Offscreen draws go through e, which
 * keeps the framebuffers while the size is unchanged and recreates them otherwise. g leaves
 * framebuffer 0 bound after each draw, so f binds c[0] again before reading the pixels back.
 */
public abstract class Program {
    private static final String VERTEX =
            "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /** Program name. */
    public int a;
    /** Framebuffers and their colour textures, e of each. */
    public int[] c;
    public int[] d;
    public int e = 1;
    /** Uniform locations of the MVP and texture matrices. */
    public int g;
    public int h;
    /** Identity matrix. */
    public final float[] k = GlUtil.IDENTITY_MATRIX.clone();

    private final int textureTarget;
    private final int positionLoc;
    private final int texCoordLoc;
    private final FloatBuffer quad = floats(QUAD);
    private final FloatBuffer tex = floats(TEX);
    private int frameWidth;
    private int frameHeight;

    protected Program(String fragmentShader, int textureTarget) {
        this.textureTarget = textureTarget;
        a = link(VERTEX, fragmentShader);
        positionLoc = GLES20.glGetAttribLocation(a, "aPosition");
        texCoordLoc = GLES20.glGetAttribLocation(a, "aTextureCoord");
        g = GLES20.glGetUniformLocation(a, "uMVPMatrix");
        h = GLES20.glGetUniformLocation(a, "uTexMatrix");
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GlUtil.a("glCompileShader");
        return shader;
    }

    private static int link(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        GlUtil.a("glLinkProgram");
        return program;
    }

    /** Makes sure the framebuffer and its texture exist at width x height. */
    public void e(int width, int height) {
        if (c != null && frameWidth == width && frameHeight == height) {
            return;
        }
        if (c != null) {
            GLES20.glDeleteFramebuffers(e, c, 0);
            GLES20.glDeleteTextures(e, d, 0);
        }
        c = new int[e];
        d = new int[e];
        GLES20.glGenFramebuffers(e, c, 0);
        GLES20.glGenTextures(e, d, 0);
        for (int i = 0; i < e; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, d[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, c[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, d[i], 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        frameWidth = width;
        frameHeight = height;
    }

    /** Draws the quad with the bound program, texture and uniforms. */
    public void g() {
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, quad);
        GLES20.glEnableVertexAttribArray(texCoordLoc);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(texCoordLoc);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.a("draw");
    }

    private void draw(int texture, int framebuffer, int width, int height, float[] mvp) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glUseProgram(a);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, texture);
        GLES20.glUniformMatrix4fv(g, 1, false, mvp == null ? k : mvp, 0);
        GLES20.glUniformMatrix4fv(h, 1, false, k, 0);
        GLES20.glViewport(0, 0, width, height);
        g();
    }

    /** Draws texture into this program's framebuffer at width x height and returns its texture. */
    public int a(int texture, int width, float[] mvp, int height) {
        e(width, height);
        draw(texture, c[0], width, height, mvp);
        return d[0];
    }

    /** Draws texture onto the current surface (framebuffer 0) at width x height. */
    public void b(int texture, int width, float[] mvp, int height) {
        draw(texture, 0, width, height, mvp);
    }

    /** Draws texture into the framebuffer and reads it back as RGBA pixels. */
    public ByteBuffer f(int texture, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        e(width, height);
        draw(texture, c[0], width, height, k);
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, c[0]);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        buffer.position(0);
        return buffer;
    }
}
