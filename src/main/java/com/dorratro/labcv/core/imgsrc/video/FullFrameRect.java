/*
 * Pairs a full-screen rectangle mesh with an optional texture program. release only drops the
 * program reference and keeps the mesh.
 */
package com.dorratro.labcv.core.imgsrc.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratro.labcv.core.opengl.Drawable2d;

public class FullFrameRect {
    @NonNull
    public final Drawable2d drawable;
    @Nullable
    public Texture2dProgram program;

    public FullFrameRect(@Nullable final Texture2dProgram rProgram) {
        // The mesh is built once here and kept for the object's whole life.
        this.drawable = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
        this.program = rProgram;
    }

    public final void release() {
        if (program != null) {
            program = null;
        }
    }

    @Nullable
    public Texture2dProgram getProgram() {
        return program;
    }
}
