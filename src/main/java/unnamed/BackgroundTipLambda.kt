/*
 * Handles two kinds of callback from a BackgroundFragment, chosen by `kind`. Kind 0 treats the
 * argument as a sort key and hands it to the view model's `changeSort`. Every other kind treats
 * the argument as an `EditorBgModel` and either applies it at once or first shows a tip dialog,
 * depending on playback and the matting capability read from `editorViewModel`. On the dialog path
 * the background is applied only in the dialog's result block, and the shared
 * `backgroundRemoveBacDialogTips` flag is turned off once the dialog is shown.
 */
package unnamed

import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.PersonMattingCapability
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.dialog.DigitalPersonBackgroundTipDialog
import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment

import kotlinx.coroutines.flow.update

class BackgroundTipLambda(
    private val fragment: BackgroundFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val selectedSort = p as String
                fragment.viewModel.changeSort(selectedSort)
            }
            else -> {
                val it = p as EditorBgModel
            val isProjectPlaying = fragment.editorViewModel.isProjectPlaying()
            var showReminder = fragment.editorViewModel.uiState.value.backgroundRemoveBacDialogTips
            val matchState = fragment.editorViewModel.currentPersonMattingCapability
            // While the project is not playing and matting is still PROCESSING, this is false and
            // the else branch applies the background with no checks.
            if (isProjectPlaying || matchState != PersonMattingCapability.PROCESSING) {
                // Clearing `showReminder` here skips the dialog for this call only, because it is
                // a local copy and the stored uiState flag is left as it was.
                if (!isProjectPlaying && matchState == PersonMattingCapability.TASK_REQUIRED && !fragment.editorViewModel.hasMattingTask()) {
                    showReminder = false
                    toast("检测到数字人存在背景会被遮挡，如需去除请返回数字人像页操作")
                }
                // The dialog is shown only when nothing is playing, the reminder is still enabled,
                // and the capability is TASK_REQUIRED or READY.
                if (!isProjectPlaying && showReminder && setOf(
                        PersonMattingCapability.TASK_REQUIRED,
                        PersonMattingCapability.READY
                    ).contains(matchState)
                ) {
                    // This is read once before the dialog opens, so the result block uses the
                    // value from show time even if it changes while the dialog is up.
                    val targetStream = fragment.editorViewModel.isMattingEnabled()
                    val dialog = DigitalPersonBackgroundTipDialog()
                    dialog.setResultBlock { keepProcessing ->
                        it.processWithMatting = keepProcessing || it.isVideoPre && targetStream
                        fragment.applyBackground(it)
                    }
                    dialog.showWithTag(fragment.childFragmentManager, "tips")
                    // The flag is cleared as soon as the dialog is shown, whatever the user picks,
                    // so later selections skip the dialog.
                    fragment.editorViewModel.mutableUiState.update {
                        it.copy(backgroundRemoveBacDialogTips = false)
                    }
                } else {
                    // Here `processWithMatting` keeps whatever value the model already had.
                    fragment.applyBackground(it)
                }
            } else {
                fragment.applyBackground(it)
            }
            }
        }
    }
}
