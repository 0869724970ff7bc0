/*
 * Runs the upload-and-submit work inside a child coroutine scope and handles its outcome.
 * Cancellation is rethrown, and any other failure shows a long toast asking the user to retry. The
 * finally block clears whichever loading flag the work set.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.ext.longToast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope

internal class UploadImageAndSubmit(
    val isFocus: Boolean,
    val rp: AigcInputRp,
    val uri: Uri,
    val onSuccess: () -> Unit
) {
    /**
     * The isFocus flag picks which loading flag is used, matching the flag the work sets at its
     * start.
     */
    private fun setLoading(value: Boolean) {
        if (isFocus) {
            rp.isSupportedVideo.value = value
        } else {
            rp.isPaying.value = value
        }
    }

    suspend fun execute() {
        try {
            coroutineScope {
                UploadImageAndSubmitWork(isFocus, rp, uri, onSuccess).execute(this)
            }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            longToast("上传失败，请重试")
        } finally {
            setLoading(false)
        }
    }
}
