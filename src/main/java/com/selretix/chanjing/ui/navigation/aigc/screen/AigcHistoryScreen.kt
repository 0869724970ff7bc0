/*
 * Shows the signed-in user's paged generation history and turns a chosen output into a new digital
 * person. `vm` supplies the paged task list and `lastTask`. `inputRp` supplies prices, guide and
 * disclaimer flags, and deletion. Selection mode starts when `focusTask` is set. The focused
 * `TaskListItem` then scrolls into view and reports where each output sits into `itemPositions`.
 * Once every output has a position, `SpotlightOverlay` lets the user pick one into
 * `selectedOutItem`, and the bottom button passes it to `onOutputClick`. Three states are cleared
 * together whenever selection mode ends: `focusTask`, `selectedOutItem` and `itemPositions`.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation3.runtime.result.ResultEffect
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.跟创列表历史记录曝光
import com.selretix.chanjing.ext.跟创列表历史记录点击再生
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.ui.common.anim.DefLottie
import com.selretix.chanjing.ui.common.components.ConfirmDialog
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.LoadingScreen
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialog
import com.selretix.chanjing.ui.navigation.aigc.components.HighlightArea
import com.selretix.chanjing.ui.navigation.aigc.components.SpotlightOverlay
import com.selretix.chanjing.ui.navigation.aigc.components.output.TaskCard
import com.selretix.chanjing.ui.navigation.aigc.components.rememberAigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcHistoryRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.isHttpImageUrl
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.normalizeGender
import com.selretix.chanjing.ui.navigation.mine.aigcasset.onTplClick
import com.selretix.chanjing.common.ui.openDeepLink
import android.net.Uri
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import kotlin.math.hypot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Builds the whole screen and owns every piece of mutable UI state used by the list, the overlay
 * and the dialogs. `vm` is scoped to this destination. `inputRp` is requested with the activity as
 * its ViewModelStoreOwner, so it lives as long as the activity and is the same instance for every
 * composable that asks for it that way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AigcHistoryScreen() {
    val navController = localNavController.current
    // The cast throws if the host activity is missing or is not a FragmentActivity, so this screen
    // can only run inside one.
    val activity = LocalActivity.current as FragmentActivity
    val vm: AigcHistoryRp = koinViewModel()
    val inputRp: AigcInputRp = koinViewModel(viewModelStoreOwner = activity)
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // A non-null value means selection mode for that task; null means output taps open the media
    // page instead.
    val focusTask = remember { mutableStateOf<AigcTask?>(null) }
    val selectedOutItem = remember { mutableStateOf<OutItem?>(null) }
    // Maps an output index of the focused task to its highlight area in root coordinates; filled
    // by `TaskListItem`, read by the spotlight logic below.
    val itemPositions = remember { mutableStateOf(emptyMap<Int, HighlightArea>()) }
    // Coordinates of the outermost Box, used to shift root-based highlight areas into this Box's
    // own space.
    val boxCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val showQuotaDialog = remember { mutableStateOf(false) }
    val taskListPagingItems = vm.taskList.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    // A non-empty value opens the delete confirmation dialog, and that value is the key later
    // handed to `onUrlClick`.
    val pendingDeleteKey = remember { mutableStateOf<String?>(null) }
    // Saveable so a pending result key survives recreation; the `ResultEffect` is only registered
    // while it is non-null, and it clears itself and reloads the list when an
    // `AigcDialogSubmitSuccess` arrives.
    val aigcDialogResultKey = rememberSaveable { mutableStateOf<String?>(null) }
    aigcDialogResultKey.value?.let { resultKey ->
        ResultEffect<AigcDialogSubmitSuccess>(
            resultKey = resultKey,
            onResult = { params ->
                aigcDialogResultKey.value = null
                taskListPagingItems.refresh()
            }
        )
    }

    // Reads `inputRp.isGenerating`; while true a blocking `LoadingScreen` covers the list, and
    // tapping it calls `cancelDelete`.
    val isDeleting = inputRp.isGenerating.collectAsStateWithLifecycle()
    // The disclaimer action is given `agreeDisclaimer` as its callback, and its `visible` flow
    // gates the `AiWarnDialog` further down.
    val disclaimer = rememberAigcDisclaimerAction(inputRp::agreeDisclaimer)
    val aigcAgreeDisclaimerVisible = disclaimer.visible.collectAsStateWithLifecycle()
    val userState = inputRp.userState.collectAsStateWithLifecycle()
    val lastTask = vm.lastTask.collectAsStateWithLifecycle()
    val showGuide = inputRp.showGuide.collectAsStateWithLifecycle()
    val priceOfGenerated = inputRp.priceOfGenerated.collectAsStateWithLifecycle()
    // `repeatOnLifecycle` restarts this block on every resume and cancels it on pause, so the list
    // jumps back to index 0 each time. Because of `reverseLayout`, index 0 is the item drawn at
    // the bottom.
    LaunchedEffect(key1 = Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            listState.scrollToItem(0)
        }
    }

    // Reloads input state and the list on every resume (a work deleted on its result page leaves
    // it), in its own effect so it does not wait on the scroll above.
    LaunchedEffect(key1 = Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            inputRp.updatePersonVideoModelPrice()
            taskListPagingItems.refresh()
        }
    }

    // Runs `updateShowGuide` each time the lifecycle reaches STARTED; the stop callback is empty
    // because nothing is acquired here.
    LifecycleStartEffect(Unit) {
        inputRp.updateShowGuide()
        onStopOrDispose { }
    }
    // Reports the exposure event once, then watches `lastTask` to enter selection mode
    // automatically. `drop(1)` skips the first non-null task, so only later changes count.
    // `debounce(900)` keeps only the last of a burst: with A at open, then B and C within 900 ms,
    // A is dropped and only C is focused. `flowOn(IO)` affects only the upstream reads; collection
    // and state writes stay in the effect's context.
    LaunchedEffect(Unit) {
        reportEvent(跟创列表历史记录曝光)
        snapshotFlow { lastTask.value }
            .filterNotNull()
            .distinctUntilChanged()
            .drop(1)
            .debounce(900)
            .flowOn(Dispatchers.IO)
            .collectLatest { task ->
                launch {
                    focusTask.value = task
                    listState.animateScrollToItem(0)
                }
            }
    }

    // Not remembered, so it is rebuilt on each recomposition. Submit confirms the disclaimer and
    // reset dismisses it.
    val aigcInputItf = object : AigcInputItf {
        override fun onSubmit() {
            disclaimer.confirm()
        }

        override fun onReset() {
            disclaimer.dismiss()
        }
    }


    // Remembered once, so it keeps the values captured in the first composition (navController,
    // activity, vm, scope). It still sees current data because it reads `.value` from State
    // holders at call time.
    val historyItf = remember {
        object : AigcHistoryItf {
            override fun onBackClick() {
                navController.goBack()
            }

            /**
             * A tap first clears the guide if it is showing. Outside selection mode it opens
             * `AigcMedia` for that output. Inside selection mode it only records
             * `task.outItems[index]`, which throws if index is outside `outItems`.
             */
            override fun onItemClick(index: Int, task: AigcTask) {
                if (showGuide.value == true) {
                    inputRp.updateShowGuide()
                }
                if (focusTask.value == null) {
                    navController.navigate(
                        AigcMedia(index, task.id)
                    )
                    return
                }
                selectedOutItem.value = task.outItems[index]
            }

            /**
             * With more than one output, it enters selection mode and clears the old pick and
             * positions, so the overlay waits for fresh position reports. With exactly one output,
             * it goes straight to `onOutputClick`. With none, it shows a toast with the task id.
             * In every branch `createCustomPerson` is then launched on IO.
             */
            override fun onCreateCustomPersonClick(task: AigcTask) {
                if (task.outItems.size > 1) {
                    focusTask.value = task
                    selectedOutItem.value = null
                    itemPositions.value = emptyMap()
                } else if (task.outItems.size == 1) {
                    val result = task.outItems[0].result
                    if (result.isNullOrEmpty()) {
                        toast("Aigc任务异常")
                    } else {
                        // Resolves to this object's own `onOutputClick`, so it gets the same login
                        // check and type handling as the overlay button.
                        onOutputClick(task.outItems[0])
                    }
                } else {
                    toast("Aigc任务异常:${task.id}")
                }

                scope.launch(context = Dispatchers.IO) {
                    vm.createCustomPerson(task)
                }
            }

            override fun onTplClick(task: AigcTask, tplId: String) {
                scope.onTplClick(inputRp, tplId, task, navController)
            }

            /**
             * After the login check passes, the keyword becomes `pendingDeleteKey`, which opens
             * the delete confirmation dialog.
             */
            override fun onKeywordChange(keyword: String) {
                activity.checkLoginAndDo {
                    pendingDeleteKey.value = keyword
                }
            }

            /**
             * Used by the empty-state button; it opens a fixed deep link through the nav
             * controller.
             */
            override fun refresh() {
                navController.openDeepLink(Uri.parse("https://www.studio.example/def/AigcClt"))
            }

            /**
             * The regenerate call runs on IO. The click event is reported right away, without
             * waiting for that call to finish.
             */
            override fun onEditClick(task: AigcTask) {
                scope.launch(context = Dispatchers.IO) {
                    vm.regenerate(
                        task, activity, navController
                    )
                }
                reportEvent(跟创列表历史记录点击再生)
            }

            /**
             * An empty or null result only shows a toast. Image outputs continue only when the
             * source passes isHttpImageUrl. Every other type opens the result. Both paths
             * run only after checkLoginAndDo.
             */
            override fun onOutputClick(item: OutItem) {
                val result = item.result
                if (result.isNullOrEmpty()) {
                    toast("Aigc任务异常")
                } else {
                    // For image outputs, `config` is null unless the result passes
                    // `isHttpImageUrl`. The gender is passed through `normalizeGender`, and the
                    // last two config fields are left null.
                    if (item.type == "image") {
                        val config = item.result
                            ?.takeIf { isHttpImageUrl(it) }
                            ?.let { source ->
                                ImageCustomPersonConfig(source, normalizeGender(item.gender), null, null)
                            }
                        if (config == null) {
                            toast("Aigc任务异常")
                        } else {
                            activity.checkLoginAndDo {
                                navController.navigate(config)
                            }
                        }
                    } else {
                        // Non-image outputs start character setup in the composition scope, but
                        // only once the login check passes.
                        activity.checkLoginAndDo {
                            scope.launch { startCharacterSetup(result, activity) }
                        }
                    }
                }
            }

            override fun onUrlClick(key: String) {
                // Progress is shown through isGenerating; a done delete reloads the list.
                inputRp.deleteTask(key) { taskListPagingItems.refresh() }
            }
        }
    }

    // System back goes through the same `onBackClick` as the toolbar arrow.
    BackHandler {
        historyItf.onBackClick()
    }

    // `onGloballyPositioned` runs after each layout, so `boxCoordinates` is current whenever the
    // overlay reads it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF080C14))
            .navigationBarsPadding()
            .onGloballyPositioned { boxCoordinates.value = it }
    ) {
        // The empty state waits 600 ms before it can appear, so an empty list while the first page
        // loads does not flash the placeholder. After that it shows whenever `itemCount` is 0.
        val showEmpty = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            delay(600)
            showEmpty.value = true
        }
        if (showEmpty.value && taskListPagingItems.itemCount == 0) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LazyImage(
                    model = R.drawable.def_image_empty_history,
                    modifier = Modifier.size(105.6.dp, 108.5.dp),
                )
                Spacer(modifier = Modifier.height(21.47.dp))
                Text(
                    text = "暂无历史记录",
                    style = TextStyle.Default.copy(
                        color = TextSecondary_75787E,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 16.sp
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                Button(
                    onClick = rememberThrottleClick { historyItf.refresh() },
                    modifier = Modifier
                        .size(76.dp, 28.dp)
                        .drawBehind {
                            // Draws a 1 dp white outline whose corner radius is half the button
                            // height. At the 28 dp height the radius is 14 dp, a full pill that
                            // matches the 100 dp button shape.
                            drawRoundRect(
                                color = Color.White,
                                cornerRadius = CornerRadius(size.height / 2, size.height / 2),
                                style = Stroke(width = 1.dp.toPx())
                            )
                        },
                    shape = RoundedCornerShape(100.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = Color.White.copy(alpha = 0.8f)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(text = "去创作", fontSize = 12.sp)
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 44.dp) // 顶部工具栏占用44dp
                    .fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                val containerWidth = LocalWindowInfo.current.containerSize.width.toFloat()
                val containerHeight = LocalWindowInfo.current.containerSize.height.toFloat()
                val maxHighlightRadius = remember { hypot(containerWidth, containerHeight) * 0.3f }

                if (taskListPagingItems.itemCount > 0) {
                    // `reverseLayout` anchors index 0 at the bottom, so the list grows upward.
                    // Items are spaced 20 dp apart with 12 dp padding on every side.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
                        reverseLayout = true,
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        overscrollEffect = rememberOverscrollEffect()
                    ) {
                        // Indexing `taskListPagingItems` also drives paging loads for that
                        // position. It may return null for a placeholder, and `TaskListItem` draws
                        // nothing for null.
                        items(count = taskListPagingItems.itemCount) { index ->
                            this.TaskListItem(
                                task = taskListPagingItems[index],
                                focusTask = focusTask,
                                itf = historyItf,
                                itemPositions = itemPositions,
                                showGuide = showGuide,
                                selectedOutItem = selectedOutItem,
                                index = index
                            )
                        }
                    }
                }
                val key = pendingDeleteKey.value

                // Confirm re-reads the current `pendingDeleteKey`, passes it to `onUrlClick` to
                // delete, then clears it. Cancel and the trailing lambda only clear it, which
                // closes the dialog.
                if (key.isNullOrEmpty().not()) {
                    ConfirmDialog(
                        title = "删除内容?",
                        content = "将删除本次生成的全部内容",
                        confirmText = "删除",
                        cancelText = "取消",
                        onConfirm = {
                            pendingDeleteKey.value?.let { historyItf.onUrlClick(it) }
                            pendingDeleteKey.value = null
                        },
                        onCancel = { pendingDeleteKey.value = null }) {
                        pendingDeleteKey.value = null
                    }
                }
                // Shown only while the user has not agreed and the disclaimer action is visible;
                // any dismissal goes through `onReset`.
                if (!userState.value.aigcAgreeDisclaimer && aigcAgreeDisclaimerVisible.value) {
                    Dialog(
                        onDismissRequest = { aigcInputItf.onReset() },
                        properties = DialogProperties(
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false
                        )
                    ) {
                        AiWarnDialog(
                            aigcInputItf,
                            !userState.value.aigcAgreeDisclaimer && aigcAgreeDisclaimerVisible.value
                        ) {
                            aigcInputItf.onReset()
                        }
                    }
                }

                if (isDeleting.value) {
                    LoadingScreen(
                        text = "删除中，请稍后",
                        onClick = { inputRp.cancelDelete() })
                }
            }
        }

        // Declared after the list, so it draws on top. Its 44 dp height matches the top padding
        // reserved for the list.
        CenterAlignedTopAppBar(
            title = { Text(text = "历史记录", fontSize = 16.sp, color = Color.White) },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationIcon = {
                IconButton(onClick = historyItf::onBackClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            },
            expandedHeight = 44.dp,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Background_080C14
            )
        )

        if (showQuotaDialog.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.6f))
                    .clickable {
                        showQuotaDialog.value = false
                    }
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(16.dp))
                        .size(327.dp, 324.dp)
                        .background(
                            color = Color.White,
                        )
                        .padding(horizontal = 24.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(21.dp))
                    LazyImage(
                        model = R.drawable.def_minor_mode_limit,
                        modifier = Modifier.size(120.dp, 78.dp)
                    )
                    Spacer(modifier = Modifier.height(21.dp))
                    Text(
                        text = "花的蝉豆超过每日上限啦~",
                        style = TextStyle.Default.copy(
                            color = Color(0xFF1D2129),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = "为了保障账户资产安全，您在「未成年人模式」下，每日累计消耗蝉豆数量不得超过50。",
                        style = TextStyle.Default.copy(
                            color = Color(0xFF86909C),
                            fontSize = 14.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Button(
                        onClick = { showQuotaDialog.value = false },
                        modifier = Modifier.size(287.dp, 44.dp),
                        shape = RoundedCornerShape(100.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF1D2129)
                        )
                    ) {
                        Text("知道了")
                    }
                }
            }
        }

        // `selectedPositions` keeps only reports for indexes 0 until `numItem`, sorted by index.
        // The order matters because the overlay's area index is mapped back through this list.
        val numItem = focusTask.value?.numItem ?: 0
        val rootCoordinates = boxCoordinates.value
        val selectedPositions = if (focusTask.value != null && numItem > 0) {
            itemPositions.value.entries.filter { it.key in 0 until numItem }.sortedBy { it.key }
        } else {
            emptyList()
        }
        // 所有输出项的位置都已上报时显示聚光遮罩
        val showSelection = focusTask.value != null && rootCoordinates != null && numItem > 0 &&
            selectedPositions.size == numItem
        if (showSelection) {
            // Subtracting this Box's root position turns root-based areas into local ones. A Box
            // at (0, 24) and an output at (100, 300) give an area at (100, 276).
            val rootOffset = rootCoordinates.positionInRoot()
            SpotlightOverlay(
                areas = selectedPositions.map { it.value.copy(offset = it.value.offset - rootOffset) },
                modifier = Modifier.fillMaxSize(),
                scrimColor = Color.Black.copy(alpha = 0.8f),
                cornerRadius = 8f,
                onDismiss = {
                    focusTask.value = null
                    selectedOutItem.value = null
                    itemPositions.value = emptyMap()
                }
            ) { areaIndex ->
                selectedOutItem.value = focusTask.value?.outItems?.getOrNull(selectedPositions[areaIndex].key)
            }
        }
        if (showSelection) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Background_080C14.copy(alpha = 0f), Background_080C14
                                )
                            )
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Text(
                        text = "点击空白处取消选择",
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = TextStyle.Default.copy(
                            color = TextSecondary_75787E,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 12.sp
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(68.dp)
                        .background(
                            Background_080C14
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Button(
                        onClick = rememberThrottleClick(3000L) {
                            selectedOutItem.value?.let { historyItf.onOutputClick(it) }
                            focusTask.value = null
                            selectedOutItem.value = null
                            itemPositions.value = emptyMap()
                        },
                        modifier = Modifier
                            .padding(horizontal = 14.dp)
                            .fillMaxWidth()
                            .height(44.dp),
                        enabled = selectedOutItem.value != null,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors().copy(
                            TextImportant_F7F8FA,
                            Background_080C14,
                            TextAuxiliary_75787E,
                            Background_080C14
                        )
                    ) {
                        RenderUseNowLabel()
                        SaveAsDigitalHumanContent(selectedOutItem.value, priceOfGenerated.value)
                    }
                }
            }
        }
    }
}

/**
 * Renders one history entry, and nothing for a null placeholder. Only the entry whose id matches
 * `focusTask` gets a position callback, so `itemPositions` is filled solely by the focused task's
 * outputs. That entry also scrolls itself into view when it becomes focused.
 */
@Composable
private fun LazyItemScope.TaskListItem(
    task: AigcTask?,
    focusTask: MutableState<AigcTask?>,
    itf: AigcHistoryItf,
    selectedOutItem: MutableState<OutItem?>,
    itemPositions: MutableState<Map<Int, HighlightArea>>,
    showGuide: State<Boolean?>,
    index: Int,
) {
    if (task != null) {
        // 创建每个item的BringIntoViewRequester
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val tp = TaskState(
            focusTask.value, selectedOutItem.value
        )

        // 监听滚动条件变化，当变为true时自动滚动到当前item
        LaunchedEffect(focusTask.value?.id == task.id) {
            if (focusTask.value?.id == task.id) {
                bringIntoViewRequester.bringIntoView()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateItem()
                .bringIntoViewRequester(bringIntoViewRequester),
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                TaskCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.Transparent),
                    task = task,
                    itf = itf,
                    state = tp,
                    content = if (focusTask.value?.id == task.id) {
                        { itemIndex, offset, size ->
                            itemPositions.value = itemPositions.value + (itemIndex to HighlightArea(offset, size))
                        }
                    } else {
                        null
                    },
                )
                // The guide animation appears only on the first entry while `showGuide` is true.
                // With `numItem` 1 it sits at x -43 dp, y 0. With 2 it moves to x -76 dp. With 3
                // or more it is also raised to y -105 dp.
                if (index == 0 && showGuide.value == true) {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                        contentAlignment = Alignment.Center
                    ) {
                        DefLottie(
                            "appstore_show_guide.json",
                            modifier = Modifier
                                .size(166.dp)
                                .offset(
                                    x = (if (task.numItem > 1) -76f else -43f).dp,
                                    y = if (task.numItem > 2) (-105).dp else 0.dp
                                ),
                        )
                    }
                }
            }

            // The compliance tip is placed only under entry 0, which is the bottom-most entry in
            // the reversed list.
            if (index == 0) {
                Spacer(modifier = Modifier.height(8.dp))
                ComplianceLabelComposeUI.ListItemAiTipsUI(
                    modifier = Modifier
                        .height(28.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

/**
 * Adds the icon and label inside the button's Row; the price from `SaveAsDigitalHumanContent`
 * follows it.
 */
@Composable
private fun RowScope.RenderUseNowLabel() {
    LazyImage(
        model = R.drawable.def_aigc_use_now_icon,
        modifier = Modifier.size(18.dp)
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = "保存为数字人",
        style = TextStyle.Default.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight(500)
        )
    )
}

/**
 * Adds nothing for no selection, a missing type, or an image output. Otherwise it shows the cost
 * icon and `debitVid`, with 0 shown as "-": for example 30 renders "30" and 0 renders "-".
 */
@Composable
private fun RowScope.SaveAsDigitalHumanContent(
    selectedOutItem: OutItem?,
    debitVid: Int
) {
    val type = selectedOutItem?.type
    if (selectedOutItem == null || type == null || type == "image") {
        return
    }
    Spacer(modifier = Modifier.width(4.dp))
    LazyImage(
        model = R.drawable.def_creation_cost,
        modifier = Modifier.size(14.dp),
        colorFilter = ColorFilter.tint(Background_080C14)
    )
    Spacer(modifier = Modifier.width(1.dp))
    Text(
        text = (if (debitVid == 0) null else debitVid)?.toString() ?: "-",
        style = TextStyle.Default.copy(
            color = Background_080C14,
            fontSize = 14.sp,
            fontWeight = FontWeight(500)
        )
    )
}
