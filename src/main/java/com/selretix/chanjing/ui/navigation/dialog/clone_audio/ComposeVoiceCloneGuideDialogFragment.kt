/*
 * Shows the voice clone guide as a Compose dialog fragment: the route comes from a JSON argument,
 * and the content gets a LazyVideoModel scoped to this fragment. Close, confirm, the back
 * dispatcher and, for dialogs that are not ComponentDialog, the back key all call
 * dismissWithResult. That method posts one empty result to the parent fragment manager and then
 * dismisses.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.nav.VoiceCloneGuideCheck
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogWindowConfig
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import org.koin.compose.viewmodel.koinViewModel

class ComposeVoiceCloneGuideDialogFragment : ComposeDialogFragment<VoiceCloneGuideCheck>() {
    // Keeps the result from being delivered more than once
    private var dismissRequested = false

    override val dialogWindowConfig = ComposeDialogWindowConfig()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as ComponentDialog).onBackPressedDispatcher.addCallback(this@ComposeVoiceCloneGuideDialogFragment, BackPressCallback(this@ComposeVoiceCloneGuideDialogFragment))
        }
    }

    override fun parseNavRoutes(arguments: Bundle): VoiceCloneGuideCheck {
        // A missing nav key argument throws instead of yielding a null route.
        val json = arguments.getString("arg_nav_key_json")
            ?: error("Missing dialog navKey json for ${VoiceCloneGuideCheck::class.simpleName}")
        // A malformed JSON string makes this decode throw, the same as a missing argument.
        return dialogNavKeyJson.decodeFromString(VoiceCloneGuideCheck.serializer(), json)
    }

    @Composable
    override fun Content(fragment: DialogFragment, key: VoiceCloneGuideCheck) {
        val viewModel: LazyVideoModel = koinViewModel(viewModelStoreOwner = fragment)
        // remember keeps one callback object across recompositions rather than making a new one
        // each time.
        val itf = remember {
            object : VoiceCloneGuideDialogItf {
                override fun onClose() {
                    dismissWithResult()
                }

                override fun onConfirm() {
                    dismissWithResult()
                }
            }
        }
        VoiceCloneGuideDialog(key, viewModel, itf)
    }

    /**
     * Every dismissal path ends here; with the flag, a back press followed by a close posts the
     * result only once.
     */
    fun dismissWithResult() {
        if (dismissRequested) return
        dismissRequested = true
        // The bundle is empty, so a listener registered on the parent manager under RESULT_KEY
        // learns only that the dialog closed.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf())
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Dialogs without a back dispatcher handle the back key here
        dialog?.takeIf { it !is ComponentDialog }?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissWithResult()
                true
            } else {
                false
            }
        }
    }

    companion object {
        private const val RESULT_KEY = "compose_voice_clone_guide_dialog_result"
    }
}
