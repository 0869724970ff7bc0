package unnamed

import android.app.Dialog
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.vector.a
import androidx.compose.ui.graphics.vector.c
import androidx.compose.ui.graphics.vector.d
import androidx.compose.ui.graphics.vector.f
import androidx.compose.ui.graphics.vector.g
import androidx.compose.ui.graphics.vector.h
import androidx.compose.ui.graphics.vector.j
import androidx.compose.ui.graphics.vector.n
import androidx.compose.ui.graphics.vector.r
import androidx.compose.ui.graphics.vector.x
import com.airbnb.mvrx.Async
import com.selretix.chanjing.databinding.DialogAlertBinding
import com.selretix.chanjing.databinding.DialogExchangeCodeBinding
import com.selretix.chanjing.databinding.DialogRecordingCloneFailBinding
import com.selretix.chanjing.databinding.DialogRecordingDurationInvalidBinding
import com.selretix.chanjing.databinding.DialogRecordingQualityPoorBinding
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ext.ui.`VoiceCloneActivity$bind$2`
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
            // The OK button's listener is bound to this dialog, and the branch returns Unit.
            binding.tvOk.setOnClickListener(DialogClickListener(dialog, 8))
            Unit
        }
        // This returns a new view state with only orderRequest replaced. The receiver is not
        // modified.
        15 -> (p1 as VipSubscribeViewState).copy(orderRequest = p2 as Async<Nothing>)
        16 -> VoiceCloneActivity.setUpDurationInvalidDialog(p1 as DialogRecordingDurationInvalidBinding, p2 as Dialog)
        17 -> VoiceCloneActivity.setUpQualityPoorDialog(p1 as DialogRecordingQualityPoorBinding, p2 as Dialog)
        18 -> VoiceCloneActivity.setUpCloneFailDialog(p1 as DialogRecordingCloneFailBinding, p2 as Dialog)
        19 -> `VoiceCloneActivity$bind$2`.setUpAlertDialog(p1 as DialogAlertBinding, p2 as Dialog)
        20 -> `VoiceCloneActivity$bind$2`.initAlertDialog(p1 as DialogAlertBinding, p2 as Dialog)
        else -> WideNavigationRailStateImpl.Companion.a(p1 as SaverScope, p2 as WideNavigationRailState)
    }
}
