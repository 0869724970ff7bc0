// Stands in for the effect SDK's constants (vendor effect SDK, not served): the texture formats and
// rotations the render code passes around.
package com.dorratro.labcv.effectsdk;

public final class EffectsSDKEffectConstants {
    private EffectsSDKEffectConstants() {
    }

    public enum TextureFormat {
        Texure2D,
        Texture_Oes
    }

    public enum Rotation {
        CLOCKWISE_ROTATE_0(0),
        CLOCKWISE_ROTATE_90(90),
        CLOCKWISE_ROTATE_180(180),
        CLOCKWISE_ROTATE_270(270);

        public final int degree;

        Rotation(int degree) {
            this.degree = degree;
        }
    }
}
