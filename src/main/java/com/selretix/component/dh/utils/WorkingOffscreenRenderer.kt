/*
 * Decodes a local video into an external texture, runs each frame through an image transform and,
 * when enabled and ready, through an effect chain, then hands the texture to an encoder that
 * writes outputVideoPath. startRun fixes the order: read metadata, set up EGL and the effect
 * listener, optionally wait for the effect callback, then start the encoder and the video source,
 * wait for the frame size, run the frame loop and release. The video source's callbacks fill in
 * the size, frame rate and end of playback, sharing videoWidth, videoHeight, frameRate,
 * totalFrames, reusableFbo and rendering with the loop. effectReady and effectFailed, set by
 * onRenderStarted, decide whether frames get effects and whether completion is reported.
 */
package com.selretix.component.dh.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.opengl.EGL14
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import com.selretix.component.dh.utils.media.offscreenrender.OffscreenEGLHelper
import com.selretix.component.dh.v.effect.LocalParamManager
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.imgsrc.video.SimplePlayer
import com.dorratro.labcv.core.imgsrc.video.VideoEncodeHelper
import com.dorratro.labcv.core.imgsrc.video.VideoSourceImpl
import com.dorratro.labcv.core.opengl.ProgramManager
import com.dorratro.labcv.core.util.EffectFileUtils
import com.dorratro.labcv.core.util.ImageUtil
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants.Rotation
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants.TextureFormat
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import timber.log.Timber
import unnamed.CallbackAdapter

/**
 * 离屏渲染器：解码视频、应用特效并重新编码输出
 */
class WorkingOffscreenRenderer(
    private val context: Context,
    private val inputVideoPath: String,
    val outputVideoPath: String,
    private val effectManager: EffectManager,
    private val imageUtil: ImageUtil,
    extractFirstFrameOnly: Boolean = false,
    isFlap: Boolean = false,
    isPortrait: Boolean = false,
    isRoate270: Boolean = false,
    isOpenEffect: Boolean = false,
    private val onFirstEffectImageCallBack: ((String) -> Unit)? = null,
    private val onProgress: (Int) -> Unit,
    private val onError: (String?) -> Unit,
    private val onComplete: (Boolean, String,Long) -> Unit
    ) : EffectManager.OnEffectListener {

    /**
     * Set by readVideoMetadata and again by onFrameRate. It is the progress denominator, and while
     * it is 0 no progress is reported.
     */
    var totalFrames = 0
        private set
    /**
     * Microseconds, from the metadata's milliseconds times 1000. For example, 12,345 ms becomes
     * 12,345,000 µs, and releaseResources divides it by 1000 again for onComplete.
     */
    private var durationUs = 0L
    /**
     * Counts frames handed to the encoder. It drives both the progress value and the one-time
     * preview capture.
     */
    private var renderedFrames = 0
    private var startTimeNanos = 0L
    /**
     * Replaced on every size callback, after its old framebuffer and texture are deleted.
     */
    @JvmField var reusableFbo: ReusableFboWrapper?=null
    /**
     * Only seeds flipHorizontal.
     */
    private val flapEnabled = isFlap
    /**
     * When false, startRun skips the effect wait and applyEffects returns right after the
     * transform.
     */
    private val effectEnabled = isOpenEffect


    /**
     * Written by onRenderStarted and polled by awaitEffectInit without a lock, so the write must
     * be visible across threads.
     */
    @Volatile private var effectReady = false
    /**
     * Set only by the catch block in onRenderStarted. It ends the effect wait early, makes
     * startRun stop and suppresses onComplete.
     */
    private var effectFailed = false

    companion object {

        /**
         * Blocks the caller, polling every 10 ms. It returns true once effectReady is set, or
         * false on failure or after roughly 300 polls (3000 ms).
         */
        fun awaitEffectInit(renderer: WorkingOffscreenRenderer): Boolean {
            val startTime = System.currentTimeMillis()

            while (!renderer.effectReady) {
                if (renderer.effectFailed) {
                    Log.w("WorkingOffscreenRenderer", "⏱️ 特效初始化失败，中止等待")
                    return false
                }

                // Gives up after 3000 ms. Without the limit, an onRenderStarted() callback that never arrives
                // would block the caller forever.
                if (System.currentTimeMillis() - startTime > 3000) {
                    Log.w("WorkingOffscreenRenderer", "⏱️ 等待特效初始化超时")
                    return false
                }
                Thread.sleep(10)
            }

            return true
        }

        /**
         * The receiver is not used. It creates any missing parent directories and writes the
         * bitmap as JPEG at quality 90. Any exception, including one from a directory that could
         * not be created, is swallowed and turned into false.
         */
        fun WorkingOffscreenRenderer.saveBitmapAsJpeg(
            bitmap: Bitmap,
            outputPath: String
        ): Boolean {
            return try {
                val file = File(outputPath)
                val parent = file.parentFile
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                // use closes the stream even if compress throws.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.flush()
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    // 视频参数
    private var videoRotation = 0f
    /**
     * In applyEffects this mirrors the frame and negates the rotation.
     */
    private var flipHorizontal = flapEnabled
    /**
     * Stays 0 until onVideoSize runs. awaitVideoSize blocks until both dimensions are non-zero.
     */
    private var videoWidth = 0
        private set
    private var videoHeight = 0
        private set
    /**
     * Defaults to 30 until metadata or onFrameRate changes it. It sets the loop's pacing: at 30
     * fps the interval is 33,333,333 ns.
     */
    private var frameRate = 30
        private set
    /**
     * The default is 8 × 1024 × 1024. initVideoEncoder reads this field, so readVideoMetadata has
     * to run first for a metadata value to reach the encoder.
     */
    private var bitrate = 8_388_608
        private set

    // EGL 上下文
    @JvmField var eglHelper: OffscreenEGLHelper? = null

    // 组件
    @JvmField var videoSource: VideoSourceImpl? = null
    @JvmField var videoEncoder: VideoEncodeHelper? = null
    @JvmField var surfaceTexture: SurfaceTexture? = null
    /**
     * The external texture that the SurfaceTexture fills with decoded frames.
     */
    @JvmField var oesTextureId = 0
    /**
     * A plain 2D texture whose storage is sized in onVideoSize. It is also applyEffects' starting
     * fallback.
     */
    @JvmField var textureId = 0

    /**
     * Set true when the loop starts. The loop end and onPlayCompleted clear it, and
     * awaitRenderDone polls it.
     */
    private var rendering = false

    /**
     * 读取视频元数据
     */
    fun readVideoMetadata(mode:Int, videoPath: String): Int {


        // The frame rate falls back to 30 when the capture-rate key is missing or not numeric, and
        // a decimal such as "29.97" truncates to 29. mode only changes the log heading.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)

            // 关键:声明局部变量并获取值
            val frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
                ?.toFloatOrNull()?.toInt() ?: 30

            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L

            // Fallback example: 1920x1080 gives 20,736,000. Before the size callback has run,
            // width and height are 0, so the preset bitrate is kept. A non-numeric value makes toInt()
            // throw, and the method then returns 0.
            val bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                ?.toInt() ?: (videoWidth * videoHeight * 10).takeIf { it > 0 } ?: this.bitrate

            // The fallback 0f mixes Int and Float, so the value is widened through toFloat. For
            // example, "90" becomes 90f.
            val videoRotationDegree = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull()?:0f).toFloat()

            // 赋值给成员变量
            this.videoRotation = videoRotationDegree
            this.frameRate = frameRate
            this.bitrate = bitrate
            this.durationUs = duration * 1000L
            val frameIntervalNanos = 1_000_000_000L / frameRate

            // Duration in ms divided by 1000, times fps, truncated. For example, 2,500 ms at 24
            // fps gives 60 frames.
            this.totalFrames = (duration / 1000.0 * frameRate).toInt()

            // 日志输出
            Log.d("WorkingOffscreenRenderer", """
                ${if (mode == 1) "导出视频信息" else "视频信息"}:
                - 分辨率: ${videoWidth}x${videoHeight}
                - 帧率: ${frameRate}fps
                - 时长: ${duration}ms
                - 总帧数: ${this.totalFrames}
                - 码率: $bitrate
                - 帧间隔: 0微秒
            """.trimIndent())

            retriever.release()
            return totalFrames
        } catch (e: Exception) {
            // Any exception in parsing or retrieval yields 0, and the fields assigned before the
            // failure keep their new values.
            return 0
        } finally {
            retriever.release()
        }
    }

    /**
     * 初始化 EGL
     */
    fun initEgl(): Boolean {
        // Returns false only if something here throws. The GL calls in initVideoSource and the
        // render loop need this context current on the same thread.
        return try {
            // Reset before the listener is registered, so a ready flag from an earlier run cannot
            // let awaitEffectInit or applyEffects go ahead before onRenderStarted() runs again.
            effectReady = false
            eglHelper = OffscreenEGLHelper().apply { initialize() }

            // 将 EGL 上下文设置为当前线程，这是后续 GLES 调用的必要前提
            EGL14.eglMakeCurrent(
                eglHelper!!.display,
                eglHelper!!.surface,
                eglHelper!!.surface,
                eglHelper!!.context
            )

            // The listener is registered before effectManager.b() is called. Without it,
            // onRenderStarted never reaches this renderer, effectReady stays false and the wait
            // times out.
            effectManager.setOnEffectListener(this)
            // A non-zero result is only logged and initEgl still returns true. Effect readiness is
            // decided later by onRenderStarted() through effectReady and effectFailed.
            if (effectManager.b()!=0){
                Log.d("WorkingOffscreenRenderer", "特效处理器初始化失败")
            }else{
                Log.d("WorkingOffscreenRenderer", "特效处理器初始化成功")
            }
            Log.d("WorkingOffscreenRenderer", "✅ EGL初始化成功")
            true
        } catch (e: Exception) {
            Log.e("WorkingOffscreenRenderer", "❌ EGL初始化失败", e)
            false
        }
    }

    /**
     * 初始化视频编码
     */
    fun initVideoEncoder(): Boolean {
        // Takes the bitrate field as it stands at this moment. Any exception from the helper's
        // setup returns false.
        return try {
            videoEncoder = VideoEncodeHelper(context, outputVideoPath).apply {
                setBitrate(this@WorkingOffscreenRenderer.bitrate)
                f()
                n(null )
            }
            Log.d("WorkingOffscreenRenderer", "✅ VideoEncoder初始化成功")
            Log.d("WorkingOffscreenRenderer", "编码器实际路径: ${videoEncoder?.videoPath}")
            true
        } catch (e: Exception) {
            Log.e("WorkingOffscreenRenderer", "❌ VideoEncoder初始化失败", e)
            false
        }
    }

    /**
     * 初始化视频源
     */
    fun initVideoSource(): Boolean {
        // Issues GL calls, so initEgl's context must already be current on this thread.
        return try {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            oesTextureId = textures[0]

            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

            // The render loop's updateTexImage latches each decoded frame into oesTextureId
            // through this SurfaceTexture.
            surfaceTexture = SurfaceTexture(oesTextureId)

            val additionalTextures = IntArray(1)
            GLES20.glGenTextures(1, additionalTextures, 0)
            textureId = additionalTextures[0]

            // The 2D texture is left bound. glTexImage2D in onVideoSize binds nothing itself, so
            // it sizes whatever texture is bound to GL_TEXTURE_2D on the calling thread's context.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

            videoSource = VideoSourceImpl(
                surfaceTexture,
                oesTextureId,
                object : SimplePlayer.IPlayStateListener {
                    // Only width and height are kept. The rotate argument is logged, while the
                    // rotation applied to frames comes from metadata.
                    override fun onVideoSize(width: Int, height: Int, rotate: Int) {
                        // 释放旧的帧缓冲与纹理
                        val oldFbo = reusableFbo
                        // Null on the first size callback, so nothing is deleted.
                        if (oldFbo != null) {
                            GLES20.glDeleteFramebuffers(1, intArrayOf(oldFbo.fboId), 0)
                            GLES20.glDeleteTextures(1, intArrayOf(oldFbo.textureId), 0)
                        }
                        videoWidth = width
                        videoHeight = height
                        reusableFbo = ReusableFboWrapper(videoWidth, videoHeight)

                        Log.d("WorkingOffscreenRenderer", "📺 视频尺寸: ${videoWidth}x${videoHeight}, 旋转: $rotate")

                        GLES20.glTexImage2D(
                            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, videoWidth, videoHeight,
                            0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
                        )

                        // Uses the same monitor that awaitVideoSize waits on. Without the notify,
                        // the waiter would only wake on its 100 ms timeout.
                        synchronized(this@WorkingOffscreenRenderer) {
                            (this@WorkingOffscreenRenderer as Object).notifyAll()
                        }
                    }

                    // Recomputes the frame count from the stored duration. For example, 5,000,000
                    // µs at 25 fps gives 125.
                    override fun onFrameRate(fps: Int) {
                        frameRate = fps
                        totalFrames = (durationUs / 1_000_000.0 * fps).toInt()
                        Log.d("WorkingOffscreenRenderer", "📺 帧率: $fps")
                    }

                    override fun onPlayCompleted() {
                        // 通知编码线程结束编码
                        videoEncoder?.V?.a0?.let { handler ->
                            handler.sendMessage(handler.obtainMessage(1))
                            handler.sendMessage(handler.obtainMessage(5))
                        }
                        Log.d("WorkingOffscreenRenderer", "📺 视频播放结束")
                        // The render loop itself exits on videoSource.isPlaying, not on this flag.
                        rendering = false
                    }
                },
                object : SimplePlayer.IAudioDataListener {
                    // Left empty because audio is turned off below.
                    override fun onAudioFormat(mediaFormat: MediaFormat) {}
                    override fun onAudioBuffer(buffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {}
                    override fun onNoAudioTrack() {}
                }
            ).apply {
                // Step mode, no audio and no auto replay mean the source plays through once and
                // then fires onPlayCompleted().
                setSimplePlayerStepModel(true)
                setSimplerAudioOn(false)
                setSimplerAutoReplay(false)
                // Called last in apply, so step mode, audio and replay are set before playback
                // begins.
                startPlayback(inputVideoPath, null)  // 关键:开始读取视频
            }


            Log.d("WorkingOffscreenRenderer", "✅ VideoSource初始化成功")
            true
        } catch (e: Exception) {
            Log.e("WorkingOffscreenRenderer", "❌ VideoSource初始化失败", e)
            false
        }
    }


    /**
     * Runs on the caller's thread until the source stops playing. Each pass re-arms the step,
     * latches a frame, drops duplicates, transforms or applies effects, encodes, reports progress,
     * maybe saves a preview and paces. An exception in one frame is logged and the loop goes on.
     */
    fun runRenderLoop() {
        rendering = true
        renderedFrames = 0
        // Fixed when the loop starts, so a later onFrameRate call changes totalFrames but not the
        // pacing.
        val frameIntervalNanos = 1_000_000_000L / frameRate

        var isFirstFrame = true // 关键:跳过首帧避免重复
        var lastTimestamp = -1L // 记录上一帧时间戳

        while (videoSource?.isPlaying == true) {
            val startNano = System.nanoTime() // 每帧计算耗时

            try {
                // 驱动视频源获取下一帧
                val player = videoSource?.currentPlayer
                // Re-arms a finished step only while the player is both in step mode and playing.
                if (player != null && player.stepDone) {
                    if (player.stepMode && player.playing) {
                        player.stepDone = false
                    }
                }
                // Needs the EGL context current on this thread.
                surfaceTexture?.updateTexImage() // 更新纹理到最新帧

                // 获取当前纹理的时间戳(关键:每帧都要获取)
                val timestamp = videoSource?.getTimestamp() ?: 0L

                // 去重逻辑:首帧等待有效时间戳,后续帧跳过重复时间戳
                if (isFirstFrame) {
                    if (timestamp <= 0) {
                        Thread.sleep(10) // 等待解码器准备好
                        continue
                    }
                    // The first frame with a positive timestamp is itself dropped, and
                    // lastTimestamp stays -1. For example, if it is 33,000, that frame is skipped
                    // and the next new timestamp is encoded.
                    isFirstFrame = false // 首帧有效,标记已过并跳过该帧
                    continue
                } else {
                    // 后续帧:时间戳未变或退回则跳过
                    if (timestamp <= lastTimestamp && lastTimestamp != -1L) {
                        // An unchanged or earlier timestamp keeps one frame from being encoded
                        // twice. This continue also skips the pacing sleep.
                        continue
                    }
                }
                lastTimestamp = timestamp // 更新上一帧时间戳

                // 应用特效并送入编码器
                val textureId = applyEffects(videoWidth, videoHeight)
                // The encoder receives this thread's current context along with the texture id.
                val eglContext = EGL14.eglGetCurrentContext()
                videoEncoder?.a(
                    eglContext,
                    textureId,
                    videoWidth,
                    videoHeight,
                    frameRate,
                    timestamp // 关键:传入视频本身的时间戳(不重置为0)
                )

                // 更新进度（限制最大值为 99%）
                if (totalFrames > 0) {
                    // Multiplies before dividing, so integer math keeps precision: 150 of 300
                    // gives 50. The cap at 99 means 100 never comes from here.
                    val progress = (renderedFrames * 100 / totalFrames).coerceAtMost(99)
                    onProgress(progress)
                }


                // 第 60 帧时截取画面保存为预览图
                if (renderedFrames == 60 ){
                    val scale = 1.0f
                    val width = (scale * videoWidth).toInt()
                    val height = (scale * videoHeight).toInt()
                    // Created once and stored on imageUtil, so later calls reuse it.
                    val programManager = imageUtil.d ?: ProgramManager().also { imageUtil.d = it }
                    val buffer = programManager.a(TextureFormat.Texure2D).f(textureId, width, height)
                    val bitmap:Bitmap? = if (buffer == null) null else {
                        // The bitmap and the read size match because scale is 1.0.
                        // copyPixelsFromBuffer needs the buffer to hold at least width × height ×
                        // 4 bytes.
                        val bmp = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888)
                        buffer.position(0)
                        bmp.copyPixelsFromBuffer(buffer)
                        buffer.position(0)
                        bmp
                    }

                    if (bitmap != null) {
                        val outputPath = EffectFileUtils.h(context)
                        // The callback fires only after the JPEG has been written successfully.
                        if (saveBitmapAsJpeg(bitmap, outputPath)) {
                            onFirstEffectImageCallBack?.invoke(outputPath)
                        }
                    }
                }


                renderedFrames++

                // 帧率控制
                val elapsed = System.nanoTime() - startNano
                // For example, with a 33,333,333 ns interval and 20 ms elapsed, it sleeps 13 ms
                // plus 333,333 ns. A remainder of 1 ms or less means no sleep.
                val sleepNanos = frameIntervalNanos - elapsed
                if (sleepNanos > 1_000_000) {
                    Thread.sleep(sleepNanos / 1_000_000, (sleepNanos % 1_000_000).toInt())
                }

            } catch (e: Exception) {
                Log.e("WorkingOffscreenRenderer","单帧处理异常",e)
            }
        }

        rendering = false
    }
    /**
     * Runs the whole job on the calling thread (it blocks): reads the input's metadata, sets up EGL
     * and the effect chain, starts the encoder and the video source, renders every frame, then
     * releases, which reports onComplete. A failed setup step reports onError and stops.
     */
    fun startRun() {
        // The result is ignored. On failure totalFrames stays 0, so no progress is sent, and the
        // preset bitrate is used.
        readVideoMetadata(0, inputVideoPath)
        if (!initEgl()) {
            onError("EGL初始化失败")
            return
        }
        // An effect setup failure has already been reported by onRenderStarted; a timeout renders
        // on without effects, as applyEffects falls back while effectReady is false.
        if (effectEnabled && !awaitEffectInit(this) && effectFailed) {
            return
        }
        if (!initVideoEncoder()) {
            onError("视频编码器初始化失败")
            return
        }
        if (!initVideoSource()) {
            onError("视频源初始化失败")
            return
        }
        // Lets applyEffects get a non-zero size. After the timeout the size can still be 0.
        awaitVideoSize()
        runRenderLoop()
        awaitRenderDone()
        releaseResources()
    }

    /**
     * Polls every 100 ms, then pauses a fixed second before releaseResources.
     */
    fun awaitRenderDone() {
        Log.d("WorkingOffscreenRenderer", "⏳ 等待渲染完成...")
        while (rendering) Thread.sleep(100)
        Thread.sleep(1000)
        Log.d("WorkingOffscreenRenderer", "🏁 渲染完成，总帧数: $renderedFrames")
    }

    /**
     * Counts each wait as 100 ms even when a notify cuts it short. It gives up after 51 waits
     * (more than 5000) or on interrupt, and continues even if the size is still 0.
     */
    fun awaitVideoSize() {
        synchronized(this) {
            var waited = 0
            while (videoWidth == 0 || videoHeight == 0) {
                try {
                    (this as Object).wait(100)
                    waited += 100
                    if (waited > 5000) {
                        Log.w("WorkingOffscreenRenderer", "⚠️ 等待视频信息超时")
                        break
                    }
                } catch (_: InterruptedException) { break }
            }
        }
    }

     /**
     * 应用特效
     */
    fun applyEffects(width: Int, height: Int): Int {

        // Starts as the spare 2D texture and becomes the transformed texture once the transform
        // returns.
        var fallbackTexId = textureId
        try {
            Log.d("applyEffects","width:${width};height:${height};videoRotation:${videoRotation},${flipHorizontal}")
            // Rotation applies only when it is positive. With flipping, it is negated, so 90
            // becomes -90.
            val transition = ImageUtil.Transition().apply {
                if (flipHorizontal) {
                    b(if (videoRotation > 0) -videoRotation else 0f)
                    a(true, false)
                } else {
                    b(if (videoRotation > 0) videoRotation else 0f)
                }
            }
            val imageProcessCode = imageUtil.b(
                oesTextureId,
                TextureFormat.Texture_Oes,
                TextureFormat.Texure2D,
                width,
                height,
                transition
            )
            // imageUtil.b's result is treated as the transformed 2D texture's id from here on.
            fallbackTexId = imageProcessCode

            if (!effectEnabled) {
                return imageProcessCode
            }

            if (!effectReady) {
                Log.w("WorkingOffscreenRenderer","特效未完成初始化，回退到原始纹理")
                return imageProcessCode
            }

            // The effect output goes to this separate texture. If the effect call fails, the
            // transformed input is returned.
            val processTexId = imageUtil.a(width, height)
            // The timestamp is the current System.nanoTime(), not the video frame's timestamp.
            val result = effectManager.c(
                imageProcessCode,
                processTexId,
                width,
                height,
                Rotation.CLOCKWISE_ROTATE_0,
                System.nanoTime()
            )

            return if (result) {
                Log.e("WorkingOffscreenRenderer","特效应用成功")
                processTexId
            } else {
                Log.e("WorkingOffscreenRenderer","特效应用失败")
                imageProcessCode
            }
        } catch (e: Exception) {
            Log.w("WorkingOffscreenRenderer","⚠️ 特效处理失败，使用原始纹理", e)
        }


        // Reached only after an exception. It returns the transformed 2D copy, or the spare 2D texture
        // if the transform itself failed.
        return fallbackTexId
    }

    /**
     * 特效初始化完成回调：应用美颜与滤镜参数
     */
    override fun onRenderStarted() {

        // Sets composer paths first, then each node's intensities, then the filter. Any exception
        // is reported through onError, sets effectFailed and returns with effectReady still false.
        try {
            val composeConfig = LocalParamManager.instance.buildConfig(context)

            effectManager.d(composeConfig.allEnableComposerNodePathArray)
            for (effectNode in composeConfig.beautyEffectList) {
                for (childNode in effectNode.childNodeList) {
                    // Pairs each key with the intensity at the same position, so intensityArray
                    // must be at least as long as keyArray.
                    var index = 0
                    for (key in childNode.keyArray) {
                        val updateComposerNodeIntensity: Boolean =
                            effectManager.f(
                                childNode.path,
                                key,
                                childNode.intensityArray[index]
                            )
                        Timber.d("美颜参数应用：path：" + childNode.path + ", 结果:" + updateComposerNodeIntensity)
                        index++
                    }
                }
            }
            // <--------------------- 滤镜特效部分　　--------------------->
            val filterEffectNode = composeConfig.lastFilterEffectNode
            if (filterEffectNode.isNoneNode) {
                // An empty path is passed when no filter is chosen.
                effectManager.e("")
            } else {
                val node = filterEffectNode.currentNode
                // A null current node leaves the filter and its intensity untouched.
                if (node != null) {
                    val result = effectManager.e(node.path)
                    // 设置滤镜强度
                    val intensityResult: Boolean =
                        effectManager.g(composeConfig.lastFilterIntensity)
                    Timber.d("滤镜应用结果：" + result +", 滤镜强度应用结果：" + intensityResult)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            onError(e.message)
            effectFailed = true
            return
        }
        // Set only after every parameter call, so applyEffects never runs effects on a partly
        // configured chain.
        effectReady = true
    }


    /**
     * 释放所有资源
     */
    fun releaseResources() {

        // Installs the encode callback before posting to the encoder's handler. It then reports
        // onComplete with success true, the output path and the duration in ms unless effect setup
        // failed. For example, 12,345,000 µs gives 12,345.
        try {
            Log.d("WorkingOffscreenRenderer", "🧹 清理资源...")
            val path = outputVideoPath
            videoEncoder?.setEncodeCallback(CallbackAdapter(this, 8))

            // 通知编码线程结束编码
            videoEncoder?.V?.a0?.let { handler ->
                handler.sendMessage(handler.obtainMessage(1))
                handler.sendMessage(handler.obtainMessage(5))
            }
            videoEncoder?.V?.a0?.let { handler ->
                handler.sendMessage(handler.obtainMessage(1))
                handler.sendMessage(handler.obtainMessage(5))
            }
            Log.d("WorkingOffscreenRenderer", "✅ 资源清理完成, outputVideoPath:$path")
            // No completion is reported after an effect setup failure, because onRenderStarted() has already
            // reported it through onError.
            if (!effectFailed){
                Log.d("WorkingOffscreenRenderer","输出文件，outputVideoPath:$path")

                // Called right after the messages are posted, without waiting for the handler to
                // process them.
                onComplete(true,path,durationUs/1000)
            }
        } catch (e: Exception) {
            Log.e("WorkingOffscreenRenderer", "⚠️ 资源清理异常", e)
        }
    }


}
