/*
 * Checks the voice-detection and audio-content checks on generated clips. A pass-through raw-audio
 * decoder and a clip builder register PCM data with ShadowMediaExtractor, keyed by file path. The
 * checks then read those clips: one is a tone followed by silence, and one is only silence.
 */
package com.selretix.component.dh.utils.audio

import android.media.MediaFormat
import androidx.test.core.app.ApplicationProvider
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Job 66: the voice checks of the character-setup screen (AudioAnalysisUtil.detectVoiceDuration and
 * FfmpegKitMergeUtil.hasAudioContent) through the ffmpeg-kit stand-in, on clips the platform's extractor serves.
 */
@RunWith(RobolectricTestRunner::class)
class MediaLibrariesTest {
    /**
     * The sample rate in Hz. It is used both to count frames and in the track format.
     */
    private val rate = 8000

    /**
     * Registered before each test. It copies decoder input straight to output, so the extractor's
     * PCM reaches the code unchanged.
     */
    @Before
    fun codecs() {
        // the device's PCM "decoder": samples pass through unchanged
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }

    /** A mono 16-bit clip: [toneSeconds] of a 440 Hz tone, then [silentSeconds] of silence. */
    private fun clip(name: String, toneSeconds: Int, silentSeconds: Int): String {
        // An empty file is enough, because the samples come from the track registered under this
        // path.
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).apply { writeText("") }
        // For 12 s of tone and 3 s of silence, this gives 15 × 8000 = 120000 frames, which take
        // 240000 bytes at 2 bytes each.
        val frames = (toneSeconds + silentSeconds) * rate
        val pcm = ByteBuffer.allocate(frames * 2).order(ByteOrder.LITTLE_ENDIAN)
        // Samples before toneSeconds × rate carry the sine wave at amplitude 12000, inside the
        // 16-bit range. All later samples are 0.
        for (i in 0 until frames) pcm.putShort(if (i < toneSeconds * rate) (12000 * Math.sin(2 * Math.PI * 440 * i / rate)).toInt().toShort() else 0)
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, 1).apply {
            // KEY_DURATION is in microseconds, so 15 s becomes 15_000_000.
            setLong(MediaFormat.KEY_DURATION, (toneSeconds + silentSeconds) * 1_000_000L)
        }
        // The track is keyed by the file's path, so a check that opens this path gets these
        // samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), format, pcm.array())
        return file.path
    }

    @Test
    fun voiceChecksOfAPickedVideo() = runBlocking {
        val speech = clip("speech.mp4", 12, 3)
        val voice = AudioAnalysisUtil.detectVoiceDuration(speech)
        assertEquals(null, voice.errorMessage)
        // This total of 15 s comes from 12 s of tone plus 3 s of silence.
        assertEquals(15, voice.totalDurationSeconds)
        assertEquals(12, voice.voiceDurationSeconds)
        assertTrue(voice.hasVoice)
        // The one silent gap starts where the tone ends, at 12 s, within 0.01.
        assertEquals(12.0, voice.silenceSegments.single().startTime, 0.01)
        assertTrue(FfmpegKitMergeUtil.hasAudioContent(File(speech)))

        // With no tone seconds, every sample is zero.
        val mute = clip("mute.mp4", 0, 4)
        assertFalse(FfmpegKitMergeUtil.hasAudioContent(File(mute)))
        val none = AudioAnalysisUtil.detectVoiceDuration(mute)
        assertEquals(0, none.voiceDurationSeconds)
        assertFalse(none.hasVoice)
    }
}
