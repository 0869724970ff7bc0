// Stands in for the effect SDK core's texture-to-MP4 encoder (vendor effect SDK core, not served):
// on its own thread it draws each given texture into a MediaCodec H.264 input surface (EGL context
// shared with the caller's) and muxes the output into an MP4 file.
// Messages on a0: 0 start, 2 frame, 1 stop (finish the file, then EncodeCallback.c()), 5 quit.
package com.dorratro.labcv.core.imgsrc.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.dorratro.labcv.core.opengl.GlUtil;
import com.dorratro.labcv.core.opengl.Program;
import com.dorratro.labcv.core.opengl.ProgramTexture2d;

import java.nio.ByteBuffer;

public class TextureMovieEncoder {
    private static final String TAG = "TextureMovieEncoder";
    public static final int MSG_START = 0;
    public static final int MSG_STOP = 1;
    public static final int MSG_FRAME = 2;
    public static final int MSG_QUIT = 5;

    public interface EncodeCallback {
        /** The encoder has started (true) or failed to start (false). */
        default void a(boolean started) {
        }

        /** The file is finished and the encoder released. */
        default void c() {
        }
    }

    public final Handler a0;
    private final HandlerThread thread;
    public volatile EncodeCallback callback;

    private MediaCodec codec;
    private MediaMuxer muxer;
    private int trackIndex = -1;
    private boolean muxerStarted;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private Surface inputSurface;
    private Program program;
    private int width;
    private int height;

    /** Start parameters. */
    public static final class Config {
        public final String path;
        public final int width;
        public final int height;
        public final int fps;
        public final int bitrate;
        public final EGLContext sharedContext;

        public Config(String path, int width, int height, int fps, int bitrate, EGLContext sharedContext) {
            this.path = path;
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.bitrate = bitrate;
            this.sharedContext = sharedContext;
        }
    }

    public TextureMovieEncoder() {
        thread = new HandlerThread(TAG);
        thread.start();
        a0 = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START:
                        start((Config) msg.obj);
                        break;
                    case MSG_FRAME:
                        frame(msg.arg1, (Long) msg.obj);
                        break;
                    case MSG_STOP:
                        stop();
                        break;
                    case MSG_QUIT:
                        thread.quitSafely();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public boolean isRecording() {
        return codec != null;
    }

    private void start(Config config) {
        if (codec != null) {
            return;
        }
        try {
            width = config.width / 2 * 2;
            height = config.height / 2 * 2;
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, config.fps > 0 ? config.fps : 30);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = codec.createInputSurface();
            codec.start();
            muxer = new MediaMuxer(config.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
            int[] attribs = {
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0);
            eglContext = EGL14.eglCreateContext(eglDisplay, configs[0],
                    config.sharedContext == null ? EGL14.EGL_NO_CONTEXT : config.sharedContext,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            program = new ProgramTexture2d();
            notifyStarted(true);
        } catch (Exception e) {
            Log.e(TAG, "start failed", e);
            release();
            notifyStarted(false);
        }
    }

    private void notifyStarted(boolean started) {
        EncodeCallback cb = callback;
        if (cb != null) {
            cb.a(started);
        }
    }

    private void frame(int texture, long timestampNs) {
        if (codec == null) {
            return;
        }
        drain(false);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        program.b(texture, width, GlUtil.IDENTITY_MATRIX, height);
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, timestampNs);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    private void drain(boolean end) {
        if (end) {
            codec.signalEndOfInputStream();
        }
        while (true) {
            int index = codec.dequeueOutputBuffer(info, 10_000);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!end) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    info.size = 0;
                }
                if (info.size != 0 && muxerStarted && data != null) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(trackIndex, data, info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void stop() {
        if (codec == null) {
            return;
        }
        try {
            drain(true);
        } catch (Exception e) {
            Log.e(TAG, "stop failed", e);
        }
        release();
        EncodeCallback cb = callback;
        if (cb != null) {
            cb.c();
        }
    }

    private void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception ignored) {
            }
            codec.release();
            codec = null;
        }
        if (muxer != null) {
            try {
                if (muxerStarted) {
                    muxer.stop();
                }
            } catch (Exception ignored) {
            }
            muxer.release();
            muxer = null;
            muxerStarted = false;
        }
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglTerminate(eglDisplay);
            eglDisplay = EGL14.EGL_NO_DISPLAY;
            eglSurface = EGL14.EGL_NO_SURFACE;
            eglContext = EGL14.EGL_NO_CONTEXT;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        program = null;
    }
}
