/*
 * Reads a video file's duration, audio flag and MIME type through MediaMetadataRetriever. Any
 * failure becomes a request-failed authorization error with a user-facing message, and the
 * retriever is released in every case.
 */
@file:JvmName("FaceAuthorizationServiceKt")

package com.selretix.chanjing.ui.navigation.faceauthorization.data

import android.media.MediaMetadataRetriever
import java.io.File

internal fun readAuthorizationVideo(file: File): AuthorizationVideoMetadata {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(file.absolutePath)
        // A missing or non-numeric duration becomes NaN, and a missing MIME type becomes an empty
        // string. Audio counts as present only when the key reads exactly "yes".
        AuthorizationVideoMetadata(
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toDoubleOrNull() ?: Double.NaN,
            hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes",
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE).orEmpty(),
        )
    } catch (exception: Exception) {
        throw FaceAuthorizationException(
            FaceAuthorizationException.Kind.REQUEST_FAILED,
            "无法读取授权视频，请重新选择或录制",
        )
    } finally {
        retriever.release()
    }
}
