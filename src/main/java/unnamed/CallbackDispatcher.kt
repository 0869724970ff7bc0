package unnamed

import android.app.Dialog
import android.view.View
import com.selretix.chanjing.entity.clone.AuthFileHistoryData
import com.selretix.chanjing.ui.clone.ImageAuthorizationActivity

/**
 * Takes a picked earlier authorization as the current one: the list closes, its video is shown
 * and made the recorded video, and its name and id are kept for the submit.
 */
class CallbackDispatcher(
    private val activity: ImageAuthorizationActivity,
    private val dialog: Dialog,
    private val kind: Int
) : (AuthFileHistoryData) -> Unit {
    override fun invoke(item: AuthFileHistoryData) {
        dialog.dismiss()
        activity.recordedVideoPath = item.url
        val binding = activity.binding
        binding.flRecordedVideoContainer.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
        binding.tvBottomTip.visibility = View.GONE
        binding.btnShare.visibility = View.GONE
        activity.recordedVideoPlayer?.setVideoPath(item.url)
        activity.userName = item.name
        activity.authId = item.id
    }
}
