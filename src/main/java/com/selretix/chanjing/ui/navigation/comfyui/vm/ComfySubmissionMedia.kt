/*
 * One media entry for submission, built by buildSubmissionMedia for each selected image, video or
 * audio group.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

data class ComfySubmissionMedia(
    val key: String,
    val value: String,
    val url: String,
    val type: String,
    val requiresFace: Boolean,
    val requiresAudioQuality: Boolean,
    val maxBytes: Long,
)
