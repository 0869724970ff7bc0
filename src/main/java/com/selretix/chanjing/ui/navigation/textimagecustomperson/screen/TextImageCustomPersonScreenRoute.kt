/*
 * Renders the text-and-image custom digital-human page and connects its UI to rp's state and
 * actions. State is collected from rp.state with lifecycle awareness. An authorization request
 * flagged in that state is claimed under rp.lock before face authorization starts, and its result
 * goes back through rp.onAuthorizationDone. A model chosen on another screen returns through a
 * ResultEffect keyed by a saved request key. Back presses become an exit-risk check that either
 * leaves at once or asks first, and resume and pause set rp.active.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation3.runtime.result.ResultEffect
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.nav.AigcHistory
import com.selretix.chanjing.ext.文图定制数字人页面曝光
import com.selretix.chanjing.ext.文图定制数字人页返回弹窗曝光
import com.selretix.chanjing.ui.common.components.ConfirmDialog
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.navigation.aigc.components.CreationCostEffect
import com.selretix.chanjing.ui.navigation.faceauthorization.components.ImageMatchFailureDialog
import com.selretix.chanjing.ui.navigation.faceauthorization.components.ImageReplacementRequiredDialog
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationActivity
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.buildReportData
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageExitRisk
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.planMatchesState
import kotlinx.coroutines.flow.update
import org.koin.compose.viewmodel.koinViewModel
import unnamed.ActivityBoundAction
import unnamed.ResultKeyFactory
import unnamed.SharedBoundsTransform
import unnamed.StyleToggleAction
import unnamed.TaggedBranchFunction0
import unnamed.UriPermissionCallback

private val borderColor = Color(0xFF171B22)

private val labelColor = Color(0xFFF7F8FA)

private val actionTextColor = Color(0xFF77B7FF)

private val accentColor = Color(0xFFD3433E)


@OptIn(ExperimentalMaterial3Api::class)
private val allowedSheetValues = setOf(SheetValue.Hidden, SheetValue.Expanded)

private val aspectRatioRegex = Regex("""(\d+(?:\.\d+)?)\s*[:/xX]\s*(\d+(?:\.\d+)?)""")

private val boundsTransform = SharedBoundsTransform(5)

@Composable
fun TextImageCustomPersonScreen(
    rp: TextImageCustomPersonRp = koinViewModel(),
    embedded: Boolean = false,
) {
    // Keeps the State holder as well as its delegated value, because several remembered actions
    // below take the holder itself.
    val stateHolder = rp.state.collectAsStateWithLifecycle()
    val state by stateHolder
    CreationCostEffect(rp.costGate, buildReportData("文图数字人"))
    val navigator = localNavController.current
    // The page must be hosted in a FragmentActivity; with any other host, or none, this cast
    // throws.
    val activity = LocalActivity.current as FragmentActivity
    val authorizationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        // Any result code other than RESULT_OK, a back press included, counts as not authorized.
        remember(rp) { { result: ActivityResult -> rp.onAuthorizationDone(result.resultCode == Activity.RESULT_OK) } },
    )
    // Restarts whenever authorizationRequestId changes; a null id returns at once.
    LaunchedEffect(state.authorizationRequestId) {
        val requestId = state.authorizationRequestId ?: return@LaunchedEffect
        // The checks and the clearing of the id run together under rp.lock, so a request is
        // claimed at most once. It is claimed only if a plan exists, the id still equals the
        // current one, rp.isPlanOwner(plan) holds and planMatchesState agrees; otherwise the id
        // stays and nothing launches.
        val requestReady = synchronized(rp.lock) {
            val plan = rp.authorizationPlan ?: return@synchronized false
            if (
                rp.mutableState.value.authorizationRequestId != requestId ||
                !rp.isPlanOwner(plan)
            ) {
                return@synchronized false
            }
            if (!planMatchesState(plan, rp.mutableState.value)) {
                return@synchronized false
            }
            // Clearing the id before launching restarts this effect with null, which returns
            // without launching a second time.
            rp.mutableState.update { it.copy(authorizationRequestId = null) }
            true
        }
        if (requestReady) {
            // SINGLE_TOP with REORDER_TO_FRONT brings an existing FaceAuthorizationActivity in the
            // task forward instead of stacking another.
            authorizationLauncher.launch(
                Intent(activity, FaceAuthorizationActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                    ),
            )
        }
    }
    // Saved across recreation, so a model result that arrives afterwards still matches this key.
    val modelPickerRequest: String = rememberSaveable(init = ResultKeyFactory(12))
    ResultEffect(modelPickerRequest) { model: AigcModel ->
        val requiredModel = rp.mutableState.value.models.firstOrNull { it.model.id == model.id }
        if (requiredModel == null) {
            rp.pendingModelId = model.id
            rp.showMessage("模型信息已更新，正在重新加载")
            rp.loadModels(true)
        } else {
            rp.selectModel(requiredModel)
        }
    }
    // Submitting wins. An Accepted phase whose taskId is in no slot yet counts as Running, as does
    // any slot whose task is null or has status 1. Everything else is None. Example: Accepted with
    // task "a" while the only slot holds "b" gives Running.
    val exitRisk = when {
        state.submissionPhase is TextImageSubmissionPhase.Submitting ->
            TextImageExitRisk.Submitting
        state.submissionPhase is TextImageSubmissionPhase.Accepted &&
            state.taskSlots.none {
                // state is a delegated property, so the earlier is-check does not smart-cast
                // inside this lambda; the cast repeats it.
                it.taskId == (state.submissionPhase as TextImageSubmissionPhase.Accepted).taskId
            } -> TextImageExitRisk.Running
        state.taskSlots.any { it.task == null || it.task.status == 1 } ->
            TextImageExitRisk.Running
        else -> TextImageExitRisk.None
    }
    // Plain remember, so a pending confirmation is not kept across recreation; the State object
    // also goes to the dialog's confirm action.
    val exitConfirmationState = remember { mutableStateOf(false) }
    var exitConfirmationRequested by exitConfirmationState
    // The dialog shows only while a confirmation is requested and some risk remains.
    val showExitConfirm = exitConfirmationRequested && exitRisk != TextImageExitRisk.None
    LaunchedEffect(Unit) {
        reportEvent(文图定制数字人页面曝光)
    }
    LaunchedEffect(exitRisk) {
        // Drops the request once the risk ends, so a later risk does not open the dialog unasked.
        if (exitRisk == TextImageExitRisk.None) exitConfirmationRequested = false
    }
    // With no risk, rp.onExit(null) runs before navigating back; otherwise only the confirmation
    // is requested.
    fun requestBack() {
        if (exitRisk == TextImageExitRisk.None) {
            rp.onExit(null)
            navigator.goBack()
        } else {
            exitConfirmationRequested = true
        }
    }
    // Disabled while settings or the exit dialog are open, so back presses there do not go through
    // requestBack.
    BackHandler(enabled = !state.settingsOpen && !showExitConfirm) { requestBack() }
    // A cancelled pick gives a null Uri, which is dropped before the callback.
    val pickReferenceImage = rememberMediaPickAction(
        MediaPickKind.Image,
        remember(activity, rp) { UriPermissionCallback(rp, activity, 0).let { pick -> { uri: Uri? -> uri?.let { pick.invoke(it) }; Unit } } },
    )
    val pickReferenceImageForMatch = rememberMediaPickAction(
        MediaPickKind.Image,
        remember(activity, rp) { UriPermissionCallback(rp, activity, 1).let { pick -> { uri: Uri? -> uri?.let { pick.invoke(it) }; Unit } } },
    )
    // Shown while a match failure is set: it can pick again, continue authorization or clear it.
    state.imageMatchFailure?.let { failure ->
        val retryPick = remember(rp, stateHolder, pickReferenceImageForMatch, pickReferenceImage) {
            StyleToggleAction(
                rp,
                pickReferenceImageForMatch,
                pickReferenceImage,
                stateHolder,
                0,
            )
        }
        ImageMatchFailureDialog(
            failure,
            retryPick,
            rp::continueAuthorization,
            remember(rp) { { rp.clearAuthorization(); Unit } },
        )
    }
    // Shown while a replacement is required: unlike the match failure, it has no continue, only a
    // new pick or clearing.
    state.imageReplacementFailure?.let { failure ->
        val retryPick = remember(rp, stateHolder, pickReferenceImageForMatch, pickReferenceImage) {
            StyleToggleAction(
                rp,
                pickReferenceImageForMatch,
                pickReferenceImage,
                stateHolder,
                1,
            )
        }
        ImageReplacementRequiredDialog(
            failure,
            retryPick,
            remember(rp) { { rp.clearAuthorization(); Unit } },
        )
    }
    LifecycleEventEffect(
        Lifecycle.Event.ON_RESUME,
        // The page counts as active while resumed; polling of its tasks resumes with it.
        onEvent = remember(rp) { { rp.active = true; rp.ensurePolling() } },
    )
    // Pausing only clears active; nothing here stops polling.
    LifecycleEventEffect(
        Lifecycle.Event.ON_PAUSE,
        onEvent = remember(rp) { { rp.active = false } },
    )
    // Disposal runs when the screen leaves composition or rp changes, and is set up again for the
    // new rp.
    DisposableEffect(rp) { ReleasePlanOnDispose(rp) }
    // Callbacks are passed by position, so their order must follow the page's parameter list.
    TextImageCustomPersonPage(
        state,
        ::requestBack,
        // The history icon opens the creation history (after login), where earlier images can
        // also be made into a digital human.
        remember(activity, navigator) {
            { activity.checkLoginAndDo { navigator.navigate(AigcHistory) } }
        },
        rp::consumeCoachmark,
        rp::updatePrompt,
        // A style reference goes through the picker that sets STYLE, any other through the
        // APPEARANCE one.
        remember(pickReferenceImage, pickReferenceImageForMatch) {
            { kind: ReferenceKind ->
                if (kind == ReferenceKind.STYLE) pickReferenceImageForMatch() else pickReferenceImage()
            }
        },
        rp::clearReference,
        rp::openSettings,
        remember(rp, activity) { ActivityBoundAction(rp, activity, 5) },
        rp::retryCommittedPrice,
        rp::retryModels,
        rp::retryPromptReview,
        // A generated image goes on to the image custom-person flow; embedded in oral creation,
        // that flow returns there.
        remember(navigator, embedded) {
            { image: String -> navigator.navigate(ImageCustomPersonFlow(image, returnToOral = embedded)) }
        },
        rp::continueAuthorization,
    )
    // The model picker action gets modelPickerRequest, so a chosen model comes back to the
    // ResultEffect above.
    if (state.settingsOpen) {
        CreationSettingsDialog(
            state,
            remember(navigator, modelPickerRequest, stateHolder) {
                TaggedBranchFunction0(navigator, 27, modelPickerRequest, stateHolder)
            },
            rp::updateDraftParam,
            rp::retryDraftPrice,
            rp::dismissSettings,
            rp::confirmSettings,
        )
    }
    // submitting picks the message pair; every other risk that reaches here is Running and uses
    // the generation wording.
    if (showExitConfirm) {
        val submitting = exitRisk == TextImageExitRisk.Submitting
        // Keyed on Unit inside the if, so the exposure event fires each time the dialog enters
        // composition.
        LaunchedEffect(Unit) {
            reportEvent(文图定制数字人页返回弹窗曝光)
        }
        ConfirmDialog(
            if (submitting) {
                "任务正在提交，您确定退出吗？"
            } else {
                "形象生成中，您确定退出吗？"
            },
            if (submitting) {
                "退出后，提交结果可能需要稍后在「历史创作」中确认。"
            } else {
                "退出后，您可以在「历史创作」中找到。"
            },
            "确认",
            "取消",
            remember(rp, navigator) {
                // The confirm action is given the confirmation state, rp and navigator.
                TaggedBranchFunction0(exitConfirmationState, 28, rp, navigator)
            },
            // Cancel and dismiss both just close the dialog.
            { exitConfirmationRequested = false },
            { exitConfirmationRequested = false },
        )
    }
}
