/*
 * Muxes the first video track of one file and the first audio track of another into an MPEG-4 file
 * with MediaExtractor and MediaMuxer, reporting the outcome through a (success, message) callback.
 * merge opens both extractors, requires the audio to be AAC, adds both tracks and starts the
 * muxer. It then hands each track to a writer task on a two-thread pool, which shares the muxer
 * through Ref holders and one lock, and waits for both tasks before stopping and releasing
 * everything. retryMerge wraps merge with up to three attempts and sleeps on the calling thread
 * between them. writeSamples and writeSamplesWithKeyFlags copy one extractor's samples into a
 * muxer track under the lock.
 */
package com.selretix.component.dh.utils

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log

import com.selretix.component.dh.v.activity.MergeResultHandler

import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import unnamed.AudioVideoMergeRunnable

object VideoAudioMergeUtil {

    /**
     * 合并视频和音频
     */
    fun merge(videoPath: String, audioPath: String, outputPath: String, function: (Boolean, String) -> Unit) {
        // 以 Ref 持有，供写入任务共享
        val videoExtractor = Ref.ObjectRef<MediaExtractor>()
        val audioExtractor = Ref.ObjectRef<MediaExtractor>()
        val muxer = Ref.ObjectRef<MediaMuxer>()
        
        // Two threads, one per track writer; merge blocks its caller on their futures below.
        val executor = Executors.newFixedThreadPool(2)
        // Passed to both writer tasks and read only after both futures return, to choose the
        // failure message.
        val errorOccurred = AtomicBoolean(false)
        val startTime = System.currentTimeMillis()
        
        try {
            // 检查输入文件
            val videoFile = File(videoPath)
            val audioFile = File(audioPath)
            // Missing input is reported through the callback and the function returns; finally
            // still runs, with no extractor or muxer assigned yet.
            if (!videoFile.exists() || !audioFile.exists()) {
                function(false, "视频或音频文件不存在")
                return
            }
            
            // 1. 打开视频提取器
            videoExtractor.element = MediaExtractor().apply {
                setDataSource(videoPath)
            }
            
            // 2. 打开音频提取器
            audioExtractor.element = MediaExtractor().apply {
                setDataSource(audioPath)
            }
            
            // 3. 查找视频轨道并获取视频时长
            val videoTrackIndex = findTrackIndex(videoExtractor.element, isVideo = true)
            val videoFormat = videoExtractor.element.getTrackFormat(videoTrackIndex)
            // KEY_DURATION is in microseconds, so 95_000_000 becomes 95_000 ms; a missing key
            // makes getLong throw, caught here as 0, so the log shows 0分0秒.
            val durationMs = try {
                videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000
            } catch (e: Exception) {
                0L
            }
            
            videoExtractor.element.selectTrack(videoTrackIndex)
            
            // 4. 查找音频轨道并检查格式兼容性
            val audioTrackIndex = findTrackIndex(audioExtractor.element, isVideo = false)
            val audioFormat = audioExtractor.element.getTrackFormat(audioTrackIndex)
            
            // 检查音频格式是否支持
            val audioMime = audioFormat.getString(MediaFormat.KEY_MIME)
            // Only AAC audio is accepted, and it is rejected before the muxer and its output file
            // are created.
            if (audioMime != MediaFormat.MIMETYPE_AUDIO_AAC) {
                function(false, "不支持的音频格式: $audioMime，请使用 AAC 格式音频")
                return
            }
            
            audioExtractor.element.selectTrack(audioTrackIndex)
            
            // 5. 创建合并器
            muxer.element = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            
            // 6. 添加轨道
            val videoTrackInMuxer = muxer.element.addTrack(videoFormat)
            // Both tracks are added before start() because MediaMuxer rejects addTrack after
            // starting; these indices are what the writer tasks write to.
            val audioTrackInMuxer = muxer.element.addTrack(audioFormat)
            
            // 7. 开始合并
            muxer.element.start()
            
            // 8. 分配缓冲区
            val videoBuffer = ByteBuffer.allocateDirect(2 * 1024 * 1024) // 2MB
            // readSampleData puts a whole sample at offset 0, so each buffer bounds the largest
            // sample its track can have: 2 MB for video, 128 KB for audio.
            val audioBuffer = ByteBuffer.allocateDirect(128 * 1024)      // 128KB
            val videoBufferInfo = MediaCodec.BufferInfo()
            val audioBufferInfo = MediaCodec.BufferInfo()
            // The same object goes to both tasks, and writeSamples and writeSamplesWithKeyFlags
            // hold it around each writeSampleData call, so calls from the two threads do not
            // interleave.
            val muxerLock = Any() // 共享锁，确保线程安全
            
            // 9. 异步写入视频和音频轨道
            val videoFuture = executor.submit(AudioVideoMergeRunnable(
                muxer, videoExtractor, videoTrackInMuxer, videoBuffer, videoBufferInfo, muxerLock, errorOccurred, 0))
            val audioFuture = executor.submit(AudioVideoMergeRunnable(
                muxer, audioExtractor, audioTrackInMuxer, audioBuffer, audioBufferInfo, muxerLock, errorOccurred, 1))
            
            // 10. 等待所有任务完成
            videoFuture.get()
            // Future.get blocks until each task ends and rethrows a task's exception as
            // ExecutionException, which lands in the catch below.
            audioFuture.get()
            
            val endTime = System.currentTimeMillis()
            val mergeTime = endTime - startTime
            
            // Checked only after both tasks finished, so a failure on either track reports failure
            // even if the other track completed.
            if (errorOccurred.get()) {
                function(false, "合成过程中发生错误")
            } else {
                // For example 95_000 ms gives 95_000 / 60000 = 1 minute and (95_000 / 1000) % 60 =
                // 35 seconds, logged as 1分35秒.
                val durationStr = String.format("%d分%d秒", durationMs / 60000, (durationMs / 1000) % 60)
                Log.i("VideoAudioMerge", "视频合成完成 - 视频时长: $durationStr, 合成耗时: ${mergeTime}ms")
                function(true, "合成成功: $outputPath")
            }
        } catch (e: Exception) {
            // Any exception from opening, track lookup, muxer creation or the futures becomes a
            // failure callback carrying its message.
            function(false, "合成失败: ${e.message}")
            Log.e("VideoAudioMerge", "合成失败", e)
        } finally {
            // 确保合并器完成写入并释放资源
            executor.shutdown()
            // stop throws IllegalStateException when start was never reached; each release step
            // swallows its own exception, so release still runs after a failed stop.
            try {
                muxer.element?.stop()
            } catch (e: Exception) {
                // 忽略停止和释放时的异常
            }
            try {
                muxer.element?.release()
            } catch (e: Exception) {
                // 忽略停止和释放时的异常
            }
            
            // 释放提取器
            try {
                videoExtractor.element?.release()
                audioExtractor.element?.release()
            } catch (e: Exception) {
                // 忽略释放时的异常
            }
        }
    }

    /**
     * 重试合成函数，避免嵌套回调地狱，提升代码可读性
     */
    fun retryMerge(
        context: MergeResultHandler,
        videoPath: String,
        audioPath: String,
        outPutPath: String,
        retryCount: Ref.IntRef,
        mergeResult: Ref.ObjectRef<String?>
    ) {
        // retryCount is shared by the recursive calls, so it counts attempts in total: 1 on the
        // first call, and it reaches 3 on the third.
        retryCount.element++
        Log.i("VideoAudioMerge", "\uD83D\uDD04 开始第 ${retryCount.element} 次合成尝试")
        // merge calls its callback before returning, so this flag is settled by the time it is
        // read below.
        var retryPending = false
        merge(videoPath, audioPath, outPutPath) { success, message ->
            if (success) {
                Log.i("VideoAudioMerge", "\u2705 第 ${retryCount.element} 次尝试成功")
                // On success the handler is called once with true and no further attempt is made.
                context.invoke(true, message)
            } else {
                // Keeps the latest failure message for the final report after the last retry.
                mergeResult.element = message
                Log.w("VideoAudioMerge", "\u274c 第 ${retryCount.element} 次尝试失败: $message")
                // Counts 1 and 2 lead to another attempt; at count 3 the handler gets false with
                // the last stored message.
                if (retryCount.element < 3) {
                    Log.i("VideoAudioMerge", "\u23f3 等待1秒后进行第 ${retryCount.element + 1} 次重试...")
                    // The next attempt starts after merge has returned and released its muxer,
                    // blocking this thread for 2000 ms; the same handler and Ref holders go along.
                    retryPending = true
                } else {
                    Log.e("VideoAudioMerge", "\ud83d\udca5 已重试 3 次，合成最终失败")
                    context.invoke(false, "合成失败（已重试3次）: " + mergeResult.element)
                }
            }
        }
        if (retryPending) {
            Thread.sleep(2000L)
            // Recursion is at most three calls deep, since the count reaches 3 on the third call.
            retryMerge(context, videoPath, audioPath, outPutPath, retryCount, mergeResult)
        }
    }

    // 工具函数：查找轨道索引
    fun findTrackIndex(extractor: MediaExtractor, isVideo: Boolean): Int {
        // Returns the first track whose MIME starts with video/ or audio/ as requested, skipping
        // tracks with no MIME; if none matches it throws, and merge's catch turns that into a
        // failure callback.
        val numTracks = extractor.trackCount
        for (i in 0 until numTracks) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (isVideo && mime?.startsWith("video/") == true) return i
            if (!isVideo && mime?.startsWith("audio/") == true) return i
        }
        throw IllegalArgumentException("找不到${if (isVideo) "视频" else "音频"}轨")
    }

    // 工具函数：写入样本，每个样本都标记为关键帧
    fun writeSamples(
        muxer: MediaMuxer,
        extractor: MediaExtractor,
        outputIndex: Int,
        buffer: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo,
        muxerLock: Any
    ) {
        // Seeks to the first sync sample at time 0, so reading starts at the start of the selected
        // track.
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        while (true) {
            // clear() resets the position, so each sample is read in at offset 0 to match
            // bufferInfo.offset.
            buffer.clear()
            val sampleSize = extractor.readSampleData(buffer, 0)
            // readSampleData returns a negative size once the track has no more samples.
            if (sampleSize < 0) break
            bufferInfo.offset = 0
            bufferInfo.size = sampleSize
            bufferInfo.presentationTimeUs = extractor.sampleTime
            // Every sample gets the key frame flag whatever its sync state;
            // writeSamplesWithKeyFlags takes the flag from the extractor instead.
            bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME
            synchronized(muxerLock) {
                muxer.writeSampleData(outputIndex, buffer, bufferInfo)
            }
            // advance() returns false at end of stream, which also ends the loop.
            if (!extractor.advance()) break
        }
    }

    // 工具函数：写入样本并按同步样本设置关键帧标志
    fun writeSamplesWithKeyFlags(
        muxer: MediaMuxer,
        extractor: MediaExtractor,
        outputIndex: Int,
        buffer: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo,
        muxerLock: Any
    ) {
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        while (true) {
            buffer.clear()
            val sampleSize = extractor.readSampleData(buffer, 0)
            if (sampleSize < 0) break

            // A sample with SAMPLE_FLAG_SYNC set in sampleFlags is written as
            // BUFFER_FLAG_KEY_FRAME; any other sample gets flags 0.
            val flags = if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                MediaCodec.BUFFER_FLAG_KEY_FRAME
            } else {
                0
            }

            bufferInfo.offset = 0
            bufferInfo.size = sampleSize
            bufferInfo.presentationTimeUs = extractor.sampleTime
            bufferInfo.flags = flags

            synchronized(muxerLock) {
                muxer.writeSampleData(outputIndex, buffer, bufferInfo)
            }
            if (!extractor.advance()) break
        }
    }
}
