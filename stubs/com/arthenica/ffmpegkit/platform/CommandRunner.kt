// Part of the ffmpeg-kit stand-in (ffmpeg-kit is not served): carries out an ffmpeg / ffprobe command on the
// platform's media APIs. What the app's commands need is covered: probing (-f null, ffprobe -show_streams),
// audio analysis (-af highpass / silencedetect / volumedetect), stream copy with cuts (-ss / -t / -c copy),
// muxing two inputs, audio extraction to AAC (.aac / .m4a) or PCM WAV, video re-encoding (-b:v, -r), a video
// from a still picture or colour (-loop 1, -f lavfi color) and composing pictures (-filter_complex overlay).
// Anything else fails with the message ffmpeg would give, and the session's return code says so.
package com.arthenica.ffmpegkit.platform

import android.media.MediaFormat
import com.arthenica.ffmpegkit.MediaInformation
import com.arthenica.ffmpegkit.MediaInformationSession
import com.arthenica.ffmpegkit.Session
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.arthenica.ffmpegkit.StreamInformation
import java.io.File

object CommandRunner {
    /** Runs an ffmpeg command; returns its exit code (0 = success). */
    @JvmStatic
    fun run(session: Session, statistics: StatisticsCallback?): Int {
        val command = CommandLine.parse(session.arguments)
        val log = Log(session, command.quiet)
        val progress: (Long) -> Unit = { timeMs -> statistics?.apply(Statistics(session.sessionId, timeMs.toDouble())) }
        return try {
            val output = command.output ?: throw FFmpegFailure("At least one output file must be specified")
            if (command.inputs.isEmpty()) throw FFmpegFailure("Output file #0 does not contain any stream")
            val isNull = command.options["-f"] == "null"
            if (!isNull && File(output).exists() && "-y" !in command.flags) {
                throw FFmpegFailure("File '$output' already exists. Exiting.")
            }
            when {
                isNull -> analyse(command, log)
                command.options.containsKey("-filter_complex") || isPicture(output) -> compose(command, output)
                command.inputs.first().isLavfi || command.inputs.first().loops -> stillVideo(command, output, log)
                else -> transcode(command, output, log, progress)
            }
            0
        } catch (failure: FFmpegFailure) {
            log.error(failure.message ?: "error")
            1
        }
    }

    /** Runs an ffprobe command: lists the input's streams. */
    @JvmStatic
    fun probe(session: MediaInformationSession): Int {
        val command = CommandLine.parse(session.arguments)
        val log = Log(session, command.quiet)
        return try {
            val input = MediaInput(command.inputs.firstOrNull()?.path ?: command.output ?: throw FFmpegFailure("No input specified"))
            session.setMediaInformation(MediaInformation(input.tracks.map { StreamInformation(it.type) }))
            0
        } catch (failure: FFmpegFailure) {
            log.error(failure.message ?: "error")
            1
        }
    }

    private fun isPicture(path: String) = path.substringAfterLast('.').lowercase() in setOf("png", "jpg", "jpeg", "webp")

    private fun window(command: CommandLine, input: InputSpec): Pair<Long, Long> {
        val startUs = (input.options["-ss"]?.let(::parseTimeUs) ?: 0L) + (command.options["-ss"]?.let(::parseTimeUs) ?: 0L)
        val lengthUs = listOfNotNull(input.options["-t"], command.options["-t"]).minOfOrNull(::parseTimeUs)
        return startUs to if (lengthUs == null) Long.MAX_VALUE else startUs + lengthUs
    }

    /** "-f null -": dumps the inputs and runs the -af filters over the first input's audio. */
    private fun analyse(command: CommandLine, log: Log) {
        val inputs = command.inputs.map { MediaInput(it.path) }
        inputs.forEachIndexed { i, input -> input.dump(i, log) }
        val audio = if ("-an" in command.flags) null else inputs.first().firstTrack(audio = true)
        val video = if ("-vn" in command.flags) null else inputs.first().firstTrack(audio = false)
        if (audio == null && video == null) throw FFmpegFailure("Output file #0 does not contain any stream")
        val filters = parseAudioFilters(command.options["-af"], log)
        if (filters.isEmpty()) return
        if (audio == null) throw FFmpegFailure("Cannot connect audio filter to a missing audio stream")
        val (startUs, endUs) = window(command, command.inputs.first())
        decodeAudio(inputs.first(), audio, startUs, endUs, log) { chunk ->
            filters.fold(chunk) { current, filter -> filter.process(current) }
        }
        filters.forEach { it.finish() }
    }

    /** A picture output: the -filter_complex graph's mapped picture, or the first input's picture scaled by -vf. */
    private fun compose(command: CommandLine, output: String) {
        val graph = command.options["-filter_complex"]
        val picture = if (graph != null) {
            composeGraph(graph, command.inputs, command.options["-map"])
        } else {
            applyVideoFilters(inputPicture(command.inputs.first()), command.options["-vf"])
        }
        writePicture(picture, output)
    }

    private fun videoMime(codec: String?): String = when (codec) {
        null, "libx264", "h264", "h264_mediacodec" -> MediaFormat.MIMETYPE_VIDEO_AVC
        "mpeg4" -> MediaFormat.MIMETYPE_VIDEO_MPEG4
        "hevc", "libx265", "hevc_mediacodec" -> MediaFormat.MIMETYPE_VIDEO_HEVC
        else -> throw FFmpegFailure("Unknown encoder '$codec'")
    }

    private fun checkMp4(output: String) {
        if (output.substringAfterLast('.').lowercase() !in setOf("mp4", "m4v", "mov", "3gp")) {
            throw FFmpegFailure("Unable to find a suitable output format for '$output'")
        }
    }

    /** A video of one picture (an image with -loop 1, or a lavfi colour) lasting -t (or the colour's d). */
    private fun stillVideo(command: CommandLine, output: String, log: Log) {
        checkMp4(output)
        val input = command.inputs.first()
        val durationUs = command.options["-t"]?.let(::parseTimeUs)
            ?: input.options["-t"]?.let(::parseTimeUs)
            ?: if (input.isLavfi) ColorSource(input.path).durationUs else null
        if (durationUs == null) throw FFmpegFailure("A still input loops forever: give the output a duration (-t)")
        val picture = applyVideoFilters(inputPicture(input), command.options["-vf"])
        val fps = command.options["-r"]?.toDouble()?.toInt() ?: 25
        val bitrate = command.options["-b:v"]?.let(::parseRate) ?: (picture.width * picture.height * fps / 8)
        val store = SampleStore(File(output).absoluteFile.parentFile)
        try {
            encodeStill(picture, videoMime(command.options["-c:v"] ?: command.options["-c"]), fps, durationUs, bitrate, store, log)
            writeMp4(output, listOf(store), 0)
        } finally {
            store.delete()
        }
    }

    /** Media inputs to a media output: each selected stream copied or re-encoded, then written out. */
    private fun transcode(command: CommandLine, output: String, log: Log, progress: (Long) -> Unit) {
        val inputs = command.inputs.map { MediaInput(it.path) }
        inputs.forEachIndexed { i, input -> input.dump(i, log) }
        val video = if ("-vn" in command.flags) null
        else inputs.indices.firstNotNullOfOrNull { i -> inputs[i].firstTrack(audio = false)?.let { i to it } }
        // Like ffmpeg: the audio stream with the most channels, the earliest input on a tie.
        val audio = if ("-an" in command.flags) null
        else inputs.indices.flatMap { i -> inputs[i].tracks.filter { it.isAudio }.map { i to it } }.maxByOrNull { it.second.channels }
        if (video == null && audio == null) throw FFmpegFailure("Output file #0 does not contain any stream")
        val container = when (output.substringAfterLast('.').lowercase()) {
            "mp4", "m4a", "m4v", "mov", "3gp" -> "mp4"
            "aac" -> "adts"
            "wav" -> "wav"
            else -> throw FFmpegFailure("Unable to find a suitable output format for '$output'")
        }
        if (video != null && container != "mp4") {
            throw FFmpegFailure("Could not find tag for codec in stream #0, codec not currently supported in container")
        }
        val videoCodec = command.options["-c:v"] ?: command.options["-c"]
        val audioCodec = command.options["-c:a"] ?: command.options["-c"]
        val dir = File(output).absoluteFile.parentFile
        val stores = mutableListOf<SampleStore>()
        try {
            // A copied video starts at its sync sample; the other streams are shifted by the same amount.
            var offsetUs = 0L
            if (video != null) {
                val (i, track) = video
                val (startUs, endUs) = window(command, command.inputs[i])
                val store = SampleStore(dir).also { stores += it }
                if (videoCodec == "copy") {
                    offsetUs = syncStart(inputs[i], track, startUs)
                    copyTrack(inputs[i], track, offsetUs, endUs, offsetUs, store, log)
                } else {
                    offsetUs = startUs
                    val bitrate = command.options["-b:v"]?.let(::parseRate)
                        ?: track.format.intOr(MediaFormat.KEY_BIT_RATE, track.format.getInteger(MediaFormat.KEY_WIDTH) * track.format.getInteger(MediaFormat.KEY_HEIGHT) * 4)
                    val fps = command.options["-r"]?.toDouble()?.toInt()
                    transcodeVideo(inputs[i], track, startUs, endUs, videoMime(videoCodec), bitrate, fps, store, log, progress)
                }
            }
            if (audio != null) {
                val (i, track) = audio
                val (startUs, endUs) = window(command, command.inputs[i])
                val audioStart = if (video != null && video.first == i) offsetUs else startUs
                val rate = command.options["-ar"]?.toInt()
                val channels = command.options["-ac"]?.toInt()
                if (container == "wav") {
                    if (audioCodec != null && audioCodec != "pcm_s16le") throw FFmpegFailure("Unknown encoder '$audioCodec'")
                    writeWav(inputs[i], track, audioStart, endUs, rate, channels, output, log)
                } else {
                    val store = SampleStore(dir).also { stores += it }
                    val copy = audioCodec == "copy" || (audioCodec == null && track.mime == MediaFormat.MIMETYPE_AUDIO_AAC &&
                        rate == null && channels == null && command.options["-b:a"] == null)
                    when {
                        copy -> copyTrack(inputs[i], track, audioStart, endUs, audioStart, store, log)
                        audioCodec == null || audioCodec == "aac" -> encodeAac(
                            inputs[i], track, audioStart, endUs, rate, channels,
                            command.options["-b:a"]?.let(::parseRate) ?: 128_000, store, log,
                        )
                        else -> throw FFmpegFailure("Unknown encoder '$audioCodec'")
                    }
                }
            }
            when (container) {
                "mp4" -> writeMp4(output, stores, video?.second?.format?.intOr(MediaFormat.KEY_ROTATION, 0) ?: 0)
                "adts" -> writeAdts(output, stores.single())
            }
        } catch (e: Throwable) {
            // A half-written output is not left behind.
            File(output).delete()
            throw e
        } finally {
            stores.forEach { it.delete() }
        }
    }

    private fun writeWav(input: MediaInput, track: Track, startUs: Long, endUs: Long, rate: Int?, channels: Int?, output: String, log: Log) {
        var writer: WavWriter? = null
        var converter: PcmConverter? = null
        try {
            decodeAudio(input, track, startUs, endUs, log) { chunk ->
                val outRate = rate ?: chunk.sampleRate
                val outChannels = channels ?: chunk.channels
                val w = writer ?: WavWriter(File(output), outRate, outChannels).also { writer = it }
                val c = converter ?: PcmConverter(outRate, outChannels).also { converter = it }
                w.write(c.convert(chunk))
            }
        } finally {
            writer?.close()
        }
        if (writer == null) throw FFmpegFailure("Output file #0 is empty, nothing was encoded")
    }

    private fun encodeAac(
        input: MediaInput, track: Track, startUs: Long, endUs: Long, rate: Int?, channels: Int?, bitrate: Int,
        store: SampleStore, log: Log,
    ) {
        val outRate = rate ?: track.format.intOr(MediaFormat.KEY_SAMPLE_RATE, 44100)
        val outChannels = channels ?: track.channels.coerceIn(1, 2)
        val converter = PcmConverter(outRate, outChannels)
        val encoder = AacEncoder(outRate, outChannels, bitrate, store, log)
        try {
            decodeAudio(input, track, startUs, endUs, log) { chunk -> encoder.encode(converter.convert(chunk)) }
        } finally {
            encoder.close()
        }
    }
}
