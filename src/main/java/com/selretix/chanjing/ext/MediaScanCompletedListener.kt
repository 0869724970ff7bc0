/*
 * Bridges a media-scanner callback into a suspended coroutine by resuming the waiting continuation
 * with the scanned Uri, which may be null.
 */
package com.selretix.chanjing.ext

import android.media.MediaScannerConnection
import android.net.Uri
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

internal class MediaScanCompletedListener(
    private val cont: CancellableContinuation<Uri?>
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Timber.d("notifyMediaStore: scan done -> path=$path, uri=$uri")
        // The continuation is resumed only while it is still active, so a wait that was already
        // cancelled is not resumed.
        if (cont.isActive) {
            cont.resume(uri, MediaScanErrorIgnore)
        }
    }
}
