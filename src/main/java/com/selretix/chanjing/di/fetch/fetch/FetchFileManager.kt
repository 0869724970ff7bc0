/*
 * Wraps a Fetch downloader to enqueue file downloads, report their status to callers on the main
 * thread, and record finished downloads in a DAO and in MMKV. addDownloadTask first looks for a
 * stored record whose file still exists, then resolves a save path, enqueues through
 * enqueueDownload and attaches a per-download listener that filters events by request id and
 * detaches itself on completion or failure. A separate listener registered in init persists each
 * completed download reported by this Fetch instance, whichever path enqueued it. Work runs on a
 * private IO coroutine scope.
 */
package com.selretix.chanjing.di.fetch.fetch

import android.content.Context
import com.selretix.chanjing.db.dao.DownloadStatus
import com.selretix.chanjing.db.dao.DownloadStatusDao
import com.selretix.lib_utils.sp.MMKVUtils
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FetchFileManager(
    val context: Context,
    val downloadStatusDao: DownloadStatusDao
) {
    /**
     * Has its own Job, so launched work is not tied to any caller's lifecycle; caller callbacks
     * switch to Main explicitly.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Maps url to Fetch request id; writes are synchronized because enqueueDownload can run from
     * several IO coroutines at once.
     */
    private val downloadIds = HashMap<String, Int>()

    /**
     * Declared nullable, so every call below goes through ?. and does nothing when it is null.
     */
    private val fetch: Fetch? = Fetch.getInstance(
        FetchConfiguration.Builder(context)
            .setDownloadConcurrentLimit(MAX_CONCURRENT_DOWNLOADS) // 设置最大并发下载数量
            .setAutoRetryMaxAttempts(3) // 设置自动重试次数
            .build()
    )

    init {
        // Stores file to url in MMKV and a DownloadStatus row with the completed flag true;
        // addDownloadTask reads that row back through findByRequestUrl to skip downloads already
        // done.
        fetch?.addListener(object : SimpleFetchListener() {
            override fun onCompleted(download: Download) {
                scope.launch(Dispatchers.IO) {
                    MMKVUtils.mmkv.encode(download.file, download.url)
                    downloadStatusDao.save(
                        DownloadStatus(
                            download.url,
                            download.file, true,
                        )
                    )
                    Timber.tag("FetchFileManager").d("save to dao, url:${download.url}, savePath:${download.file}")
                }
            }
        })
    }

    /**
     * The request id exists as soon as the Request is built, so it is recorded and returned
     * without waiting for the enqueue result callback.
     */
    fun enqueueDownload(url: String, file: String): Int {
        val request = Request(url, file).apply {
            priority = Priority.HIGH
            networkType = NetworkType.ALL
        }
        fetch?.enqueue(request, { result ->
            // 请求成功
        })
        synchronized(downloadIds) {
            downloadIds[url] = request.id
        }
        return request.id
    }

    fun addDownloadTask(
        downloadUrl: String,
        saveFilePath: String,
        callback: (Status, Int, String?) -> Unit,
    ) {
        // Every status reaches the caller through this wrapper, so the caller's callback always
        // runs on Main.
        val mainCallback: suspend (Status, Int, String?) -> Unit = { status, progress, path ->
            withContext(Dispatchers.Main) {
                callback(status, progress, path)
            }
        }
        scope.launch(Dispatchers.IO) {
               // A stored record whose file still exists short-circuits with COMPLETED, 100 and
               // the stored path, before even the empty-url check.
               downloadStatusDao.findByRequestUrl(downloadUrl)?.apply {
                if ((File(this.savePath)).exists()) {
                    mainCallback(Status.COMPLETED, 100, this.savePath)
                    return@launch
                }
            }
            // An empty url fails at once with progress 0 and a null path.
            if (downloadUrl.isEmpty()) {
                mainCallback(Status.FAILED, 0, null)
                return@launch
            }
            try {
                var path = saveFilePath
                if (path.isEmpty()) {
                    path = buildSavePath(downloadUrl)
                }
                val saveFile = File(path)
                // 判断下载的目标文件是否存在
                if(!File(path).exists()) {
                    // Each listener callback below compares against this id.
                    val downloadId = enqueueDownload(downloadUrl, path)
                    var listener: FetchListener? = null

                    // Nullable so removeListenerWithCallback can silence later events; each invoke
                    // launches a coroutine that then switches to Main.
                    var statusCallback: ((Status, Int, String?) -> Unit)? = { status, progress, statusPath ->
                        scope.launch {
                            mainCallback(status, progress, statusPath)
                        }
                    }

                    fun removeListener() {
                        listener?.let {
                            fetch?.removeListener(it)
                        }
                        listener = null
                    }

                    fun removeListenerWithCallback() {
                        statusCallback = null
                        removeListener()
                    }

                    // Reports FAILED with the path, detaches the listener, then deletes the
                    // partial file; runCatching swallows any delete error.
                    val onFail = {
                        statusCallback?.invoke(Status.FAILED, 0, path)
                        removeListenerWithCallback()
                        runCatching { saveFile.delete() }
                    }
                    listener = object : SimpleFetchListener() {
                        override fun onProgress(
                            download: Download,
                            etaInMilliSeconds: Long,
                            downloadedBytesPerSecond: Long
                        ) {
                            // The listener receives events for every download on the Fetch
                            // instance, so each override filters by downloadId.
                            if (download.id == downloadId) {
                                statusCallback?.invoke(Status.DOWNLOADING, download.progress, path)
                            }
                        }

                        override fun onStarted(
                            download: Download,
                            downloadBlocks: List<DownloadBlock>,
                            totalBlocks: Int
                        ) {
                            if (download.id == downloadId) {
                                // Fetch's start event is reported to the caller as QUEUED.
                                statusCallback?.invoke(Status.QUEUED, download.progress, path)
                            }
                        }

                        override fun onCompleted(download: Download) {
                            if (download.id == downloadId) {
                                // Only notifies and detaches; the DB and MMKV write happens in the
                                // listener added in init.
                                statusCallback?.invoke(Status.COMPLETED, download.progress, path)
                                removeListenerWithCallback()
                            }
                        }

                        // Cancel, error, removal and deletion all go through onFail, so the caller
                        // sees them as one FAILED status.
                        override fun onCancelled(download: Download) {
                            if (download.id == downloadId) {
                                onFail()
                            }
                        }

                        override fun onError(
                            download: Download,
                            error: Error,
                            throwable: Throwable?
                        ) {
                            if (download.id == downloadId) {
                                onFail()
                            }
                        }

                        override fun onRemoved(download: Download) {
                            if (download.id == downloadId) {
                                onFail()
                            }
                        }

                        override fun onDeleted(download: Download) {
                            if (download.id == downloadId) {
                                onFail()
                            }
                        }
                    }.also {
                        Timber.d("downloadUrl:$downloadUrl, saveFilePath:$path")
                        fetch?.addListener(it)
                    }
                }else{
                    mainCallback(Status.COMPLETED, 100, path)
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                mainCallback(Status.FAILED, 0, null)
            }
        }
    }

    // 构建文件的保存路径
    fun buildSavePath(url: String): String {
        val fileName = url.substringAfterLast('/', "download_file")
            .substringBefore('?')
            .takeIf { it.isNotEmpty() } ?: "download_file"
        
        // 使用完整URL的MD5作为文件名前缀，避免不同URL的文件名冲突
        val urlHash = url.toByteArray().let { bytes ->
            MessageDigest.getInstance("MD5").digest(bytes)
                .joinToString("") { "%02x".format(it) }  // 将字节数组转换为16进制字符串
        }
        val downloadDir = File(context.filesDir, "x_down_file_25")
        // Gives filesDir/x_down_file_25/<32 hex chars>_b.mp4, so two urls sharing a file name
        // still map to different paths.
        val fileDir = File(downloadDir, "${urlHash}_${fileName}")
        return fileDir.absolutePath
    }

    /**
     * MAX_CONCURRENT_DOWNLOADS is public, so other code can read the limit that was passed to the
     * Fetch builder.
     */
    companion object {
        const val MAX_CONCURRENT_DOWNLOADS = 5
    }
}
