/*
 * Runs an OpenGL render loop over a camera, video or still-image source, hands each frame to a
 * subclass for processing, and draws the result into a GLSurfaceView. onCreate reads the
 * MediaSourceConfig from the intent, sets the view up for on-demand rendering and builds the
 * matching MediaSourceProvider. onSurfaceCreated then runs on the GL thread, where it opens the
 * camera or decodes and uploads the image. Each onDrawFrame updates the source texture and
 * converts rotated or non-Texure2D input into a 2D texture. It can also feed the unprocessed frame
 * to the video encoder, then calls processFrame and draws the returned texture scaled to the
 * surface. Frame timestamps are queued in the FrameRator under a lock that onDestroy takes when it
 * clears them.
 */
package com.selretix.component.dh.v.opengl

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.media.ExifInterface
import android.opengl.EGL14
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.selretix.chanjing.base.ui.BaseAppThemeActivity
import com.selretix.component.dh.R
import com.selretix.component.dh.utils.AudioMediaRecorder
import com.selretix.component.dh.v.effect.LocalParamManager
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import com.dorratro.labcv.core.imgsrc.MediaSourceProvider
import com.dorratro.labcv.core.imgsrc.bitmap.BitmapSourceImpl
import com.dorratro.labcv.core.imgsrc.camera.Camera1
import com.dorratro.labcv.core.imgsrc.camera.Camera2
import com.dorratro.labcv.core.imgsrc.camera.CameraSourceImpl
import com.dorratro.labcv.core.imgsrc.video.TextureMovieEncoder
import com.dorratro.labcv.core.imgsrc.video.VideoEncodeHelper
import com.dorratro.labcv.core.imgsrc.video.VideoSourceProxy
import com.dorratro.labcv.core.model.ProcessInput
import com.dorratro.labcv.core.model.ProcessOutput
import com.dorratro.labcv.core.opengl.GlUtil
import com.dorratro.labcv.core.opengl.ProgramManager
import com.dorratro.labcv.core.opengl.ProgramTextureOES
import com.dorratro.labcv.core.util.BitmapUtils
import com.dorratro.labcv.core.util.FrameRator
import com.dorratro.labcv.core.util.ImageUtil
import com.dorratro.labcv.core.util.LogUtils
import com.dorratro.labcv.core.util.OrientationSensor
import com.dorratro.labcv.core.util.PreviewSizeManager
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants

import java.io.IOException
import java.util.Arrays

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.math.max
import kotlin.math.min

import unnamed.CameraResetter
import unnamed.GlResourceReleaser

/**
 * Subclasses supply getLayoutResId and processFrame; onCreate looks up R.id.glview, and if that
 * view is missing no renderer is attached and nothing is drawn.
 */
abstract class BaseGLActivity<VB : ViewBinding> : BaseAppThemeActivity<VB>(), GLSurfaceView.Renderer,
    SurfaceTexture.OnFrameAvailableListener {
    companion object {
        const val TAG = "BaseGLActivity"
        const val EXTRA_MEDIA_SOURCE = "EXTRA_MEDIA_SOURCE"
        /**
         * Zero, used as the offset into the glGetIntegerv result array and as the value
         * OrientationSensor.a is reset to in onDestroy.
         */
        const val defaultState = 0
        /**
         * Every lifecycle and failure message of this class is logged at error level under TAG.
         */
        fun logMessage(message: String) {
            Log.e(TAG, message)
        }
    }

    // 媒体源配置
    lateinit var mediaSourceConfig: MediaSourceConfig

    // 媒体源提供者（相机/图片/视频）
    @JvmField
    var mediaSourceProvider: MediaSourceProvider<*>? = null

    // 预览帧率控制器
    private var frameRator: FrameRator? = null

    //OpenGL渲染视图
    var glSurfaceView: GLSurfaceView? = null

    // 渲染表面尺寸
    private var surfaceWidth: Int = 0
    private var surfaceHeight: Int = 0
    /**
     * Frame size handed to processFrame, recomputed on each draw from the provider; video sources
     * reporting zero fall back to the requested size, and the values are swapped when the source
     * is rotated by 90 or 270 degrees.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    // GPU支持的最大纹理尺寸，用于处理超大图片
    private var maxTextureSize = 3000

    //录制功能相关字段
    @Volatile
    internal var recordingEnabled = false
    /**
     * Created in onCreate; onDrawFrame returns early while it is null, and both drawing paths
     * create its ProgramManager in d on first use.
     */
    @JvmField
    var imageUtil: ImageUtil? = null

    /**
     * Only created by initVideoEncoder when the config asks to record the original video; while it
     * is null or recordingEnabled is false, no frame is encoded.
     */
    private var videoEncodeHelper: VideoEncodeHelper? = null

    //录音功能
    internal var audioRecorder: AudioMediaRecorder? = null

    //处理后的输出
    val processOutput = ProcessOutput()
    /**
     * Shared instance; onCreate stores the configured frame rate here, and onDrawFrame reads it
     * back for the bitmap sleep budget and as the encoder fps.
     */
    private val localParamManager = LocalParamManager.instance

    //运行状态
    @JvmField
    var running = true

    /**
     * Both callbacks are invoked through BaseGLActivityFrameInfoListener, which onSurfaceCreated
     * installs only for camera sources.
     */
    var onLowLightCallBack: ((Boolean) -> Unit)? = null
    var onDetectionFaceCallBack: ((Boolean) -> Unit)? = null
    abstract fun getLayoutResId(): Int
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUtil = ImageUtil()
        // A missing config finishes the activity before mediaSourceConfig is assigned, and the
        // return keeps the rest of onCreate from touching it; frameRator then stays null, which
        // onDestroy allows for.
        val parcelableExtra = intent.getParcelableExtra<MediaSourceConfig>(EXTRA_MEDIA_SOURCE)
        if (parcelableExtra == null) {
            finish()
            return
        } else {
            mediaSourceConfig = parcelableExtra
        }
        val frameRate = mediaSourceConfig!!.frameRate
        localParamManager.frameRate = frameRate
        frameRator = FrameRator()
        // Initialize GLSurfaceView
        glSurfaceView = findViewById(R.id.glview)
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configurationInfo: ConfigurationInfo =
            activityManager.deviceConfigurationInfo
        // reqGlEsVersion keeps the major version in its upper 16 bits, so values from 0x30000 up
        // mean OpenGL ES 3.0 or newer and get a version 3 context.
        val supportGles3 = configurationInfo.reqGlEsVersion >= 0x30000
        glSurfaceView?.run {
            if (supportGles3) {
                setEGLContextClientVersion(3)
            } else {
                setEGLContextClientVersion(2)
            }
            // The renderer has to be set before renderMode, because GLSurfaceView only accepts a
            // render mode once its GL thread exists; in RENDERMODE_WHEN_DIRTY a frame is drawn
            // only after requestRender.
            setRenderer(this@BaseGLActivity)
            renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        }
        // Needs mediaSourceConfig, so it can only run after the intent extra has been read.
        initVideoEncoder()
        // 初始化音频录制器
        if (mediaSourceConfig!!.needRecordAudio) {
            // The null check keeps any recorder that already exists instead of replacing it.
            if (audioRecorder == null) {
                audioRecorder = AudioMediaRecorder(this)
            }
        }
        // Prepare media source provider based on type
        when (mediaSourceConfig!!.type) {
            MediaSourceType.TYPE_CAMERA -> {
                mediaSourceProvider = CameraSourceImpl(this@BaseGLActivity, glSurfaceView)
                // The object held at V.b gets i() if it is a Camera2 and g() if it is a Camera1;
                // any other kind gets neither call.
                val cameraSources = (mediaSourceProvider as CameraSourceImpl).V.b
                if (cameraSources is Camera2) {
                    cameraSources.i()
                } else if (cameraSources is Camera1) {
                    cameraSources.g()
                }
            }

            // The default createVideoMediaSourceProvider does nothing, so unless a subclass
            // assigns a provider it stays null and onSurfaceCreated finishes the activity.
            MediaSourceType.TYPE_VIDEO -> createVideoMediaSourceProvider()
            MediaSourceType.TYPE_IMAGE -> mediaSourceProvider = BitmapSourceImpl()

            else -> finish()
        }
        // Also reached after finish() in the else branch, so an override may run with
        // mediaSourceProvider still null.
        onSourceReady()
    }

    open fun onSourceReady() {}

    open fun createVideoMediaSourceProvider() {}

    open fun onVideoSurfaceReady() {}

    open fun onRenderReady() {}

    override fun onDestroy() {
        super.onDestroy()
        logMessage("onDestroy")
        // Pause rendering thread
        running = false
        mediaSourceProvider?.close()
        // Release OpenGL resources
        glSurfaceView?.queueEvent(GlResourceReleaser(this, 0))
        glSurfaceView?.onPause()
        glSurfaceView = null
        // Resets the shared OrientationSensor.a so the next activity starts from zero.
        OrientationSensor.a = defaultState
        // Unset when onCreate finished early for a missing media source.
        val rator = frameRator ?: return
        // Drops pending handler messages and then clears the timestamp queue under the same lock
        // onDrawFrame holds while appending to it.
        rator.W.removeCallbacksAndMessages(null)
        synchronized(rator.V) {
            rator.V.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        logMessage("onPause")
        // Pause rendering thread
        running = false
    }

    override fun onResume() {
        super.onResume()
        logMessage("onResume")
        glSurfaceView?.onResume()
        if (mediaSourceProvider is CameraSourceImpl) {
            // The camera reset is queued so that it runs on the GL thread.
            glSurfaceView?.queueEvent(CameraResetter(this))
        }
        // Removing pending messages before sending message 0 keeps repeated resumes from stacking
        // several messages on the FrameRator handler.
        val handler = frameRator!!.W
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(0)
    }

    override fun onSurfaceCreated(gl10: GL10?, config: EGLConfig?) {
        logMessage("onSurfaceCreated")
        val maxTextureSize = IntArray(1)
        // Query maximum texture size from OpenGL
        GLES20.glGetIntegerv(
            GLES20.GL_MAX_TEXTURE_SIZE,
            maxTextureSize,
            defaultState
        )
        // A reported limit of 0 or 1 is ignored; otherwise the cap becomes the smaller of the GPU
        // limit and 3000, so a 16384 limit stays at 3000 and a 2048 limit lowers it to 2048.
        val systemMaxState = maxTextureSize[defaultState]
        if (systemMaxState > 1) {
            this.maxTextureSize = min(systemMaxState, this.maxTextureSize)
        }
        // finish() does not leave this method; with a null provider the when below matches no
        // branch, and only the handler restart at the end runs.
        if (mediaSourceProvider == null) {
            logMessage("mediaSourceProvider is Null")
            finish()
        }
        // An empty media string finishes and returns before any source is opened or decoded.
        if (mediaSourceConfig!!.media.isEmpty()) {
            logMessage("mediaSourceConfig media is Empty")
            finish()
            return
        }
        when (mediaSourceProvider) {
            is VideoSourceProxy -> onVideoSurfaceReady()
            is CameraSourceImpl -> {
                // The media string holds the camera id; any value other than 0 or 1 falls back to
                // 1, and text that is not a number finishes the activity.
                var camerId = mediaSourceConfig!!.media.toIntOrNull() ?: run {
                    logMessage("mediaSourceConfig media is not a camera id")
                    finish()
                    return
                }
                if (camerId != 1 && camerId != 0) {
                    camerId = 1
                }
                // A size is requested only when both dimensions are non-zero, and camera.f
                // receives the height first and then the width.
                if (mediaSourceConfig!!.requestWidth != 0 && mediaSourceConfig!!.requestHeight != 0) {
                    val requestWidth = mediaSourceConfig!!.requestWidth
                    val requestHeight = mediaSourceConfig!!.requestHeight
                    val cameraProxy = (mediaSourceProvider as CameraSourceImpl).V
                    val camera = cameraProxy.b
                    cameraProxy.c.getSurfaceTexture()
                    camera.f(requestHeight, requestWidth)
                }
                logMessage("打开相机流")
                (mediaSourceProvider as CameraSourceImpl).c(camerId, this)
                (mediaSourceProvider as CameraSourceImpl).setFrameInfoListener(
                    BaseGLActivityFrameInfoListener(this)
                )
            }

            is BitmapSourceImpl -> {
                // For image sources the media string is read as a file path.
                val imagePath = mediaSourceConfig!!.media
                val targetWidth = mediaSourceConfig!!.requestWidth
                val targetHeight = mediaSourceConfig!!.requestHeight
                LogUtils.a("requestWidth =$targetWidth")
                LogUtils.a("requestHeight =$targetHeight")
                var bitmap: Bitmap? = null
                try {
                    if (imagePath.isEmpty().not()) {
                        if (targetWidth > 0 && targetHeight > 0) {
                            val options = BitmapFactory.Options()
                            // The first decode reads bounds only; when it reports -1 for a side,
                            // EXIF ImageLength and ImageWidth are tried instead, each defaulting
                            // to 1.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(imagePath, options)
                            if (options.outHeight == -1 || options.outWidth == -1) {
                                try {
                                    val exif = ExifInterface(imagePath)
                                    val imageHeight =
                                        exif.getAttributeInt("ImageLength", 1)
                                    val imageWidth =
                                        exif.getAttributeInt("ImageWidth", 1)
                                    options.outHeight = imageHeight
                                    options.outWidth = imageWidth
                                } catch (exc: IOException) {
                                    exc.printStackTrace()
                                }
                            }
                            // Doubles the sample size until both sampled sides fall below the
                            // request: 4000x3000 against 1000x1000 still gives 1000 at a size of
                            // 4, so the loop stops at 8 and decodes about 500x375.
                            var inSampleSize = 1
                            while (options.outHeight / inSampleSize >= targetHeight || options.outWidth / inSampleSize >= targetWidth) {
                                inSampleSize *= 2
                            }
                            options.inSampleSize = inSampleSize
                            LogUtils.a("inSampleSize: " + options.inSampleSize)
                            options.inJustDecodeBounds = false
                            bitmap = BitmapFactory.decodeFile(imagePath, options)
                            bitmap = BitmapUtils.a(bitmap, imagePath)
                        } else {
                            // Without a requested size the file is decoded at full resolution, and
                            // only the texture-size cap below reduces it.
                            bitmap = BitmapFactory.decodeFile(imagePath)
                            bitmap = BitmapUtils.a(bitmap, imagePath)
                        }
                    }
                } catch (exc: IOException) {
                    exc.printStackTrace()
                    bitmap = null
                }
                if (bitmap != null) {
                    LogUtils.a("bitmap 尺寸：" + bitmap.width + "  " + bitmap.height + "  mMaxTextureSize =" + this.maxTextureSize)
                    if (bitmap.width > this.maxTextureSize || bitmap.height > this.maxTextureSize) {
                        // Ratio of the larger overshoot, e.g. 6000x4000 with a 3000 cap
                        // gives max(2, 1.33) = 2 and a 3000x2000 copy.
                        val scale =
                            max(bitmap.width.toFloat() / this.maxTextureSize, bitmap.height.toFloat() / this.maxTextureSize)
                        val compressBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width / scale).toInt(),
                            (bitmap.height / scale).toInt(),
                            true
                        )
                        bitmap = compressBitmap
                    }
                }
                // Only a decoded, unrecycled bitmap is handed to the source: it goes into V, the
                // value from GlUtil.d goes into W, and a render is requested so that the first
                // frame is drawn.
                if (bitmap == null || bitmap.isRecycled) {
                    logMessage("图片解析失败")
                } else {
                    val bitmapSource = mediaSourceProvider as BitmapSourceImpl
                    bitmapSource.V = bitmap
                    bitmapSource.W = GlUtil.d(bitmap)
                    glSurfaceView?.requestRender()
                }
            }

            else -> {}
        }
        // Runs for every source type that reached this point, restarting the FrameRator handler in
        // the same way as onResume.
        val handler = frameRator!!.W
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(0)
    }

    /**
     * Render a single frame
     * Handles drawing source content and applying effects
     *
     * @param unused unused
     */
    override fun onDrawFrame(unused: GL10?) {
        // These three guards skip the whole frame, so no timestamp is recorded for it either.
        if (glSurfaceView == null) {
            logMessage("glSurfaceView is null")
            return
        }
        if (mediaSourceProvider == null || !mediaSourceProvider!!.isReady) {
            logMessage("mediaSourceProvider un init")
            return
        }
        if (imageUtil == null) {
            logMessage("imageUtil is null")
            return
        }
        val input: ProcessInput?
        val time = System.currentTimeMillis()
        // Clear previous frame
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        // Color and depth are cleared before the source texture is updated, so a skipped draw
        // leaves a transparent black frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT) // clear color and depth buffers
        // Update input texture
        mediaSourceProvider?.updateTexture()
        if (mediaSourceProvider != null) {
            input = ProcessInput()
            videoWidth = mediaSourceProvider!!.width
            videoHeight = mediaSourceProvider!!.height
            if (mediaSourceProvider is VideoSourceProxy) {
                // Video sources can report zero before their first frame, so each zero side is
                // replaced by the size requested in the config.
                if (videoWidth == 0) {
                    videoWidth = mediaSourceConfig!!.requestWidth
                }
                if (videoHeight == 0) {
                    videoHeight = mediaSourceConfig!!.requestHeight
                }
            }
            input.texture = mediaSourceProvider!!.texture
            input.sensorRotation = OrientationSensor.getOrientation()
            // A conversion pass runs when the source is rotated by 90 or 270 degrees or its
            // texture is not already Texure2D; rotation also swaps the size, so a 1280x720 frame
            // at 90 degrees becomes 720x1280.
            if (mediaSourceProvider!!.getOrientation() % 180 == 90 || mediaSourceProvider!!.textureFormat != EffectsSDKEffectConstants.TextureFormat.Texure2D) {
                if (mediaSourceProvider!!.getOrientation() % 180 == 90) {
                    videoWidth = mediaSourceProvider!!.height
                    videoHeight = mediaSourceProvider!!.width
                }
                // Camera frames are converted by imageUtil.b using the source orientation and
                // mirror flag, at the source's own unswapped width and height.
                if (mediaSourceProvider is CameraSourceImpl) {
                    val sources = mediaSourceProvider as CameraSourceImpl
                    if (imageUtil != null) {
                        val transition = ImageUtil.Transition()
                        transition.b(sources.orientation)
                        transition.a(false, sources.isMirrored)
                        input.texture = imageUtil!!.b(
                            sources.texture,
                            sources.textureFormat, EffectsSDKEffectConstants.TextureFormat.Texure2D,
                            sources.width, sources.height, transition
                        )
                    }
                } else {
                    // Other sources use a new Transition on which neither b nor a is called, and
                    // draw through the ProgramManager directly.
                    val transition = ImageUtil.Transition()

                    val util = imageUtil
                    if (util != null) {
                        val provider = mediaSourceProvider!!
                        val texture = provider.texture
                        val textureFormat = provider.textureFormat
                        val width = videoWidth
                        val height = videoHeight
                        val uvMatrix = provider.getUVMatrix()
                        if (util.d == null) {
                            util.d = ProgramManager()
                        }
                        // 旋转90/270度时输出宽高互换
                        val rotated = transition.angle % 180 == 90
                        val programManager = util.d!!
                        val rgbaTexture: Int
                        if (textureFormat == EffectsSDKEffectConstants.TextureFormat.Texture_Oes) {
                            val program = programManager.a(textureFormat) as ProgramTextureOES
                            val outWidth = if (rotated) height else width
                            val outHeight = if (rotated) width else height
                            val matrix = transition.matrix
                            // When both the transition matrix and the provider UV matrix equal
                            // program.k, no draw is made and the input texture becomes 0.
                            if (Arrays.equals(matrix, program.k) && Arrays.equals(uvMatrix, program.k)) {
                                rgbaTexture = 0
                            } else {
                                // 将OES纹理绘制到离屏帧缓冲
                                GlUtil.a("draw start")
                                // The default framebuffer is bound while e prepares buffers at the
                                // output size, and the program's c[0] is bound afterwards so the
                                // draw goes off-screen.
                                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                                program.e(outWidth, outHeight)
                                GlUtil.a("initFrameBufferIfNeed")
                                GLES20.glUseProgram(program.a)
                                GlUtil.a("glUseProgram")
                                GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
                                GlUtil.a("glBindTexture")
                                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, program.c[0])
                                GlUtil.a("glBindFramebuffer")
                                // Negates element 5, the y-scale entry of a column-major 4x4
                                // matrix, which flips the image vertically; transition.matrix
                                // itself is changed in place.
                                matrix[5] = (matrix[5] * -1.0).toFloat()
                                GLES20.glUniformMatrix4fv(program.g, 1, false, matrix, 0)
                                GlUtil.a("glUniformMatrix4fv")
                                GLES20.glUniformMatrix4fv(program.h, 1, false, uvMatrix, 0)
                                GlUtil.a("glUniformMatrix4fv")
                                // The viewport matches the off-screen buffer, and the result is
                                // read from d[0] once program.g() has drawn.
                                GLES20.glViewport(0, 0, outWidth, outHeight)
                                program.g()
                                rgbaTexture = program.d[0]
                            }
                        } else {
                            val program = programManager.a(textureFormat)
                            // This a call takes the texture, width, matrix and height in that
                            // order, with the two sides swapped when rotated.
                            rgbaTexture = program.a(
                                texture,
                                if (rotated) height else width,
                                transition.matrix,
                                if (rotated) width else height
                            )
                        }
                        input.texture = rgbaTexture
                    }
                }
            }
            // Whichever path ran, processFrame is told the size in videoWidth and videoHeight,
            // already swapped for rotation.
            input.width = videoWidth
            input.height = videoHeight
        } else {
            input = null
        }
        if (input != null) {
            //处理渲染部分
            PreviewSizeManager.getInstance().apply {
                val viewWidth = glSurfaceView!!.width
                val viewHeight = glSurfaceView!!.height
                // a records whether the source uses CENTER_INSIDE scaling; b and c are
                // view-to-frame ratios, so a 1080-wide view over a 720-wide frame gives 1.5.
                a = mediaSourceProvider!!.scaleType == ImageView.ScaleType.CENTER_INSIDE
                b = viewWidth * 1.0f / input.width
                c = viewHeight * 1.0f / input.height
            }
            // Encode the original frame if recording is enabled
            videoEncodeHelper?.takeIf { recordingEnabled }?.apply {
                a(
                    EGL14.eglGetCurrentContext(),
                    input.texture, //原始帧
                    processOutput.width,
                    processOutput.height,//处理后的输出分辨率
                    localParamManager.frameRate,//录制的fps
                    mediaSourceProvider!!.timestamp
                )
            }
            // A null result or a handle that is not a GL texture skips drawing, but the timing and
            // frame bookkeeping below still run.
            val currentOutput = processFrame(input)
            if (currentOutput == null) {
                logMessage("drawOnScreen: output is empty")
            } else if (!GLES20.glIsTexture(currentOutput.texture)) {
                logMessage("drawOnScreen: output texture not a valid texture")
            } else {
                ImageUtil.Transition().apply {
                    //在这里进行渲染图片到屏幕上
                    GlUtil.f(
                        a,
                        mediaSourceProvider!!.scaleType,
                        currentOutput.width,
                        currentOutput.height,
                        surfaceWidth,
                        surfaceHeight
                    )
                    imageUtil?.let { util ->
                        var programManager = util.d
                        if (programManager == null) {
                            programManager = ProgramManager()
                            util.d = programManager
                        }
                        programManager.a(EffectsSDKEffectConstants.TextureFormat.Texure2D).b(
                            currentOutput.texture,
                            surfaceWidth,
                            matrix,
                            surfaceHeight
                        )
                    }
                }
            }
            val usedFrame = System.currentTimeMillis() - time
            // Bitmap sources keep the loop going by requesting their next render from inside the
            // draw itself.
            if (mediaSourceProvider is BitmapSourceImpl) {
                glSurfaceView?.requestRender()
                try {
                    // frameRate gives a per-frame millisecond budget: with 30 (33 ms) and a 12 ms
                    // frame, the thread sleeps 21 ms. Overruns skip the sleep.
                    val frameBudget = 1000L / localParamManager.frameRate
                    if (usedFrame < frameBudget) {
                        Thread.sleep(frameBudget - usedFrame)
                    }
                } catch (ignored: Throwable) {
                }
            }
            //记录当前的fps数据
            val rator = frameRator!!
            // The timestamp is taken after all drawing and appended under rator.V's lock, which
            // onDestroy shares.
            val frameTime = System.currentTimeMillis()
            synchronized(rator.V) {
                rator.V.offerLast(frameTime)
            }
        }
    }

    /**
     * Called on the GL thread with the context current, once per frame that passes the guards;
     * returning null or a handle that is not a GL texture leaves the frame undrawn.
     */
    abstract fun processFrame(input: ProcessInput): ProcessOutput?

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // A zero width or height is ignored, so the last valid surface size stays in use for
        // drawing.
        if (width != 0 && height != 0) {
            surfaceWidth = width
            surfaceHeight = height
        }
    }

    /**
     * ## Render on every new frame available
     * Called when the [SurfaceTexture] receives a new frame
     * Calls the [GLSurfaceView.requestRender] method to render the next GLsurface frame
     * @param surfaceTexture the [SurfaceTexture] that contains the new frame
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        glSurfaceView?.requestRender()
    }

    /**
     * Builds the helper only once, so later calls keep the existing one; only camera configs call
     * f() and install the start callback, and an exception is logged and leaves videoEncodeHelper
     * null, which turns recording off.
     */
    internal fun initVideoEncoder() {
        if (mediaSourceConfig!!.needRecordOriginalVideo) {
            try {
                if (videoEncodeHelper == null) {
                    val helper = VideoEncodeHelper(this, 0)
                    if (mediaSourceConfig!!.type == MediaSourceType.TYPE_CAMERA) {
                        helper.f()
                        helper.setEncodeCallback(object : TextureMovieEncoder.EncodeCallback {
                            override fun a(state: Boolean) {
                                logMessage("录制开始成功:$state")
                            }
                        })
                    }
                    logMessage("原视频录制编码器初始化成功")
                    videoEncodeHelper = helper
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logMessage("原视频录制编码器初始化失败,error:$e")
            }
        }
    }
}
