/*
 * Passes a download progress value unchanged to the given callback.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

internal fun reportDownloadProgress(onProgress: (Float) -> Unit, item: Float) =
    onProgress(item)
