/*
 * Checks that a local file is a readable video, then reads its MIME type and duration, finds which
 * kinds of track it has, and passes these with the file size to the consent's media requirements;
 * the MIME type is returned and both readers are always released.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.vm

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationConsent
import java.io.File

fun readVideoMime(file: File, consent: FaceAuthorizationConsent): String {
    val retriever = MediaMetadataRetriever()
    val extractor = MediaExtractor()
    try {
        // Errors from either setDataSource call are rethrown as IllegalArgumentException carrying
        // a user-facing message.
        try {
            retriever.setDataSource(file.absolutePath)
            extractor.setDataSource(file.absolutePath)
        } catch (e: Exception) {
            throw IllegalArgumentException("无法读取有效视频，请重新拍摄或选择视频。", e)
        }
        // A missing MIME type becomes an empty string here and is passed on unchanged.
        val mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE).orEmpty()
        // A missing or non-numeric duration throws instead.
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull()
            ?: throw IllegalStateException("无法读取视频时长，请重新选择")
        var hasVideo = false
        var hasAudio = false
        repeat(extractor.trackCount) { index ->
            val trackMime = extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME).orEmpty()
            // Flags only accumulate, so one matching track anywhere keeps each true.
            hasVideo = hasVideo || trackMime.startsWith("video/")
            hasAudio = hasAudio || trackMime.startsWith("audio/")
        }
        require(hasVideo) { "文件不含有效视频画面，请重新选择" }
        consent.mediaRequirements.validateUpload(mime, file.length(), duration, hasAudio)
        return mime
    } finally {
        retriever.release()
        extractor.release()
    }
}
