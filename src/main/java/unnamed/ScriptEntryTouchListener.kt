/*
 * Opens the script editor when the view is tapped, telling a tap from a drag by comparing the
 * press and release positions. The press point is kept in two shared float holders, written on
 * ACTION_DOWN and read on ACTION_UP, so one listener instance must see both events of a gesture.
 * While a press is active the parent is asked not to intercept, and any move hands interception
 * back to it.
 */
package unnamed

import android.content.Intent
import android.view.MotionEvent
import android.view.View

import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.vm.editor.isNotSupportedProvider

import kotlin.jvm.internal.Ref

class ScriptEntryTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val activity: VideoEditorActivity
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // ACTION_DOWN (0): returning false lets the view's own touch handling run as well.
            0 -> {
                downX.element = event.x
                downY.element = event.y
                view.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            1 -> {
                val x = event.x
                val y = event.y
                // A release close to the press point counts as a click.
                val isClick = Math.abs(x - downX.element) < 10.0f && Math.abs(y - downY.element) < 10.0f
                if (isClick) {
                    val scene = activity.viewModel.scene
                    // The editor receives the text of the first TTS slice, or an empty string when
                    // the scene, audio, TTS data or slice list is missing.
                    val text = scene?.audio?.tts?.slice?.firstOrNull()?.text ?: ""
                    val audioMan = scene?.audio?.tts?.audioMan?.let { activity.viewModel.findAudioMan(it) }
                    // A null audioMan passes null type and ttsType, and the result is sent under
                    // the extra_supports_pause key.
                    val isNotSupportedProvider = isNotSupportedProvider(audioMan?.type, audioMan?.ttsType)
                    LogPrinter.logConcat("VideoEditorActivity.onActivityResult - ", activity.viewModel.uiState.value.selectedAudioMan?.id)
                    LogPrinter.logWarning("VideoEditorActivity.onActivityResult - ${activity.viewModel.audioManList.value.size}", null)
                    LogPrinter.log("ScriptEditorActivity.newIntent - Creating intent with script: $text")
                    val newIntent = Intent(activity, ScriptEditorActivity::class.java)
                    newIntent.putExtra("extra_script_content", text)
                    newIntent.putExtra("extra_supports_pause", isNotSupportedProvider)
                    // The request code 1001 is what the activity's result handling sees when the
                    // script editor returns.
                    activity.startActivityForResult(newIntent, 1001)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
                view.parent.requestDisallowInterceptTouchEvent(false)
                // Returning true consumes the release, so the view's own touch handling does not
                // see it.
                return true
            }
            2 -> {
                // ACTION_MOVE (2) re-allows interception on any movement, so a scrolling parent
                // can take over the gesture.
                view.parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            else -> return false
        }
    }
}
