package com.selretix.chanjing.ui.navigation.comfyui.vm

/** Finishes a successfully submitted request; the callback runs only if the form is unchanged. */
internal fun ComfyuiRp.handleAddTaskSuccess(
    version: Long,
    onSuccess: (() -> Unit)?
) {
    updateHadShowGuide(System.currentTimeMillis())
    // If the form changed after submission, the callback is skipped.
    if (version == formVersion) {
        onSuccess?.invoke()
    }
}
