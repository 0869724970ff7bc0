/*
 * Holds one guide page: a video file name with its title and description text.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio

internal data class VoiceCloneGuidePage(
    val videoFileName: String,
    val title: String,
    val desc: String,
)
