/*
 * Uploads a picked image as a background and, on success, stores it as both the uploaded and the
 * selected item, turns on person background removal and marks the selection changed.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import java.util.concurrent.CancellationException

private suspend fun uploadPickedBackground(
    rp: OralCreationRp,
    uri: Uri,
    uploading: MutableState<Boolean>,
    uploaded: MutableState<EditorBgModel?>,
    selected: MutableState<EditorBgModel>,
    removePersonBackground: MutableState<Boolean>,
    changed: MutableState<Boolean>,
) {
    uploading.value = true
    try {
        val uploadedItem = rp.uploadBackground(uri)
        uploaded.value = uploadedItem
        selected.value = uploadedItem
        removePersonBackground.value = true
        changed.value = true
    } catch (e: Exception) {
        // Cancellation is rethrown, so the coroutine still cancels instead of showing an error.
        if (e is CancellationException) throw e
        rp.showError(e.message ?: "背景上传失败，请重试")
    } finally {
        // Runs on success, failure and cancellation, so uploading is always reset.
        uploading.value = false
    }
}
