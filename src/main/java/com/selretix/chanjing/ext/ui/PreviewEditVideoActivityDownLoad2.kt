/*
 * Tracks one DownloadManager download and mirrors it into loadingEditVideoRp, which also controls
 * the loop: polling runs only while doing is true, and each end state goes through a private
 * helper on the UI thread that clears doing. A running download updates the percentage. A
 * successful one is handed once to the media scanner and finishes in the scan callback. A failed
 * download, or a cursor missing a needed column, ends polling with a toast.
 */
package com.selretix.chanjing.ext.ui

import android.app.DownloadManager
import android.media.MediaScannerConnection
import android.os.Environment
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.delay
import java.io.File

// Polls the DownloadManager every 500 ms while the loading state is active.
internal suspend fun PreviewEditVideoActivity.pollDownloadProgress(
    downloadId: Long,
    downloadManager: DownloadManager,
    fileName: String,
) {
    // Prevents starting the media scan twice, because doing stays true until the scan callback
    // runs and later ticks can still read STATUS_SUCCESSFUL.
    var scanStarted = false
    // Re-read on every tick, so clearing doing from the UI thread ends the loop after the current
    // delay and query.
    while (loadingEditVideoRp.doing.value) {
        delay(500)
        // A null cursor, or one with no row, skips this tick and polling continues; only doing
        // becoming false stops the loop.
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
            ?.use { cursor ->
                if (!cursor.moveToFirst()) return@use
                val statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val downloadedIdx = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                // getColumnIndex returns -1 for a missing column, and this case is terminal rather
                // than retried.
                if (statusIdx < 0 || downloadedIdx < 0 || totalIdx < 0) {
                    runOnUiThread { showDownloadStatusUnknown(this@pollDownloadProgress) }
                    return@use
                }
                val status = cursor.getInt(statusIdx)
                val downloaded = cursor.getLong(downloadedIdx)
                val total = cursor.getLong(totalIdx)
                // Pending and paused statuses match no branch and leave progress unchanged until
                // the next tick.
                when (status) {
                    DownloadManager.STATUS_RUNNING -> {
                        // Multiplying before dividing keeps integer precision: 3,000,000 of
                        // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25. The total is -1
                        // while unknown, hence the guard.
                        loadingEditVideoRp.loadingProgress.value =
                            if (total > 0) (downloaded * 100 / total).toInt() else 0
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        if (scanStarted) return@use
                        scanStarted = true
                        // Held at 95 so the bar reaches 100 only after the scan callback reports
                        // completion.
                        loadingEditVideoRp.loadingProgress.value = 95
                        val publicFile = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                            fileName,
                        )
                        // The callback runs off the main thread, so the completion helper is
                        // posted with runOnUiThread.
                        MediaScannerConnection.scanFile(
                            this@pollDownloadProgress,
                            arrayOf(publicFile.absolutePath),
                            arrayOf("video/mp4"),
                        ) { _, _ ->
                            runOnUiThread { showDownloadComplete(this@pollDownloadProgress) }
                        }
                        return@use
                    }
                    DownloadManager.STATUS_FAILED -> {
                        runOnUiThread { showDownloadFailure(this@pollDownloadProgress) }
                        return@use
                    }
                }
            }
    }
}

/**
 * Sets progress to 100 and clears doing, which ends the polling loop.
 */
private fun showDownloadComplete(activity: PreviewEditVideoActivity) {
    with(activity) {
        loadingEditVideoRp.loadingProgress.value = 100
        loadingEditVideoRp.doing.value = false
        toast("视频已下载到本地相册")
    }
}

/**
 * Clears doing to end polling and leaves progress at its last value.
 */
private fun showDownloadFailure(activity: PreviewEditVideoActivity) {
    with(activity) {
        loadingEditVideoRp.doing.value = false
        toast("下载失败，请重试")
    }
}

/**
 * Clears doing so polling stops, since the download state cannot be read.
 */
private fun showDownloadStatusUnknown(activity: PreviewEditVideoActivity) {
    with(activity) {
        loadingEditVideoRp.doing.value = false
        toast("无法获取下载状态")
    }
}
