/*
 * Handles clicks for two views, chosen by `kind`. Kind 0 reports a push-popup click with `first`
 * as `optValue` and runs the notice's callback. It then opens a web view when a route key is
 * present. Any other kind writes a `ScriptTask` text into a result item and passes that text to
 * the model's listener.
 */
package unnamed

import android.content.Context
import android.view.View

import com.selretix.chanjing.databinding.ItemLayoutScriptResultBinding
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.新用户任务Push弹窗点击
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.notice.NoticeNewUserTaskFinishCustomUI
import com.selretix.chanjing.ui.script.controler.ScriptModel

/**
 * The meaning and type of `first`, `second` and `third` depend on `kind`, and each is cast when
 * the click happens.
 */
class ScriptResultClickListener3(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                reportEvent(
                    新用户任务Push弹窗点击.copy(optValue = first as String)
                )
                (second as NoticeNewUserTaskFinishCustomUI).let { ui ->
                    ui.clickCallback?.invoke()
                    val routeKey = ui.data.extConfig?.routeKey
                    // A null or empty route key skips navigation, so the event is still reported
                    // but no page opens.
                    if (!routeKey.isNullOrEmpty()) {
                        NewWebViewActivity.Companion.start(
                            third as Context,
                            ui.data.extConfig?.routeKey ?: ""
                        )
                    }
                }
            }

            else -> (first as ItemLayoutScriptResultBinding).let { binding ->
                binding.tvContent.setText((second as ScriptTask).text)
                (third as ScriptModel).listener?.onTextUpdated(binding.tvContent.text.toString(), false)
            }
        }
    }
}
