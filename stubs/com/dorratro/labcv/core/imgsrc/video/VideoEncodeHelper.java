// Stands in for the effect SDK core's recording front end (vendor effect SDK core, not served):
// starts the encoder on the first frame and hands every frame to it (V is the encoder; send 1 to
// V.a0 to finish the file).
package com.dorratro.labcv.core.imgsrc.video;

import android.content.Context;
import android.media.MediaFormat;
import android.opengl.EGLContext;

import com.dorratro.labcv.core.util.EffectFileUtils;

public class VideoEncodeHelper {
    public final TextureMovieEncoder V = new TextureMovieEncoder();
    private final String videoPath;
    private int bitrate = 4_000_000;
    private boolean prepared;
    private boolean started;
    private MediaFormat audioFormat;

    /** Records into a new file in the app cache; kind is the recording's slot (0 = original video). */
    public VideoEncodeHelper(Context context, int kind) {
        this(context, EffectFileUtils.d(context));
    }

    public VideoEncodeHelper(Context context, String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setBitrate(int bitrate) {
        if (bitrate > 0) {
            this.bitrate = bitrate;
        }
    }

    public void setEncodeCallback(TextureMovieEncoder.EncodeCallback callback) {
        V.callback = callback;
    }

    /** Makes the helper take frames. */
    public void f() {
        prepared = true;
    }

    /** The audio track format; null records video only (audio is not muxed by this encoder). */
    public void n(MediaFormat format) {
        audioFormat = format;
    }

    /** Encodes texture (width x height) at timestampNs; the first call starts the file. */
    public void a(EGLContext sharedContext, int texture, int width, int height, int fps, long timestampNs) {
        if (!prepared || width <= 0 || height <= 0) {
            return;
        }
        if (!started) {
            started = true;
            V.a0.sendMessage(V.a0.obtainMessage(TextureMovieEncoder.MSG_START,
                    new TextureMovieEncoder.Config(videoPath, width, height, fps, bitrate, sharedContext)));
        }
        V.a0.sendMessage(V.a0.obtainMessage(TextureMovieEncoder.MSG_FRAME, texture, 0, timestampNs));
    }
}
