/*
 * Runs one of three deferred actions on seven untyped captured values, and mode decides how each
 * slot is cast. Mode 0 opens a draft for editing, mode 1 asks the user to confirm deleting
 * selected drafts, and any other mode loads a matched voice into the oral-creation audio panel.
 * Each slot means something different in each mode, so a caller must fill the slots in the order
 * the chosen branch reads them. A slot of the wrong type fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.showResourceDeleteConfirmDialog
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralMatchedAudio
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelCandidate
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.selretix.chanjing.utils.helper.DownLoadHelper

// Deferred action over seven captured values; mode selects how they are interpreted.
class DeferredActionRunner3(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val seventh: Any?, val mode: Int) : Function0<Unit?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit? = when (mode) {
        0 -> {
            // The slots are not passed in order: the draft comes from seventh, the file manager
            // from third and the material API from second. Check this mapping before adding a
            // caller for mode 0.
            DownLoadHelper.loadDraftForEdit(first as FragmentActivity, third as FetchFileManager, seventh as VideoDraftProject, second as MaterialApi, fourth as LoadingEditVideoRp, fifth as UnshelvePolicyViewModel, sixth as WaterViewModel)
            Unit
        }
        1 -> {
            val activity = first as FragmentActivity
            val state = second as State<*>
            val owner = (state.value as OralDraftListState).owner
            // With no owner in the current draft-list state, no dialog is shown and the branch
            // still returns Unit.
            if (owner != null) {
                val binding = (state.value as OralDraftListState).binding
                activity.showResourceDeleteConfirmDialog(
                    "删除选中草稿与视频？",
                    deleteCallback = DraftDeleteAction(third as ArrayList<*>, fourth as ArrayList<*>, fifth as MineCenterViewModel, sixth as OralDraftListRp, owner, binding, state, seventh as VideoAndDraftViewModel)
                )
            }
            Unit
        }
        else -> {
            val audio = third as OralMatchedAudio
            var unit: Unit? = null
            (first as VideoPositionRp).setAudioUrl(null as String?)
            val transaction = (second as OralCreationRp).panelTransaction
            if (transaction != null) {
                transaction.ensureKind(OralPanelKind.AUDIO)
                val matched = transaction.matchedAudio
                if (matched != null) {
                    // The candidate is built from the transaction's matched audio, but the speed
                    // and the selected pojo below come from the captured audio in the third slot.
                    transaction.candidate = OralPanelCandidate.Audio(matched.audioMan, matched.defaultSpeed, true)
                    (fifth as MutableState<Boolean>).value = true
                    (sixth as MutableFloatState).floatValue = audio.defaultSpeed.toFloat()
                    (seventh as MutableState<Boolean>).value = false
                    (fourth as AudioRp).setSelectedPojo(AudioPojo(audio.audioMan, "人物匹配声音", speed = audio.defaultSpeed))
                    // Only this path sets the result to Unit. On the two failure paths it stays
                    // null unless Errors.fail leaves the method first.
                    unit = Unit
                } else {
                    Errors.fail("当前人物匹配声音尚未加载")
                }
            } else {
                Errors.fail("Required value was null.")
            }
            unit
        }
    }
}
