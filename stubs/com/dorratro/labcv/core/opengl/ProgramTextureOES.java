// Stands in for the effect SDK core's external (OES) texture program (vendor effect SDK core, not served).
package com.dorratro.labcv.core.opengl;

import android.opengl.GLES11Ext;

public class ProgramTextureOES extends Program {
    public ProgramTextureOES() {
        super("#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                + "}\n", GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }
}
