/*
 * Receives progress callbacks for two uploads, the material video (type 0) and the authorization
 * video (type 1). It writes each stage into the progress bar's bottom text and stores the returned
 * check IDs on activity.localVideoInfo. It calls onComplete when either video reports status 3.
 * Unknown type or status values fall through and change nothing. For the material video, mode
 * together with the filter, effect and flip flags decides whether its check ID is kept.
 */
package unnamed

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding
import com.selretix.component.dh.v.activity.UploadVideoActivity
import kotlin.jvm.functions.Function5

class UploadProgressHandler(val activity: UploadVideoActivity, val mode: Int, val onComplete: () -> Unit) : Function5<Int, Int, String?, Boolean, String?, Unit> {
    override fun invoke(
        type: Int, // 0:素材视频, 1:授权视频
        status: Int, // 1:上传成功, 2:检验成功, 3:检验状态成功
        checkId: String?,
        isVideoAnalyzingSuccess: Boolean,
        authVideoCheckId: String?
    ) {
        when (type) {
            0 -> { // 素材视频
                when (status) {
                    1 -> { // 上传成功
                        activity.binding.gradientProgressBar.bottomText = "素材视频上传成功..."
                        activity.binding.gradientProgressBar.bottomText = "素材视频检测中..."
                    }
                    2 -> { // 检验成功
                        // The flags are read through localVideoInfo with ?., so a null
                        // localVideoInfo counts as all flags off.
                        if (activity.localVideoInfo?.isFilterOn == true || 
                            activity.localVideoInfo?.isEffectOn == true || 
                            activity.localVideoInfo?.isFlap == true) {
                            // With a flag on, the ID is kept only in mode 0. With all flags off,
                            // it is kept only in mode 1. For example, filter on with mode 1 stores
                            // nothing.
                            if (mode == 0) {
                                activity.localVideoInfo?.sourceVideoCheckId = checkId
                            }
                        } else {
                            if (mode == 1) {
                                activity.localVideoInfo?.sourceVideoCheckId = checkId
                            }
                        }
                        // The success text is shown whether or not the ID was stored.
                        activity.binding.gradientProgressBar.bottomText = "素材视频检验成功..."
                    }
                    3 -> { // 检验状态成功
                        activity.binding.gradientProgressBar.bottomText = "素材视频检验状态成功..."
                        onComplete()
                    }
                }
            }
            1 -> { // 授权视频
                when (status) {
                    1 -> { // 上传成功
                        activity.binding.gradientProgressBar.bottomText = "授权视频上传成功..."
                        activity.binding.gradientProgressBar.bottomText = "授权视频检测中..."
                    }
                    2 -> { // 检验成功
                        // The authorization check ID is stored regardless of mode. If
                        // localVideoInfo is null, the ?. skips the assignment.
                        activity.localVideoInfo?.authVideoCheckId = checkId
                        activity.binding.gradientProgressBar.bottomText = "授权视频检验成功..."
                    }
                    3 -> { // 检验状态成功
                        activity.binding.gradientProgressBar.bottomText = "授权视频检验状态成功..."
                        onComplete()
                    }
                }
            }
        }
    }
}
