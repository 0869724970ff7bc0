// Stands in for the effect SDK core's 2D texture program (vendor effect SDK core, not served).
package com.dorratro.labcv.core.opengl;

import android.opengl.GLES20;

public class ProgramTexture2d extends Program {
    public ProgramTexture2d() {
        super("precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform sampler2D sTexture;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                + "}\n", GLES20.GL_TEXTURE_2D);
    }
}
