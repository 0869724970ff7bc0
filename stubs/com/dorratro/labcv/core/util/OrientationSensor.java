// Stands in for the effect SDK core's device orientation holder (vendor effect SDK core, not served):
// a is the device turn in degrees (0, 90, 180, 270).
package com.dorratro.labcv.core.util;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public final class OrientationSensor {
    public static volatile int a = 0;

    private OrientationSensor() {
    }

    public static EffectsSDKEffectConstants.Rotation getOrientation() {
        switch (((a % 360) + 360) % 360) {
            case 90: return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_90;
            case 180: return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_180;
            case 270: return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_270;
            default: return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
        }
    }
}
