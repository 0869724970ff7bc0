package unnamed

import android.app.Dialog
import android.graphics.Matrix
import android.view.View
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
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
import androidx.compose.ui.platform.ViewLayer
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
        // Modes 0 and 1 expect a PathComponent and modes 2 to 9 a GroupComponent. Because p2 is
        // cast to a nullable type, a null p2 passes the cast.
        0 -> h(p1 as PathComponent, p2 as Float?)
        1 -> a(p1 as PathComponent, p2 as StrokeJoin?)
        2 -> d(p1 as GroupComponent, p2 as String?)
        3 -> g(p1 as GroupComponent, p2 as Float?)
        4 -> n(p1 as GroupComponent, p2 as Float?)
        5 -> c(p1 as GroupComponent, p2 as Float?)
        6 -> f(p1 as GroupComponent, p2 as Float?)
        7 -> x(p1 as GroupComponent, p2 as Float?)
        8 -> r(p1 as GroupComponent, p2 as Float?)
        9 -> j(p1 as GroupComponent, p2 as Float?)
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
        13 -> ViewLayer.a(p1 as View, p2 as Matrix)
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
