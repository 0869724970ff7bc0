/*
 * Downloads a project's video from the preview screen, with a progress dialog, analytics events
 * and failure reporting. A tap is dropped if it comes within one second of the last accepted tap,
 * measured by the shared downClickTime. An accepted tap sends a "click" event, then starts a
 * main-thread coroutine. That coroutine gets ProjectVideoDownloader from Koin, runs it and sends
 * one result event. It then either fills the progress bar and shows a toast, or hands the error to
 * reportDownloadFailure. The dialog is dismissed in finally on every path.
 */
package com.selretix.chanjing.compliance.utils

import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.compliance.dialog.ComplianceLoadingDialog
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.domain.download.ProjectVideoDownloadRequest
import com.selretix.chanjing.domain.download.ProjectVideoDownloadResult
import com.selretix.chanjing.domain.download.ProjectVideoDownloader
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralAnalytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import java.util.concurrent.CancellationException

/**
 * Description: 作品标识相关工具类
 */
object ComplianceLabelProjectUtil {

    /**
     * Time of the last accepted tap, shared by every call, so the one-second window spans all
     * projects and activities.
     */
    var downClickTime = 0L

    /**
     * 下载作品
     * @param activity
     * @param pojo：作品信息
     * @param remove
     */
    fun onPreviewDownBtnClick(
        activity: PreviewEditVideoActivity,
        pojo: VideoProjectPojo,
        remove: Boolean,
    ) {
        val time = System.currentTimeMillis()
        // 防止重复点击，设置 1s的间隔
        if (time - downClickTime < 1000) {
            return
        }
        // Updated only for accepted taps, so dropped taps don't extend the window: taps at 0, 600
        // and 1100 ms keep 0 and 1100.
        downClickTime = time
        val trackParams = OralAnalytics("", "work_preview")
        trackParams.trackWorkDownload(pojo.projectId, "click")
        // Runs on Main so the dialog and toasts can be touched directly; the download suspends
        // here instead of blocking the thread.
        GlobalScope.launch(Dispatchers.Main) {
            val progressDialog = ComplianceLoadingDialog()
            progressDialog.showIn(activity)
            // 下载结果埋点是否已上报
            var resultTracked = false
            try {
                val downloader = KoinJavaComponent.get<ProjectVideoDownloader>(ProjectVideoDownloader::class.java)
                // NonCancellable keeps this coroutine's cancellation from interrupting the
                // download itself.
                val result = withContext(NonCancellable) {
                    downloader(
                        ProjectVideoDownloadRequest(pojo, remove),
                        { progressDialog.setProgressValue(it) },
                    )
                }
                trackParams.trackWorkDownload(
                    pojo.projectId,
                    if (result == ProjectVideoDownloadResult.Success) "success" else "failed",
                )
                // Set right after the result event, so the catch block won't send a second result
                // event if a later step throws.
                resultTracked = true

                when (result) {
                    is ProjectVideoDownloadResult.Failure -> {
                        reportDownloadFailure(result.throwable)
                    }

                    ProjectVideoDownloadResult.Success -> {
                        progressDialog.setProgressValueAnimation(100, 300)
                        toast("视频已下载到本地相册")
                    }
                }
            } catch (throwable: Throwable) {
                if (!resultTracked) {
                    trackParams.trackWorkDownload(
                        pojo.projectId,
                        if (throwable is CancellationException) "cancel" else "failed",
                    )
                }
                reportDownloadFailure(throwable)
            } finally {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Prints the stack trace, shows the message in a toast, and sends a report event with the
     * message (empty if null) and the full stack trace.
     */
    private fun reportDownloadFailure(throwable: Throwable) {
        throwable.printStackTrace()
        toast("下载失败:${throwable.message}")
        Report.getInstance().reportEvent(
            DBAttributes(
                "下载视频",
                "下载失败",
                "下载异常埋点",
                throwable.message.orEmpty(),
                throwable.stackTraceToString(),
            )
        )
    }
}
