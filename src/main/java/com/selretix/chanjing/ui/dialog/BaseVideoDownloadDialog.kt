/*
 * Base for dialogs that download a video through a FetchFileManager resolved by Koin when the
 * fragment is constructed, forwarding status updates to overridable hooks.
 */
package com.selretix.chanjing.ui.dialog

import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.tonyodev.fetch2.Status
import org.koin.android.ext.android.get

open class BaseVideoDownloadDialog : DialogFragment(){
    val mFetchFileManager: FetchFileManager = get()

    // 下载失败 (FAILED)
    open fun onDownloadFailed() {}

    // 下载进度 (DOWNLOADING / COMPLETED): progress 0..100 and the saved file's path
    open fun onDownloadProgress(progress: Int, path: String) {}

    fun download(videoUrl:String){
        // Only FAILED, DOWNLOADING and COMPLETED reach the hooks; every other status is ignored. A
        // null path is passed on as an empty string.
        mFetchFileManager.addDownloadTask(videoUrl, "") { status, progress, path ->
            when (status) {
                Status.FAILED -> onDownloadFailed()
                Status.DOWNLOADING, Status.COMPLETED -> onDownloadProgress(progress, path.orEmpty())
                else -> {}
            }
        }
    }
}
