/*
 * Runs one of two deferred jobs, chosen by the secondary constructor that built the instance. Mode
 * 0 passes a view, path, progress and load listener to PAGImageView.a. Mode 1 acts only when
 * progress is exactly 100f. Depending on the activity's localVideoInfo, it either muxes the file
 * at path with the payload file into a new output path, reporting through
 * UploadVideoResultHandler, or treats path itself as the finished video.
 */
package unnamed

import android.util.Log
import android.view.KeyEvent
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil
import com.selretix.component.dh.v.activity.UploadVideoActivity
import com.dorratro.labcv.core.util.EffectFileUtils
import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGImageView

// mode 0: load a PAG file into the view; mode 1: finish the uploaded video once progress reaches 100
class MediaMergeTask private constructor(
    val mode: Int,
    val progress: Float,
    val path: String,
    val target: KeyEvent.Callback,
    val payload: Any?,
) : Runnable {
    /**
     * Sets mode 0 and stores the listener as payload. run casts target and payload back to these
     * types, so the casts hold only for instances built by this constructor.
     */
    constructor(view: PAGImageView, path: String, progress: Float, listener: PAGFile.LoadListener) : this(0, progress, path, view, listener)
    constructor(progress: Float, activity: UploadVideoActivity, path: String, payload: String?) : this(1, progress, path, activity, payload)

    override fun run() {
        when (mode) {
            0 -> {
                PAGImageView.a(target as PAGImageView, path, progress, payload as PAGFile.LoadListener)
            }
            else -> {
                val activity = target as UploadVideoActivity
                val payloadString = payload as String?
                if (progress == 100f) {
                    val localVideoInfo = activity.localVideoInfo
                    // A null localVideoInfo fails both this check and the isCheckVoice check, so
                    // it falls through to the last branch.
                    if (localVideoInfo?.sourceMode == 0)
                    {
                        val outputPath = EffectFileUtils.d(activity)
                        FfmpegKitMergeUtil.instance.muxVideoAudio(
                            File(path),
                            File(payloadString ?: ""),
                            File(outputPath),
                            UploadVideoResultHandler(activity, outputPath, path,0)
                        )
                    }else if(activity.localVideoInfo?.isCheckVoice == true){
                        val outputPath = EffectFileUtils.d(activity)
                        // Same mux as the branch above; only the final UploadVideoResultHandler
                        // argument differs, 1 here versus 0.
                        FfmpegKitMergeUtil.instance.muxVideoAudio(
                            File(path),
                            File(payloadString ?: ""),
                            File(outputPath),
                            UploadVideoResultHandler(activity, outputPath, path,1)
                        )

                    }else {
                        Log.d("mergeVideoAudio","原视频无美颜")
                        // With no localVideoInfo this assignment is skipped, yet the file name is
                        // still set and onVideoProcessed still runs.
                        activity.localVideoInfo?.apply { effectVideoPath = path }
                        activity.videoFileName = File(path).name
                        activity.onVideoProcessed()
                    }
                }
            }
        }
    }
}
