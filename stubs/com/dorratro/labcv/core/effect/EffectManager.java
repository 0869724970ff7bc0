// Stands in for the effect SDK core's effect engine wrapper (vendor effect SDK, not served). No
// engine ships in this build and the licence stand-in refuses, so b() (init) fails with an error code,
// c() (process) draws nothing and reports false, and the callers show the frame untouched.
package com.dorratro.labcv.core.effect;

import android.content.Context;
import android.content.res.AssetManager;

import com.dorratro.labcv.core.license.EffectLicenseHelper;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public class EffectManager {
    /** Init result when the licence is refused. */
    public static final int ERROR_LICENSE = -101;

    private final Context context;
    private final EffectResourceHelper resourceHelper;
    private final EffectLicenseHelper licenseHelper;
    private OnEffectListener listener;
    private boolean initialized;
    private boolean cameraFront;
    private boolean effectDisabled;

    /** The application's assets, where effect resources are read from. */
    private static AssetManager assetManager;

    public static void setAssetManager(Context context) {
        assetManager = context.getApplicationContext().getAssets();
    }

    public interface OnEffectListener {
        void onRenderStarted();
    }

    public EffectManager(Context context, EffectResourceHelper resourceHelper, EffectLicenseHelper licenseHelper) {
        this.context = context;
        this.resourceHelper = resourceHelper;
        this.licenseHelper = licenseHelper;
    }

    public void setOnEffectListener(OnEffectListener listener) {
        this.listener = listener;
    }

    /** Initialises the engine: 0 on success, an error code otherwise. */
    public int b() {
        if (licenseHelper == null || !licenseHelper.checkLicense()) {
            return ERROR_LICENSE;
        }
        initialized = true;
        if (listener != null) {
            listener.onRenderStarted();
        }
        return 0;
    }

    /** Releases the engine. */
    public void a() {
        initialized = false;
    }

    /** Processes srcTexture into dstTexture; true when dstTexture holds a processed frame. */
    public boolean c(int srcTexture, int dstTexture, int width, int height,
                     EffectsSDKEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    /** Sets the composer nodes (beauty/reshape) in use. */
    public boolean d(String[] nodes) {
        return initialized;
    }

    /** Clears the composer nodes. */
    public boolean d() {
        return d(new String[0]);
    }

    /** Sets the filter by resource path ("" for none). */
    public boolean e(String filterPath) {
        return initialized;
    }

    /** Sets one composer node's key to intensity. */
    public boolean f(String path, String key, float intensity) {
        return initialized;
    }

    /** Sets the filter intensity. */
    public boolean g(float intensity) {
        return initialized;
    }

    /** Applies pending model changes on the GL thread; nothing is pending without an engine. */
    public void updateModelThread() {
    }

    public void setCameraPosition(boolean front) {
        cameraFront = front;
    }

    public void setDisableEffect(boolean disable) {
        effectDisabled = disable;
    }
}
