/*
 * Runs one of several unrelated UI or camera actions on a single payload, with the caseIndex fixed
 * at construction choosing which. The payload is stored as Any and cast only inside run, so the
 * index and the payload's type must agree, or run throws ClassCastException. Indexes with no
 * branch of their own fall to else and throw. Most branches hide or reset a view, move focus to a
 * field or fire one callback. The elapsed-time branch reads recording state from the activity at
 * the moment the runnable runs.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.ImageCapture
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.video.internal.audio.AudioStream
import androidx.media3.ui.PlayerView

import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity
import com.selretix.chanjing.ui.dialog.RenameDialog
import com.selretix.chanjing.ui.fragment.editor.SubtitleEditorFragment
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog
import com.selretix.component.dh.v.dialog.PermissionExplainDialog

class SwitchRunnable(payload: Any, caseIndex: Int) : Runnable {
    val payload: Any
    val caseIndex: Int

    init {
        this.payload = payload
        this.caseIndex = caseIndex
    }

    override fun run() {
        when (caseIndex) {
            0 -> {
                val dialog = payload as PermissionExplainDialog
                dialog.dismiss()
            }
            1 -> {
                val dialog = payload as com.selretix.chanjing.ui.dialog.PermissionExplainDialog
                dialog.dismiss()
            }
            4 -> {
                val playerView = payload as PlayerView
                playerView.invalidate()
            }
            7 -> {
                // PreviewEditVideoActivity has no getWorkVideo; nothing builds this runnable with 7.
                throw UnsupportedOperationException("flag 7: not dispatched by the app")
            }
            12 -> {
                val dialog = payload as RenameDialog
                run {
                    // Focus the name field with the cursor at its end
                    dialog.binding.etName.performClick()
                    dialog.binding.etName.requestFocus()
                    dialog.binding.etName.setSelection(dialog.binding.etName.length())
                }
            }
            14 -> {
                val dialog = payload as ResourceRenameDialog
                run {
                    dialog.binding.etName.requestFocus()
                    // Show the soft keyboard for the name field
                    val inputMethodManager = dialog.getContext().getSystemService(InputMethodManager::class.java)
                    // If getSystemService returns null, the keyboard request is skipped.
                    // SHOW_IMPLICIT asks for the keyboard without forcing it.
                    inputMethodManager?.showSoftInput(dialog.binding.etName, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            17 -> {
                // ScanCodeView has no refreshScanImage; nothing builds this runnable with 17.
                throw UnsupportedOperationException("flag 17: not dispatched by the app")
            }
            18 -> {
                val listener = payload as ImageCapture.ScreenFlashListener
                listener.onCompleted()
            }
            19 -> {
                val activity = payload as ScriptEditorActivity
                // Elapsed recording time shown as hh:mm:ss
                val totalSeconds = (activity.recordElapsed / 1000L).toInt()
                val totalMinutes = totalSeconds / 60
                // Hours are not wrapped, so 100 or more hours prints with three or more digits.
                val hours = totalMinutes / 60
                val text = String.format("%02d:%02d:%02d",
                    hours,
                    totalMinutes % 60,
                    totalSeconds % 60)
                // Nothing is updated when recorderBinding or its tvDuration is null.
                activity.recorderBinding?.tvDuration?.setText(text)
            }
            20 -> {
                val callback = payload as AudioStream.AudioStreamCallback
                // Always reports the stream as silent. This branch never reports silence ending.
                callback.onSilenceStateChanged(true)
            }
            21 -> {
                val editor = payload as View // the transcribe bottom editor; only its View side is used here
                run {
                    editor.setVisibility(View.GONE)
                    // The view is hidden first and its alpha is then restored to 1, so it is fully
                    // opaque when it is next shown.
                    editor.setAlpha(1f)
                }
            }
            22 -> {
                val btn = payload as AppCompatImageView
                run {
                    // The button is left hidden at normal scale but with alpha 0, so a later show
                    // starts out transparent.
                    btn.setVisibility(View.GONE)
                    btn.setScaleX(1f)
                    btn.setScaleY(1f)
                    btn.setAlpha(0f)
                }
            }
            25 -> {
                val fragment = payload as SubtitleEditorFragment
                run {
                    // Selects whatever tab the fragment's initialTab holds when the runnable runs.
                    fragment.selectTab(fragment.initialTab)
                }
            }
            28 -> {
                val request = payload as TakePictureRequest
                run {
                    // Only one callback is told that capture has started. The on-disk callback
                    // wins when both are set, and neither is called when both are null.
                    if (request.getOnDiskCallback() != null) {
                        request.getOnDiskCallback()!!.onCaptureStarted()
                    } else if (request.getInMemoryCallback() != null) {
                        request.getInMemoryCallback()!!.onCaptureStarted()
                    }
                }
            }
            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
    }
}
