/*
 * Bundles up to six captured values and a branch number into one no-argument function; invoke
 * casts the slots back to what that branch expects and runs it. Branch 0 restores audio upload
 * state, branch 1 opens an account-position detail dialog, branches 2 and 3 may show an
 * unshelve-policy or user-guide dialog through DialogTaskManager, and branch 4 resets script state
 * and submits a script. The two secondary constructors fix branch 4 and branch 3, and any other
 * branch number throws.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.entity.home.CustomisedPersonGuide
import com.selretix.chanjing.entity.unshelvepolicy.NotifyExpiringSoonEntity
import com.selretix.chanjing.ext.AccountPositionDialogHelper
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.UploadedFile
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.dialog.UserGuideDialog
import com.selretix.chanjing.ui.fragment.DialogTaskManager
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.home.screen.shouldShowPersonGuide
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.utils.extension.collectExpiringItems
import com.selretix.lib_base.util.MMKVUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The slots are untyped and each branch casts them by position, so a caller must fill them in the
 * order that branch reads them or invoke fails with ClassCastException.
 */
class DialogActionLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val branch: Int,
) : () -> Any? {
    /**
     * Passes state before navigator, so captured4 is the MutableState and captured5 the Navigator,
     * as branch 4 casts them.
     */
    constructor(rp: HotFollowCreateReqRp, video: ReferenceVideo, form: ScriptForm, scriptRp: HotFollowScriptRp, navigator: Navigator, state: MutableState<*>) : this(rp, video, form, scriptRp, state, navigator, 4)

    /**
     * Moves activeState ahead of pendingGuide, so captured3 is activeState, captured4 pendingGuide
     * and captured5 triggerState, the order branch 3 reads.
     */
    constructor(triple: Triple<*, *, *>, activity: FragmentActivity, guide: CustomisedPersonGuide, pendingGuide: MutableState<*>, activeState: State<*>, triggerState: State<*>) : this(triple, activity, guide, activeState, pendingGuide, triggerState, 3)

    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                val model = captured0 as AudioInputViewModel
                val itf = captured1 as GenerateDialogItf
                val node = captured2 as InNode
                val function = captured3 as () -> Unit
                val audioState = captured4 as MutableState<AudioPojo?>
                val uploadState = captured5 as MutableState<UiState<UploadedFile>>
                // trySend does not suspend, and its failure result is ignored here; both state
                // values are read at this moment, so the intent carries a snapshot.
                model.intentChannel.trySend(AudioInputViewModel.UploadIntent.Restore(audioState.value, uploadState.value))
                // Only a non-null selected audio is reported, with the same node.
                audioState.value?.let { itf.onAudioSelected(node, it) }
                function()
                Unit
            }
            1 -> {
                // This branch returns whatever showDetailDialog returns instead of Unit; captured1
                // and captured3 are both bindings of the same type.
                AccountPositionDialogHelper.showDetailDialog(
                    context = captured0 as Context,
                    binding = captured1 as DialogAccountPositionBinding,
                    lifecycleOwner = captured2 as LifecycleOwner,
                    listBinding = captured3 as DialogAccountPositionBinding,
                    dialog = captured4 as BottomSheetDialog,
                    rp = captured5 as CopywritingRp
                )
            }
            2 -> {
                val triple = captured0 as Triple<*, *, *>
                val activity = captured1 as FragmentActivity
                val model = captured2 as UnshelvePolicyViewModel
                val activeState = captured3 as State<*>
                val triggerState = captured4 as State<*>
                val entity = captured5 as NotifyExpiringSoonEntity

                // activeState must hold exactly true and triggerState must still equal the
                // captured triple; a saved FragmentManager state blocks the show, since committing
                // a dialog after that throws IllegalStateException.
                val shouldShow = activeState.value == true &&
                        triggerState.value == triple &&
                        !activity.supportFragmentManager.isStateSaved

                if (shouldShow) {
                    val dialog = UnshelvePolicyDialog()
                    dialog.setPersonData(0, "", "", entity.collectExpiringItems())

                    DialogTaskManager.showDialogFragmentWithAutoDismiss(dialog) {
                        dialog.show(activity.supportFragmentManager, "unshelvePolicyDialog")
                    }
                    // Cleared only on the path that shows the dialog; postValue delivers the null
                    // later on the main thread, not at once.
                    model.mutableNotifyExpiringSoonEntity.postValue(null)
                } else {
                    // Each run makes exactly one DialogTaskManager call, either the show or this
                    // dismissal.
                    DialogTaskManager.onDialogDismissed()
                }
                Unit
            }
            3 -> {
                val triple = captured0 as Triple<*, *, *>
                val activity = captured1 as FragmentActivity
                val model = captured2 as CustomisedPersonGuide
                val activeState = captured3 as State<*>
                val pendingGuide = captured4 as MutableState<Any?>
                val triggerState = captured5 as State<*>

                // Cleared before any check, so it ends null whether or not the guide appears.
                pendingGuide.value = null

                // Adds to the checks of branch 2 a login token and no fragment already under the
                // "showGuidedDialog" tag, so a second guide is not stacked on one already added.
                val shouldShow = activeState.value == true &&
                        triggerState.value == triple &&
                        UserManager.hasToken() &&
                        !activity.supportFragmentManager.isStateSaved &&
                        activity.supportFragmentManager.findFragmentByTag("showGuidedDialog") == null

                if (shouldShow) {
                    // Stored version and timestamp default to 0 and 0L; the casts assume MMKVUtils
                    // returns an Int and a Long for these keys.
                    val shouldShowDialog = shouldShowPersonGuide(model, MMKVUtils.decodeValue(0, "custom_guide_version") as Int, MMKVUtils.decodeValue(0L, "custom_guide") as Long, System.currentTimeMillis())
                    if (shouldShowDialog) {
                        val dialog = UserGuideDialog()
                        dialog.guide = model
                        DialogTaskManager.showDialogFragmentWithAutoDismiss(dialog) {
                            dialog.show(activity.supportFragmentManager, "showGuidedDialog")
                        }
                    } else {
                        // Both refusal paths report onDialogDismissed, as branch 2 does.
                        DialogTaskManager.onDialogDismissed()
                    }
                } else {
                    DialogTaskManager.onDialogDismissed()
                }
                Unit
            }
            4 -> {
                val rp = captured0 as HotFollowCreateReqRp
                val video = captured1 as ReferenceVideo
                val form = captured2 as ScriptForm
                val scriptRp = captured3 as HotFollowScriptRp
                val state = captured4 as MutableState<*>
                val navigator = captured5 as Navigator

                rp.referenceState.value = video
                rp.clampTheme(form)
                // Reset the script state before submitting a new request
                scriptRp.pollingJob?.cancel()
                // The old polling job is cancelled before its fields are wiped, so it stops before
                // task id, title, scenes, progress and error return to empty values.
                scriptRp.pollingJob = null
                scriptRp.cancelLoadingVisuals()
                scriptRp.taskIdState.value = ""
                scriptRp.titleState.value = ""
                scriptRp.scenesState.value = emptyList()
                scriptRp.progressState.value = 0
                scriptRp.errorMessageState.value = ""
                scriptRp.loadingState.value = true
                // Visuals cancelled above restart only after loadingState turns true.
                scriptRp.startLoadingVisuals()
                // The navigator and captured state reach only the first callback; both callbacks
                // are built on scriptRp.
                rp.submitScript(
                    ScriptNavigateAction(scriptRp, 19, navigator, state),
                    ScriptRpAction(scriptRp, 27),
                )
                Unit
            }
            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
    }
}
