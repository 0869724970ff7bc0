/*
 * Runs a four-argument callback chosen by the id given at construction, using obj as the receiver.
 * Id 1 writes a chosen voice into row 1 of a CharacterSetupActivity voice list and selects that
 * row. Id 2 stores the second argument on a CustomDigitalHumanActivity and starts a video upload.
 * Any other id renders slideUpTextContent with the arguments cast to its composable parameters.
 * Every branch casts without checks, so an id paired with the wrong argument types throws
 * ClassCastException.
 */
package unnamed

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.ui.clone.CustomDigitalHumanActivity
import com.selretix.chanjing.ui.components.slideUpTextContent
import com.selretix.component.dh.databinding.ActivityCharacterBinding
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.lib_utils.ext.setEnabledWithForeground

class MultiOpFunction4(private val obj: Any?, private val id: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (id) {
            1 -> {
                val activity = obj as CharacterSetupActivity
                val voiceId = first as String
                val desc = second as String
                val audioUrl = third as String?
                val source = fourth as String?
                activity.voiceSource = source
                // The preview plays only for a non-null, non-empty url. audioPlayer may be null,
                // and then nothing plays.
                if (audioUrl != null && audioUrl.isNotEmpty()) {
                    activity.audioPlayer?.play(audioUrl)
                }
                var payload: Any? = null
                // If row 1 holds no item, payload stays null. notifyItemChanged then does a full
                // rebind instead of a payload update.
                val item = activity.voiceAdapter.getItem(1) as RecentlyVoiceEntity?
                if (item != null) {
                    // Only the exact source string "MY" picks the first label. Null or any other
                    // value picks the second.
                    item.name = if (source == "MY") "我的声音" else "其他声音"
                    item.desc = desc
                    item.id = voiceId
                    item.audition = audioUrl
                    // The same url is stored as both the audition and the voice path. It may be
                    // null.
                    item.voicePath = audioUrl
                    item.isAudio = true
                    payload = Unit
                }
                activity.voiceAdapter.notifyItemChanged(1, payload)
                (activity.viewBinding as ActivityCharacterBinding).btnNextStep.setEnabledWithForeground(
                    true,
                    activity.getDrawable(2131100719)
                )
                // Row 1 is stored on the activity first, then passed to the adapter.
                // refreshVoiceState(false) runs after the row and the selection are both updated.
                activity.selectedVoicePosition = 1
                activity.voiceAdapter.setSelectedPosition(activity.selectedVoicePosition)
                activity.refreshVoiceState(false)
                Unit
            }

            2 -> {
                val activity = obj as CustomDigitalHumanActivity
                val uploadUrl = first as String
                val fileId = second as String
                // The file path is stored on the activity first; the upload then goes to the
                // signed url.
                activity.VideoUrl = fileId
                // The first log shows the signed url the video is sent to.
                Log.d("VideoUpload", "1--$uploadUrl")
                Log.d("VideoUpload", "开始上传视频")
                // The upload runs in lifecycleScope, so it is bound to the activity's lifecycle.
                activity.uploadHelper.uploadVideo(
                    activity.videoPath, uploadUrl, activity.lifecycleScope,
                    activity.UploadVideoCallback(activity, activity.videoPath)
                )
                Unit
            }

            else -> slideUpTextContent(obj as TextStyle, first as AnimatedContentScope, second as String, third as Composer, fourth as Int)
        }
    }
}
