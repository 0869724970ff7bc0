/*
 * Holds one media URL and whether it points to a video.
 */
package com.selretix.chanjing.ui.navigation.home.generation

data class HomeGenerationMedia(
    val url: String,
    val isVideo: Boolean,
)
