// Stands in for the effect SDK core's frame source interface (vendor effect SDK core, not served);
// members as ExoVideoSourceImpl implements them.
package com.dorratro.labcv.core.imgsrc;

import android.widget.ImageView;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public interface MediaSourceProvider<T> {
    void close();

    int getTexture();

    int getWidth();

    int getHeight();

    int getOrientation();

    EffectsSDKEffectConstants.TextureFormat getTextureFormat();

    long getTimestamp();

    float[] getUVMatrix();

    float[] getIsoInfo();

    boolean isMirrored();

    float[] getFov();

    ImageView.ScaleType getScaleType();

    boolean isReady();

    void updateTexture();
}
