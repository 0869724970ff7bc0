// Part of the ffmpeg-kit stand-in (ffmpeg-kit is not served): opens an input with the platform's MediaExtractor
// and describes it the way ffmpeg's input dump does ("Duration: HH:MM:SS.cc").
package com.arthenica.ffmpegkit.platform

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File

internal class Track(val index: Int, val format: MediaFormat) {
    val mime: String = format.getString(MediaFormat.KEY_MIME) ?: ""
    val isAudio: Boolean get() = mime.startsWith("audio/")
    val isVideo: Boolean get() = mime.startsWith("video/")
    val type: String
        get() = when {
            isAudio -> "audio"
            isVideo -> "video"
            mime.startsWith("text/") || mime.contains("subrip") || mime.contains("vtt") -> "subtitle"
            else -> "data"
        }
    val channels: Int get() = format.intOr(MediaFormat.KEY_CHANNEL_COUNT, 0)
    val durationUs: Long get() = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
}

internal fun MediaFormat.intOr(key: String, fallback: Int): Int = if (containsKey(key)) getInteger(key) else fallback

internal class MediaInput(val path: String) {
    val tracks: List<Track>

    init {
        if (!path.contains("://") && !File(path).exists()) throw FFmpegFailure("$path: No such file or directory")
        val extractor = open()
        try {
            tracks = (0 until extractor.trackCount).map { Track(it, extractor.getTrackFormat(it)) }
        } finally {
            extractor.release()
        }
        if (tracks.isEmpty()) throw FFmpegFailure("$path: Invalid data found when processing input")
    }

    val durationUs: Long get() = tracks.maxOf { it.durationUs }

    fun open(): MediaExtractor {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
        } catch (e: Exception) {
            extractor.release()
            throw FFmpegFailure("$path: Invalid data found when processing input")
        }
        return extractor
    }

    fun firstTrack(audio: Boolean): Track? = tracks.firstOrNull { if (audio) it.isAudio else it.isVideo }

    fun dump(number: Int, log: Log) {
        log.info("Input #$number, from '$path':")
        // Start and bitrate are fixed text here, whereas ffmpeg prints the input's measured start
        // time and bitrate.
        log.info("  Duration: ${formatDuration(durationUs)}, start: 0.000000, bitrate: N/A")
        for (track in tracks) {
            // Each stream line shows the MIME type, where ffmpeg names the codec and its
            // parameters.
            log.info("  Stream #$number:${track.index}: ${track.type.replaceFirstChar { it.uppercase() }}: ${track.mime}")
        }
    }
}

/** A failure ffmpeg would report and exit on; its message is logged. */
internal class FFmpegFailure(message: String) : Exception(message)
