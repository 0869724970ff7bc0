// Part of the ffmpeg-kit stand-in (ffmpeg-kit is not served): holds one output track's encoded samples in a
// temporary file until every track is ready, then writes them into MP4 (MediaMuxer) or ADTS (.aac).
package com.arthenica.ffmpegkit.platform

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer

internal class SampleStore(dir: File?) {
    private class Entry(val offset: Long, val size: Int, val ptsUs: Long, val flags: Int)

    private val file: File = File.createTempFile("track", ".samples", dir)
    private val out = RandomAccessFile(file, "rw")
    private val entries = ArrayList<Entry>()
    var format: MediaFormat? = null

    fun write(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        val bytes = ByteArray(info.size)
        buffer.position(info.offset)
        buffer.get(bytes)
        entries += Entry(out.length(), info.size, info.presentationTimeUs, info.flags)
        out.seek(out.length())
        out.write(bytes)
    }

    /** The samples in the order they were written. */
    fun samples(): Iterator<Pair<ByteArray, MediaCodec.BufferInfo>> = iterator {
        for (entry in entries) {
            val bytes = ByteArray(entry.size)
            out.seek(entry.offset)
            out.readFully(bytes)
            yield(bytes to MediaCodec.BufferInfo().apply { set(0, entry.size, entry.ptsUs, entry.flags) })
        }
    }

    fun delete() {
        runCatching { out.close() }
        file.delete()
    }
}

/** Writes the stores into an MP4 file, taking next the track whose next sample is earliest. */
internal fun writeMp4(path: String, stores: List<SampleStore>, rotation: Int) {
    // Only MP4 is written here, through MediaMuxer, which accepts fewer codecs than ffmpeg's mp4
    // muxer.
    val muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    try {
        if (rotation != 0) muxer.setOrientationHint(rotation)
        val tracks = stores.map { muxer.addTrack(it.format ?: throw FFmpegFailure("track has no format")) }
        muxer.start()
        val cursors = stores.map { it.samples() }
        val heads = cursors.map { if (it.hasNext()) it.next() else null }.toMutableList()
        while (true) {
            val next = heads.indices.filter { heads[it] != null }.minByOrNull { heads[it]!!.second.presentationTimeUs } ?: break
            val (bytes, info) = heads[next]!!
            muxer.writeSampleData(tracks[next], ByteBuffer.wrap(bytes), info)
            heads[next] = if (cursors[next].hasNext()) cursors[next].next() else null
        }
        muxer.stop()
    } finally {
        muxer.release()
    }
}

/** Writes an AAC store as an ADTS stream (a 7-byte header before every frame). */
internal fun writeAdts(path: String, store: SampleStore) {
    val format = store.format ?: throw FFmpegFailure("track has no format")
    if (format.getString(MediaFormat.KEY_MIME) != MediaFormat.MIMETYPE_AUDIO_AAC) {
        throw FFmpegFailure("Could not find tag for codec in stream #0, codec not currently supported in container")
    }
    val rates = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
    val rateIndex = rates.indexOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE)).takeIf { it >= 0 } ?: 4
    val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
    // The header fields come from the track format's sample rate, channel count and profile
    // (AAC-LC when absent), whereas ffmpeg's ADTS muxer reads them from the stream's
    // AudioSpecificConfig.
    val profile = format.intOr(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
    FileOutputStream(path).use { out ->
        for ((bytes, info) in store.samples()) {
            if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) continue
            val length = info.size + 7
            out.write(
                byteArrayOf(
                    0xFF.toByte(), 0xF1.toByte(),
                    (((profile - 1) shl 6) or (rateIndex shl 2) or (channels shr 2)).toByte(),
                    (((channels and 3) shl 6) or (length shr 11)).toByte(),
                    ((length shr 3) and 0xFF).toByte(),
                    (((length and 7) shl 5) or 0x1F).toByte(),
                    0xFC.toByte(),
                ),
            )
            out.write(bytes)
        }
    }
}

/** Copies one track's samples between startUs and endUs (source times), shifted by offsetUs. */
internal fun copyTrack(input: MediaInput, track: Track, startUs: Long, endUs: Long, offsetUs: Long, store: SampleStore, log: Log) {
    val extractor = input.open()
    try {
        extractor.selectTrack(track.index)
        if (startUs > 0) extractor.seekTo(startUs, android.media.MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        store.format = track.format
        val buffer = ByteBuffer.allocate(track.format.intOr(MediaFormat.KEY_MAX_INPUT_SIZE, 4 * 1024 * 1024))
        val info = MediaCodec.BufferInfo()
        while (true) {
            log.checkCancelled()
            val size = extractor.readSampleData(buffer, 0)
            if (size < 0) break
            val pts = extractor.sampleTime
            if (pts >= endUs) break
            if (pts >= offsetUs) {
                val flags = if (extractor.sampleFlags and android.media.MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                info.set(0, size, pts - offsetUs, flags)
                store.write(buffer, info)
            }
            extractor.advance()
        }
    } finally {
        extractor.release()
    }
}

/** Where a copied video track really starts once seeked to the sync sample at or before startUs. */
internal fun syncStart(input: MediaInput, track: Track, startUs: Long): Long {
    if (startUs <= 0) return 0
    val extractor = input.open()
    try {
        extractor.selectTrack(track.index)
        extractor.seekTo(startUs, android.media.MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        return extractor.sampleTime.coerceAtLeast(0)
    } finally {
        extractor.release()
    }
}
