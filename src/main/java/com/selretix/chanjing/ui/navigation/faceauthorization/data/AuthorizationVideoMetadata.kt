/*
 * Describes a video by its duration in milliseconds, whether it has audio, and its MIME type.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

internal data class AuthorizationVideoMetadata(
    val durationMs: Double,
    val hasAudio: Boolean,
    val mimeType: String
)
