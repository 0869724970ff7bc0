/*
 * Backs a finished-video screen with three user actions: deleting the project through the
 * repository, saving the video file with the system DownloadManager, and sharing it to WeChat as a
 * mini-program card. Each action runs in viewModelScope, so its work stops when the ViewModel is
 * cleared. Each action reports its outcome only through toasts, with no exposed state. The
 * download path enqueues a request, then starts a child coroutine that polls the download's row
 * once per second until the download succeeds, fails or disappears.
 */
package com.selretix.chanjing.ui.vm

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.entity.project.VideoPlayInfo
import com.selretix.chanjing.manager.wx.WXShareCallback
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.repo.project.VideoProjectRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoSuccessViewModel : ViewModel() {
    private val repository = VideoProjectRepository()
    /**
     * Holds the id of the most recently enqueued download, where -1 means none has started; each
     * new download overwrites it.
     */
    private var downloadId: Long = -1

    /**
     * Shows the global loading indicator until the repository's delete flow emits a response.
     */
    fun deleteVideo(id: String) {
        viewModelScope.launch {
            LoadingManager.instance.show()
            repository.deleteProject(id).collect { response ->
                LoadingManager.instance.hide()
                // Code 0 is the success case. Any other code shows the server message only when it
                // is non-empty, so a blank msg gives no toast at all.
                when (response.code) {
                    0 -> {
                        ToastUtil.showCustomToast("删除成功")
                    }

                    else -> {
                        response.msg.takeIf { it.isNotEmpty() }
                            ?.let { ToastUtil.showToast(it) }
                    }
                }
            }
        }
    }

    fun downloadVideo(videoUrl: String, context: Context) {
        viewModelScope.launch {
            try {
                // The file name carries the current time in milliseconds, so repeated downloads of
                // the same URL get distinct names in the public Downloads directory.
                val request = DownloadManager.Request(Uri.parse(videoUrl))
                    .setTitle("视频下载")
                    .setDescription("正在下载视频")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        "video_${System.currentTimeMillis()}.mp4")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)

                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // enqueue returns the id that the polling query below filters on.
                val currentId = downloadManager.enqueue(request)
                downloadId = currentId
                ToastUtil.showToast("开始下载视频")

                // 轮询检查下载状态
                viewModelScope.launch {
                    // Runs in its own coroutine, so the outer launch ends right after enqueueing,
                    // and anything thrown while polling falls outside the outer try/catch.
                    var isDownloading = true
                    while (isDownloading) {
                        val query = DownloadManager.Query().setFilterById(currentId)
                        val cursor = downloadManager.query(query)
                        // An empty cursor means no row matches the id, for example because the
                        // download was removed, and it is reported as a failure.
                        if (cursor.moveToFirst()) {
                            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            // Pending, running and paused statuses match neither branch, so the
                            // loop keeps polling.
                            when (status) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    isDownloading = false
                                    ToastUtil.showToast("视频下载完成")
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    isDownloading = false
                                    ToastUtil.showToast("下载失败，请重试")
                                }
                            }
                        } else {
                            isDownloading = false
                            ToastUtil.showToast("下载失败，请重试")
                        }
                        cursor.close()
                        // The delay also runs after a final status, so the coroutine ends one
                        // second after the last toast.
                        delay(1000) // 每秒检查一次
                    }
                }
            } catch (e: Exception) {
                // Reached when building or enqueueing the request throws, for instance for a URI
                // scheme that DownloadManager rejects.
                ToastUtil.showToast("下载失败，请重试")
            }
        }
    }

    /**
     * Stops with a toast when WeChat is not installed. Otherwise both callback outcomes map to a
     * single fixed toast, and errorCode and errorMsg are not shown.
     */
    fun shareToWechat(videoInfo: VideoPlayInfo) {
        viewModelScope.launch {
            try {
                if (!WXShareManager.instance.isWxAppAvailable()) {
                    ToastUtil.showToast("请先安装微信")
                    return@launch
                }

                // The video's id, name, preview URL and direction are passed through unchanged.
                WXShareManager.instance.shareVideoMiniProgram(
                    videoId = videoInfo.id,
                    videoName = videoInfo.name,
                    previewUrl = videoInfo.preview_url,
                    direction = videoInfo.direction,
                    shareScene = 0,
                    callback = object : WXShareCallback {
                        override fun onSuccess() {
                            ToastUtil.showToast("分享成功")
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {
                            ToastUtil.showToast("分享失败")
                        }
                    }
                )
            } catch (e: Exception) {
                ToastUtil.showToast("分享失败，请重试")
            }
        }
    }
}
