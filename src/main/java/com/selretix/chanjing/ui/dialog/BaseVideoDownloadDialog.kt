package com.selretix.chanjing.ui.dialog

import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import org.koin.android.ext.android.get

open class BaseVideoDownloadDialog : DialogFragment(){
    /**
     * Resolved from Koin when the fragment is constructed.
     */
    val mFetchFileManager: FetchFileManager = get()

    open fun onDownloadStarted() {}

    // 下载失败
    open fun onDownloadFailed(status: Int, error: String?) {}

    fun download(videoUrl:String){
        mFetchFileManager.addDownloadTask(videoUrl, "", object : FileDownloadTaskResultListener {
            // onDownloadStarted fires when the task is queued, not when data starts arriving.
            override fun onQueued() {
                onDownloadStarted()
            }


            override fun onFail(status: Int, error: String?) {
                // 下载失败或异常时回调
                onDownloadFailed(status, error)
            }
        })
    }
}
