/*
 * Adds a watermark drawable to card views and image files, gets server-watermarked audio and video
 * URLs, saves the results to the device media store, and shows confirmation dialogs before copying
 * or downloading. Image watermarks are drawn locally by addWaterMaskIntoImageFile. Video
 * watermarks come from a submit-then-poll exchange in getVideoWaterUrl. downloadAiWaterMaskMedia
 * chains download, watermarking, album copy and cache cleanup behind one loading dialog. The two
 * dialog helpers share one debounce timestamp. isWithinDisplayWindow checks a timestamp against a
 * per-environment time window that is parsed once and then cached.
 */
package com.selretix.chanjing.compliance.utils

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.compliance.bean.AudioWaterRecodeRequest
import com.selretix.chanjing.compliance.bean.AudioWaterRequest
import com.selretix.chanjing.compliance.bean.WaterMarkDownloadReq
import com.selretix.chanjing.compliance.dialog.ComplianceAskRemoveDialog
import com.selretix.chanjing.compliance.dialog.ComplianceLoadingDialog
import com.selretix.chanjing.compliance.dialog.ComplianceSpecialTipsDialog
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.ext.lib.BaseActivity
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.downloadWavFileModern
import com.selretix.chanjing.mmkv.MMKVDataStore
import com.selretix.lib_base.environment.EnvironmentManager
import java.io.File
import java.io.FileInputStream
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent
import timber.log.Timber

object ComplianceLabelUtil {

    /**
     * Outcome of an album copy; message holds the user-facing reason when result is false.
     */
    data class FileResult(val result: Boolean, val file: File, val message: String = "")

    /**
     * Shared by showAskRemoveDialog and showSpecialTipsDialog, so a call to either within 600 ms
     * of the other is dropped. Example: ask dialog at t=1000, tips dialog at t=1400 is ignored
     * because 400 < 600.
     */
    var mLastShowDialogTimeMills = 0L

    /**
     * Main-dispatcher scope not tied to any lifecycle; callers here switch it to IO per launch, so
     * its jobs outlive the activity that started them.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main) }

    private val timeFormat by lazy {
        java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", java.util.Locale.CHINA)
    }

    /**
     * Parsed lazily on first access, so the window bounds are fixed to the environment active at
     * that moment for the life of the process.
     */
    private val rangeStartMillis: Long by lazy {
        timeFormat.parse(getTimeStartStr() ?: "")?.time ?: 0
    }

    private val rangeEndMillis: Long by lazy {
        timeFormat.parse(getTimeEndStr() ?: "")?.time ?: 0
    }

    /**
     * Overlays the watermark view at the card's top-left, sized relative to a 1080 px reference
     * edge. Example: a 540x960 card gives scale 0.5 and 6 px margins.
     */
    fun addWatermarkView(view: CardView, retry: Int) {
        val minEdge = if (view.width > view.height) view.height else view.width
        // Called with retry=0 on an unmeasured view, this reposts with retry 1, 2 and 3, then
        // stops, so there are at most three extra attempts.
        if (minEdge == 0) {
            // not laid out yet, try again after the next layout pass
            if (retry <= 2) {
                view.post {
                    addWatermarkView(view, retry + 1)
                }
            }
            return
        }
        var watermarkView = view.findViewById<View>(R.id.ai_model_gen_watermark_id)
        // The fixed id makes repeated calls idempotent; an existing watermark is left untouched.
        if (watermarkView != null) {
            return
        }
        val scale = minEdge / 1080.0f
        val topMargin = (12.0f * scale).toInt()
        val startMargin = (12.0f * scale).toInt()
        watermarkView = View(view.context).also {
            it.id = R.id.ai_model_gen_watermark_id
            it.setBackgroundResource(R.drawable.compliance_image_water_mask)
        }
        if (watermarkView.layoutParams == null) {
            // Base size in raw pixels. The later scaleX/scaleY shrink only the drawn size, not the
            // layout bounds, so the view still reserves this unscaled area.
            watermarkView.layoutParams = ViewGroup.MarginLayoutParams(227 + 19, 90 + 23)
        }
        val lp = watermarkView.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topMargin
        lp.leftMargin = startMargin
        watermarkView.layoutParams = lp
        // Scaling around the top-left corner keeps the scaled watermark anchored at its margins
        // instead of drifting toward the centre.
        watermarkView.pivotX = 0.0f
        watermarkView.pivotY = 0.0f
        watermarkView.scaleX = scale
        watermarkView.scaleY = scale
        view.addView(watermarkView)
    }

    /**
     * Runs on IO. A null stream from createMediaOutputStream means the album entry could not be
     * created and yields a failed result; the copy itself is skipped in that case.
     */
    private suspend fun copyVideoToAlbum(file: File): FileResult {
        return withContext(Dispatchers.IO) {
            if (file.exists()) {
                val cloudMediaFileName = MediaFileUtil.buildComfyFileName("video")
                val targetStream = MediaFileUtil.createMediaOutputStream(cloudMediaFileName, "video")
                targetStream?.use { target ->
                    FileInputStream(file).use { fis -> fis.copyTo(target) }
                }
                if (targetStream != null) FileResult(true, file) else FileResult(false, file, "相册文件创建失败")
            } else {
                FileResult(false, file, "视频文件不存在")
            }
        }
    }

    fun isWithinDisplayWindow(createTime: Long?): Boolean {
        Timber.tag("ComplianceLabel").d("createTime=$createTime")
        // Half-open range: a createTime equal to the start counts, one equal to the end does not;
        // null is always outside.
        return createTime != null && createTime in rangeStartMillis..<rangeEndMillis
    }

    /**
     * Draws the decoded image onto a fresh ARGB_8888 bitmap, then paints the watermark at the
     * origin with a 155x78 box scaled by shorter edge / 1080. Example: a 2160x3840 image gives
     * scale 2 and a 310x156 box. The result is written as PNG.
     */
    suspend fun addWaterMaskIntoImageFile(file: File, outputFile: File) {
        return withContext(Dispatchers.IO) {
            val sysApplication = App.instance
            val imageBitmap = BitmapFactory.decodeFile(file.path)
            val newImage = Bitmap.createBitmap(imageBitmap.width, imageBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newImage)
            val paint = Paint()
            paint.isAntiAlias = true
            canvas.drawBitmap(imageBitmap, 0.0f, 0.0f, paint)
            val drawable = sysApplication.resources.getDrawable(R.drawable.compliance_image_water_mask)
            val minEdge = min(imageBitmap.width, imageBitmap.height)
            val scale = minEdge * 1.0f / 1080.0f
            val bounds = Rect(0, 0, (155.0f * scale).toInt(), (78.0f * scale).toInt())
            drawable.bounds = bounds
            drawable.draw(canvas)

            val fileOutputStream = outputFile.outputStream()
            newImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        }
    }

    fun showAskRemoveDialog(textType: String, activity: FragmentActivity, callback: ((Boolean) -> Unit)) {
        val curTime = System.currentTimeMillis()
        // Debounce against double taps; see mLastShowDialogTimeMills.
        if (curTime - mLastShowDialogTimeMills < 600L) {
            return
        }
        mLastShowDialogTimeMills = curTime
        val dialog = ComplianceAskRemoveDialog().apply {
            btnCallback = callback
            // Any textType other than "text" selects the download wording.
            this.textType = if (textType == "text")
                ComplianceAskRemoveDialog.TextType.COPY
            else
                ComplianceAskRemoveDialog.TextType.DOWNLOAD
        }
        dialog.showIn(activity)
    }

    /**
     * Each environment has its own window start; the string must match timeFormat or the lazy
     * range properties cannot be built.
     */
    fun getTimeStartStr(): String? {
        val env = EnvironmentManager.getCurrentEnvironment()
        return when (env) {
            EnvironmentManager.EnvironmentNew.Debug -> {
                // yyyy/MM/dd HH:mm:ss
                "2025/08/25 18:00:00"
            }

            EnvironmentManager.EnvironmentNew.Staging -> {
                "2025/09/03 00:00:00"
            }

            EnvironmentManager.EnvironmentNew.Release -> {
                "2025/07/25 19:50:00"
            }
        }
    }

    fun getTimeEndStr(): String? {
        val env = EnvironmentManager.getCurrentEnvironment()
        return when (env) {
            EnvironmentManager.EnvironmentNew.Debug -> {
                "2025/09/15 12:00:00"
            }

            EnvironmentManager.EnvironmentNew.Staging -> {
                "2025/09/17 18:11:00"
            }

            EnvironmentManager.EnvironmentNew.Release -> {
                "2025/09/18 19:00:00"
            }
        }
    }

    fun showSpecialTipsDialog(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        val curTime = System.currentTimeMillis()
        if (curTime - mLastShowDialogTimeMills < 600L) {
            return
        }
        mLastShowDialogTimeMills = curTime
        // Once the stored flag is set, the dialog is skipped and the callback gets true directly,
        // but only if the debounce above let the call through.
        if (MMKVDataStore.mComplianceSpecialTipsDialogFlag) {
            callback.invoke(true)
            return
        }
        ComplianceSpecialTipsDialog().apply {
            btnCallback = callback
        }.showIn(activity)
    }

    /**
     * This and downloadWithComplianceLabel are both thin aliases for downWaterAudioUrl.
     */
    fun downloadWaterAudio(activity: BaseActivity<*>, url: String, name: String) = downWaterAudioUrl(activity, url, name)

    fun downloadWithComplianceLabel(activity: BaseActivity<*>, audioUrl: String, fileName: String) =
        downWaterAudioUrl(activity, audioUrl, fileName)

    fun downWaterAudioUrl(activity: BaseActivity<*>, audioUrl: String, fileName: String) {
        activity.lifecycleScope.launch {
            val dialog = ComplianceLoadingDialog()
            dialog.showIn(activity)
            try {
                // API failures are turned into null here so they reach the failure toast instead
                // of the outer catch.
                val resultUrl = withContext(Dispatchers.IO) {
                    val api: WaterApi = KoinJavaComponent.get(WaterApi::class.java)
                    try {
                        api.watermarkAudioGet(request = AudioWaterRequest(audioUrl, 1)).data
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                }
                if (resultUrl == null) {
                    toast("下载失败, 请稍后再试")
                } else {
                    // Suspends until the download callback fires, which keeps the loading dialog
                    // up for the whole transfer; it resumes whether or not the download succeeded,
                    // and only success gets a toast.
                    suspendCancellableCoroutine<Int> {
                        activity.downloadWavFileModern(resultUrl!!, fileName) { result, _ ->
                            if (result) {
                                toast("下载完成：/sdcard/Music/$fileName")
                            }
                            it.resume(1) { _, _, _ -> }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toast("下载失败, 请稍后再试:${e.message}")
            } finally {
                // Runs on both the success and failure paths, so the dialog is always dismissed.
                dialog.dismiss()
            }
        }
    }

    suspend fun getVideoWaterUrl(url: String): String? {
        return withContext(Dispatchers.IO) {
            val mWaterApi: WaterApi = KoinJavaComponent.get(WaterApi::class.java)
            val request = WaterMarkDownloadReq(url)
            try {
                // 1) 提交任务（服务端若已生成会直接返回resultUrl）
                val start = mWaterApi.watermarkVideoTask(request = request)
                // A rejected submission ends the flow at once without polling.
                if (!start.isSuccess()) {
                    Timber.tag("ComplianceLabel").w("watermark/video/task failed: code=${start.code}, msg=${start.msg}")
                    return@withContext null
                }
                val immediate = start.data?.resultUrl
                if (!immediate.isNullOrBlank()) return@withContext immediate

                // 2) 轮询 get，直到返回 resultUrl 或超时
                withTimeout(60_000) {
                    var res: String? = null
                    while (res == null) {
                        val pollResp = mWaterApi.watermarkVideoGet(request = request)
                        if (!pollResp.isSuccess()) {
                            Timber.tag("ComplianceLabel").w("watermark/video/get failed: code=${pollResp.code}, msg=${pollResp.msg}")
                        }
                        val url = pollResp.data?.resultUrl.takeIf { pollResp.isSuccess() }
                        if (url.isNullOrBlank()) {
                            delay(2000)
                        } else {
                            res = url
                        }
                    }
                    res
                }
            } catch (t: Throwable) {
                Timber.tag("ComplianceLabel").e(t, "getVideoWaterUrl failed")
                null
            }
        }
    }

    /**
     * Videos are watermarked by the server; images are downloaded as they are and watermarked on
     * the device. Both paths leave through the finally block, which dismisses the dialog on Main,
     * including after the early returns.
     */
    fun downloadAiWaterMaskMedia(activity: FragmentActivity, mediaUrl: String, mediaType: String) {
        // 开始下载文件到相册
        val mLoadingDialog = ComplianceLoadingDialog()
        mLoadingDialog.showIn(activity)
        scope.launch(Dispatchers.IO) {
            try {
                if (mediaType == "video") {
                    val videoUrl = getVideoWaterUrl(mediaUrl)
                    if (videoUrl.isNullOrBlank()) {
                        toast("水印视频生成失败，请稍后重试")
                        return@launch
                    }
                    // Progress from the download drives the dialog, which is finished to 100 after
                    // the album copy.
                    val cacheFile = MediaFileUtil.getUrlCacheFile(videoUrl)
                    MediaFileUtil.downloadWithProgress(url = videoUrl, outputFile = cacheFile) { i ->
                        mLoadingDialog.setProgressValue(i)
                    }
                    if (!cacheFile.exists()) {
                        toast("文件下载失败")
                        return@launch
                    }
                    val result = copyVideoToAlbum(cacheFile)
                    if (result.result) {
                        toast("视频已下载到本地相册")
                    } else {
                        toast("下载失败:${result.message}")
                    }
                    // The cache copy is removed whether or not the album copy succeeded.
                    deleteFiles(cacheFile)
                    mLoadingDialog.setProgressValueAnimation(100, 300)
                    // Gives the 300 ms progress animation time to finish before finally dismisses
                    // the dialog.
                    delay(300L)
                } else if (mediaType == "image") {
                    val cacheFile = MediaFileUtil.getUrlCacheFile(mediaUrl)
                    MediaFileUtil.downloadWithProgress(mediaUrl, cacheFile) { i ->
                        mLoadingDialog.setProgressValue(i)
                    }
                    if (!cacheFile.exists()) {
                        toast("文件下载失败")
                        return@launch
                    }
                    // Errors in watermarking or saving are handled here with their own toast, so
                    // the outer catch only sees download failures.
                    runCatching {
                        val waterCacheDic = File(App.instance.cacheDir, "url_md5_water_files")
                        if (!waterCacheDic.exists()) {
                            waterCacheDic.mkdirs()
                        }
                        val waterCacheFile = File(waterCacheDic, MediaFileUtil.buildCacheFileName(mediaUrl))
                        // The watermark step gives no progress of its own, so the bar is animated
                        // toward 98 while it runs.
                        mLoadingDialog.setProgressValueAnimation(98, 1500)
                        addWaterMaskIntoImageFile(cacheFile, waterCacheFile)
                        var saved = false
                        if (!waterCacheFile.exists()) {
                            toast("图片文件处理失败2")
                        } else {
                            val saveFileName = MediaFileUtil.buildTimestampFileName(mediaType, "ChanJing_")
                            // 保存到本地
                            val targetStream = MediaFileUtil.createMediaOutputStream(saveFileName, mediaType)
                            targetStream?.use { target ->
                                FileInputStream(waterCacheFile).use { fis -> fis.copyTo(target) }
                            }
                            saved = targetStream != null
                            if (!saved) toast("图片文件处理失败")
                        }
                        // Both the original and the watermarked cache files are deleted before the
                        // success toast.
                        deleteFiles(waterCacheFile, cacheFile)
                        if (saved) toast("已保存到系统相册")
                        mLoadingDialog.setProgressValueAnimation(100, 300)
                        delay(300L)
                    }.onFailure { e ->
                        e.printStackTrace()
                        toast("图片文件处理失败")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toast("文件下载失败:${e.message}")
            } finally {
                withContext(Dispatchers.Main) {
                    mLoadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * Each deletion is guarded on its own, so one failure does not stop the rest; a false return
     * from delete is ignored.
     */
    fun deleteFiles(vararg files: File) {
        files.forEach {
            runCatching {
                it.delete()
            }
        }
    }

    fun copyTextToClipboard(activity: FragmentActivity, content: String) {
        val clipboardManager =
            App.instance.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is set whenever the dialog invokes the callback; the Boolean it passes is not
        // checked.
        showAskRemoveDialog("text", activity) {
            clipboardManager.setPrimaryClip(android.content.ClipData.newPlainText("", content))
        }
    }

    /**
     * Fire-and-forget report on IO; errors are only printed, and the caller gets no result.
     */
    fun recordWatermarkLog(operationType: Int, targetFile: String) {
        scope.launch(Dispatchers.IO) {
            val api: WaterApi = KoinJavaComponent.get(WaterApi::class.java)
            try {
                val req = AudioWaterRecodeRequest(targetFile, operationType)
                api.watermarkLogRecord(request = req)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
