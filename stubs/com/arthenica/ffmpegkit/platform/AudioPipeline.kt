// Part of the ffmpeg-kit stand-in (ffmpeg-kit is not served): decodes an audio track with the platform's
// MediaCodec into float PCM, runs the audio filters the app's commands use (highpass, silencedetect,
// volumedetect; they log what ffmpeg's filters log), converts sample rate and channel count, and writes WAV.
package com.arthenica.ffmpegkit.platform

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

/** Interleaved samples in [-1, 1); ptsUs is the output time of the first frame. */
internal class PcmChunk(val samples: FloatArray, val channels: Int, val sampleRate: Int, val ptsUs: Long) {
    val frames: Int get() = samples.size / channels
}

/** Decodes [track] of [input] from startUs (inclusive) to endUs (exclusive), shifting times so startUs is 0. */
internal fun decodeAudio(input: MediaInput, track: Track, startUs: Long, endUs: Long, log: Log, sink: (PcmChunk) -> Unit) {
    val extractor = input.open()
    val codec = MediaCodec.createDecoderByType(track.mime)
    try {
        extractor.selectTrack(track.index)
        if (startUs > 0) extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        codec.configure(track.format, null, null, 0)
        codec.start()
        var channels = track.channels.coerceAtLeast(1)
        var sampleRate = track.format.intOr(MediaFormat.KEY_SAMPLE_RATE, 44100)
        var encoding = AudioFormat.ENCODING_PCM_16BIT
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        while (true) {
            log.checkCancelled()
            if (!inputDone) {
                val index = codec.dequeueInputBuffer(10_000)
                if (index >= 0) {
                    val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                    if (size < 0 || extractor.sampleTime >= endUs) {
                        codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }
            val index = codec.dequeueOutputBuffer(info, 10_000)
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                val format = codec.outputFormat
                channels = format.intOr(MediaFormat.KEY_CHANNEL_COUNT, channels)
                sampleRate = format.intOr(MediaFormat.KEY_SAMPLE_RATE, sampleRate)
                encoding = format.intOr(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
            } else if (index >= 0) {
                if (info.size > 0) {
                    val buffer = codec.getOutputBuffer(index)!!.order(ByteOrder.nativeOrder())
                    buffer.position(info.offset)
                    buffer.limit(info.offset + info.size)
                    val samples = readPcm(buffer, encoding)
                    trim(samples, channels, sampleRate, info.presentationTimeUs, startUs, endUs)?.let(sink)
                }
                codec.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
            }
        }
    } finally {
        runCatching { codec.stop() }
        codec.release()
        extractor.release()
    }
}

private fun readPcm(buffer: ByteBuffer, encoding: Int): FloatArray = when (encoding) {
    AudioFormat.ENCODING_PCM_FLOAT -> FloatArray(buffer.remaining() / 4).also { buffer.asFloatBuffer().get(it) }
    AudioFormat.ENCODING_PCM_16BIT -> {
        val shorts = buffer.asShortBuffer()
        FloatArray(shorts.remaining()) { shorts.get(it) / 32768f }
    }
    AudioFormat.ENCODING_PCM_8BIT -> FloatArray(buffer.remaining()) { ((buffer.get(buffer.position() + it).toInt() and 0xff) - 128) / 128f }
    else -> throw FFmpegFailure("Unsupported decoded sample format $encoding")
}

private fun trim(samples: FloatArray, channels: Int, rate: Int, ptsUs: Long, startUs: Long, endUs: Long): PcmChunk? {
    val frames = samples.size / channels
    val first = if (ptsUs >= startUs) 0 else ((startUs - ptsUs) * rate / 1_000_000).toInt().coerceAtMost(frames)
    val last = if (endUs == Long.MAX_VALUE) frames else ((endUs - ptsUs) * rate / 1_000_000).toInt().coerceIn(0, frames)
    if (last <= first) return null
    val kept = if (first == 0 && last == frames) samples else samples.copyOfRange(first * channels, last * channels)
    return PcmChunk(kept, channels, rate, maxOf(0L, ptsUs + first * 1_000_000L / rate - startUs))
}

internal interface AudioFilter {
    fun process(chunk: PcmChunk): PcmChunk
    fun finish() {}
}

/** Reads an -af chain such as "highpass=f=300,silencedetect=noise=-30dB:d=0.5". */
internal fun parseAudioFilters(spec: String?, log: Log): List<AudioFilter> {
    if (spec.isNullOrBlank()) return emptyList()
    return spec.split(',').mapIndexed { index, text ->
        val name = text.substringBefore('=').trim()
        val args = text.substringAfter('=', "").split(':').filter { it.isNotEmpty() }.associate {
            it.substringBefore('=') to it.substringAfter('=', "")
        }
        val prefix = "[Parsed_${name}_$index @ 0x0]"
        when (name) {
            "highpass" -> HighPass((args["f"] ?: args["frequency"] ?: "3000").toDouble())
            "silencedetect" -> SilenceDetect(
                parseNoise(args["noise"] ?: args["n"] ?: "-60dB"),
                (args["d"] ?: args["duration"] ?: "2").toDouble(),
                log, "[silencedetect @ 0x0]",
            )
            "volumedetect" -> VolumeDetect(log, prefix)
            else -> throw FFmpegFailure("No such filter: '$name'")
        }
    }
}

private fun parseNoise(text: String): Double =
    if (text.endsWith("dB", ignoreCase = true)) 10.0.pow(text.dropLast(2).toDouble() / 20) else text.toDouble()

private fun seconds(value: Double): String =
    String.format(Locale.US, "%.6f", value).trimEnd('0').trimEnd('.')

/** Second-order Butterworth high-pass, per channel. */
private class HighPass(private val cutoff: Double) : AudioFilter {
    private var b0 = 0.0; private var b1 = 0.0; private var b2 = 0.0; private var a1 = 0.0; private var a2 = 0.0
    private var state = DoubleArray(0)
    private var rate = 0

    override fun process(chunk: PcmChunk): PcmChunk {
        if (rate != chunk.sampleRate || state.size != chunk.channels * 4) setUp(chunk.sampleRate, chunk.channels)
        val out = FloatArray(chunk.samples.size)
        for (i in chunk.samples.indices) {
            val c = (i % chunk.channels) * 4
            val x = chunk.samples[i].toDouble()
            val y = b0 * x + b1 * state[c] + b2 * state[c + 1] - a1 * state[c + 2] - a2 * state[c + 3]
            state[c + 1] = state[c]; state[c] = x
            state[c + 3] = state[c + 2]; state[c + 2] = y
            out[i] = y.toFloat()
        }
        return PcmChunk(out, chunk.channels, chunk.sampleRate, chunk.ptsUs)
    }

    private fun setUp(sampleRate: Int, channels: Int) {
        rate = sampleRate
        state = DoubleArray(channels * 4)
        val w = 2 * PI * cutoff / sampleRate
        val alpha = sin(w) / (2 * 0.707)
        val a0 = 1 + alpha
        b0 = (1 + cos(w)) / 2 / a0; b1 = -(1 + cos(w)) / a0; b2 = b0
        a1 = -2 * cos(w) / a0; a2 = (1 - alpha) / a0
    }
}

/** Logs silence_start / silence_end | silence_duration for every stretch below [threshold] lasting [minSeconds]. */
private class SilenceDetect(
    private val threshold: Double,
    private val minSeconds: Double,
    private val log: Log,
    private val prefix: String,
) : AudioFilter {
    private var frame = 0L
    private var runStart = 0L
    private var runLength = 0L
    private var reported = false
    private var rate = 0

    override fun process(chunk: PcmChunk): PcmChunk {
        rate = chunk.sampleRate
        val minFrames = (minSeconds * rate).toLong()
        for (f in 0 until chunk.frames) {
            var silent = true
            for (c in 0 until chunk.channels) if (abs(chunk.samples[f * chunk.channels + c]) >= threshold) silent = false
            if (silent) {
                if (runLength == 0L) runStart = frame
                runLength++
                if (!reported && runLength >= minFrames) {
                    log.info("$prefix silence_start: ${seconds(runStart.toDouble() / rate)}")
                    reported = true
                }
            } else {
                end()
                runLength = 0
            }
            frame++
        }
        return chunk
    }

    private fun end() {
        if (!reported) return
        log.info("$prefix silence_end: ${seconds(frame.toDouble() / rate)} | silence_duration: ${seconds((frame - runStart).toDouble() / rate)}")
        reported = false
    }

    override fun finish() = end()
}

/** Logs n_samples, mean_volume, max_volume and the loudest histogram bins, as 16-bit levels in dB. */
private class VolumeDetect(private val log: Log, private val prefix: String) : AudioFilter {
    private val histogram = LongArray(32769)

    override fun process(chunk: PcmChunk): PcmChunk {
        for (x in chunk.samples) histogram[abs((x * 32768).roundToInt().coerceIn(-32768, 32767))]++
        return chunk
    }

    override fun finish() {
        val count = histogram.sum()
        if (count == 0L) return
        var power = 0.0
        var max = 0
        val bins = sortedMapOf<Int, Long>()
        for (level in histogram.indices) {
            val n = histogram[level]
            if (n == 0L) continue
            power += n * level.toDouble() * level
            max = level
            if (level > 0) bins.merge(floor(-20 * log10(level / 32768.0)).toInt().coerceAtLeast(0), n, Long::plus)
        }
        fun db(value: Double) = if (value <= 0) -91.0 else value
        log.info("$prefix n_samples: $count")
        log.info(String.format(Locale.US, "%s mean_volume: %.1f dB", prefix, if (power == 0.0) -91.0 else 10 * log10(power / count / (32768.0 * 32768.0))))
        log.info(String.format(Locale.US, "%s max_volume: %.1f dB", prefix, if (max == 0) -91.0 else 20 * log10(max / 32768.0)))
        var cumulative = 0L
        for ((bin, n) in bins) {
            log.info("$prefix histogram_${bin}db: $n")
            cumulative += n
            if (cumulative * 1000 >= count) break
        }
    }
}

/** Remixes to [channels] and resamples to [rate] (linear interpolation), keeping state across chunks. */
internal class PcmConverter(private val rate: Int, private val channels: Int) {
    private var previous: FloatArray? = null
    private var inputFrames = 0L
    private var outputFrames = 0L

    fun convert(chunk: PcmChunk): PcmChunk {
        val mixed = remix(chunk)
        if (chunk.sampleRate == rate) return PcmChunk(mixed, channels, rate, chunk.ptsUs)
        val ratio = chunk.sampleRate.toDouble() / rate
        val frames = mixed.size / channels
        val out = ArrayList<Float>()
        val pts = outputFrames * 1_000_000 / rate
        while (true) {
            val position = outputFrames * ratio - inputFrames
            val i = floor(position).toInt()
            if (i + 1 >= frames) break
            val t = (position - i).toFloat()
            for (c in 0 until channels) {
                val a = if (i < 0) previous?.get(c) ?: mixed[c] else mixed[i * channels + c]
                val b = mixed[(i + 1) * channels + c]
                out += a + (b - a) * t
            }
            outputFrames++
        }
        previous = mixed.copyOfRange((frames - 1) * channels, frames * channels)
        inputFrames += frames
        return PcmChunk(out.toFloatArray(), channels, rate, pts)
    }

    private fun remix(chunk: PcmChunk): FloatArray {
        if (chunk.channels == channels) return chunk.samples
        val frames = chunk.frames
        return FloatArray(frames * channels) { i ->
            val f = i / channels
            val c = i % channels
            val base = f * chunk.channels
            when {
                channels == 1 -> (0 until chunk.channels).sumOf { chunk.samples[base + it].toDouble() }.toFloat() / chunk.channels
                chunk.channels == 1 -> chunk.samples[base]
                else -> chunk.samples[base + minOf(c, chunk.channels - 1)]
            }
        }
    }
}

internal fun FloatArray.toPcm16(): ByteArray {
    val bytes = ByteBuffer.allocate(size * 2).order(ByteOrder.LITTLE_ENDIAN)
    for (x in this) bytes.putShort((x * 32768).roundToInt().coerceIn(-32768, 32767).toShort())
    return bytes.array()
}

/** Writes 16-bit little-endian PCM in a RIFF/WAVE file; the sizes are filled in on close. */
internal class WavWriter(file: File, private val rate: Int, private val channels: Int) {
    private val out = RandomAccessFile(file, "rw").apply { setLength(0); write(ByteArray(44)) }
    private var dataBytes = 0L

    fun write(chunk: PcmChunk) {
        val bytes = chunk.samples.toPcm16()
        out.write(bytes)
        dataBytes += bytes.size
    }

    fun close() {
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt((36 + dataBytes).toInt()).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort()).putInt(rate)
        header.putInt(rate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
        header.put("data".toByteArray()).putInt(dataBytes.toInt())
        out.seek(0)
        out.write(header.array())
        out.close()
    }
}
