/*
 * Backs a video playback screen with three user actions, each launched in viewModelScope so it
 * stops when the view model is cleared. deleteVideo wraps a repository delete in a loading overlay
 * and a toast. downloadVideo hands the URL to the system DownloadManager and then polls that
 * download's status. shareToWechat checks that WeChat is installed, reports the share task through
 * userRepository and sends a mini-program share. Results reach the user only as ToastUtil toasts,
 * and the mutable state is the last download ID plus userRepository, which must be assigned before
 * shareToWechat runs.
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
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.notifyTaskComplete
import com.selretix.chanjing.utils.CJActionRouterHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoPlayViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Constructed here, so each view model holds its own repository instance.
     */
    private val projectRepository = VideoProjectRepository()

    /**
     * Only shareToWechat reads it, and reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userRepository: UserRepository

    // 当前下载任务ID
    private var downloadId: Long = -1

    fun deleteVideo(id: String) {
        viewModelScope.launch {
            LoadingManager.instance.show()
            projectRepository.deleteProject(id).collect { response ->
                LoadingManager.instance.hide()
                // Code 0 counts as success. Any other code shows the server message, or nothing at
                // all when that message is empty.
                if (response.code == 0) {
                    ToastUtil.showCustomToast("删除成功")
                } else if (response.msg.isNotEmpty()) {
                    ToastUtil.showToast(response.msg)
                }
            }
        }
    }

    // 下载视频到系统下载目录
    fun downloadVideo(videoUrl: String, context: Context) {
        viewModelScope.launch {
            try {
                // Exceptions while building or enqueuing the request land in the catch below. The
                // millisecond timestamp in the file name keeps repeated downloads from sharing a
                // name.
                val request = DownloadManager.Request(Uri.parse(videoUrl))
                    .setTitle("视频下载")
                    .setDescription("正在下载视频")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "video_${System.currentTimeMillis()}.mp4"
                    )
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)

                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // enqueue returns an ID at once while the system service does the transfer, so
                // this coroutine only reads status.
                val currentId = downloadManager.enqueue(request)
                downloadId = currentId
                ToastUtil.showToast("开始下载视频")

                // 监听下载完成
                viewModelScope.launch {
                    var downloading = true
                    // Polling stops on STATUS_SUCCESSFUL, STATUS_FAILED or a cursor with no row.
                    // Pending, running and paused states keep it polling once a second.
                    while (downloading) {
                        val query = DownloadManager.Query().setFilterById(currentId)
                        val cursor = downloadManager.query(query)

                        if (cursor.moveToFirst()) {
                            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            // Any status other than SUCCESSFUL or FAILED matches no branch, so
                            // downloading stays true.
                            when (status) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    downloading = false
                                    ToastUtil.showToast("视频下载完成")
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    downloading = false
                                    ToastUtil.showToast("下载失败，请重试")
                                }
                            }
                        } else {
                            downloading = false
                            ToastUtil.showToast("下载失败，请重试")
                        }
                        // Closed on every pass, so no cursor is held open across the delay.
                        cursor.close()
                        // The delay still runs after a final status, so the loop exits about a
                        // second after its toast.
                        delay(1000) // 每秒检查一次下载状态
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast("下载失败，请重试")
            }
        }
    }

    // 分享到微信
    fun shareToWechat(videoInfo: VideoPlayInfo, type: Int) {
        viewModelScope.launch {
           try {
               // Without WeChat the coroutine ends before any task report or share is attempted.
               if (!WXShareManager.getInstance().isWxAppAvailable()){

                   ToastUtil.showToast("请先安装微信")
                   return@launch
               }

               // Runs concurrently on the IO dispatcher and is not awaited, so the share below
               // starts without waiting for it. Its errors are only logged and never affect the
               // share.
               viewModelScope.launch (Dispatchers.IO){
                   userRepository.notifyTaskComplete(CJActionRouterHelper.ACTION.SHARE_PROJECT.action)
                       .catch {
                           Timber.e("分享工程任务完成上报失败 , error:$it")
                       }
                       .collectLatest {
                           Timber.e("分享工程任务完成上报成功")
                       }
               }
               // The success or failure toast comes from the callback, not from this call
               // returning. The catch below covers only exceptions thrown while starting the
               // share.
               WXShareManager.getInstance().shareVideoMiniProgram(
                   videoInfo.id,
                   videoInfo.name,
                   videoInfo.preview_url,
                   videoInfo.direction,
                   type,
                   object : WXShareCallback {
                       override fun onSuccess() {
                           ToastUtil.showToast("分享成功")
                       }

                       override fun onError(code: Int, message: String) {
                           ToastUtil.showToast("分享失败")
                       }
                   }
               )
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast("分享失败，请重试")
            }
        }
    }
}
