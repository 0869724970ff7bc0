// Stands in for the effect SDK core's program cache (vendor effect SDK core, not served): one program
// per texture format, created on first use on the GL thread.
package com.dorratro.labcv.core.opengl;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public class ProgramManager {
    /** The 2D program. */
    public Program a;
    /** The OES program. */
    public Program b;
    /** A third program slot, released with the others. */
    public Program c;

    public Program a(EffectsSDKEffectConstants.TextureFormat format) {
        if (format == EffectsSDKEffectConstants.TextureFormat.Texture_Oes) {
            if (b == null) {
                b = new ProgramTextureOES();
            }
            return b;
        }
        if (a == null) {
            a = new ProgramTexture2d();
        }
        return a;
    }
}
