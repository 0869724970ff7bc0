package unnamed

import android.app.Dialog
import com.airbnb.mvrx.Async
import com.selretix.chanjing.databinding.DialogExchangeCodeBinding
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel

// Two-argument callback; mode selects which body runs.
class ComposeCallbackDispatcher(val mode: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each mode casts p1 and p2 to fixed types, and a mismatched argument throws
     * ClassCastException. The suppression covers the generic Async cast in mode 15.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        10 -> {
            // Modes 10 and 11 have the same body. They return true when isSaving did not change
            // between previous and current.
            val previous = p1 as VideoEditorViewModel.UiState
            val current = p2 as VideoEditorViewModel.UiState
            previous.isSaving == current.isSaving
        }
        11 -> {
            val previous = p1 as VideoEditorViewModel.UiState
            val current = p2 as VideoEditorViewModel.UiState
            previous.isSaving == current.isSaving
        }
        12 -> {
            val previous = p1 as VideoEditorViewModel.UiState
            val current = p2 as VideoEditorViewModel.UiState
            // This returns true when currentScript is equal in both states.
            previous.currentScript == current.currentScript
        }
        14 -> {
            val binding = p1 as DialogExchangeCodeBinding
            val dialog = p2 as Dialog
            // The exchange-code dialog's OK button; no file defines its DialogClickListener and
            // nothing builds this callback with mode 14.
            throw UnsupportedOperationException("mode 14: not dispatched by the app")
        }
        // This returns a new view state with only the pay (order) request replaced. The receiver
        // is not modified.
        15 -> (p1 as VipSubscribeViewState).copy(payRequest = p2 as Async<Any?>)
        // The voice-clone screen's dialog set-ups: VoiceCloneActivity has no such members (nor
        // the bind$2 helpers) and nothing builds this callback with modes 16 to 20.
        16, 17, 18, 19, 20 -> throw UnsupportedOperationException("modes 16-20: not dispatched by the app")
        // material3's WideNavigationRailState saver (library internals).
        else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }
}
