/*
 * Models where the source video comes from as a closed set: none, a pasted link, an example video
 * with text, or an uploaded file.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.proto

sealed interface HotFollowInputSource {
    data object None : HotFollowInputSource

    data class InputLink(
        val url: String,
    ) : HotFollowInputSource

    data class ExampleVideo(
        val url: String,
        val text: String,
    ) : HotFollowInputSource

    data class UploadedVideo(
        val url: String,
        val name: String,
        val duration: Double?,
    ) : HotFollowInputSource
}
