/*
 * Opens the speech synthesis screen for the tagged audio's id. In mode 0, it first calls
 * checkLoginAndDo with a copy of itself in mode 1, so the screen opens through the login check's
 * callback.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity

/**
 * 语音合成页面启动器
 * mode 为 0 时先检查登录再打开，其它值直接打开
 *
 * @param activity FragmentActivity实例
 * @param tags 音频标签数据项
 * @param mode 启动方式
 */
class SpeechSynthesisLauncher(
    val activity: FragmentActivity,
    val tags: AudioItemWithTags,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> activity.checkLoginAndDo { SpeechSynthesisLauncher(activity, tags, 1).invoke() }
            else -> tags.audio.id.let {
                SpeechSynthesisActivity.start(activity, it)
            }
        }
    }
}
