/*
 * Wraps MediaProjection for two jobs behind one lazily created, process-wide instance: recording
 * the screen to an MP4 file, and saving one screenshot to the Pictures/Screenshots gallery folder.
 * Callers must run init, then registerActivityResult on an activity, before startScreenCapture or
 * takeScreenshot. Those methods store the callback and launch the system consent screen, and the
 * registered result handlers continue with startRecording or captureScreen. Both paths share the
 * single mediaProjection field. Screenshot cleanup stops it only while no recording is running,
 * and releaseRecording stops it when a recording ends. Every outcome reaches the caller as a
 * success flag plus an optional message.
 */
package com.selretix.component.dh.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ApiCompatHelper

/**
 * 屏幕录制与截图工具类
 */
class ScreenCaptureUtil private constructor() {

    /**
     * The one projection shared by recording and screenshots; screenshot cleanup checks
     * isRecording before stopping it, so taking a screenshot does not end a running recording.
     */
    private var mediaProjection: MediaProjection? = null
    private var mediaRecorder: MediaRecorder? = null
    private var virtualDisplay: VirtualDisplay? = null
    /**
     * Kept apart from virtualDisplay so the recording's display and the screenshot's display are
     * released independently.
     */
    private var recordVirtualDisplay: VirtualDisplay? = null
    /**
     * Set only after the recorder has started and cleared by stopScreenCapture; it gates starting,
     * stopping, and whether screenshot cleanup may stop the projection.
     */
    private var isRecording = false
    private var context: Context? = null
    private var recordLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Saved by startScreenCapture together with recordOutputFile and read back in the record
     * result handler, because the consent screen answers asynchronously.
     */
    private var recordCallback: ((Boolean, String?) -> Unit)? = null
    private var recordOutputFile: File? = null

    // 添加截图相关变量
    private var imageReader: ImageReader? = null
    private var screenshotLauncher: ActivityResultLauncher<Intent>? = null
    private var screenshotCallback: ((Boolean, String?) -> Unit)? = null
    /**
     * Main-looper handler used for the projection callback and the delayed screenshot read, so
     * both run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        @Volatile
        private var instance: ScreenCaptureUtil? = null

        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside synchronized keeps two racing threads from each creating one.
        fun getInstance(): ScreenCaptureUtil {
            return instance ?: synchronized(this) {
                instance ?: ScreenCaptureUtil().also { instance = it }
            }
        }
    }

    /**
     * 初始化方法，需要在使用前调用
     * 
     * @param context 上下文
     */
    fun init(context: Context) {
        // Only the application context is stored, so this long-lived singleton keeps no reference
        // to an activity.
        this.context = context.applicationContext
    }

    /**
     * 注册活动结果回调
     * 
     * @param activity AppCompatActivity实例
     */
    fun registerActivityResult(activity: AppCompatActivity) {
        // 注册截图的ActivityResultLauncher
        screenshotLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 获取MediaProjection
                if (!isRecording) mediaProjection?.stop()
                // The previous screenshot projection is stopped above only when no recording is
                // running; the projection from this consent result then replaces the field. A
                // RESULT_OK result is expected to carry data, which is dereferenced with !!.
                mediaProjection = (context?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                    .getMediaProjection(result.resultCode, result.data!!)

                // 执行截图
                screenshotCallback?.let { captureScreen(it) }
            } else {
                // A refused or cancelled consent only reports failure; no resources exist yet at
                // this point.
                screenshotCallback?.invoke(false, "用户拒绝了屏幕录制权限")
            }
        }

        // 注册录制的ActivityResultLauncher
        recordLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 获取MediaProjection
                mediaProjection = (context?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                    .getMediaProjection(result.resultCode, result.data!!)

                // 开始录制
                recordOutputFile?.let { file ->
                    recordCallback?.let { callback ->
                        startRecording(file, callback)
                    }
                }
            } else {
                recordCallback?.invoke(false, "用户拒绝了屏幕录制权限")
            }
        }
    }

    /**
     * 释放资源，需要在不使用时调用
     */
    fun release() {
        // 先停止录制，确保所有资源被正确释放
        stopScreenCapture()
        
        // 清理截图相关资源
        cleanupScreenshotResources()
        
        // stopScreenCapture runs first because it needs mediaRecorder and acts only while
        // isRecording. The projection is stopped there in that case, and otherwise by the
        // screenshot cleanup.
        mediaProjection = null
        mediaRecorder = null
        context = null
        recordLauncher = null
        screenshotLauncher = null
        recordCallback = null
        recordOutputFile = null
        screenshotCallback = null
    }

    /**
     * 开始屏幕录制
     *
     * @param activity 活动实例
     * @param outputFile 输出文件
     * @param callback 回调函数，返回录制是否成功和错误信息
     */
    fun startScreenCapture(
        activity: Activity, 
        outputFile: File, 
        callback: (Boolean, String?) -> Unit
    ) {
        // The checks run in this order and each reports failure through the callback instead of
        // throwing; a second start while recording is refused rather than restarted.
        val ctx = context ?: run {
            callback(false, "请先调用init方法初始化")
            return
        }
        
        if (recordLauncher == null) {
            callback(false, "请先调用registerActivityResult方法注册结果回调")
            return
        }
        
        if (isRecording) {
            callback(false, "已经在录制中")
            return
        }

        // 保存回调和输出文件
        recordCallback = callback
        // Both values are needed later, when the record result handler calls startRecording after
        // the user answers the consent screen.
        recordOutputFile = outputFile

        // 请求录制权限
        val mediaProjectionManager = 
            ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val intent = mediaProjectionManager.createScreenCaptureIntent()
        recordLauncher?.launch(intent)
    }

    private fun startRecording(outputFile: File, callback: (Boolean, String?) -> Unit) {
        val ctx = context ?: run {
            callback(false, "请先调用init方法初始化")
            return
        }

        try {
            // 设置媒体录制器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Branches on API 31 (S): below it the deprecated no-argument constructor is used,
                // and from it the recorder comes from ApiCompatHelper with the context.
                mediaRecorder = ApiCompatHelper.createMediaRecorder(ctx)
            } else {
                @Suppress("DEPRECATION")
                mediaRecorder = MediaRecorder()
            }
            
            val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val displayMetrics = ctx.resources?.displayMetrics
            // The 1080 × 1920 at 420 dpi fallbacks apply only when resources or displayMetrics is
            // null; captureScreen uses the same values.
            val screenWidth = displayMetrics?.widthPixels ?: 1080
            val screenHeight = displayMetrics?.heightPixels ?: 1920
            val screenDensity = displayMetrics?.densityDpi ?: 420

            mediaRecorder?.apply {
                // MediaRecorder requires this order: source before output format, format before
                // file, size and encoder, and prepare before start; the surface passed below is
                // read after prepare.
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(outputFile.absolutePath)
                setVideoSize(screenWidth, screenHeight)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                // 4 * 128 * 1000 = 512,000 bits per second.
                setVideoEncodingBitRate(4 * 128 * 1000)
                setVideoFrameRate(30)
                prepare()
                // From Android 14 a projection refuses a virtual display until a callback is registered.
                mediaProjection?.registerCallback(object : MediaProjection.Callback() {}, handler)
                // Mirrors the screen into the recorder's input surface, so frames are encoded once
                // start runs.
                recordVirtualDisplay = mediaProjection?.createVirtualDisplay(
                    "ScreenRecord",
                    screenWidth,
                    screenHeight,
                    screenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    surface,
                    null,
                    null
                )
                start()
            }

            // Set only after start returned, so any failure above leaves isRecording false.
            isRecording = true
            callback(true, null)
        } catch (e: Exception) {
            e.printStackTrace()
            // releaseRecording also stops the projection; clearing the field means the next
            // recording needs a fresh consent.
            releaseRecording()
            mediaProjection = null
            callback(false, "录制失败: ${e.message}")
        }
    }

    /**
     * Releases the recorder and its virtual display and stops the projection.
     */
    private fun releaseRecording() {
        // isRecording is left unchanged here; stopScreenCapture resets it, and the failed-start
        // path never set it.
        mediaRecorder?.release()
        mediaRecorder = null
        recordVirtualDisplay?.release()
        recordVirtualDisplay = null
        mediaProjection?.stop()
    }

    /**
     * 停止屏幕录制
     */
    fun stopScreenCapture() {
        // Nothing to stop unless startRecording got as far as start.
        if (!isRecording) return

        try {
            mediaRecorder?.apply {
                // If any of these calls throws, the cleanup below still runs.
                stop()
                reset()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            releaseRecording()
            isRecording = false
        }
    }

    /**
     * 屏幕截图
     *
     * @param activity 活动实例
     * @param callback 回调函数，返回截图是否成功和错误信息
     */
    fun takeScreenshot(activity: Activity, callback: (Boolean, String?) -> Unit) {
        // Unlike recording, there is no in-progress check: each call replaces the saved callback
        // and opens the consent screen again.
        val ctx = context ?: run {
            callback(false, "请先调用init方法初始化")
            return
        }
        
        if (screenshotLauncher == null) {
            callback(false, "请先调用registerActivityResult方法注册结果回调")
            return
        }

        // 保存回调
        screenshotCallback = callback

        // 请求截图权限
        val mediaProjectionManager = 
            ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val intent = mediaProjectionManager.createScreenCaptureIntent()
        screenshotLauncher?.launch(intent)
    }

    /**
     * Reached from the screenshot result handler once mediaProjection holds the fresh projection.
     */
    private fun captureScreen(callback: (Boolean, String?) -> Unit) {
        val ctx = context ?: run {
            callback(false, "请先调用init方法初始化")
            return
        }

        try {
            // 准备截图相关资源
            val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = ctx.resources?.displayMetrics
            val screenWidth = displayMetrics?.widthPixels ?: 1080
            val screenHeight = displayMetrics?.heightPixels ?: 1920
            val screenDensity = displayMetrics?.densityDpi ?: 420

            // 创建ImageReader用于获取屏幕内容
            imageReader = ImageReader.newInstance(
                screenWidth, 
                screenHeight, 
                PixelFormat.RGBA_8888,
                2
            )

            // 创建虚拟屏幕
            virtualDisplay = mediaProjection?.createVirtualDisplay(
                "ScreenCapture",
                screenWidth,
                screenHeight,
                screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader?.surface,
                null,
                null
            )

            // 延迟100毫秒后读取图像
            handler.postDelayed({
                // The 100 ms delay gives the virtual display time to deliver a frame; if none has
                // arrived, acquireLatestImage returns null and the failure branch runs.
                val image = imageReader?.acquireLatestImage()
                if (image != null) {
                    val planes = image.planes
                    val buffer = planes[0].buffer
                    val pixelStride = planes[0].pixelStride
                    val rowStride = planes[0].rowStride
                    // Row padding in bytes; for example width 1080, pixelStride 4 and rowStride
                    // 4352 give 4352 − 4320 = 32 bytes, so the bitmap below is 1080 + 8 = 1088
                    // pixels wide.
                    val rowPadding = rowStride - pixelStride * screenWidth

                    // 创建Bitmap
                    val bitmap = Bitmap.createBitmap(
                        screenWidth + rowPadding / pixelStride, 
                        screenHeight, 
                        Bitmap.Config.ARGB_8888
                    )
                    // The bitmap is sized to the full row stride so the buffer's bytes line up
                    // with its pixels; the crop below drops the padding columns.
                    bitmap.copyPixelsFromBuffer(buffer)

                    // 关闭Image
                    image.close()

                    // 裁剪掉填充的部分
                    val croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, screenHeight)
                    bitmap.recycle()

                    // 保存Bitmap到相册
                    saveBitmapToGallery(croppedBitmap, callback)
                } else {
                    // Cleanup here also stops the projection when no recording is running.
                    cleanupScreenshotResources()
                    callback(false, "截图失败")
                }
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false, "截图失败: ${e.message}")
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap, callback: (Boolean, String?) -> Unit) {
        val ctx = context ?: run {
            callback(false, "请先调用init方法初始化")
            return
        }

        try {
            // The name uses local time at one-second resolution.
            val filename = "Screenshot_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.png"
            
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // RELATIVE_PATH puts the file under Pictures/Screenshots in shared storage.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Screenshots")
            }

            val resolver = ctx.contentResolver
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // saved is null when insert gives no URI or no stream opens; once the stream opens,
            // use closes it after compress and the success callback.
            val saved = imageUri?.let { resolver.openOutputStream(it) }?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                callback(true, "截图已保存到相册")
            }
            if (saved == null) {
                callback(false, "保存截图失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false, "保存截图失败: ${e.message}")
        } finally {
            // 回收Bitmap
            bitmap.recycle()
            // 释放资源
            cleanupScreenshotResources()
        }
    }

    /**
     * Every release goes through a null check, so this works even when no screenshot resources
     * were created; the projection is kept while a recording uses it.
     */
    private fun cleanupScreenshotResources() {
        virtualDisplay?.release()
        imageReader?.close()
        virtualDisplay = null
        imageReader = null
        if (!isRecording) {
            mediaProjection?.stop()
            mediaProjection = null
        }
    }
}
