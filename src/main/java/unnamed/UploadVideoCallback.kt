/*
 * Applies upload events to UploadVideoActivity, choosing the handling by a fixed index. The invoke
 * argument can be a progress value, a status string, an error or a cloud image-to-video result.
 * Branches 0, 7 and 10 post UploadProgressUpdater runnables to the UI thread, and branch 5 posts a
 * UiTaskRunnable2. Most other branches write to the binding directly, so they must run on the main
 * thread. Failure branches hide the bar, show the bottom container and relabel btnOne. Branch 4
 * later reads that label to decide how to close.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.selretix.component.dh.databinding.ActivityUploadVideoBinding
import com.selretix.component.dh.entity.EventData
import com.selretix.component.dh.v.activity.UploadVideoActivity
import com.selretix.component.dh.vm.UploadVideoViewModel
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class UploadVideoCallback(private val index: Int, private val activity: UploadVideoActivity) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // Cap for the bar when status strings step it forward.
    val max = 100
    return when (index) {
      0 -> activity.runOnUiThread(UploadProgressUpdater(p1 as Int, 0, activity))
      1 -> (p1 as String).run {
        // Any string other than the two listed raises progress by 10, capped at max; for example
        // 95 becomes 100, not 105.
        if (!this.equals(other = "上传成功") && !this.equals(other = "正在进行违规检测...")) {
          activity.binding.gradientProgressBar.progress =
            if ((activity.binding.gradientProgressBar.progress + 10) <= max) activity.binding.gradientProgressBar.progress + 10
            else max
        }

        // The text is set on every call, including for the two strings that skip the step.
        activity.binding.gradientProgressBar.bottomText = this
      }
      2 -> (p1 as String).run {
        activity.binding.gradientProgressBar.visibility = View.GONE
        activity.binding.llBottomAndNameContainer.visibility = View.VISIBLE
        activity.binding.btnOne.text = "重新拍摄"
        // A message containing "timeout" is replaced by a fixed text before status 500 is shown.
        activity.showUploadStatus(500, if (this.contains("timeout")) "请求超时" else this)
      }
      3 -> (p1 as UploadVideoViewModel.Img2Video).run {
        // The returned URL replaces both video paths and the origin image path is cleared; the
        // same URL is then submitted twice, together with the result's taskId.
        activity.localVideoInfo?.originImagePath = null
        activity.localVideoInfo?.effectVideoPath = videoUrl
        activity.localVideoInfo?.originVideoPath = videoUrl
        Timber.d("输入云端图片 成功 imgUrl:$this")
        // Without an explicit flag, the voice is cloned unless a main voice id is set
        activity.submitData(
          activity.localVideoInfo?.authVideoCheckId, videoUrl, videoUrl, activity.localVideoInfo?.sourceVideoCheckId,
          activity.localVideoInfo?.isCloneVoice ?: activity.localVideoInfo?.audioMainVoiceId.isNullOrEmpty(),
          activity.localVideoInfo?.audioDenoised, activity.localVideoInfo?.audioMainVoiceId, null, taskId
        )
      }
      4 -> {
        // Branch 4 acts on the label set by branch 2, branch 8 or the else branch. The
        // voice-change label also posts event 20000 before finishing.
        activity.binding.btnOne.text.run {
          when (this) {
            "重新上传授权视频" -> activity.finish()
            "重新拍摄" -> activity.finish()
            "更换声音" -> {
              EventBus.getDefault().post(EventData(20000, ""))
              activity.finish()
            }
            // UploadVideoActivity has no step flow (handleNextStep); nothing builds this callback with kind 4.
            else -> throw UnsupportedOperationException("kind 4: not dispatched by the app")
          }
        }
      }
      5 -> (p1 as String).run {
        // Returning early means no UI task is posted once the activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return Unit
        else activity.runOnUiThread(UiTaskRunnable2(activity, this, 22))
      }
      6 -> Toast.makeText(activity, "离屏渲染失败", Toast.LENGTH_SHORT).show()
      7 -> activity.runOnUiThread(UploadProgressUpdater(p1 as Int, activity))
      // Unlike branch 2, this path also resets progress to 0. A null message is shown as the text
      // "null".
      8 -> (p1 as Throwable).run {
        Timber.d("输入云端图片 error:" + message)
        activity.binding.gradientProgressBar.visibility = View.GONE
        activity.binding.llBottomAndNameContainer.visibility = View.VISIBLE
        activity.binding.gradientProgressBar.progress = 0
        activity.binding.gradientProgressBar.bottomText = "素材视频上传失败"
        activity.binding.btnOne.text = "重新拍摄"
        activity.showUploadStatus(500, message.toString())
      }
      9 -> {
        // Sets the value as given, with no cap, unlike branches 1 and 11.
        activity.binding.gradientProgressBar.progress = p1 as Int
      }
      10 -> activity.runOnUiThread(UploadProgressUpdater(p1 as Int, 1, activity))
      // Same stepping rule as branch 1.
      11 -> (p1 as String).run {
        if (!this.equals(other = "上传成功") && !this.equals(other = "正在进行违规检测...")) {
          activity.binding.gradientProgressBar.progress =
            if ((activity.binding.gradientProgressBar.progress + 10) <= max) activity.binding.gradientProgressBar.progress + 10
            else max
        }

        activity.binding.gradientProgressBar.bottomText = this
      }
      // The received string is submitted first, with the URLs and digital human id from
      // localVideoInfo and no task id; the bottom container is left unchanged.
      12 -> (p1 as String).run {
        activity.binding.gradientProgressBar.visibility = View.GONE
        activity.submitData(
          this, activity.localVideoInfo?.remoteEffectMaterialUrl, activity.localVideoInfo?.remoteMaterialUrl, activity.localVideoInfo?.sourceVideoCheckId,
          activity.localVideoInfo?.isCloneVoice ?: activity.localVideoInfo?.audioMainVoiceId.isNullOrEmpty(), activity.localVideoInfo?.audioDenoised,
          activity.localVideoInfo?.audioMainVoiceId, activity.localVideoInfo?.digitalHumanId, null
        )
      }
      else -> {
        // Every index not listed ends here and sets the label that branch 4 treats as finish-only,
        // then reports status 400.
        val message = p1 as String
        activity.binding.gradientProgressBar.visibility = View.GONE
        activity.binding.llBottomAndNameContainer.visibility = View.VISIBLE
        activity.binding.btnOne.text = "重新上传授权视频"
        activity.showUploadStatus(400, if (message.contains("timeout")) "请求超时" else message)
      }
    }
  }
}
