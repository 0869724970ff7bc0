// Stands in for the effect SDK core's still-image frame source (vendor effect SDK core, not served):
// V is the bitmap, W its 2D texture.
package com.dorratro.labcv.core.imgsrc.bitmap;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.widget.ImageView;

import com.dorratro.labcv.core.imgsrc.MediaSourceProvider;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public class BitmapSourceImpl implements MediaSourceProvider<Bitmap> {
    public Bitmap V;
    public int W = -1;

    @Override
    public void close() {
        if (W != -1) {
            GLES20.glDeleteTextures(1, new int[]{W}, 0);
            W = -1;
        }
        V = null;
    }

    @Override
    public int getTexture() {
        return W;
    }

    @Override
    public int getWidth() {
        return V == null ? 0 : V.getWidth();
    }

    @Override
    public int getHeight() {
        return V == null ? 0 : V.getHeight();
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public EffectsSDKEffectConstants.TextureFormat getTextureFormat() {
        return EffectsSDKEffectConstants.TextureFormat.Texure2D;
    }

    @Override
    public long getTimestamp() {
        return System.nanoTime();
    }

    @Override
    public float[] getUVMatrix() {
        return null;
    }

    @Override
    public float[] getIsoInfo() {
        return null;
    }

    @Override
    public boolean isMirrored() {
        return false;
    }

    @Override
    public float[] getFov() {
        return null;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    @Override
    public boolean isReady() {
        return V != null && W != -1;
    }

    @Override
    public void updateTexture() {
    }
}
