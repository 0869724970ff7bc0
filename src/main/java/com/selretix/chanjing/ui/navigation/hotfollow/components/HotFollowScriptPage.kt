/*
 * Renders the script editing step of a hot-follow flow: a title field and one editable card per
 * scene, with a bottom bar for regenerate, copy, next and like or dislike feedback.
 * HotFollowScriptPage collects the HotFollowScriptRp flows and loads the detail for taskId when
 * the page is active and the task is not yet loaded. Title edits, script edits and deletes go back
 * to the view model through handler objects, and the cards only display scene.script from the
 * collected list. The view model's current task id, falling back to the taskId argument, is used
 * for exposure, regeneration, feedback and the next step. Next hands the title and scenes to
 * HotFollowConfigRp.updateScriptDraft before calling onNext, and feedback goes through
 * LikeUnLikeViewModel, whose state is shown only when its postId matches that id.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.nav.dismissLoading
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.脚本配置页页面曝光
import com.selretix.chanjing.ext.脚本配置页点击重新生成
import com.selretix.chanjing.ext.脚本配置页点击复制
import com.selretix.chanjing.ext.脚本配置页点击下一步
import com.selretix.chanjing.ext.脚本配置页反馈点击
import com.selretix.chanjing.nav.openLoadingDialogFor
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel
import com.selretix.chanjing.ui.theme.accentBlue_298EE8
import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.background_0F345B
import com.selretix.chanjing.ui.theme.dangerText_D3433E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.textSecondary_75787E
import com.selretix.chanjing.ui.theme.textAuxiliary_75787E

@Composable
fun HotFollowScriptPage(
    taskId: String,
    vm: HotFollowScriptRp,
    configRp: HotFollowConfigRp,
    likeVm: LikeUnLikeViewModel,
    active: Boolean,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val navigator = localNavController.current
    val focusManager = LocalFocusManager.current
    // Each view model flow is collected with collectAsStateWithLifecycle, so collection pauses
    // while the lifecycle is below STARTED and these values keep their last state until it
    // resumes.
    val loading by vm.loading.collectAsStateWithLifecycle()
    val progress by vm.progress.collectAsStateWithLifecycle()
    val loadingTip by vm.loadingTip.collectAsStateWithLifecycle()
    val title by vm.title.collectAsStateWithLifecycle()
    val scenes by vm.scenes.collectAsStateWithLifecycle()
    val currentTaskId by vm.currentTaskId.collectAsStateWithLifecycle()
    val errorMessage by vm.errorMessage.collectAsStateWithLifecycle()
    val likeState by likeVm.uiLikeState.collectAsStateWithLifecycle()
    // The view model's id wins over the argument: taskId "A" with currentTaskId "" gives "A", and
    // once currentTaskId is "B" it gives "B".
    val effectiveTaskId = currentTaskId.ifBlank { taskId }
    val density = LocalDensity.current
    // Keyboard visibility comes from the IME bottom inset in pixels, and any positive inset counts
    // as shown; that hides the bottom bar and adds imePadding to the list.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0
    // Like state that belongs to another post is ignored and gives -1, and a null opinionType for
    // the matching post also maps to -1; the bottom bar highlights 1 as liked and 0 as disliked.
    val feedbackState = if (likeState.postId == effectiveTaskId) likeState.opinionType ?: -1 else -1
    // True from a like or dislike tap until the submit callback runs; while it is true both
    // feedback buttons are disabled, so a second submit cannot start.
    var feedbackHintShown by remember { mutableStateOf(false) }
    // Holds the last task id reported for exposure, so reactivating the page or recomposing it
    // does not report the same task again.
    var exposedTaskId by remember { mutableStateOf("") }
    // Set once this page's taskId has loaded with scenes, so a newer task id taken over from it
    // afterwards, such as after regeneration, is not replaced by the original task.
    var taskLoadedOnce by remember(taskId) { mutableStateOf(false) }
    if (currentTaskId == taskId && scenes.isNotEmpty()) taskLoadedOnce = true
    // When the view model's task matches this page's taskId, it counts as loaded only when at least
    // one scene exists, so an empty result is fetched again.
    val hasLoadedCurrentTask = if (currentTaskId == taskId) {
        scenes.isNotEmpty()
    } else {
        // Trace: with taskId "A", currentTaskId "" gives false and loads. Currently "B" before "A"
        // ever had scenes also gives false and loads "A". Currently "B" after "A" loaded gives
        // true, so "B" is kept.
        taskLoadedOnce && currentTaskId.isNotBlank()
    }

    // Keys include hasLoadedCurrentTask, so the load re-runs whenever the view model holds an
    // unrelated task or an empty scene list while the page is active. A blank taskId never loads.
    LaunchedEffect(taskId, active, hasLoadedCurrentTask) {
        if (active && taskId.isNotBlank() && !hasLoadedCurrentTask) {
            vm.loadDetail(taskId)
        }
    }
    // Keyed on active and effectiveTaskId, so the like state is fetched again each time the page
    // becomes active or the id changes, while exposure is reported only once per distinct id.
    LaunchedEffect(active, effectiveTaskId) {
        if (active && effectiveTaskId.isNotBlank()) {
            if (exposedTaskId != effectiveTaskId) {
                exposedTaskId = effectiveTaskId
                reportEvent(脚本配置页页面曝光)
            }
            // Uses the same constant 2 that submitFeedback passes to submitLikeState, so it reads
            // the kind of state that a tap writes.
            likeVm.obtainLikeState(2, effectiveTaskId)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background_080C14)
            .pointerInput(Unit) {
                // Tapping outside the text fields clears the current focus
                awaitEachGesture {
                    // requireUnconsumed = false lets this handler see downs that children such as
                    // text fields and buttons have already consumed.
                    awaitFirstDown(requireUnconsumed = false)
                    // A null result means the gesture was cancelled, for example when a scroll
                    // consumes the movement, so only a completed tap clears focus.
                    if (waitForUpOrCancellation() != null) {
                        focusManager.clearFocus()
                    }
                }
            }
    ) {
        // The 240dp header image is stretched to its bounds and sits behind the column, which is
        // placed after it in the Box.
        LazyImage(
            R.mipmap.bg_hot_follow_home_header,
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(240.dp),
            scale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize()
        ) {
            HotFollowFlowTopBar(1, onBack)
            Spacer(modifier = Modifier.height(12.dp))
            // Takes all height between the top bar and the bottom bar. imePadding is added only
            // while the keyboard is up, so the lower cards can scroll above it.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .then(if (imeVisible) Modifier.imePadding() else Modifier),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    // The error text, both section labels and the title field share this single
                    // lazy item ahead of the scene items.
                    titleAndScriptItem(
                        title = title,
                        errorMessage = errorMessage,
                        onTitleChange = TitleChangeHandler(vm)
                    )
                }
                // Items are addressed by list position without keys. Each item gets the whole list
                // so the card can tell whether more than one scene exists.
                items(scenes.size) { index ->
                    sceneListItem(
                        focusManager = focusManager,
                        scenes = scenes,
                        index = index,
                        onSceneChanged = SceneChangeHandler(vm),
                        onDelete = DeleteSceneHandler(vm)
                    )
                }
            }
            // The bottom bar is removed while the keyboard is visible, so its actions can be
            // reached only with the keyboard hidden.
            if (!imeVisible) {
                val hasScenes = scenes.isNotEmpty()
                // Next needs no load in progress, at least one scene and a non-blank title; blank
                // scene scripts are checked only when it is clicked.
                val canNext = !loading && hasScenes && title.isNotBlank()
                HotFollowScriptBottomBar(
                    loading = loading,
                    hasScenes = hasScenes,
                    canNext = canNext,
                    onRegenerate = {
                        focusManager.clearFocus()
                        val regenerateTaskId = currentTaskId.ifBlank { taskId }
                        if (regenerateTaskId.isNotBlank()) {
                            reportEvent(
                                脚本配置页点击重新生成.copy(
                                    extra = "script_task_id：$regenerateTaskId"
                                )
                            )
                        }
                        navigator.openLoadingDialogFor("重新生成中...")
                        vm.regenerate(
                            {},
                            {},
                            { dismissLoading(navigator) }
                        )
                    },
                    onCopy = {
                        focusManager.clearFocus()
                        val text = scenes
                            .sortedBy { it.index }
                            .map { it.script.trim() }
                            .filter { it.isNotBlank() }
                            .joinToString("\n\n")
                        if (text.isBlank()) {
                            // When there are no scenes or every script is blank, only a toast is
                            // shown; nothing is copied and no event is reported.
                            toast("暂无脚本内容")
                            return@HotFollowScriptBottomBar
                        }
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(
                                ClipData.newPlainText("hot_follow_script", text)
                            )
                        reportEvent(脚本配置页点击复制)
                        toast("已复制全部文案")
                    },
                    onNext = {
                        if (title.isBlank()) {
                            toast("请输入视频标题")
                            return@HotFollowScriptBottomBar
                        }
                        if (scenes.isEmpty() || scenes.any { it.script.isBlank() }) {
                            toast("脚本内容不能为空")
                            return@HotFollowScriptBottomBar
                        }
                        val resolvedTaskId = currentTaskId.ifBlank { taskId }
                        focusManager.clearFocus()
                        configRp.updateScriptDraft(resolvedTaskId, title, scenes)
                        reportEvent(脚本配置页点击下一步)
                        onNext()
                    },
                    onFeedbackLike = {
                        focusManager.clearFocus()
                        reportEvent(
                            脚本配置页反馈点击.copy(
                                extra = "feedback_type：点赞"
                            )
                        )
                        feedbackHintShown = true
                        likeVm.submitFeedback(effectiveTaskId, 1) {
                            feedbackHintShown = false
                        }
                    },
                    onFeedbackDislike = {
                        focusManager.clearFocus()
                        reportEvent(
                            脚本配置页反馈点击.copy(
                                extra = "feedback_type：点踩"
                            )
                        )
                        feedbackHintShown = true
                        likeVm.submitFeedback(effectiveTaskId, 0) {
                            feedbackHintShown = false
                        }
                    },
                    feedbackState = feedbackState,
                    showFeedbackHint = feedbackHintShown
                )
            }
        }

        // Drawn last in the Box, so it sits above the list and the bottom bar; it receives
        // vm::cancelPolling along with the loading, progress and tip values.
        HotFollowScriptLoadingOverlay(
            loading,
            progress,
            loadingTip,
            vm::cancelPolling
        )
    }
}

@Composable
private fun titleAndScriptItem(
    title: String,
    errorMessage: String,
    onTitleChange: (String) -> Unit
) {
    if (errorMessage.isNotBlank()) {
        Text(
            text = errorMessage,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = dangerText_D3433E,
                lineHeight = 16.sp,
            ),
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp)
        )
    }

    ScriptSectionLabel("视频标题")
    HotFollowDarkTextField(
        value = title,
        onValueChange = onTitleChange,
        placeholder = "请输入视频标题",
        singleLine = true,
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            color = textImportant_F7F8FA,
            lineHeight = 22.sp,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .padding(top = 8.dp, bottom = 8.dp)
            .height(46.dp)
    )
    ScriptSectionLabel("视频脚本内容")
}

/**
 * Wraps one scene card for the lazy list. The delete icon is offered only when more than one scene
 * exists, so the last scene cannot be removed from its card. animateItem from LazyItemScope
 * animates placement changes. Edits and deletes carry the scene's own index field, which can
 * differ from the list position.
 */
@Composable
private fun LazyItemScope.sceneListItem(
    focusManager: FocusManager,
    scenes: List<ScriptSceneUi>,
    index: Int,
    onSceneChanged: (Int, String) -> Unit,
    onDelete: (Int) -> Unit,
) {
    val scene = scenes[index]
    val showDelete = scenes.size > 1

    HotFollowScriptSceneCard(
        scene = scene,
        showDelete = showDelete,
        modifier = Modifier.animateItem(),
        onClearFocus = {
            focusManager.clearFocus()
        },
        onScriptChange = { sceneIndex, text ->
            onSceneChanged(sceneIndex, text)
        },
        onDelete = { sceneIndex ->
            onDelete(sceneIndex)
        }
    )
}

/**
 * Submits opinionType for taskId with the constant 2 and fetches the like state again from the
 * first callback, so feedbackState picks up the new value. onDone runs on the blank-id path and
 * from both submit callbacks, which clears feedbackHintShown and re-enables the buttons. A blank
 * id only shows a toast.
 */
private fun LikeUnLikeViewModel.submitFeedback(
    taskId: String,
    opinionType: Int,
    onDone: () -> Unit
) {
    if (taskId.isBlank()) {
        toast("任务信息缺失")
        onDone()
        return
    }
    submitLikeState(
        taskId,
        2,
        opinionType,
        {
            obtainLikeState(2, taskId)
            onDone()
        },
        { onDone() }
    )
}

/**
 * Draws one scene with a numbered heading, a type tag and a multi-line script field. The card's
 * only state is whether its field is focused, which controls the delete icon and the scroll that
 * lifts the card above the keyboard. Text changes and deletion are passed out with scene.index.
 */
@Composable
private fun HotFollowScriptSceneCard(
    scene: ScriptSceneUi,
    showDelete: Boolean,
    modifier: Modifier = Modifier,
    onClearFocus: () -> Unit,
    onScriptChange: (Int, String) -> Unit,
    onDelete: (Int) -> Unit
) {
    // Keyed on scene index and type, so a card that now shows a different scene starts unfocused.
    var sceneInputFocused by remember(scene.index, scene.type) { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Read during composition, so each change in the inset as the keyboard animates recomposes the
    // card and restarts the effect below with the new value.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)

    LaunchedEffect(sceneInputFocused, imeBottom) {
        if (sceneInputFocused && imeBottom > 0) {
            // Wait one frame so the keyboard inset is applied before scrolling
            withFrameNanos { }
            // Any exception thrown by bringIntoView is caught and dropped, so a scroll that cannot
            // run leaves the card where it is.
            runCatching {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }

    // The requester is attached to the outer column, so the whole card is brought into view and
    // not only the text field.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = Color.White.copy(alpha = 0.06f))
                .padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 28.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "分镜${scene.index.toString().padStart(2)}",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        color = textImportant_F7F8FA,
                        lineHeight = 24.sp,
                    ),
                )
                Text(
                    text = if (scene.type.startsWith("a-roll")) {
                        "数字人口播"
                    } else {
                        "AI素材"
                    },
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            color = if (scene.type.startsWith("a-roll")) {
                                textImportant_F7F8FA.copy(alpha = 0.06f)
                            } else {
                                background_0F345B
                            }
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        color = if (scene.type.startsWith("a-roll")) {
                            textNextEmphasis_C9CDD4
                        } else {
                            accentBlue_298EE8
                        },
                        lineHeight = 17.sp,
                    ),
                )
                Spacer(modifier = Modifier.weight(1f))
                // Visible only while this card's field is focused. A tap clears focus first, then
                // deletes by scene.index.
                if (showDelete && sceneInputFocused) {
                    IconButton(
                        modifier = Modifier.size(28.dp),
                        onClick = {
                            onClearFocus()
                            onDelete(scene.index)
                        },
                        content = {
                            Icon(
                                rememberVectorPainter(image = Icons.Default.Delete),
                                contentDescription = "删除分镜",
                            )
                        }
                    )
                }
            }
            // Between 3 and 8 lines tall. With a transparent container and zero padding, the text
            // sits directly on the card's own background.
            HotFollowDarkTextField(
                value = scene.script,
                onValueChange = {
                    onScriptChange(scene.index, it)
                },
                placeholder = "请输入分镜脚本",
                minLines = 3,
                maxLines = 8,
                containerColor = Color.Transparent,
                contentPadding = PaddingValues(0.dp),
                onFocusChanged = {
                    sceneInputFocused = it
                },
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Small grey caption in a fixed 17dp box, indented 14dp to line up with the fields below it.
 */
@Composable
private fun ScriptSectionLabel(title: String) {
    Box(
        modifier = Modifier.height(17.dp),
        content = {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 14.dp),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = textSecondary_75787E,
                    lineHeight = 16.sp,
                ),
            )
        }
    )
}

/**
 * Wraps BasicTextField with a rounded container, a light cursor and a placeholder drawn in the
 * decoration box. Clip, background and padding are applied in that order, so the padding falls
 * inside the rounded background. Focus is reported as the isFocused flag only. The placeholder
 * keeps the caller's size and line height but is always grey at weight 400.
 */
@Composable
private fun HotFollowDarkTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = 5,
    onFocusChanged: (Boolean) -> Unit = {},
    containerColor: Color = Color.White.copy(alpha = 0.06f),
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp),
    textStyle: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        color = textImportant_F7F8FA,
        lineHeight = 24.sp,
    ),
) {
    val placeholderStyle = textStyle.copy(color = textSecondary_75787E, fontWeight = FontWeight(400))
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = singleLine,
        minLines = minLines,
        maxLines = maxLines,
        cursorBrush = SolidColor(textImportant_F7F8FA),
        textStyle = textStyle,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(containerColor)
            .padding(contentPadding)
            .onFocusChanged { onFocusChanged(it.isFocused) },
        decorationBox = { innerTextField ->
            Box(
                modifier = if (singleLine) Modifier.fillMaxSize() else Modifier.fillMaxWidth(),
                contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart
            ) {
                // The placeholder shows for blank values, including whitespace only, and lies
                // under the inner field in the same box.
                if (value.isBlank()) {
                    Text(
                        text = placeholder,
                        style = placeholderStyle
                    )
                }
                innerTextField()
            }
        }
    )
}

/**
 * Keeps no state: it maps its flags to enabled states and icons and calls the given lambdas.
 * feedbackState 1 selects the like icon, 0 the dislike icon, and any other value neither. Like and
 * dislike are disabled when there are no scenes or showFeedbackHint is true. Regenerate is
 * disabled while loading, copy when there are no scenes, and next when canNext is false.
 */
@Composable
internal fun HotFollowScriptBottomBar(
    loading: Boolean,
    hasScenes: Boolean,
    canNext: Boolean,
    onRegenerate: () -> Unit,
    onCopy: () -> Unit,
    onNext: () -> Unit,
    onFeedbackLike: () -> Unit,
    onFeedbackDislike: () -> Unit,
    feedbackState: Int,
    showFeedbackHint: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background_080C14.copy(alpha = 0.98f))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(28.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "ⓘ 文案由AI生成",
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    color = textAuxiliary_75787E,
                    lineHeight = 14.sp,
                )
            )
            IconButton(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(28.dp),
                onClick = onFeedbackLike,
                enabled = hasScenes && !showFeedbackHint,
                content = {
                    likeIconContent(
                        selected = feedbackState == 1
                    )
                }
            )
            IconButton(
                modifier = Modifier.size(28.dp),
                onClick = onFeedbackDislike,
                enabled = hasScenes && !showFeedbackHint,
                content = {
                    dislikeIconContent(
                        selected = feedbackState == 0
                    )
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            Button(
                modifier = Modifier.height(28.dp),
                onClick = onRegenerate,
                enabled = !loading,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = textImportant_F7F8FA.copy(alpha = 0.06f),
                    contentColor = textImportant_F7F8FA,
                    disabledContainerColor = textImportant_F7F8FA.copy(alpha = 0.04f),
                    disabledContentColor = textImportant_F7F8FA.copy(alpha = 0.38f),
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                content = {
                    Text("重新生成")
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Button(
                modifier = Modifier
                    .width(136.dp)
                    .height(48.dp),
                onClick = onCopy,
                enabled = hasScenes,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = textImportant_F7F8FA.copy(alpha = 0.06f),
                    contentColor = textImportant_F7F8FA,
                    disabledContainerColor = textImportant_F7F8FA.copy(alpha = 0.04f),
                    disabledContentColor = textImportant_F7F8FA.copy(alpha = 0.38f),
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                content = {
                    Text("复制")
                }
            )
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                onClick = onNext,
                enabled = canNext,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = textImportant_F7F8FA,
                    contentColor = background_080C14,
                    disabledContainerColor = textImportant_F7F8FA.copy(alpha = 0.28f),
                    disabledContentColor = background_080C14.copy(alpha = 0.38f),
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                content = {
                    Text("下一步")
                }
            )
        }
    }
}

/**
 * Picks the selected or plain like drawable, drawn at 16dp inside the 28dp IconButton.
 */
@Composable
private fun likeIconContent(selected: Boolean) {
    Image(
        painter = painterResource(
            id = if (selected) {
                R.drawable.icon_feedback_like_selected
            } else {
                R.drawable.icon_feedback_like
            }
        ),
        contentDescription = "赞",
        modifier = Modifier.size(16.dp)
    )
}

/**
 * Picks the selected or plain dislike drawable at 16dp; it is selected only when feedbackState is
 * 0.
 */
@Composable
private fun dislikeIconContent(selected: Boolean) {
    Image(
        painter = painterResource(
            id = if (selected) {
                R.drawable.icon_feedback_dislike_selected
            } else {
                R.drawable.icon_feedback_dislike
            }
        ),
        contentDescription = "踩",
        modifier = Modifier.size(16.dp)
    )
}
