/*
 * Saves a generated creative work to the gallery through CreativeMediaDownload, then shows a toast
 * for success or failure and clears the shared download state. The caller owns the MutableStates
 * for the active Job and the busy flag. They are reset only if they still hold this coroutine's
 * job, so a newer download started in the meantime keeps its own state.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AigcMediaTaskScope
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeDownloadOutput
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWatermarkChoice
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.hjq.toast.Toaster

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.job

import timber.log.Timber

internal suspend fun downloadCreative(
    download: CreativeMediaDownload,
    mediaUrl: String,
    mediaType: String,
    choice: CreativeWatermarkChoice,
    media: AigcMedia,
    creativeDownloadJob: MutableState<Job?>,
    isDownloading: MutableState<Boolean>,
) {
    // Taken before the save so that the finally block can compare it with whatever job the state
    // holds by the end.
    val currentJob = coroutineContext.job
    try {
        download.save(
            item = CreativeDownloadOutput(
                url = mediaUrl,
                mediaType = mediaType,
            ),
            choice = choice,
        )
        Toaster.show("已保存到系统相册")
    } catch (cause: CancellationException) {
        // Rethrown so that cancellation propagates instead of being reported as a failed save; the
        // finally block still runs.
        throw cause
    } catch (cause: Throwable) {
        // Other errors are logged, and a toast appears only for AI_CREATIVE tasks, using the
        // message userMessage gives for DOWNLOAD; a null message shows nothing.
        Timber.d("AI创作详情作品下载失败", cause)
        (if (media.taskScope == AigcMediaTaskScope.AI_CREATIVE) cause.userMessage(CreativeLoadFailure.DOWNLOAD) else null)
            ?.let { message -> toast(message) }
    } finally {
        // Example: if job A was replaced by job B in creativeDownloadJob, A finishing leaves B and
        // isDownloading unchanged.
        if (creativeDownloadJob.value == currentJob) {
            creativeDownloadJob.value = null
            isDownloading.value = false
        }
    }
}
