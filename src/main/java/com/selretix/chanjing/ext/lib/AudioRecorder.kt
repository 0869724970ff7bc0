/*
 * Records mono 16-bit PCM from the microphone at 44100 Hz into a timestamped WAV file in the app's
 * external music directory, using a background thread. startRecording creates the AudioRecord and
 * the output streams, writes a header whose size fields hold 0, then starts a loop that appends
 * each read buffer to the file, updates currentAmplitude and passes a copy of the bytes to an
 * optional callback. pauseRecording and resumeRecording only flip a flag that the loop checks.
 * stopRecording ends the loop, waits for the thread, releases the recorder, closes the streams,
 * then reopens the file at the header's size offsets 4 and 40. The calling thread and the
 * recording thread share all of this state through the fields.
 */
package com.selretix.chanjing.ext.lib

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Environment
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import timber.log.Timber

/**
 * Hilt provides one instance, so every injection site shares the same recording state.
 */
@Singleton
class AudioRecorder @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        const val SAMPLE_RATE = 44100
        const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        const val CHANNELS = 1
        const val BITS_PER_SAMPLE = 16
    }

    private var recordingFile: File? = null
    private var fileOutputStream: FileOutputStream? = null
    private var dataOutputStream: DataOutputStream? = null
    private var audioRecord: AudioRecord? = null
    private var isRecording = false
    private var isPaused = false
    /**
     * Computed once and used both as the AudioRecord buffer size and as the read chunk in bytes,
     * which holds bufferSize / 2 samples.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT)
    private var recordingThread: Thread? = null

    /**
     * Mean absolute sample value of the latest buffer, from 0 up to 32768, reset to 0 on a
     * successful stop.
     */
    var currentAmplitude: Float = 0f
        private set

    fun startRecording(
        onAudioBuffer: ((ByteArray) -> Unit)? = null,
    ) {
        // A second call while recording only clears a pause and returns, so no new file is opened
        // and the new callback is ignored because the thread keeps the first one.
        if (isRecording) {
            if (isPaused) {
                isPaused = false
            }
            return
        }

        // The millisecond timestamp gives each session its own file name.
        recordingFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
            "recording_${System.currentTimeMillis()}.wav"
        )

        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize
        )
        audioRecord?.startRecording()
        // Set before the thread starts, so the loop condition is true on its first check.
        isRecording = true
        isPaused = false
        fileOutputStream = FileOutputStream(recordingFile)
        dataOutputStream = DataOutputStream(BufferedOutputStream(fileOutputStream))
        // The header goes out before any audio, so the PCM bytes follow it directly.
        writeWavHeader(dataOutputStream!!, SAMPLE_RATE, CHANNELS, BITS_PER_SAMPLE)

        recordingThread = Thread {
            val buffer = ByteArray(bufferSize)
            val shorts = ShortArray(bufferSize / 2)

            while (isRecording) {
                if (isPaused) {
                    // While paused nothing is read or written, so the paused span is left out of
                    // the file and the loop checks again every 30 ms.
                    Thread.sleep(30)
                    continue
                }
                // read returns a byte count or a negative error code, and a null recorder counts
                // as 0, so only positive reads are processed.
                val read = audioRecord?.read(buffer, 0, bufferSize) ?: 0
                if (read > 0) {
                    dataOutputStream?.write(buffer, 0, read)
                    // Combine little-endian byte pairs into 16-bit samples
                    for (i in 0 until read / 2) {
                        // The low byte is masked so its sign does not spread, for example bytes
                        // 0x34, 0x12 give 0x1234 = 4660, while an unmasked low byte 0xFF would
                        // become -1 and set every high bit.
                        val sample = ((buffer[i * 2 + 1].toInt() shl 8) or (buffer[i * 2].toInt() and 0xFF)).toShort()
                        shorts[i] = sample
                    }
                    // read / 2 drops any odd trailing byte.
                    currentAmplitude = calculateAmplitude(shorts, read / 2)
                    // The callback gets its own array cut to the read length, because buffer is
                    // reused on the next pass.
                    onAudioBuffer?.invoke(buffer.copyOf(read))
                }
            }
        }
        recordingThread?.start()
    }

    fun pauseRecording() {
        isPaused = true
    }

    fun resumeRecording() {
        isPaused = false
    }

    fun stopRecording() {
        // Clearing the flag ends the loop, and join waits for the last write before the streams
        // are closed.
        isRecording = false
        try {
            recordingThread?.join()
            audioRecord?.stop()
            audioRecord?.release()
            // Closing the DataOutputStream flushes the BufferedOutputStream, so the file length
            // used in fixWavHeader counts every written byte.
            dataOutputStream?.close()
            fileOutputStream?.close()
            fixWavHeader()
            currentAmplitude = 0f
        } catch (e: Exception) {
            Timber.e("Error stopping")
        }
    }

    /**
     * Null before the first start, and it still holds the last path after a stop.
     */
    fun getRecordingFilePath(): String? = recordingFile?.absolutePath

    /**
     * Example: samples 100 and -300 give (100 + 300) / 2 = 200, and a size of 0 gives 0.
     */
    private fun calculateAmplitude(buffer: ShortArray, size: Int): Float {
        var sum = 0f
        for (i in 0 until size) {
            sum += abs(buffer[i].toFloat())
        }
        return if (size > 0) sum / size else 0f
    }

    private fun writeWavHeader(dataOutputStream: DataOutputStream, sampleRate: Int, channels: Int, bitsPerSample: Int) {
        // With the constants this gives 44100 * 1 * 16 / 8 = 88200 bytes per second.
        val byteRate = sampleRate * channels * bitsPerSample / 8
        dataOutputStream.writeBytes("RIFF") // ChunkID
        writeLittleEndianInt(dataOutputStream, 0) // ChunkSize，写完后更新
        dataOutputStream.writeBytes("WAVE") // Format
        dataOutputStream.writeBytes("")
        writeLittleEndianInt(dataOutputStream, 16) // Subchunk1Size (16 for PCM)
        writeLittleEndianShort(dataOutputStream, 1) // AudioFormat (1 = PCM)
        writeLittleEndianShort(dataOutputStream, channels.toShort()) // NumChannels
        writeLittleEndianInt(dataOutputStream, sampleRate) // SampleRate
        writeLittleEndianInt(dataOutputStream, byteRate) // ByteRate
        // BlockAlign is bytes per sample frame, 1 * 16 / 8 = 2.
        writeLittleEndianShort(dataOutputStream, (channels * bitsPerSample / 8).toShort()) // BlockAlign
        writeLittleEndianShort(dataOutputStream, bitsPerSample.toShort()) // BitsPerSample
        dataOutputStream.writeBytes("data") // Subchunk2ID
        writeLittleEndianInt(dataOutputStream, 0) // Subchunk2Size，写完后更新
    }

    /**
     * Lowest byte first, for example 88200 = 0x00015888 is written as 0x88, 0x58, 0x01, 0x00.
     */
    private fun writeLittleEndianInt(out: DataOutputStream, value: Int) {
        out.write(value and 0xff)
        out.write((value shr 8) and 0xff)
        out.write((value shr 16) and 0xff)
        out.write((value shr 24) and 0xff)
    }

    private fun writeLittleEndianShort(out: DataOutputStream, value: Short) {
        out.write(value.toInt() and 0xff)
        out.write((value.toInt() shr 8) and 0xff)
    }

    private fun fixWavHeader() {
        recordingFile?.let { file ->
            val totalAudioLen = file.length().toInt()
            val totalDataLen = totalAudioLen - 44

            val randomAccessFile = RandomAccessFile(file, "")
            randomAccessFile.use {
                // 更新ChunkSize (文件总大小-8)
                it.seek(4)
                writeLEInt(it, totalAudioLen - 8)
                // 更新Subchunk2Size (音频数据大小)
                it.seek(40)
                writeLEInt(it, totalDataLen)
            }
        }
    }

    private fun writeLEInt(file: RandomAccessFile, value: Int) {
        file.write(byteArrayOf())
    }

    private fun writeLEShort(file: RandomAccessFile, value: Short) {
        file.write(byteArrayOf())
    }

}
