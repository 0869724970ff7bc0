/*
 * Runs one of several zero-argument actions chosen by caseIndex. Each action reads up to four
 * captured values, first to fourth, through unchecked casts whose meaning differs per branch. Most
 * branches update Compose MutableState flags and call into a view model, repository or navigator.
 * Case 1 is a check rather than an action: it returns whether the oral-creation session is still
 * the captured one and still matches a speech identity, and any failure counts as false. Any index
 * without a branch of its own, such as 0, 6 or 9, falls through to the audio-parameter branch.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.saveInputValue
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.TextInputViewModel
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioParamsDialogItf
import com.selretix.chanjing.ui.navigation.mine.BatchManagerState
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSpeechIdentity
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSession
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageExitRisk
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

// Multi-case thunk — switch on caseIndex
class MultiCaseThunk(
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            1 -> {
      val rp = second as OralCreationRp
      val sessionBefore = third as OralSession?
      val identity = fourth as OralSpeechIdentity
      // runCatching turns any exception from ensureAccountUnchanged or requireNotNull into false,
      // so these cases read as a stale session.
      runCatching {
        rp.ensureAccountUnchanged()
        val updatedSession = rp.currentSession
        // The comparison is by reference, so a replaced session fails even if it is equal. Because
        // && short-circuits, requireNotNull only runs when both sessions are the same reference;
        // if both are null, it throws and the result is false.
        updatedSession === sessionBefore &&
            OralSpeechIdentity.fromDraftSnapshot(requireNotNull(updatedSession).currentSnapshot()) ==
            identity
      }.getOrDefault(false)
    }
            2 -> {
                // DigitalHumanRp has no confirmPendingScript; nothing builds this lambda with kind 2.
                throw UnsupportedOperationException("kind 2: not dispatched by the app")
    }
            3 -> {
      val rp = first as OralCreationRp
      val previousViewState = second as MutableState<Any?>
      val wasTtsCreationVisible = third as MutableState<Boolean?>
      val shouldShowNoNetworkDialog = fourth as MutableState<Boolean?>
      // The three local flags are reset before clearViewState: the previous view state is dropped,
      // TTS visibility is cleared and the no-network dialog is requested.
      previousViewState.value = null
      wasTtsCreationVisible.value = false
      shouldShowNoNetworkDialog.value = true
      rp.clearViewState()
      Unit
    }
            4 -> {
      val view = first as View
      val onScrollChangedListener = second as ViewTreeObserver.OnScrollChangedListener
      val onLayoutChangeListener = third as View.OnLayoutChangeListener
      val onAttachStateChangeListener = fourth as View.OnAttachStateChangeListener
      // Removal needs the exact listener objects that were registered, which is why all three are
      // captured.
      view.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
      view.removeOnLayoutChangeListener(onLayoutChangeListener)
      view.removeOnAttachStateChangeListener(onAttachStateChangeListener)
      Unit
    }
            5 -> {
                // AigcPublishActions has no controller or onDismiss; nothing builds this lambda with kind 5.
                throw UnsupportedOperationException("kind 5: not dispatched by the app")
    }
            7 -> {
      val vm = first as MineCenterViewModel
      val viewModel = second as VideoAndDraftViewModel
      val batchState = third as State<BatchManagerState>
      val draftUiState = fourth as State<VideoAndDraftViewModel.WorkUiState>
      // The selected ids are read first, so the deletion uses the selection as it stood when the
      // action ran.
      val currentSelection = batchState.value.selectedVideoIds
      vm.setBatchMode(false)
      // This throws NullPointerException while the draft list is null. A selected id with no
      // matching draft is skipped by the filter.
      val draftList = draftUiState.value.list!!
      val list = draftList.filter { item -> currentSelection.contains(item.id) }
      viewModel.deleteWorks(list)
      Unit
    }
            8 -> {
      val list = first as MyScriptViewModel
      val script = second as MyScriptEntity
      val isShowingMyScriptContent = third as MutableState<Boolean?>
      val contentText = fourth as MutableState<String?>
      // Enters edit mode and shows the content panel, prefilled with the script's text.
      list.setEditMode(true)
      isShowingMyScriptContent.value = true
      contentText.value = script.text
      Unit
    }
            10 -> {
      val currentStep = first as TextImageExitRisk
      val rp = second as TextImageCustomPersonRp
      val navigator = third as Navigator
      val showExitConfirmDialog = fourth as MutableState<Boolean?>
      // With no exit risk, the pending plan is released and the screen pops at once. Any other
      // risk only raises the confirmation dialog and does not navigate.
      when (currentStep) {
        TextImageExitRisk.None -> {
          rp.releasePendingPlan(null)
          navigator.goBack()
        }
        else -> showExitConfirmDialog.value = true
      }
      Unit
    }
            11 -> {
      val textInputViewModel = first as TextInputViewModel
      val currentValue = second as String
      val vm = third as ComfyuiRp
      val node = fourth as InNode
      // All entries equal to currentValue are dropped before a random pick. If nothing
      // remains, currentValue is saved unchanged.
      val newValue = textInputViewModel.inputNode.tryValue
        .filter { it != currentValue }
        .randomOrNull()
        ?: currentValue
      // For example, with tryValue [a, b, a] and current value a, the filter leaves [b], so b is
      // saved. With [a] alone, a is saved again.
      saveInputValue(rp = vm, viewModel = textInputViewModel, node = node, text = newValue)
      Unit
    }
            else -> {
      val params = first as AudioParamsDialogItf
      val speed = second as MutableFloatState
      val pitch = third as MutableFloatState
      val volume = fourth as MutableIntState
      // The three values are read when the thunk runs, not when it was built, and are pushed
      // together in one call.
      params.onParamsChange(
        speed = speed.floatValue,
        pitch = pitch.floatValue,
        volume = volume.intValue,
      )
      Unit
    }
        }
    }
}
