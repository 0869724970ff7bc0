// Stands in for the effect SDK core's camera frame source (vendor effect SDK core, not served):
// previews the camera into an OES texture. V.b is the camera, V.c its texture.
package com.dorratro.labcv.core.imgsrc.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.widget.ImageView;

import com.dorratro.labcv.core.imgsrc.MediaSourceProvider;
import com.dorratro.labcv.core.imgsrc.TextureHolder;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public class CameraSourceImpl implements MediaSourceProvider<Integer> {
    public final CameraProxy V = new CameraProxy();
    public final Context context;
    public final GLSurfaceView glView;
    private CameraFrameInfo frameInfoListener;
    private SurfaceTexture.OnFrameAvailableListener frameListener;
    private int cameraId = 1;
    private volatile boolean ready;

    public interface CameraFrameInfo {
        void a(Boolean isDetect);

        void b(Boolean isLowLight);
    }

    public static class CameraProxy {
        public CameraInterface b = new Camera1();
        public final TextureHolder c = new TextureHolder();
    }

    public CameraSourceImpl(Context context, GLSurfaceView glView) {
        this.context = context;
        this.glView = glView;
    }

    public void setFrameInfoListener(CameraFrameInfo listener) {
        this.frameInfoListener = listener;
    }

    /** Opens camera cameraId on the GL thread, its frames signalled to listener. */
    public void c(int cameraId, SurfaceTexture.OnFrameAvailableListener listener) {
        this.cameraId = cameraId;
        this.frameListener = listener;
        if (V.c.getSurfaceTexture() == null) {
            V.c.init(listener);
        }
        ready = V.b.open(cameraId, V.c.getSurfaceTexture());
    }

    /** Reopens the camera last opened. */
    public void d() {
        c(cameraId, frameListener);
    }

    @Override
    public void close() {
        ready = false;
        V.b.close();
        V.c.release();
    }

    @Override
    public int getTexture() {
        return V.c.getSurfaceTextureID();
    }

    @Override
    public int getWidth() {
        return V.b.getPreviewWidth();
    }

    @Override
    public int getHeight() {
        return V.b.getPreviewHeight();
    }

    @Override
    public int getOrientation() {
        return V.b.getOrientation();
    }

    @Override
    public EffectsSDKEffectConstants.TextureFormat getTextureFormat() {
        return EffectsSDKEffectConstants.TextureFormat.Texture_Oes;
    }

    @Override
    public long getTimestamp() {
        return V.c.getTimeStamp();
    }

    @Override
    public float[] getUVMatrix() {
        return V.c.getmMPV();
    }

    @Override
    public float[] getIsoInfo() {
        return null;
    }

    @Override
    public boolean isMirrored() {
        return V.b.isFront();
    }

    @Override
    public float[] getFov() {
        return null;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void updateTexture() {
        SurfaceTexture texture = V.c.getSurfaceTexture();
        if (texture != null) {
            texture.updateTexImage();
        }
    }
}
