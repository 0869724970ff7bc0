// Stands in for the effect SDK core's frame input (vendor effect SDK core, not served).
package com.dorratro.labcv.core.model;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public class ProcessInput {
    public int texture;
    public int width;
    public int height;
    public EffectsSDKEffectConstants.Rotation sensorRotation = EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
}
