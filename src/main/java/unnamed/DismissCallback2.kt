/*
 * Runs one of two actions on a TranscribeActivity. Kind 0 resets the recording UI. Any other kind
 * moves the screen into recording: it hides the prompt, flags the activity as stopping, stops the
 * scan view, and sets up the progress border and animations according to sourceMode. It then
 * starts the counting progress and text auto-scroll and initialises the video encoder. If the
 * media config asks for audio, it also starts a MediaRecorder writing AAC to a file. The audio
 * outcome goes to the recorder's listener as onStart or onError.
 */
package unnamed

import android.media.MediaRecorder
import android.util.Log
import androidx.core.content.ContextCompat
import com.selretix.component.dh.databinding.ActivityTranscribeBinding
import com.selretix.component.dh.utils.AudioMediaRecorder
import com.selretix.component.dh.utils.SlideAnimator
import com.selretix.component.dh.v.activity.TranscribeActivity
import com.dorratro.labcv.core.util.EffectFileUtils
import java.io.IOException

class DismissCallback2(
    private val activity: TranscribeActivity,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.resetRecordingUi()
            }
            else -> {
                SlideAnimator.fadeOut(
                    (activity.viewBinding as ActivityTranscribeBinding).tvSuggestionPrompt
                )
                activity.isStopping = true
                (activity.viewBinding as ActivityTranscribeBinding).scanCodeView.stopScan()

                // sourceMode 2 hides the progress border and skips the bottom-term fade and button
                // bounce; any other value shows the border, fades the term text and bounces the
                // button over 500 ms.
                if (activity.sourceMode == 2) {
                    (activity.viewBinding as ActivityTranscribeBinding).countingProgress.showBorder = false
                } else {
                    (activity.viewBinding as ActivityTranscribeBinding).countingProgress.showBorder = true
                    SlideAnimator.fadeOut(
                        (activity.viewBinding as ActivityTranscribeBinding).tvBottomTerm
                    )
                    SlideAnimator.bounceZoomImageView(
                        (activity.viewBinding as ActivityTranscribeBinding).btnTranscribe,
                        500L,
                        1.0f
                    )
                }

                SlideAnimator.fadeIn(
                    (activity.viewBinding as ActivityTranscribeBinding).countingProgress
                )

                (activity.viewBinding as ActivityTranscribeBinding).countingProgress.start()
                (activity.viewBinding as ActivityTranscribeBinding).scrollingTextView.startAutoScroll(3000L)

                activity.initVideoEncoder()

                // The !! throws if mediaSourceConfig is null; an existing audioRecorder is reused
                // rather than replaced.
                if (activity.mediaSourceConfig!!.needRecordAudio && activity.audioRecorder == null) {
                    activity.audioRecorder = AudioMediaRecorder(activity)
                }

                // The flag is set before any audio check, so it stays on even when audio is not
                // needed, permission is missing or recording fails.
                activity.recordingEnabled = true
                // With no audio recorder, the call ends here after the UI and video encoder are
                // already running.
                val audioRecorder = activity.audioRecorder ?: return
                val context = audioRecorder.context

                val permissionResult = ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.RECORD_AUDIO
                )
                // A non-zero result means the permission is not granted, because
                // PERMISSION_GRANTED is 0; the listener gets onError and no MediaRecorder is
                // created.
                if (permissionResult != 0) {
                    val recordingListener = audioRecorder.recordingListener
                    if (recordingListener != null) {
                        recordingListener.onError()
                    }
                    return
                }

                // The instance is held as soon as it is constructed, so either catch block can
                // release it when configuration, prepare or start throws.
                var pendingRecorder: MediaRecorder? = null
                try {
                    audioRecorder.filePath = EffectFileUtils.c(context)
                    // MediaRecorder requires this order: source, output format, encoder, output
                    // file and encoding settings, then prepare before start; calling them out of
                    // order throws IllegalStateException.
                    val mediaRecorder = MediaRecorder().also { pendingRecorder = it }.apply {
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        setOutputFile(audioRecorder.filePath)
                        setAudioEncodingBitRate(6291456)
                        setAudioSamplingRate(44100)
                        prepare()
                        start()
                    }
                    val listener = audioRecorder.recordingListener
                    if (listener != null) {
                        listener.onStart()
                    }
                    // The recorder is stored only after start succeeded and onStart was sent, so a
                    // non-null recorder means recording is running.
                    audioRecorder.recorder = mediaRecorder
                } catch (e: IOException) {
                    pendingRecorder?.release()
                    val message = e.message
                    Log.e("音频录制", "录音准备失败: $message")
                    val listener = audioRecorder.recordingListener
                    if (listener != null) {
                        e.message
                        listener.onError()
                    }
                    audioRecorder.recorder = null
                } catch (e: Exception) {
                    pendingRecorder?.release()
                    val message = e.message
                    Log.e("音频录制", "录音启动失败: $message")
                    val listener = audioRecorder.recordingListener
                    if (listener != null) {
                        e.message
                        listener.onError()
                    }
                    audioRecorder.recorder = null
                }
            }
        }
    }
}
