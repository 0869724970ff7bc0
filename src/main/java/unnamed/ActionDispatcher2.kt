/*
 * Packs a numeric action id and five untyped slots into one zero-argument function object, so a
 * single class can stand in for many different UI callbacks. Each secondary constructor either
 * fixes the id or takes it from the caller, and places its arguments into the slots in its own
 * order. When invoke runs, it switches on the id, casts each slot back to the type that branch
 * expects, and then acts through the passed-in states, view models, repositories and navigator.
 * Most branches return Unit, but some return a pixel value or a Result, so callers that use the
 * return value must know which id they built.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.不同创作工具点击重新编辑再次生成等按钮
import com.selretix.chanjing.nav.AigcDisclaimerCheck
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.nav.OralAi
import com.selretix.chanjing.nav.OralCreation
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.home.scroll.pinnedIndex
import com.selretix.chanjing.ui.navigation.home.scroll.scrollProgress
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.material.human.HumanDetailOpenAction
import com.selretix.chanjing.ui.navigation.material.human.PubHumanDetailBottomDialog
import com.selretix.chanjing.ui.navigation.mine.BatchManagerState
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import com.tonyodev.fetch2.Status

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The primary constructor's slot order is actionId, first, second, third, extra, fourth, so extra
 * comes before fourth. Because the class implements () -> Any?, an instance can be passed anywhere
 * a no-argument callback is expected. Slot types are checked only by the casts inside invoke, so a
 * slot holding the wrong type throws ClassCastException only when the action is invoked, not when
 * it is built.
 */
class ActionDispatcher2 private constructor(
    @JvmField val actionId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val extra: Any?,
    @JvmField val fourth: Any?,
) : () -> Any? {

    /**
     * Fixes id 15 and places state in first, rp in second, the tooltip flag in third, sw in extra
     * and the enable flag in fourth, which is the order branch 15 reads them back.
     */
    constructor(
        showPubHumanPreviewToolTip: MutableState<Boolean>,
        showPubHumanPreviewToolTipEnable: MutableState<Boolean>,
        rp: OralCreationRp,
        state: OralCreationViewState,
        sw: String?,
    ) : this(15, state, rp, showPubHumanPreviewToolTip, sw, showPubHumanPreviewToolTipEnable)

    /**
     * Fixes id 14 and places the RowScope in second, a slot that branch 14 never reads. The
     * navigator goes into fourth and appInfo into extra.
     */
    constructor(
        focusManager: FocusManager,
        instance: RowScope,
        rp: OralCreationRp,
        navigator: Navigator,
        appInfo: String,
    ) : this(14, focusManager, instance, rp, appInfo, navigator)

    /**
     * The caller supplies the id; branches 12 and 7 use this shape. They read density from first,
     * state from fourth, state1 from extra, state2 from second and state3 from third.
     */
    constructor(
        density: Density,
        state: State<*>,
        state1: State<*>,
        state2: State<*>,
        state3: State<*>,
        actionId: Int,
    ) : this(actionId, density, state2, state3, state1, state)

    /**
     * Fixes id 1 and places layout, function0, properties, resume and containerSize into first,
     * second, third, extra and fourth, in that order.
     */
    constructor(
        layout: Any?,
        function0: Function0<Unit>?,
        properties: PopupProperties?,
        resume: String?,
        containerSize: LayoutDirection?,
    ) : this(1, layout, function0, properties, resume, containerSize)

    /**
     * Fixes id 9 and swaps the two strings: paramsJson goes into second and s into extra. Branch 9
     * then hands them to the preview callback in the order s, paramsJson.
     */
    constructor(
        btn: ComfyTask.ComfyBtn?,
        displayType: TaskPreviewItf,
        s: String,
        paramsJson: String,
        comfyTask: ComfyTask,
    ) : this(9, btn, paramsJson, displayType, s, comfyTask)

    /**
     * The caller supplies the id. The navigator lands in second and appInfo in extra, which
     * matches branches that read a Navigator from second and a String from extra, such as 11.
     */
    constructor(
        target: Any?,
        navigator: Navigator,
        appInfo: String,
        primaryState: State<*>,
        secondaryState: State<*>,
        actionId: Int,
    ) : this(actionId, target, navigator, secondaryState, appInfo, primaryState)

    /**
     * Places argument in extra and the MutableState in third, so a branch that writes a state
     * finds it in third.
     */
    constructor(
        target: Any?,
        argument: Any?,
        secondArgument: Any?,
        lastArgument: Any?,
        state: MutableState<*>,
        actionId: Int,
    ) : this(actionId, target, secondArgument, state, argument, lastArgument)

    /**
     * This is the general form: target goes into first, argument into extra, and the second, third
     * and last arguments into second, third and fourth.
     */
    constructor(
        target: Any?,
        argument: Any?,
        secondArgument: Any?,
        thirdArgument: Any?,
        lastArgument: Any?,
        actionId: Int,
    ) : this(actionId, target, secondArgument, thirdArgument, argument, lastArgument)

    /**
     * Fixes id 4. The callback holder goes into second, doAfterFetchAction into third, statusResId
     * into extra and the file into fourth. The scope in first is never read by branch 4.
     */
    constructor(
        scope: CoroutineScope,
        reqIfPublicHuman: Ref.ObjectRef<Function3<Status, Int, String, Unit>?>,
        statusResId: String,
        doAfterFetchAction: () -> Any?,
        rec: File,
    ) : this(4, scope, reqIfPublicHuman, doAfterFetchAction, statusResId, rec)

    /**
     * Returns Unit for most ids and a Float pixel value for 12 and 7. Id 4 returns the Result of
     * its runCatching block, and id 18 always throws.
     */
    override fun invoke(): Any? {
        return when (actionId) {
            3 -> run {
                val reqInfo = first as PublicSelection
                val onSuccess = extra as DigitalHumanRp
                val resolved = second as DigitalHumanListItem
                val selectFormula = fourth as List<*>
                val onDigitalHumanSourceRetry = third as MutableState<DigitalHumanListItem?>
                // Clears the pending retry item before reporting the favorite click.
                onDigitalHumanSourceRetry.value = null
                val spuId = reqInfo.spuId
                // A selection with an spuId is reported as an SPU favorite; otherwise its skuId is
                // reported as a SKU favorite. Both calls pass the size of the list in fourth and
                // the item's name, and the cast to EditorFavorite throws for any other item kind.
                if (spuId != null) {
                    onSuccess.onFavoriteSpuClick(selectFormula.size, spuId, (resolved as DigitalHumanListItem.EditorFavorite).name)
                } else {
                    onSuccess.onFavoriteSkuClick(selectFormula.size, reqInfo.skuId, (resolved as DigitalHumanListItem.EditorFavorite).name)
                }
                Unit
            }

            // 18 is compose-foundation's StyleOuterNode lambda, merged in by R8; only that library
            // constructs it, and it carries its own copy.
            18 -> throw UnsupportedOperationException("foundation StyleOuterNode lambda")

            // Computes a height in pixels for a logged-in user from two flags and sometimes writes
            // a matching bottom padding. For example, with heightDp false and showAiAvatarAlways
            // true, the padding becomes 300.dp and the result is 368.dp; at density 2 that returns
            // 736f.
            12 -> run {
                val bundle = first as Density
                val bundle1 = fourth as State<UserInfoData>
                val heightDp = extra as State<Boolean>
                val showAiAvatarAlways = second as State<Boolean>
                val outerBottomPadding = third as MutableState<Dp>
                val userInfo = bundle1.value
                // When the avatar flag is false, the padding state is left untouched and only the
                // smaller height (293.dp or 218.dp) is returned.
                if (userInfo.isLogin) {
                    with(bundle) {
                        (if (!heightDp.value) {
                            if (showAiAvatarAlways.value) {
                                outerBottomPadding.value = 300.dp
                                368.dp
                            } else 293.dp
                        } else {
                            if (showAiAvatarAlways.value) {
                                outerBottomPadding.value = 225.dp
                                293.dp
                            } else 218.dp
                        }).toPx()
                    }
                } else with(bundle) { 300.dp.toPx() }
            }

            17 -> run {
                val onBack = first as PubHumanDetailBottomDialog
                val editorDPModel = extra as CoroutineScope
                val humanState = second as PubHumanViewModel
                val publicHumanDetailPanelVisible = fourth as EditorDPModel
                val showPublicHumanDetailPanel = third as MutableState<EditorDPModel?>
                // With no activity attached, the click is silently ignored. Otherwise the detail
                // panel opens only after the login check passes.
                val activity = onBack.activity
                if (activity != null) {
                    activity.checkLoginAndDo { HumanDetailOpenAction(editorDPModel, humanState, publicHumanDetailPanelVisible, showPublicHumanDetailPanel).invoke() }
                }
                Unit
            }

            11 -> run {
                val pendingAfterDisclaimerSigned = first as AigcReEditAction
                val segInfoAndShowRecording = second as Navigator
                val appInfo = extra as String
                val aigcAgreeDisclaimer = fourth as State<UserState>
                val pendingAigcContinueAfterDisclaimer = third as MutableState<AigcReEditAction?>
                // If the disclaimer is not yet agreed, the action is parked in the pending state
                // and the disclaimer screen is opened, so it can be resumed after signing. If the
                // disclaimer is already agreed, the action runs at once.
                if (!aigcAgreeDisclaimer.value.aigcAgreeDisclaimer) {
                    pendingAigcContinueAfterDisclaimer.value = pendingAfterDisclaimerSigned
                    segInfoAndShowRecording.navigate(AigcDisclaimerCheck(appInfo))
                } else {
                    pendingAfterDisclaimerSigned.invoke()
                }
                Unit
            }

            0 -> run {
                val onSaveSuccess = first as AigcMediaItf
                val targetAiPageId = extra as String
                val appInfo = second as String
                val saveNameConfirmDialogVisible = third as MutableState<Boolean>
                val saveNameEdittingAiPageId = fourth as State<Number>
                // Hides the naming dialog before reporting success. The page id state holds a
                // Number, so both Int and Long values are accepted through toLong.
                saveNameConfirmDialogVisible.value = false
                onSaveSuccess.onSaveSuccess(saveNameEdittingAiPageId.value.toLong(), targetAiPageId, appInfo)
                Unit
            }

            4 -> run {
                val reqIfPublicHuman = second as Ref.ObjectRef<Function3<Status, Int, String, Unit>?>
                val statusResId = extra as String
                val doAfterFetchAction = third as () -> Any?
                val rec = fourth as File
                // Any exception is printed and kept in the returned Result. A throw at one step
                // skips the steps after it, so the callback reset, the follow-up action or the
                // file deletion may not happen.
                kotlin.runCatching {
                    // Reports a FAILED status with progress 0 and statusResId to any pending
                    // callback. The holder is then cleared so this path cannot report the same
                    // callback twice.
                    reqIfPublicHuman.element?.invoke(
                        Status.FAILED, 0, statusResId
                    )
                    reqIfPublicHuman.element = null
                    doAfterFetchAction.invoke()
                    rec.delete()
                }.also {
                    it.exceptionOrNull()?.printStackTrace()
                }
            }

            7 -> run {
                val showWindowInset = first as Density
                val aiButtonVisible = fourth as State<VideoAndDraftViewModel.WorkUiState>
                val userShowcaseVisible = extra as State<*>
                val videoRecordsItem = second as State<Boolean>
                val videoShowcaseItem = third as State<Number>
                val aiButtonVisible1 = aiButtonVisible.value
                val userShowcaseVisible1 = pinnedIndex(userShowcaseVisible)
                val videoRecordsItem1 = videoRecordsItem.value
                // Logs the three inputs on every call, so this fires each time the value is read.
                Log.d("StateDebug", "videoState: $aiButtonVisible1, pinnedIndex: $userShowcaseVisible1, hasVideoShowcase: $videoRecordsItem1")
                // The scroll range depends on whether a video showcase exists: 165.dp to 220.dp if
                // it does, 107.dp to 162.dp if not. At density 3 with a showcase, that is 495f to
                // 660f, and the current scroll value is mapped into this range.
                val startPx = with(showWindowInset) { (if (videoRecordsItem.value) 165.dp else 107.dp).toPx() }
                val endPx = with(showWindowInset) { (if (videoRecordsItem.value) 220.dp else 162.dp).toPx() }
                scrollProgress(videoShowcaseItem.value.toFloat(), startPx, endPx)
            }

            15 -> run {
                val sw = extra as String?
                val state = first as OralCreationViewState
                val rp = second as OralCreationRp
                val showPubHumanPreviewToolTip = third as MutableState<Boolean>
                val showPubHumanPreviewToolTipEnable = fourth as MutableState<Boolean>
                // A non-null sw toggles the tooltip, and switching it on also turns off the enable
                // flag. A null sw instead stops a busy preview by clearing the session, or starts
                // a new one.
                if (sw != null) {
                    showPubHumanPreviewToolTip.value = showPubHumanPreviewToolTip.value.not()
                    if (showPubHumanPreviewToolTip.value) {
                        showPubHumanPreviewToolTipEnable.value = false
                    }
                } else if (state.previewBusy) rp.clearSession() else rp.startPreview()
                Unit
            }

            9 -> run {
                val btn = first as ComfyTask.ComfyBtn?
                val displayType = third as TaskPreviewItf
                val s = extra as String
                val paramsJson = second as String
                val comfyTask = fourth as ComfyTask
                // Without a button, the preview switches to this task; with a button, only the
                // loading indicator is raised.
                if (btn == null) {
                    displayType.onPreviewTaskChanged(s, paramsJson, comfyTask)
                } else {
                    displayType.onLoadingChanged(true)
                }
                Unit
            }

            10 -> run {
                val xface = first as TaskPreviewItf
                val s = extra as String
                val paramsJson = second as String
                val comfyTask = fourth as ComfyTask
                val roundState = third as MutableState<Boolean>
                // Resets the flag before switching the preview to the given task.
                roundState.value = false
                xface.onPreviewTaskChanged(s, paramsJson, comfyTask)
                Unit
            }

            14 -> run {
                val focusManager = first as FocusManager
                val rp = third as OralCreationRp
                val segInfoAndShowRecording = fourth as Navigator
                val appInfo = extra as String
                // Forces focus off the current field, dismissing the keyboard, before the screen
                // is left.
                focusManager.clearFocus(true)
                // currentAiBinding may throw. On success, the AI script screen opens with the
                // binding; on failure, the error message is shown, or a fixed fallback text when
                // the message is null.
                runCatching { rp.currentAiBinding() }.onSuccess { binding ->
                    segInfoAndShowRecording.navigate(
                        OralAi(binding, appInfo)
                    )
                }.onFailure { err ->
                    rp.showError(err.message ?: "无法打开AI写脚本")
                }
                Unit
            }

            16 -> run {
                val dlg = first as MineCenterViewModel
                val row = extra as OralLocalDraftRow
                val st = second as OralDraftListRp
                val segInfoAndShowRecording = third as Navigator
                val rp = fourth as State<BatchManagerState>
                // In batch mode a tap toggles the row's id in the selection. For example, with {a,
                // b} selected, tapping row a leaves {b}, and tapping row c gives {a, b, c}.
                if (rp.value.inBatchMode) {
                    val s = rp.value.selectedVideoIds
                    val selectionId = row.selectionId
                    dlg.updateSelectedVoices(
                        if (s.contains(selectionId)) s - selectionId else s + selectionId,
                    )
                } else if (row.issue != null) {
                    st.setMessage(row.issue!!)
                } else {
                    segInfoAndShowRecording.navigate(
                        OralCreation(
                            userId = row.owner.userId,
                            spaceId = row.owner.spaceId,
                            draftId = row.draftId,
                        )
                    )
                }
                Unit
            }

            6 -> run {
                val context = first as FragmentActivity
                val homeViewModel = extra as HomeViewModel
                val imageCustomPersonEntryRp = second as ImageCustomPersonEntryRp
                val homeEntryRp = third as HomeEntryRp
                val selectedTabIndex = fourth as State<*>
                // Runs the id-21 switchable action only after the login check, labelled with the
                // given text, lets it through.
                context.checkLoginAndDo("定制数字人") {
                    SwitchableAction(homeViewModel, imageCustomPersonEntryRp, homeEntryRp, selectedTabIndex, 21).invoke()
                }
                Unit
            }
            8 -> run {
                val rp = first as HotFollowConfigRp
                val segInfoAndShowRecording = second as Navigator
                val appInfo = extra as String
                val resolvedHuman = fourth as State<DigitalHumanResolvedModel?>
                val reqInfo = third as State<PublicSelection?>
                // Clears any pending public runtime request before opening the selection screen.
                rp.mutablePublicRuntimeRequest.value = null
                val locale = resolvedHuman.value
                // When no human is resolved, the fixed id SMART_MATCH_ID is sent instead, and
                // spuId and skuId stay null when there is no selection.
                val therapyId = locale?.id ?: "SMART_MATCH_ID"
                val request = reqInfo.value
                val spuId = request?.spuId
                val request1 = reqInfo.value
                val skuId = request1?.skuId
                segInfoAndShowRecording.navigate(
                    DigitalHumanCheck(
                        initialTab = "RECOMMEND",
                        digitalHumanId = therapyId,
                        spuId = spuId,
                        skuId = skuId,
                        requestScene = "EDITOR",
                        resultKey = appInfo,
                    )
                )
                Unit
            }
            else -> run {
                // Handles every id that has no branch above. It reads a button, repository, task
                // callback, task and selected-index flow, reports the click, and then dispatches
                // on the button type.
                val indexedForRepl = first as ComfyTask.ComfyBtn
                val rp = extra as ComfyuiRp
                val displayType = second as TaskItf
                val comfyTask = third as ComfyTask
                val replIndex = fourth as MutableStateFlow<*>
                val commonAttr = 不同创作工具点击重新编辑再次生成等按钮
                val buttonType = indexedForRepl.name
                // Reports an empty string as the version when appV2 holds null.
                val appVersion = rp.appV2.value?.toString() ?: ""
                reportEvent(commonAttr.copy(optLabel = buttonType, optValue = appVersion))
                when (indexedForRepl.type) {
                    "edit" -> displayType.onTaskClick(comfyTask)

                    "copy" -> displayType.onTaskCancel(comfyTask)

                    "resubmit" -> displayType.onTaskActionClick(comfyTask, indexedForRepl)

                    "create_video" -> displayType.onTaskRetry(comfyTask)

                    "create_custom_person" -> {
                        // Uses the output at the selected index, or the first output when the
                        // index is out of range. For example, index 5 with two outputs picks
                        // output 0. With no outputs at all, nothing is called.
                        val outItem = comfyTask.outItems.getOrNull((replIndex.value as Number).toInt()) ?: comfyTask.outItems.firstOrNull()
                        if (outItem != null) {
                            displayType.onOutputAction(indexedForRepl, outItem)
                        }
                    }

                    "workflow_create_video" -> {
                        displayType.onOutputButtonClick(
                            indexedForRepl,
                            comfyTask.outItems.getOrElse((replIndex.value as Number).toInt()) {
                                comfyTask.outItems.firstOrNull()
                            }
                        )
                    }

                    else -> {
                        displayType.onTaskButtonClick(
                            comfyTask,
                            indexedForRepl,
                            comfyTask.outItems.getOrElse((replIndex.value as Number).toInt()) {
                                comfyTask.outItems.firstOrNull()
                            }
                        )
                    }
                }
                Unit
            }
        }
    }
}
