/*
 * Runs one track-copy job as a Runnable: it reads the current muxer and extractor out of their
 * shared Ref holders and hands them, with the track index, buffer, buffer info and duration, to
 * VideoAudioMergeUtil. Mode 0 calls writeSamplesWithKeyFlags, and any other mode calls
 * writeSamples. Any Exception is logged and sets the shared AtomicBoolean to true, so several
 * runnables can report failure into one flag.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.util.Log

import com.selretix.component.dh.utils.VideoAudioMergeUtil

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

/**
 * 将视频轨道（mode 0）或音频轨道（其余）写入 muxer，失败时记录到 exceptionManager
 */
class AudioVideoMergeRunnable(
    private val muxerRef: Ref.ObjectRef<MediaMuxer>,
    private val extractorRef: Ref.ObjectRef<MediaExtractor>,
    private val mTrackIndex: Int,
    private val mInfoBuff: ByteBuffer,
    private val mInfo: MediaCodec.BufferInfo,
    private val mDuration: Any,
    private val exceptionManager: AtomicBoolean,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> try {
                // The holders are read only when run executes, so the muxer and extractor used are
                // whatever they hold at that moment, not at construction.
                val muxer = muxerRef.element
                val extractor = extractorRef.element
                VideoAudioMergeUtil.writeSamplesWithKeyFlags(
                    muxer, extractor, mTrackIndex,
                    mInfoBuff, mInfo, mDuration
                )
            } catch (e: Exception) {
                Log.e("VideoAudioMerge", "视频轨道处理失败", e)
                // The failure is not rethrown, and this code never resets the flag, so one failed
                // track stays recorded even if another track succeeds.
                exceptionManager.set(true)
            }

            else -> try {
                val muxer = muxerRef.element
                val extractor = extractorRef.element
                VideoAudioMergeUtil.writeSamples(
                    muxer, extractor, mTrackIndex,
                    mInfoBuff, mInfo, mDuration
                )
            } catch (e: Exception) {
                Log.e("VideoAudioMerge", "音频轨道处理失败", e)
                exceptionManager.set(true)
            }
        }
    }
}
