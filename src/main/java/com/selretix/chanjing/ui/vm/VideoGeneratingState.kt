/*
 * Result of one progress check as a sealed set of Progress, Success or Failed, each with a JSON
 * adapter generated by Moshi.
 */
package com.selretix.chanjing.ui.vm

import com.squareup.moshi.JsonClass

sealed class VideoGeneratingState {

    /**
     * progress holds the response's progress value converted to Float, shown next to a text for
     * the wait.
     */
    @JsonClass(generateAdapter = true)
    data class Progress(
        val progress: Float, val placateText: String
    ) : VideoGeneratingState()

    /**
     * 成功状态
     */
    @JsonClass(generateAdapter = true)
    data class Success(
        val videoUrl: String,
        val videoTitle: String
    ) : VideoGeneratingState()

    @JsonClass(generateAdapter = true)
    data class Failed(val message: String) : VideoGeneratingState()
}
