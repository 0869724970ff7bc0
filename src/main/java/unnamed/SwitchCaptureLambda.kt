/*
 * Bundles many unrelated callbacks into one Function1 class, with caseId choosing the behaviour:
 * lazy-list builders, draw and semantics blocks, a prompt text-field change handler, a panel
 * opener, an audio player setup and a slider handler. Each instance holds six untyped captures
 * fixed at construction. invoke casts the captures and its single argument back to the types the
 * chosen case expects, then runs that case. The secondary constructors reorder their named
 * parameters into capture slots, so each slot must match the cast that the same case uses in
 * invoke. The class keeps no mutable fields; cases mutate only the states, refs and flows passed
 * in.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SliderKt
import androidx.compose.material3.adaptive.layout.PaneExpansionAnchor
import androidx.compose.material3.adaptive.layout.PaneExpansionDraggableModifierKt
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.nav.MusicCheck
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationFocus
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationRequest
import com.selretix.chanjing.ui.navigation.aigc.components.clampComposition
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptContent
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditContext
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptMentionEditor
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.screen.`AigcHistoryScreenKt$AigcHistoryScreen$historyItf$1$1`
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.aigc.vm.CreationSessionState
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf
import com.selretix.chanjing.ui.navigation.home.generation.`ComposableSingletons$HomeGenerationComponentsKt`
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationActionsRp
import com.selretix.chanjing.ui.navigation.home.generation.`HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.home.generation.`HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.home.generation.`HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$3`
import com.selretix.chanjing.ui.navigation.home.generation.`HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationState
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationTask
import com.selretix.chanjing.ui.navigation.hotfollow.components.`ComposableSingletons$HotFollowScriptPageKt`
import com.selretix.chanjing.ui.navigation.hotfollow.components.`HotFollowScriptPageKt$HotFollowScriptPage$itf$1$1`
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowScriptItf
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralPickersKt$OralAudioPlayback$4$1$player$1$1$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralPickersKt$OralAudioPlayback$lambda$3$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * caseId is fixed at construction and must agree with how the six captures were filled. Cases 1,
 * 2, 3, 9 and 10 have no secondary constructor, so callers fill their slots through this primary
 * constructor in the order their branches cast them.
 */
class SwitchCaptureLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val capture5: Any?,
    @JvmField val capture6: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {

    // case 11: Slider 的回调
    constructor(
        state: MutableFloatState,
        state1: MutableFloatState,
        ref: Ref.FloatRef,
        ref1: Ref.FloatRef,
        updatedState: State<*>,
        range: ClosedFloatingPointRange<*>
    ) : this(state, state1, ref, ref1, range, updatedState, 11)

    // case 4: 打开创意配置面板
    constructor(
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        isCameraVisible: MutableState<*>,
        isMusicVisible: MutableState<*>,
        requestToken: MutableLongState,
        musicRequest: MutableState<*>
    ) : this(focusManager, isCameraVisible, isMusicVisible, musicRequest, keyboardController, requestToken, 4)

    // case 5: 提示词输入框的 onValueChange
    constructor(
        value: TextFieldValue,
        rp: AigcVideoGenerateRp,
        policy: ReferenceMediaPolicy,
        selection: MutableState<*>,
        composition: MutableState<*>,
        mentionRange: MutableState<*>
    ) : this(value, selection, composition, mentionRange, rp, policy, 5)

    // case 0: AigcHistoryScreen 的 LazyListScope.items(…)
    constructor(
        tasks: LazyPagingItems<*>,
        previewTask: MutableState<*>,
        onIntent: `AigcHistoryScreenKt$AigcHistoryScreen$historyItf$1$1`,
        deleteTarget: MutableState<*>,
        showDeleteDialog: MutableState<*>,
        showPreviewDialog: State<*>
    ) : this(tasks, previewTask, deleteTarget, showDeleteDialog, onIntent, showPreviewDialog, 0)

    // case 8: 音乐列表的 LazyListScope.items(…)
    constructor(
        tasks: LazyPagingItems<*>,
        musicCheck: MusicCheck,
        musicItf: MusicDialogItf,
        showDeleteTaskDialog: State<*>,
        showDeleteHint: State<*>,
        deleteType: State<*>
    ) : this(tasks, musicCheck, musicItf, showDeleteHint, deleteType, showDeleteTaskDialog, 8)

    // case 6: HomeGenerationSheet 的 LazyListScope { … }
    constructor(
        state: HomeGenerationState,
        viewModel: HomeViewModel,
        activity: FragmentActivity,
        loadVideoRp: LoadingEditVideoRp,
        actionsRp: HomeGenerationActionsRp,
        previewTask: MutableState<*>
    ) : this(state, previewTask, viewModel, activity, loadVideoRp, actionsRp, 6)

    // case 7: HotFollowScriptPage 的 LazyListScope { … }
    constructor(
        itf: `HotFollowScriptPageKt$HotFollowScriptPage$itf$1$1`,
        selectedFileShortName: State<*>,
        errorText: State<*>,
        pagingItems: State<*>,
        isRefreshing: State<*>,
        focusManager: FocusManager
    ) : this(itf, errorText, pagingItems, isRefreshing, focusManager, selectedFileShortName, 7)

    /**
     * Dispatches on caseId. Cases 0 and 4 through 8 return Unit. Cases 1, 2, 3, 10 and the else
     * branch return whatever the forwarded helper returns. Case 9 returns the object built as its
     * last expression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Fills a history list from paged data; onIntent was stored in capture5 and is read
            // back through its AigcHistoryItf type.
            0 -> {
                val tasks = capture1 as LazyPagingItems<*>
                val previewTask = capture2 as MutableState<*>
                val onDeleteHistory = capture5 as AigcHistoryItf
                val deleteTarget = capture3 as MutableState<*>
                val showDeleteDialog = capture4 as MutableState<*>
                val showPreviewDialog = capture6 as State<*>
                val scope = p1 as LazyListScope
                // The item count is read from the paging items when the list is built. Both the
                // key lambda and the content-type lambda receive tasks beside their selector. The
                // item content receives all six captures.
                scope.items(
                    tasks.itemCount,
                    KeyLambda(SelectorLambda(18), tasks, 23),
                    PagingLambda(SelectorLambda(19), tasks),
                    composableLambdaInstance(
                        -886511113,
                        true,
                        ItemContentLambda(tasks, previewTask, onDeleteHistory, deleteTarget, showDeleteDialog, showPreviewDialog)
                    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
                )
                return Unit
            }

            // Passes the six captures and the DrawScope to BorderLogic.a in this fixed order and
            // returns its result unchanged.
            1 -> {
                return BorderLogic.a(
                    capture1 as BorderLogic,
                    capture2 as RoundRect,
                    capture3 as Ref.FloatRef,
                    capture4 as Ref.ObjectRef<*>,
                    capture5 as Path,
                    capture6 as Brush,
                    p1 as DrawScope
                )
            }

            // Same forwarding shape as case 1, but with a different slot order: the FloatRef sits
            // in slot 2, and an Outline.Rounded takes slot 5 instead of a RoundRect in slot 2.
            2 -> {
                return androidx.compose.material3.internal.ripple.BorderLogic.a(
                    capture1 as androidx.compose.material3.internal.ripple.BorderLogic,
                    capture2 as Ref.FloatRef,
                    capture3 as Ref.ObjectRef<*>,
                    capture4 as Path,
                    capture5 as Outline.Rounded,
                    capture6 as Brush,
                    p1 as DrawScope
                )
            }
            // Forwards a function, a ContentDrawScope and two Density/LayoutDirection pairs, plus
            // the DrawScope, to CacheDrawScope.b.
            3 -> {
                return CacheDrawScope.b(
                    capture1 as Function1<*, *>,
                    capture2 as ContentDrawScope,
                    capture3 as Density,
                    capture4 as LayoutDirection,
                    capture5 as Density,
                    capture6 as LayoutDirection,
                    p1 as DrawScope
                )
            }

            // Runs when a configuration focus is chosen: it hides the camera panel, drops text
            // input, shows the music panel and publishes a new request.
            4 -> {
                val focusManager = capture1 as FocusManager
                val keyboardController = capture5 as SoftwareKeyboardController?
                val isCameraVisible = capture2 as MutableState<Boolean>
                val isMusicVisible = capture3 as MutableState<Boolean>
                val requestToken = capture6 as MutableLongState
                val musicRequest = capture4 as MutableState<CreativeConfigurationRequest?>
                val e = p1 as CreativeConfigurationFocus
                // The camera flag is cleared before the music flag is set, so both panels are
                // never flagged visible after this runs.
                isCameraVisible.value = false
                // 清掉输入焦点 + 隐藏键盘。
                focusManager.clearFocus(force = true)
                // With no keyboard controller the hide step is skipped, but focus is still
                // cleared.
                keyboardController?.hide()
                isMusicVisible.value = true
                // The token is bumped before the request is built, so each request carries a new
                // number. For example, token 3 becomes 4 and the request holds 4, so choosing the
                // same focus twice still gives requests that differ.
                requestToken.longValue += 1L
                musicRequest.value = CreativeConfigurationRequest(e, requestToken.longValue)
                return Unit
            }

            // Handles a prompt field edit. value is the field state captured when this lambda was
            // made, and p1 is the value the field proposes. PromptMentionEditor decides the final
            // text and selection, then the session flow, the Rp and the three local states are
            // updated from its result.
            5 -> {
                val value = capture1 as TextFieldValue
                val rp = capture5 as AigcVideoGenerateRp
                val policy = capture6 as ReferenceMediaPolicy
                val selection = capture2 as MutableState<TextRange?>
                val composition = capture3 as MutableState<TextRange?>
                val mentionRange = capture4 as MutableState<TextRange?>
                val newValue = p1 as TextFieldValue
                val text = value.text
                val newText = newValue.text
                val newStart = newValue.selection.start
                val newEnd = newValue.selection.end
                val oldStart = value.selection.start
                val oldEnd = value.selection.end
                // Both ends are null when no IME composition is active, and the edit context then
                // carries nulls.
                val compositionStart = value.composition?.start
                val compositionEnd = value.composition?.end
                val sessionState: MutableStateFlow<CreationSessionState> = rp.sessionState
                val session: CreationSessionState = sessionState.value
                val input: CreationInputState = session.input
                // The reference count is read once, so edit and applyPromptEditResult below work
                // from the same number.
                val count = rp.referenceCount()
                val prompt: PromptContent = input.prompt
                // The editor gets the old selection and composition through the context, and the
                // new text and new selection as arguments.
                val editContext = PromptEditContext(oldStart, oldEnd, compositionStart, compositionEnd)
                val result: PromptEditResult =
                    PromptMentionEditor.edit(prompt, newText, count, newStart, newEnd, editContext)
                // The session is rewritten only when the editor changed the prompt. The copy keeps
                // the first two fields, swaps in an input with the new prompt and sets the fourth
                // field to true. An unchanged prompt leaves that fourth field as it was.
                if (result.content != input.prompt) {
                    // 只替换 input 并把第 4 个字段置为 true，其余保持原值
                    sessionState.value = session.copy(
                        session.component1(),
                        session.component2(),
                        input.copy(result.content),
                        true
                    )
                }
                // Runs after the flow update above.
                rp.applyPromptEditResult(result, count)
                // input was read before the update, so syncInputChange gets the old input and the
                // current one. When the prompt did not change, both arguments are the same object.
                rp.syncInputChange(input, sessionState.value.input)
                // The selection comes from the editor result rather than from newValue, so a
                // cursor the editor moved is what the field shows next.
                selection.value = TextRange(result.selectionStart, result.selectionEnd)
                val newComposition = newValue.composition
                // The proposed composition is kept only when the editor accepted the text as
                // typed, and it is clamped to that text's length. Otherwise it is dropped.
                composition.value =
                    if (newComposition != null && result.content.text == newValue.text) {
                        clampComposition(result.content.text.length, newComposition)
                    } else {
                        null
                    }
                // Recognises a single "@" typed at a collapsed cursor with no composition on
                // either side. Example: old text "ab" with the cursor at 1, new text "a@b" with
                // the cursor at 2. Then "ab".replaceRange(1, 1, "@") equals "a@b", the length grew
                // by one and the cursor moved by one. If the editor kept that text and put the
                // cursor at 2, the range becomes 1..2.
                val end = value.selection.end
                // 光标处刚输入了一个 "@" 时，记下它的范围
                mentionRange.value =
                    if (policy.enableRemention &&
                        value.selection.start == end &&
                        value.composition == null &&
                        newValue.selection.start == newValue.selection.end &&
                        newValue.composition == null &&
                        newValue.text.length == text.length + 1 &&
                        newValue.selection.end == end + 1 &&
                        newValue.text == text.replaceRange(end, end, "@") &&
                        result.content.text == newValue.text &&
                        result.selectionEnd == newValue.selection.end
                    ) {
                        // Covers exactly the one character just before the result's cursor, which
                        // is the typed "@".
                        TextRange(result.selectionEnd - 1, result.selectionEnd)
                    } else {
                        null
                    }
                return Unit
            }

            // Builds the generation sheet list from state.tasks.
            6 -> {
                val state = capture1 as HomeGenerationState
                val host = capture3 as HomeViewModel
                val activity = capture4 as FragmentActivity
                val loadVideoRp = capture5 as LoadingEditVideoRp
                val actionsRp = capture6 as HomeGenerationActionsRp
                val previewTask = capture2 as MutableState<*>
                val scope = p1 as LazyListScope
                // The "empty" item is added only for an empty list. That call then adds zero task
                // rows, and the retry check below fails, so the empty item is the only entry.
                if (state.tasks.isEmpty()) {
                    scope.item(
                        key = "empty",
                        content = composableLambdaInstance(-1167330468, true, StateContentLambda(state, 1)),
                    )
                }
                // Keys come from TaskKeyLambda(5) and content types from the INSTANCE singleton.
                // Both are wrapped with the same tasks list that the row content receives.
                val tasks: List<HomeGenerationTask> = state.tasks
                val keySelector = TaskKeyLambda(5)
                val contentType =
                    `HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$1`.INSTANCE
                scope.items(
                    tasks.size,
                    `HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$2`(keySelector, tasks),
                    `HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$3`(contentType, tasks),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `HomeGenerationComponentsKt$HomeGenerationSheet$lambda$12$0$0$2$0$0$$inlined$items$default$4`(
                            tasks, state, host, activity, loadVideoRp, actionsRp, previewTask
                        )
                    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
                )
                // The retry item appears only after real rows and only when refreshFailed is set.
                // The fixed keys "empty" and "retry" can never both be present.
                if (state.tasks.isNotEmpty() && state.refreshFailed) {
                    scope.item(
                        key = "retry",
                        content = `ComposableSingletons$HomeGenerationComponentsKt`.INSTANCE
                            .`getLambda$_1763565229$chanjing_2_9_12_26112317_officialRelease`(),
                    )
                }
                return Unit
            }

            // Builds the hot-follow script page: always a header, an optional empty placeholder,
            // one row per list entry and a closing item.
            7 -> {
                val itf: HotFollowScriptItf = capture1 as `HotFollowScriptPageKt$HotFollowScriptPage$itf$1$1`
                val selectedFileShortName = capture6 as State<*>
                val errorText = capture2 as State<*>
                val pagingItems = capture3 as State<List<*>>
                val isRefreshing = capture4 as State<Boolean>
                val focusManager = capture5 as FocusManager
                val scope = p1 as LazyListScope
                // The header is always the first item. It receives itf, the selected file short
                // name and the error text.
                scope.item(
                    content = composableLambdaInstance(
                        627289346,
                        true,
                        HeaderLambda(itf, 13, selectedFileShortName, errorText)
                    ),
                )
                // The placeholder shows only when the list is empty and no refresh is running, so
                // an empty list during a refresh shows just the header and the footer.
                if (pagingItems.value.isEmpty() && !isRefreshing.value) {
                    scope.item(
                        content = `ComposableSingletons$HotFollowScriptPageKt`.INSTANCE
                            .`getLambda$522228509$chanjing_2_9_12_26112317_officialRelease`(),
                    )
                }
                // The row count and the rows read pagingItems.value. Keys come from IndexKeyLambda
                // over the same state, and each row also gets focusManager and itf.
                scope.items(
                    pagingItems.value.size,
                    key = IndexKeyLambda(12, pagingItems),
                    itemContent = composableLambdaInstance(
                        1397584267,
                        true,
                        RowContentLambda(focusManager, 2, itf, pagingItems)
                    ),
                )
                // The closing item is added in every state, even when there are no rows.
                scope.item(
                    content = `ComposableSingletons$HotFollowScriptPageKt`.INSTANCE
                        .`getLambda$214640633$chanjing_2_9_12_26112317_officialRelease`(),
                )
                return Unit
            }

            // Builds the music list from paged data. Unlike case 0, tasks goes to the key lambda,
            // and the content-type lambda is built without it.
            8 -> {
                val tasks = capture1 as LazyPagingItems<*>
                val musicCheck = capture2 as MusicCheck
                val musicItf = capture3 as MusicDialogItf
                val showDeleteTaskDialog = capture6 as State<*>
                val showDeleteHint = capture4 as State<*>
                val deleteType = capture5 as State<*>
                (p1 as LazyListScope).items(
                    tasks.itemCount,
                    PagingLambda(tasks, 14),
                    ContentTypeLambda(22),
                    composableLambdaInstance(
                        995822336,
                        true,
                        ItemContentLambda(tasks, musicCheck, musicItf, showDeleteTaskDialog, showDeleteHint, deleteType)
                    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
                )
                return Unit
            }

            // Sets up audio playback inside a DisposableEffect. A player exists only when audioUrl
            // is non-null. The returned dispose object receives that player, or null, together
            // with two of the callbacks.
            9 -> {
                val audioUrl = capture1 as String?
                val context = capture2 as Context
                val onPlayingChanged = capture3 as Function1<*, *>
                val onPositionChanged = capture4 as Function1<*, *>
                val onCompleted = capture5 as Function0<*>
                val onError = capture6 as Function1<*, *>
                val disposableEffectScope = p1 as DisposableEffectScope
                val player: ExoPlayer?
                if (audioUrl != null) {
                    player = ExoPlayer.Builder(context)
                        .build()
                        .apply {
                            // The listener is attached before the media item is set and prepared,
                            // so it is in place for the state changes that preparing causes. It
                            // routes playing, position, completion and error events to the four
                            // callbacks.
                            addListener(
                                `OralPickersKt$OralAudioPlayback$4$1$player$1$1$1`(
                                    onPlayingChanged,
                                    onPositionChanged,
                                    onCompleted,
                                    onError
                                )
                            )
                            setMediaItem(
                                MediaItem.fromUri(
                                    audioUrl
                                )
                            )
                            prepare()
                            // Combined with prepare, this makes playback start by itself once the
                            // player is ready.
                            playWhenReady = true
                        }
                } else {
                    player = null
                }

                // As the branch's last expression, this object is what invoke returns for case 9.
                `OralPickersKt$OralAudioPlayback$lambda$3$0$$inlined$onDispose$1`(
                    player,
                    onPlayingChanged,
                    onPositionChanged
                )
            }

            // Forwards three nullable strings, the anchor, the coroutine scope and the pane state,
            // together with the semantics receiver, to PaneExpansionDraggableModifierKt.e and
            // returns its result.
            10 -> {
                return PaneExpansionDraggableModifierKt.e(
                    capture1 as String?,
                    capture2 as String?,
                    capture3 as PaneExpansionAnchor,
                    capture4 as String?,
                    capture5 as CoroutineScope,
                    capture6 as PaneExpansionState,
                    p1 as SemanticsPropertyReceiver
                )
            }

            else -> {
                // Handles the slider case 11 and any caseId not listed above. Slots 5 and 6 are
                // passed in swapped order to match the slider constructor, which stored the range
                // in capture5 and the State in capture6. p1 must be a Float.
                SliderKt.e(
                    capture1 as MutableFloatState,
                    capture2 as MutableFloatState,
                    capture3 as Ref.FloatRef,
                    capture4 as Ref.FloatRef,
                    capture6 as State<*>,
                    capture5 as ClosedFloatingPointRange<*>,
                    p1 as Float
                )
            }
        }
    }
}
