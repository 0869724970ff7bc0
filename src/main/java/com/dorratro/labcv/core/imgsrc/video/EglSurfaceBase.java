/*
 * Wraps one EGL window surface tied to a shared EglCore. createWindowSurface builds it from a
 * Surface or SurfaceTexture, and makeCurrent binds it with the core's context so drawing goes to
 * it. The size getters ask EGL for the live size unless width or height was set. The eglSurface
 * field starts as EGL_NO_SURFACE and is what marks whether a surface exists yet, so
 * createWindowSurface must run before makeCurrent or setPresentationTime.
 */
package com.dorratro.labcv.core.imgsrc.video;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.dorratro.labcv.core.opengl.GlUtil;

import unnamed.MiscUtils;
import unnamed.MissingViewReporter;
import unnamed.ThrowingDispatcher;

public class EglSurfaceBase {
    public static final String TAG;

    @NonNull
    public EglCore eglCore;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * A value of -1 means unknown, and getWidth/getHeight then query EGL each time they are
     * called.
     */
    public int width = -1;
    public int height = -1;

    static {
        // Reading the matrix makes sure GlUtil is initialised first
        float[] matrix = GlUtil.IDENTITY_MATRIX;
        TAG = "GlUtil";
    }

    public EglSurfaceBase(@NonNull EglCore eglCore) {
        this.eglCore = eglCore;
    }

    public void createWindowSurface(@NonNull Object surface) {
        if (this.eglSurface != EGL14.EGL_NO_SURFACE) {
            //有且只能有一个surface
            MiscUtils.fail("surface already created");
            // If fail returns instead of throwing, the existing surface is kept unchanged.
            return;
        }
        EglCore eglCore = this.eglCore;
        // Only these two window types are accepted here; anything else is reported with the object
        // in the message.
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)) {
            ThrowingDispatcher.throwError(MissingViewReporter.concat(surface, "invalid surface: "));
            return;
        }
        // An empty attribute list, ended by EGL_NONE as EGL requires.
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        EGLSurface windowSurface = EGL14.eglCreateWindowSurface(
                eglCore.eglDisplay, eglCore.eglConfig, surface, surfaceAttribs, 0);
        EglCore.checkEglError("eglCreateWindowSurface");
        if (windowSurface == null) {
            ThrowingDispatcher.throwError("surface was null");
            return;
        }
        // The surface is stored only after it was created without a null result, so a failed call
        // leaves EGL_NO_SURFACE in place.
        this.eglSurface = windowSurface;
    }

    public void setPresentationTime(long nsesc) {
        // Sets the timestamp, in nanoseconds, attached to the next buffer swapped on this surface.
        EGLExt.eglPresentationTimeANDROID(eglCore.eglDisplay, eglSurface, nsesc);
    }

    public int getWidth() {
        if (width < 0) {
            int[] value = new int[1];
            EGL14.eglQuerySurface(eglCore.eglDisplay, eglSurface, EGL14.EGL_WIDTH, value, 0);
            return value[0];
        } else {
            return width;
        }
    }

    public int getHeight() {
        if (height < 0) {
            int[] value = new int[1];
            EGL14.eglQuerySurface(eglCore.eglDisplay, eglSurface, EGL14.EGL_HEIGHT, value, 0);
            return value[0];
        } else {
            return height;
        }
    }

    public void makeCurrent() {
        if (eglCore.eglDisplay == EGL14.EGL_NO_DISPLAY) {
            Log.d(EglCore.TAG, "NOTE: makeCurrent w/o display");
        }
        // The same surface is used for both drawing and reading; a failure is raised through the
        // dispatcher.
        if (!EGL14.eglMakeCurrent(eglCore.eglDisplay, eglSurface, eglSurface, eglCore.eglContext)) {
            ThrowingDispatcher.throwError("eglMakeCurrent failed");
        }
    }
}
