/*
 * Runs the face-image upload inside its own coroutineScope, so the concurrent checks started there
 * finish or fail together. Any failure other than cancellation becomes a toast and an Error state.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun AigcInputRp.uploadFaceImage(
    state: MutableStateFlow<UiState<String>>,
    uri: Uri
) {
    try {
        coroutineScope {
            uploadFaceImageInScope(
                this@uploadFaceImage,
                uri,
                state
            )
        }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown rather than reported, so a cancelled caller never gets a toast
        // or an Error state.
        throw ce
    } catch (t: Throwable) {
        val msg = t.message
        msg?.longToast()
        state.value = UiState.Error(message = msg ?: "上传失败", exception = t)
    }
}
