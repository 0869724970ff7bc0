/*
 * Renders the creation screen for one ComfyUI app: a top bar whose title toggles an app dropdown,
 * a task history list, a floating create button, and a stack of sheets and dialogs for editing
 * inputs, with a disclaimer sheet over everything until consent is stored. State is split across
 * three Koin view models. ComfyuiRp is built from the navigation args and holds the app, draft
 * inputs, task paging and consents. CnyRp supplies activity timing for the expiry tip.
 * VideoPositionRp is scoped to the hosting activity and owns mute and audio preview. UI callbacks
 * are gathered into three remembered interface objects (AppScreenItf, GenerateDialogItf, TaskItf)
 * that child composables call; they flip local overlay flags and drive the model. Generation takes
 * a cost check from the model, releases it again when the price is missing or the cost prompt is
 * left, and otherwise commits the task and refreshes the paged list.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.不同创作工具入口页面展示
import com.selretix.chanjing.ext.不同创作工具入口页面点击去创建
import com.selretix.chanjing.ext.创作工具结果页访问
import com.selretix.chanjing.nav.ComfyuiApp
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.LoadingScreen
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.navigation.comfyui.components.AppDropdownSelector
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold
import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialog
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialog
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputDialog
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipAudioDialog
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipAudioDialogData
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialog
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialogData
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.CnyRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffect
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.isHttpUrl
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.normalizeGender
import com.selretix.chanjing.ui.theme.DashedLine_21FFD6
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.component.dh.v.beauty.BeautyArgument
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.selretix.chanjing.R
import com.selretix.lib_base.environment.EnvironmentManager
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class, FlowPreview::class)
@Composable
fun AppScreen(args: ComfyuiApp) {
    val navigator = localNavController.current
    // The navigation args are passed through parametersOf, so the view model is constructed with
    // this app's ComfyuiApp route.
    val model = koinViewModel<ComfyuiRp>(parameters = { parametersOf(args) })
    DisposableEffect(model) {
        onDispose { }
    }
    val cnyRp = koinViewModel<CnyRp>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast throws if the composition is not hosted in a FragmentActivity, so this screen can
    // only run inside one.
    val activity = LocalActivity.current as FragmentActivity
    // This view model is scoped to the activity rather than this destination, so mute and
    // audio-preview state is shared with anything else in the same activity and outlives this
    // screen.
    val videoPositionRp = koinViewModel<VideoPositionRp>(viewModelStoreOwner = activity)

    val appV2 by model.appV2.collectAsStateWithLifecycle()
    val appDetail by model.appDetailV2.collectAsStateWithLifecycle()
    // These paging items are refreshed after a successful commit or a regenerate so new tasks
    // appear without reloading the screen.
    val taskItems = model.taskList.collectAsLazyPagingItems()
    val activityInfo by cnyRp.activityInfo.collectAsStateWithLifecycle()
    model.argsState.collectAsStateWithLifecycle()
    // Each of the following flags controls one overlay; any of them being true mutes the video
    // through the effect further down.
    var isDropdownExpanded by remember { mutableStateOf(false) }
    var showBottomSheet by remember { mutableStateOf(false) }
    var showChoiceBottomSheet by remember { mutableStateOf(false) }
    var showAudioBottomSheet by remember { mutableStateOf(false) }
    // Besides show, this holds a deferred file-selection action that only runs after the user
    // agrees in the tip dialog.
    var showTipChoiceBottomSheet by remember { mutableStateOf(TipImageDialogData()) }
    var showTipAudioBottomSheet by remember { mutableStateOf(TipAudioDialogData()) }
    // This is set when commitTask returns false and shows the daily-limit overlay drawn near the
    // end of the layout.
    var showCreateLimitDialog by remember { mutableStateOf(false) }
    // Null means no decision has been made yet, an empty string means the user closed the tip, and
    // any other value is shown. Because it is saveable, a closed tip stays closed across
    // recreation and is never refilled.
    var tipText by rememberSaveable { mutableStateOf<String?>(null) }

    // Activity info is only requested when the route carries a non-empty activityId; the effect
    // restarts if that id changes.
    LaunchedEffect(args.activityId) {
        val activityId = args.activityId
        if (!activityId.isNullOrEmpty()) {
            cnyRp.update2026ActivityInfo(activityId)
        }
    }
    // This reruns on every activityInfo emission but only writes tipText while it is still null,
    // so the text is computed at most once.
    LaunchedEffect(activityInfo) {
        if (tipText == null) {
            // Missing times default to 0. With no end time the window test becomes start <= now <=
            // 0, which fails, so no tip is shown.
            val starTime = activityInfo?.activityInfo?.startTime ?: 0L
            val eddTime = (activityInfo?.activityInfo?.endTime ?: 0L)
                .let { if (it.toString().length <= 11) it else it / 1000L }
            // The current time is taken in seconds so it can be compared with the start time and
            // the normalized end time.
            val time = System.currentTimeMillis() / 1000
            if (starTime <= time && time <= eddTime) {
                // 结束时间可能是秒或毫秒，位数不超过 11 位按秒处理
                val endDate = activityInfo?.activityInfo?.endTime?.let {
                    // The same digit rule is applied in reverse for formatting. A 10-digit seconds
                    // value is multiplied by 1000, a 13-digit value is used as milliseconds, and
                    // the result is rendered as month/day in the device time zone.
                    Instant.ofEpochMilli(if (it.toString().length <= 11) it * 1000L else it)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .format(DateTimeFormatter.ofPattern("MM/dd"))
                }
                // The tip tells the user that records are cleared when the activity ends on that
                // date.
                tipText = "记录将在${endDate}活动结束时清除，请及时下载"
            }
        }
    }
    val scope = rememberCoroutineScope()

    // The picked image's URI is handed to applyReplacement as a string; a null result, such as a
    // cancelled pick, changes nothing.
    val replaceImage = rememberMediaPickAction(
        kind = MediaPickKind.Image,
        onResult = { uri -> uri?.let { model.applyReplacement(it.toString()) } },
    )

    // FaceAuthorizationEffect gets the model's gate plus two callbacks. The first opens the
    // generate sheet and the second closes it; both reset the draft.
    FaceAuthorizationEffect(
        model.faceAuthorizationGate,
        {
            showBottomSheet = true
            model.resetDraft()
        },
        {
            showBottomSheet = false
            model.resetDraft()
        },
    )
    // These candidate images decide the path: exactly one is replaced at once, and two or more
    // open a chooser dialog.
    val replacementChoices by model.imageReplacementChoices.collectAsStateWithLifecycle()

    // 只有一张候选图时直接替换
    LaunchedEffect(replacementChoices) {
        // singleOrNull yields null both for an empty list and for more than one entry, so this
        // effect only acts on exactly one candidate.
        val choice = replacementChoices.singleOrNull() ?: return@LaunchedEffect
        // The picker is launched only when the model accepts the chosen key, for both the
        // single-candidate path and the dialog buttons.
        if (model.confirmImageReplacement(choice.key)) {
            replaceImage()
        }
    }

    // Each candidate gets a button labelled with its key, and picking one goes through the same
    // confirm-then-pick sequence as the single case.
    if (replacementChoices.size > 1) {
        AlertDialog(
            // 直接清除replacementChoices即可
            onDismissRequest = model::dismissImageReplacement,
            confirmButton = {
                Column {
                    replacementChoices.forEach { choice ->
                        TextButton(onClick = {
                            if (model.confirmImageReplacement(choice.key)) {
                                replaceImage()
                            }
                        }) { Text(choice.key) }
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = model::dismissImageReplacement) { Text("取消") }
            },
            title = { Text("请选择要使用的图片") },
        )
    }

    // This object is remembered without keys, so it is built once and keeps the first model,
    // navigator and videoPositionRp. It reads appDetail through its State delegate, so each call
    // still sees the current value.
    val appScreenItf = remember {
        object : AppScreenItf {
            /**
             * This returns the screen to a fresh state after a successful generation. It clears
             * the draft, closes the sheet, stops audio preview, drops the seeded first input and
             * clears the edited task. Draft inputs and the cursor app are only cleared when the
             * app key is not "2026NewYearActivity".
             */
            override fun onRetry() {
                model.resetDraft()
                showBottomSheet = false
                videoPositionRp.setAudioUrl(null)
                model.argsState.update { it.copy(firstInNodeValue = null, showBotSheetDialog = false) }
                if (appDetail?.appKey != "2026NewYearActivity") {
                    model.updateDraftInputs(emptyList())
                    model.cursorAppId.update { null }
                }
                model.cursorTask.update { null }
            }

            /**
             * The draft is reset only when switching to a different app, when no app was set, or
             * when a task was being edited. For example, picking app 5 while app 5 is current and
             * no task is loaded keeps the draft and just closes the dropdown.
             */
            override fun onAppSelected(app: ComfyApp) {
                val id = app.id
                val currentId = model.appV2.value
                // 切换到其他应用时清除之前的编辑信息
                if (currentId == null || currentId != id || model.cursorTask.value != null) {
                    model.resetDraft()
                    model.cursorTask.value = null
                    model.appV2.value = id
                }
                isDropdownExpanded = false
                reportEvent(
                    不同创作工具入口页面展示.copy(optLabel = "切换应用", optValue = app.id.toString())
                )
            }

            /**
             * This seeds the draft from the current input nodes, except for the
             * "2026NewYearActivity" app, and opens the generate sheet. The reported source is the
             * app switch when the route's appId differs from the current one, otherwise home or
             * the tool page. appV2 is nullable, so a missing id is reported as the text null.
             */
            override fun onCreateClick() {
                if (appDetail?.appKey != "2026NewYearActivity") {
                    model.updateDraftInputs(model.cursorInNodes.value)
                }
                showBottomSheet = true
                val source = if (args.appId != model.appV2.value) {
                    "切换应用"
                } else if (args.isFromHomeFragment) {
                    "首页"
                } else {
                    "工具页面"
                }
                reportEvent(
                    不同创作工具入口页面点击去创建.copy(optLabel = source, optValue = appV2.toString())
                )
            }

            /**
             * The tip is set to an empty string rather than null so the activity-info effect,
             * which only fills a null tip, never brings it back.
             */
            override fun onTipCloseClick() {
                tipText = ""
            }

            override fun onCreateDismissClick() {
                showBottomSheet = false
            }

            override fun onDropdownDismiss() {
                isDropdownExpanded = false
            }

            override fun onBackClick() {
                navigator.goBack()
            }
        }
    }

    // Pausing or leaving the composition always mutes the shared video.
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose { videoPositionRp.setMuted(true) }
    }

    // 有弹窗或下拉展开时静音视频
    LaunchedEffect(
        isDropdownExpanded,
        showBottomSheet,
        showChoiceBottomSheet,
        showAudioBottomSheet,
        showTipChoiceBottomSheet.show,
        showTipAudioBottomSheet.show,
    ) {
        // This only mutes. Closing every overlay does not unmute here, so sound stays off until
        // something else turns it back on.
        if (isDropdownExpanded ||
            showBottomSheet ||
            showChoiceBottomSheet ||
            showAudioBottomSheet ||
            showTipChoiceBottomSheet.show ||
            showTipAudioBottomSheet.show
        ) {
            videoPositionRp.setMuted(true)
        }
    }

    // Like appScreenItf, this object is created once and reads appDetail through its delegate at
    // call time.
    val generateDialogItf = remember {
        object : GenerateDialogItf {
            override fun onGenerateClick() {
                // 1. 本地校验
                val costCheck = model.createCostCheck(true) ?: return
                // Without a price, the check is released before returning so it is not left held
                // by the model.
                val cost = costCheck.price ?: run {
                    model.releaseCostCheck(costCheck)
                    toast("价格未就绪，请稍后重试")
                    return
                }
                // The coroutine runs in the composition scope, so it is cancelled if the screen
                // leaves composition. Failures go to the CoroutineExceptionHandler obtained from
                // Koin.
                scope.launch(KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)) {
                    // On success the list is refreshed and onRetry clears the draft and sheet. On
                    // failure the create-limit overlay is shown instead.
                    if (model.commitTask(activity, costCheck, cost, appDetail)) {
                        taskItems.refresh()
                        appScreenItf.onRetry()
                    } else {
                        showCreateLimitDialog = true
                    }
                }
            }

            override fun onAudioSelected(node: InNode, pojo: AudioPojo) {
                // The input key is parentId when present, else id; the same key is used to look up
                // the selection and to write the value.
                Timber.d("uploadAudioInputCard onCheckAudio nodeKey:${node.parentId ?: node.id} pojo:$pojo")
                // An entry with id "LOCAL_ID", or one without a URL, stops any preview instead of
                // playing it.
                if (pojo.id != "LOCAL_ID") {
                    val url = pojo.url
                    if (!url.isNullOrEmpty()) {
                        // If the tapped audio is already the selected value, the tap toggles
                        // playback. For example, tapping the selected URL while it plays clears
                        // the preview, and tapping it again plays it. Tapping a different audio
                        // always plays it.
                        val selected = model.request.value?.detail?.inputNodes?.get(node.parentId ?: node.id)
                        if (selected == pojo.url) {
                            // 再次点击正在播放的音频则停止播放
                            if (videoPositionRp.audioFlow.value == pojo.url) {
                                videoPositionRp.setAudioUrl(null)
                            } else {
                                videoPositionRp.setAudioUrl(pojo.url)
                            }
                        } else {
                            videoPositionRp.setAudioUrl(pojo.url)
                        }
                    } else {
                        videoPositionRp.setAudioUrl(null)
                    }
                } else {
                    videoPositionRp.setAudioUrl(null)
                }
                // The input value is written whichever preview branch ran above, including a null
                // URL.
                model.updateInputValue(node.appId, false, node.parentId ?: node.id, pojo.url)
            }

            /**
             * Until the audio instruction is agreed, the action is deferred into the tip dialog.
             * Otherwise, video and preview are silenced before it runs so the upload does not
             * overlap playback.
             */
            override fun onInputConfirmed(node: InNode, onConfirm: () -> Unit) {
                if (!model.agreeAudioInstruction.value) {
                    showTipAudioBottomSheet = TipAudioDialogData(true, onConfirm)
                } else {
                    videoPositionRp.setMuted(true)
                    videoPositionRp.setAudioUrl(null)
                    onConfirm()
                }
                Timber.d("uploadAudioInputCard 点击onUploadAudio nodeKey:${node.parentId ?: node.id} ")
            }

            /**
             * The cursor node is set before the choice sheet opens, so the sheet knows which input
             * it edits; dismissing the sheet clears it again.
             */
            override fun onNodeEdited(node: InNode) {
                model.cursorNode.update { node }
                showChoiceBottomSheet = true
            }

            override fun onConfirm(onConfirm: () -> Unit) {
                videoPositionRp.setMuted(true)
                videoPositionRp.setAudioUrl(null)
                onConfirm()
            }

            /**
             * This mirrors onInputConfirmed but is gated on the avatar instruction and defers into
             * the image tip dialog.
             */
            override fun onCancel(onCancel: () -> Unit) {
                if (!model.agreeAvatarInstruction.value) {
                    showTipChoiceBottomSheet = TipImageDialogData(true, onCancel)
                    return
                }
                videoPositionRp.setMuted(true)
                videoPositionRp.setAudioUrl(null)
                onCancel()
            }

            /**
             * This sets the cursor node and opens the audio sheet; dismissing that sheet clears
             * the node and stops preview.
             */
            override fun onNodeReset(node: InNode) {
                model.cursorNode.update { node }
                showAudioBottomSheet = true
            }

            /**
             * The option's value is stored under the parentId-or-id key, and node.isCount is
             * passed through.
             */
            override fun onChoiceSelected(node: InNode, option: InNode.ChoiceOption) {
                model.updateInputValue(node.appId, node.isCount, node.parentId ?: node.id, option.value)
            }
        }
    }
    // Task-card callbacks, remembered once like the other interface objects.
    val taskItf = remember {
        object : TaskItf {
            override fun onEditClick(task: ComfyTask) {
                // A task whose workflow has expired cannot be edited or regenerated; only a toast
                // is shown.
                if (task.workflowExpired) {
                    toast("工作流已更新，请新建任务")
                    return
                }
                // This is launched in the lifecycle owner's scope, so it is not cancelled by
                // recomposition. The sheet opens only after loadTaskDraft returns.
                lifecycleOwner.lifecycleScope.launch {
                    model.loadTaskDraft(task, model.cursorInNodes.value)
                    showBottomSheet = true
                }
            }

            /**
             * When the button targets another app, the output result is seeded as the first input
             * and the cursor app is switched. Otherwise the result is applied to the current draft
             * directly. Either way the generate sheet opens.
             */
            override fun onOutputButtonClick(btn: ComfyTask.ComfyBtn, item: OutItem?) {
                if (model.cursorAppId.value != btn.exAppId) {
                    model.argsState.update { it.copy(firstInNodeValue = item?.result) }
                    model.cursorAppId.value = btn.exAppId
                } else {
                    model.updateDraftInputs(model.cursorInNodes.value, item?.result)
                }
                showBottomSheet = true
            }

            /**
             * Same flow as onOutputButtonClick, with the task, button and output logged first.
             */
            override fun onTaskButtonClick(
                task: ComfyTask,
                btn: ComfyTask.ComfyBtn,
                item: OutItem?
            ) {
                Timber.d("onPreviewClick task:$task btn:$btn outPut:$item")
                if (model.cursorAppId.value != btn.exAppId) {
                    model.argsState.update { it.copy(firstInNodeValue = item?.result) }
                    model.cursorAppId.value = btn.exAppId
                } else {
                    model.updateDraftInputs(model.cursorInNodes.value, item?.result)
                }
                showBottomSheet = true
            }

            override fun onTaskSubmitted(
                taskType: Int,
                taskId: String,
                orders: ArrayList<String>?,
                errorMsg: String?
            ) {
                // A positive guide marker is replaced with -1 once a result page is opened; zero
                // or negative values are left alone.
                if (model.hadShowGuide.value > 0L) {
                    model.updateHadShowGuide(-1L)
                }
                reportEvent(
                    创作工具结果页访问.copy(
                        optLabel = appDetail?.name ?: "",
                        optValue = model.appV2.value?.toString() ?: ""
                    )
                )
                // Null orders and errorMsg become an empty list and an empty string; errorMsg is
                // passed as mediaType and the route's activityId is carried along.
                navigator
                    .navigate(
                        ComfyuiMedia(
                            idx = taskType,
                            mediaUrl = orders.orEmpty(),
                            mediaType = errorMsg.orEmpty(),
                            taskId = taskId,
                            activityId = args.activityId
                        )
                    )
            }

            /**
             * Regeneration uses the button's price, with 0 when it is absent. Each of the three
             * callbacks passed before the success block releases the cost check. Only the final
             * block regenerates the task and refreshes the list.
             */
            override fun onRegenerateClick(task: ComfyTask, btn: ComfyTask.ComfyBtn) {
                if (task.workflowExpired) {
                    toast("工作流已更新，请新建任务")
                    return
                }
                val costCheck = model.createCostCheck(false) ?: return
                val cost = btn.price ?: 0
                val name = appDetail?.name ?: ""
                activity.checkUserCostWithSkip(
                    cost,
                    CommercializationReportData("入口" to "创作工具", "一级权益" to "重新生成_$name"),
                    { model.releaseCostCheck(costCheck) },
                    { model.releaseCostCheck(costCheck) },
                    { model.releaseCostCheck(costCheck) },
                ) {
                    model.regenerateTask(costCheck, task)
                    taskItems.refresh()
                }
            }

            /**
             * An empty result is ignored. An image result opens the custom-person config only for
             * an http URL, and any other image URL only gets a toast. Every non-image type is
             * treated as a video source for CharacterSetupActivity.
             */
            override fun onOutputAction(btn: ComfyTask.ComfyBtn, item: OutItem?) {
                val mediaUrl = item?.result
                if (mediaUrl.isNullOrEmpty()) return
                if (item.type == "image") {
                    if (mediaUrl.isHttpUrl()) {
                        navigator.navigate(
                            ImageCustomPersonConfig(
                                mediaUrl,
                                normalizeGender(item.gender),
                                null,
                                null
                            )
                        )
                        return
                    }
                    toast("图片地址无效")
                    return
                }
                // This builds a video-type media source from the output URL.
                val config = MediaSourceConfig(
                    MediaSourceType.TYPE_VIDEO, null, mediaUrl,
                    false, false, false, 0, 0, "", "", ""
                )
                // The button's isNeedAuth flag is forwarded to the launched activity together with
                // the media source.
                activity.startActivity(
                    Intent(activity, CharacterSetupActivity::class.java)
                        .putExtra("EXTRA_MEDIA_SOURCE", config)
                        .putExtra("mavericks:arg", BeautyArgument(true))
                        .putExtra("sourceMode", 5)
                        .putExtra("isNeedAuth", btn.isNeedAuth)
                )
            }

            /**
             * This opens the video editor with the first output's txt as the initial script, or an
             * empty string when there are no outputs.
             */
            override fun onTaskRetry(task: ComfyTask) {
                VideoEditorLauncher.create()
                    .setInitialScript(task.outItems.firstOrNull()?.txt ?: "")
                    .start(activity)
            }

            /**
             * The first output's txt, or an empty string, is copied to the clipboard.
             */
            override fun onTaskCancel(task: ComfyTask) {
                ComplianceLabelUtil.copyTextToClipboard(
                    activity,
                    task.outItems.firstOrNull()?.txt ?: ""
                )
            }
        }
    }

    BackHandler(enabled = false) { appScreenItf.onBackClick() }

    LifecycleResumeEffect(Unit) {
        onPauseOrDispose { }
    }

    // The outer Box layers its children in order, so later ones draw on top: content, top bar,
    // loading, dialogs and limit overlay, and finally the disclaimer sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(0xFF080C14))
                .navigationBarsPadding(),
        ) {
            // This local flag shows the loading overlay; the effect below sets it from the model's
            // debounced loading flow.
            var refreshAppDetailLoading by remember { mutableStateOf(false) }
            val lastTask by model.lastTask.collectAsStateWithLifecycle()
            // The app's header image is drawn behind the content only while no last task exists.
            if (lastTask == null) {
                LazyImage(
                    appDetail?.image,
                    Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    scale = ContentScale.FillWidth,
                    alignment = Alignment.TopCenter,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
            ) {
                // The 72dp top and 68dp bottom padding keep the list clear of the top bar and the
                // floating button.
                TaskHistoryContent(
                    Modifier
                        .padding(top = 72.dp, bottom = 68.dp)
                        .fillMaxSize(),
                    model,
                    taskItems,
                    videoPositionRp,
                    generateDialogItf,
                    taskItf
                )
                // The banner shows only for a non-empty tip, so both the unset null and the closed
                // empty string hide it.
                if (!tipText.isNullOrEmpty()) {
                    Box(
                        modifier = Modifier
                            .padding(top = 72.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(DashedLine_21FFD6)
                    ) {
                        LazyImage(
                            R.mipmap.ic_tip,
                            Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 16.dp)
                                .size(18.dp),
                            colorFilter = ColorFilter.tint(TextSecondary_75787E),
                        )
                        Text(
                            text = tipText ?: "",
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 40.dp, end = 44.dp),
                            style = TextStyle.Default.copy(
                                color = TextNextEmphasis_C9CDD4,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        LazyImage(
                            R.mipmap.ic_close_small,
                            Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp)
                                .size(16.dp)
                                .throttleClickable { appScreenItf.onTipCloseClick() },
                        )
                    }
                }
                // 悬浮按钮
                val btnTxt = if (lastTask == null) "立即使用" else "创建"
                // The label is "立即使用" when there is no last task and "创建" otherwise; both call
                // onCreateClick.
                GradientButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .height(44.dp),
                    text = btnTxt,
                    onClick = appScreenItf::onCreateClick,
                )
                // The dropdown is driven by isDropdownExpanded, which the title text toggles and
                // onAppSelected or onDropdownDismiss clear.
                AppDropdownSelector(
                    expanded = isDropdownExpanded,
                    rp = model,
                    itf = appScreenItf,
                )
            }
            // The bar has a transparent container so the header image behind it stays visible.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = appDetail?.name ?: "",
                        modifier = Modifier.clickable { isDropdownExpanded = !isDropdownExpanded },
                        color = Color.White,
                    )
                },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                navigationIcon = {
                    IconButton(onClick = { appScreenItf.onBackClick() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
            )
            // 刷新超过 300ms 才显示加载
            LaunchedEffect(Unit) {
                // onEach runs before debounce, so a false value hides the overlay at once while a
                // true value must hold for 300ms. For example, true then false within 200ms never
                // shows the overlay. onCompletion writes false back to the model when collection
                // ends, such as on leaving composition.
                model.refreshAppDetailLoading
                    .onCompletion { model.refreshAppDetailLoading.value = false }
                    .onEach { if (!it) refreshAppDetailLoading = false }
                    .debounce(300L)
                    .flowOn(Dispatchers.IO)
                    .collectLatest { refreshAppDetailLoading = it }
            }
            if (refreshAppDetailLoading) {
                // Tapping the loading overlay clears the model's loading flag, which through the
                // flow above hides it.
                LoadingScreen(
                    onClick = { model.refreshAppDetailLoading.value = false },
                )
            }
            // The generate sheet gets both the screen callbacks and the input callbacks.
            GenerateDialog(
                showSheet = showBottomSheet,
                vm = model,
                dialogItf = appScreenItf,
                previewItf = generateDialogItf
            )
            // Dismissing clears the cursor node so a later edit starts from the node passed to
            // onNodeEdited.
            ChoiceInputDialog(
                onDismissRequest = {
                    showChoiceBottomSheet = false
                    model.cursorNode.value = null
                },
                itf = generateDialogItf,
                visible = showChoiceBottomSheet
            )
            // Dismissing also stops any audio preview that was started from the sheet.
            AudioInputDialog(
                onDismiss = {
                    showAudioBottomSheet = false
                    videoPositionRp.setAudioUrl(null)
                    model.cursorNode.value = null
                },
                itf = generateDialogItf,
                visible = showAudioBottomSheet
            )
            TipImageDialog(
                // Agreeing is stored, then the pick the tip held back goes on.
                onConfirm = {
                    model.updateHadAgreeAvatarInstruction()
                    showTipChoiceBottomSheet.handleFileSelection?.invoke()
                    showTipChoiceBottomSheet = showTipChoiceBottomSheet.copy(show = false)
                },
                onDismiss = { },
                visible = showTipChoiceBottomSheet.show
            )
            // Same pattern as the image tip: agreement is stored first, then the deferred upload
            // action runs, then the dialog hides.
            TipAudioDialog(
                onConfirm = {
                    model.updateHadAgreeAudioInstruction()
                    showTipAudioBottomSheet.handleFileSelection?.invoke()
                    showTipAudioBottomSheet = showTipAudioBottomSheet.copy(show = false)
                },
                onDismiss = { },
                show = showTipAudioBottomSheet.show
            )
            // The limit overlay closes on a tap anywhere on the dimmed background or on the
            // button.
            if (showCreateLimitDialog) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.6f))
                        .clickable { showCreateLimitDialog = false }
                ) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(16.dp))
                            .size(327.dp, 324.dp)
                            .background(Color.White)
                            .padding(horizontal = 24.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(21.dp))
                        LazyImage(R.drawable.ic_daily_limit, Modifier.size(120.dp, 78.dp))
                        Spacer(modifier = Modifier.height(21.dp))
                        Text(
                            "花的蝉豆超过每日上限啦~",
                            style = TextStyle.Default.copy(
                                color = Color(0xFF1D2129),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            "为了保障账户资产安全，您在「未成年人模式」下，每日累计消耗蝉豆数量不得超过50。",
                            style = TextStyle.Default.copy(
                                color = Color(0xFF86909C),
                                fontSize = 14.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Button(
                            onClick = { showCreateLimitDialog = false },
                            modifier = Modifier.size(287.dp, 44.dp),
                            shape = RoundedCornerShape(100.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1D2129))
                        ) {
                            Text("我知道了")
                        }
                    }
                }
            }
        }
        // The sheet stays visible while the disclaimer is not agreed. Dragging and tap handling
        // are off, so it can only be left through its buttons.
        DarkBottomSheetScaffold(
            visible = !model.agreeDisclaimer.collectAsStateWithLifecycle().value,
            sheetHeight = 444.dp,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            isDraggable = false,
            tapEnabled = false,
        ) {
            renderComplianceSheet(appScreenItf, model)
        }
    }
}

/**
 * Disclaimer sheet content. A 5-second countdown keeps the agree button disabled, agreeing is
 * delegated to rp, and both the close icon and the disagree button go through onBackClick. The
 * countdown is remembered but not saved, so a fresh composition starts again at 5.
 */
@Composable
private fun renderComplianceSheet(
    itf: AppScreenItf,
    rp: ComfyuiRp
) {
    val seconds = remember { mutableIntStateOf(5) } // 倒计时秒数
    LaunchedEffect(Unit) { // 组合进入时启动倒计时
        // This decrements once per second until it reaches 0. For example, after about five
        // seconds the value is 0 and the agree button becomes enabled.
        while (seconds.intValue > 0) {
            delay(1000L)
            seconds.intValue -= 1
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(444.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LazyImage(
            model = R.mipmap.icon_compliance_sheet_top_bg,
            scale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "免责声明",
                    style = TextStyle(
                        color = Color(0xFFF7F8FA),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W500
                    )
                )
                // Closing leaves the app as disagreeing does: the sheet stays until the user agrees.
                LazyImage(
                    model = R.mipmap.icon_split_line_del,
                    modifier = Modifier
                        .size(size = 20.dp)
                        .align(Alignment.CenterEnd)
                        .clickable { itf.onBackClick() },
                )
            }
            // weight(1f) gives the text whatever height is left between the 52dp header and the
            // 72dp button row, and the text scrolls within it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .verticalScroll(state = rememberScrollState())
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = ParagraphStyle()) {
                            append("本声明将帮助您更好的在【蟾镜】平台（下称'本平台'）使用相关工具上传和管理您的作品。您若上传作品，即视为您已充分知悉并充分接受以下内容：\n")
                        }
                        // Bullet paragraphs indent wrapped lines by 8sp, so continuation text sits
                        // under the bullet text rather than under the bullet.
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("您作为使用者在本平台上传、发布的作品，应具有独立、完整的知识产权，不得侵犯他人知识产权等任何权利。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("您在使用本平台及上传、发布作品时，应当自觉遵守国家法律、法规，遵守公共秩序，尊重社会公德、社会主义制度、国家利益、公民合法权益、道德风尚和信息真实性等要求。如有违反，一经本平台发现将根据违规程度采取包括但不限于删除、下架、禁止发布内容、封禁账号等处理方式。如造成恶劣影响或涉嫌违法犯罪的，本平台将有权向有关管理机关或公安机关提交相关内容，并配合进行调查。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("若您在使用本平台相关AI产品或服务过程中上传、提供、输入自身形象、声音、肖像、姓名、文字、音频、视频、图片等涉及个人身份或可识别您个人的信息（以下统称“个人形象信息”），即视为您已明确知悉并同意授予本平台在合理、合法范围内使用该等个人形象信息用于实现服务功能、优化产品效果、符合用户协议及隐私政策的目的。本平台将依法依规处理和保护您的个人形象信息，但因您未获得必要授权或许可而产生的任何争议、责任或损失，均由您个人承担。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("若您上传的作品及作品中的素材（包括但不限于创意、文本、肖像、音频、图片、视频等）侵犯了任何第三方权利，本平台均有权在收到相关侵权投诉后对该被投诉的作品或用户账号依据相应规则，采取包括但不限于下架、警告、封禁账号等处理方式。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(
                                    firstLine = 0.sp,
                                    restLine = 8.sp
                                )
                            )
                        ) {
                            append("• ")
                            append("请勿使用我们的服务克隆或生成任何侵犯版权、违反道德伦理、或违反中华人民共和国法律法规的内容。我们生成的所有内容均带有详细日志，自动/人工复审，以及可溯源的隐形视频/音频水印，若发现您违反了相关规则，我们保留终止您的服务并上报公安机关等机构的权利。\n")
                        }
                        withStyle(style = ParagraphStyle()) {
                            append("更多信息请参阅")
                            // A LinkAnnotation.Url opens its URL through the platform URI handler
                            // when tapped; the URLs come from EnvironmentManager.
                            withLink(
                                link = LinkAnnotation.Url(
                                    url = EnvironmentManager.serviceAgreementUrl,
                                )
                            ) {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xFF1E88E5),
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    append("《用户协议》")
                                }
                            }
                            append("、")
                            withLink(
                                link = LinkAnnotation.Url(
                                    url = EnvironmentManager.privacyAgreementUrl,
                                )
                            ) {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xFF1E88E5),
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    append("《隐私协议》")
                                }
                            }
                            append("。")
                        }
                    },
                    style = TextStyle(
                        color = Color(0xFFC9CDD4),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W400
                    )
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disagree leaves the app; agree stores the consent, which hides the sheet.
                Button(
                    onClick = { itf.onBackClick() },
                    modifier = Modifier
                        .size(width = 100.dp, height = 48.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(alpha = 0.06f),
                        contentColor = Color(0xFFF7F8FA)
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                ) {
                    Text("不同意")
                }
                Spacer(Modifier.width(10.dp))
                // Agreeing is only reachable after the countdown, because the button below is
                // disabled while seconds is above 0.
                val onReadClick: () -> Unit = { rp.agreeDisclaimer() }
                // While counting, the label appends the remaining seconds, for example "(3)", and
                // the suffix disappears at 0.
                val text = if (seconds.intValue > 0) {
                    "我已阅读并同意协议 (${seconds.intValue})"
                } else {
                    "我已阅读并同意协议"
                }
                GradientButton(
                    text = text,
                    onClick = onReadClick,
                    enabled = seconds.intValue <= 0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )
            }
        }
    }
}
