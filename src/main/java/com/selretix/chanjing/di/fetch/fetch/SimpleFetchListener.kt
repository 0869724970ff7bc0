/*
 * Implements Fetch's FetchListener with an empty body for every callback, so a subclass overrides
 * only the events it handles.
 */
package com.selretix.chanjing.di.fetch.fetch

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

open class SimpleFetchListener : FetchListener {
    /**
     * Final and empty, as are onAdded, onQueued, onDownloadBlockUpdated, onPaused and onResumed,
     * so subclasses cannot observe these events.
     */
    final override fun onWaitingNetwork(download: Download) {

    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {

    }

    final override fun onAdded(download: Download) {

    }

    final override fun onQueued(download: Download, waitingOnNetwork: Boolean) {

    }

    final override fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        totalBlocks: Int
    ) {
    }

    /**
     * Open, as are onStarted and the completion, cancel, remove, delete and error callbacks; any
     * left unoverridden drops the event.
     */
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {

    }

    final override fun onPaused(download: Download) {

    }

    final override fun onResumed(download: Download) {

    }

    override fun onCompleted(download: Download) {

    }

    override fun onCancelled(download: Download) {

    }

    override fun onRemoved(download: Download) {

    }

    override fun onDeleted(download: Download) {

    }

    /**
     * throwable is nullable, so overrides must not assume a cause.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {

    }
}
