/*
 * Packs many small UI and download callbacks into one function object. IndexedAction holds an
 * integer kind and three untyped captures, and invoke() switches on kind, casts the captures back
 * to their real types and runs the matching action. Each caller must pair a kind with captures in
 * the exact slots that branch casts them from. A wrong type throws ClassCastException when the
 * action is invoked, not when it is built. The public constructors only reorder arguments into the
 * private one, and one of them fixes kind to 19. Most branches return Unit, while some yield a
 * Boolean or another computed value for use as a predicate or derived state.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.f
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.a
import androidx.navigation3.runtime.result.ResultEventBus
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.解析链接弹窗解析链接按钮点击
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialog2
import com.selretix.chanjing.nav.AigcDialog3
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.nav.AigcSegmentEdit
import com.selretix.chanjing.nav.HotFollowLinkParseCheck
import com.selretix.chanjing.nav.TextImageCustomPerson
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.aigc.components.AigcDialog3Itf
import com.selretix.chanjing.ui.navigation.aigc.components.applyMentionSelection
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptMentionEditor
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.navigation.home.screen.isActive
import com.selretix.chanjing.ui.navigation.home.scroll.fadeFraction
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankIntent
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.PromptSuggestion
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.toTextFieldValue
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2core.Func
import kotlinx.coroutines.Job
import java.util.Collections

/**
 * The captures are typed Any? so one class can carry any three values. Kinds 0 to 28 have their
 * own branches, and any other kind, including a negative one, falls into the last branch.
 */
class IndexedAction private constructor(val kind: Int, val capture1: Any?, val capture2: Any?, val capture3: Any?) : () -> Any? {
  /**
   * Fixes kind to 19 and stores state in capture1, onError in capture2 and onOther in capture3.
   * Branch 19 calls capture2 for UiState.Error and capture3 for any other state.
   */
  constructor(state: UiState<*>, onError: () -> Any?, onOther: () -> Any?) : this(19, state, onError, onOther)
  /**
   * Takes capture2 first and kind second, then capture1 and capture3, and forwards them in slot
   * order to the private constructor.
   */
  constructor(capture2: Any?, kind: Int, capture1: Any?, capture3: Any?) : this(kind, capture1, capture2, capture3)
  /**
   * Takes kind last and puts the function argument into capture2, so branches that read capture2
   * as a callback receive that function.
   */
  constructor(capture1: Any?, capture3: Any?, function: () -> Any?, kind: Int) : this(kind, capture1, function, capture3)
  /**
   * Each call reruns the branch on the stored captures. Nothing is cached between calls, so State
   * values read inside a branch show their current contents.
   */
  override operator fun invoke(): Any? =
      when (kind) {
        0 -> {
          // Only the nullness of this callback is tested. It decides between picking the item and
          // applying it without selecting, and the callback itself is never invoked here.
          val onNavToAvatarSelect = capture2 as (() -> Unit)?
          val rp = capture1 as DigitalHumanRp
          val item = capture3 as DigitalHumanListItem

          if (onNavToAvatarSelect != null) {
                    rp.pickItem(item)
                } else {
                    rp.applyItem(item, selectAfterCreate = false)
                }
          Unit
        }
        1 -> {
          a(capture1 as LifecycleOwner, capture3 as Lifecycle.State, capture2 as () -> Unit)
        }
        2 -> {
          val onSearch = capture2 as () -> Unit
          val query = capture1 as String
          val controller = capture3 as SoftwareKeyboardController
          f(onSearch, query, controller)
        }
        3 -> {
          val rp = capture1 as FaceAuthorizationGate
          val failure = capture3 as FaceAuthorizationGate.ImageMatchFailure
          val onBack = capture2 as (() -> Unit)?

          if (rp.clearImageMatchFailure(failure.id)) {
                            if (onBack != null) {
                                onBack()
                            } else {
                                toast("请在原页面更换参考图片")
                            }
                        }
          Unit
        }
        4 -> {
          val func = capture3 as Func<*>
          val err = capture1 as String
          val networkType = capture2 as FetchImpl
          FetchImpl.Z0(networkType, err, func)
        }
        5 -> {
          val func = capture3 as Func<*>
          val download = capture1 as Status
          val networkType = capture2 as FetchImpl
          FetchImpl.a0(networkType, download, func)
        }
        6 -> {
          val block = capture2 as AigcDialog1
          val nav = capture1 as Navigator
          val resultBus = capture3 as ResultEventBus

          // A null resultKey skips posting the submit-success event, but the screen is still
          // popped. The event is posted before goBack runs.
          block.resultKey?.let { resultKey ->
                        resultBus.b(AigcDialogSubmitSuccess, resultKey)
                    }
          nav.goBack()
          Unit
        }
        7 -> {
          val block = capture2 as AigcDialog2
          val nav = capture1 as Navigator
          val resultBus = capture3 as ResultEventBus

          block.resultKey?.let { resultKey ->
                        resultBus.b(AigcDialogSubmitSuccess, resultKey)
                    }
          nav.goBack()
          Unit
        }
        8 -> {
          val task = capture2 as State<AigcApp?>
          val itf = capture1 as AigcDialog3Itf
          val result = capture3 as MutableState<String>

          val theTask = task.value
                if (theTask != null) {
                    val rp = itf.dialogRp
                    // A missing request text counts as empty, so the prompt candidates are
                    // compared against an empty string.
                    val currentPrompt = getStateData(rp.requestText.value) ?: ""
                    // Skip every prompt equal to the current one, then pick one at random
                    val availablePrompts =
                        theTask.prompt
                            .filter { prompt ->
                                prompt != currentPrompt
                            }
                    // filter removes every prompt equal to the current one, so an equal prompt
                    // is never drawn. For prompts [A, A, B, A] with current A, the candidates
                    // are [B]. An empty or all-equal list keeps the current
                    // prompt.
                    val selectedPrompt = availablePrompts.randomOrNull() ?: currentPrompt
                    // The dialog state holder and the local MutableState both receive the same
                    // selection, which keeps the field and the holder in step.
                    rp.setReviewedRequestText(selectedPrompt)
                    result.value = selectedPrompt
                }
          Unit
        }
        9 -> {
          val block = capture2 as AigcDialog3
          val nav = capture1 as Navigator
          val resultBus = capture3 as ResultEventBus

          block.resultKey?.let { resultKey ->
                        resultBus.b(AigcDialogSubmitSuccess, resultKey)
                    }
          nav.goBack()
          Unit
        }
        10 -> {
          val textSelection = capture1 as MutableState<TextRange>
          val rp = capture2 as AigcVideoGenerateRp
          val match = capture3 as MutableState<*>

          // The selection is read before the session is replaced. applyMentionSelection later gets
          // this same selection state together with the edit result.
          val start = textSelection.value.start
          val end = textSelection.value.end
          var result: PromptEditResult? = null
          val sessionState = rp.sessionState
          val session = sessionState.value
          val input = session.input
          val digitalPerson = input.digitalPerson
          // Without a digital person there is nothing to delete. In that case result stays null
          // and only applyMentionSelection runs.
          if (digitalPerson != null) {
                    // Remove the digital person mentions touched by the selection
                    val editResult =
                        PromptMentionEditor.deleteMentionsInRange(
                            input.prompt,
                            Collections.singleton(digitalPerson.id),
                            MentionTargetKind.DIGITAL_PERSON,
                            start,
                            end,
                        )
                    // promptEdited stays true once set and also becomes true when the content
                    // changed. draftDirty is set, both error fields are cleared and digitalPerson
                    // is dropped even when no text was removed.
                    sessionState.value =
                        session.copy(
                            input = input.copy(prompt = editResult.content, digitalPerson = null),
                            promptEdited = session.promptEdited || editResult.content != input.prompt,
                            draftDirty = true,
                            validationError = null,
                            submitError = null,
                        )
                    // Passes the old input and the new one read back from sessionState, so the
                    // holder can compare the state before and after the edit.
                    rp.onInputChanged(input, sessionState.value.input)
                    // Only a changed prompt is forwarded as a result. For an unchanged prompt,
                    // applyMentionSelection receives null.
                    if (editResult.content != input.prompt) {
                        result = editResult
                    }
                }
          applyMentionSelection(textSelection, match, result)
          Unit
        }
        11 -> {
          val mediaKind = capture1 as ReferenceMediaKind
          val onMediaSelected = capture2 as (ReferenceMediaKind) -> Unit
          val showMediaMenu = capture3 as MutableState<Boolean>

          // The menu is closed before the callback runs, so it is already hidden if the callback
          // opens another screen.
          showMediaMenu.value = false
          onMediaSelected(mediaKind)
        }
        12 -> {
          // AigcHistoryItf
          val itf = capture2 as AigcHistoryItf
          val task = capture1 as AigcTask
          val friendlyDescription = capture3 as String

          itf.onRename(task, friendlyDescription)
          Unit
        }
        13 -> {
          val tab = capture2 as Triple<*, *, *>
          val pagerState = capture1 as State<*>
          val selectedType = capture3 as State<*>

          // True only when isActive holds for the pager state and the selected value equals this
          // tab by equals(), which compares a Triple component by component.
          pagerState.isActive() && selectedType.value == tab
        }
        14 -> {
          val creationEntryRp = capture2 as ImageCustomPersonEntryRp
          val entryRp = capture1 as HomeEntryRp
          val nav = capture3 as Navigator

          // Both entry holders are reset before navigation, so the custom-person screen opens
          // after the reset.
          creationEntryRp.reset()
          entryRp.reset()
          nav.navigate(TextImageCustomPerson)
          Unit
        }
        15 -> {
          val activity = capture1 as FragmentActivity
          val nav = capture3 as Navigator

          // Navigation is passed to checkLoginAndDo as its block instead of being called directly.
          // capture2 is not read in this branch.
          activity.checkLoginAndDo("创作视频") {
                        nav.navigateToVideoGenerate()
                    }
          Unit
        }
        16 -> {
          val rp = capture2 as HomeAvatarRp
          val homeTemplateFeedRp = capture1 as HomeTemplateFeedRp
          val entryRp = capture3 as HomeEntryRp

          // Refreshes the avatars, the template feed, the privilege data and the global generation
          // store, in that order. None of the results are awaited here.
          rp.refresh()
          homeTemplateFeedRp.refresh()
          entryRp.refreshPrivilege()
          HomeGenerationStore.refresh()
          Unit
        }
        17 -> {
          val scrollThreshold = capture2 as LazyListState
          val density = capture1 as Density
          val infoSectionHeightPx = capture3 as MutableIntState

          // True while the list shows its first item and is scrolled less than the info section
          // height minus 80dp. At density 2, 80dp is 160px, so a 600px section gives true for
          // offsets 0 to 439.
          scrollThreshold.firstVisibleItemIndex == 0 &&
                        scrollThreshold.firstVisibleItemScrollOffset <
                        infoSectionHeightPx.intValue - with(density) { 80.dp.toPx() }
        }
        18 -> {
          val density = capture2 as Density
          val expanded = capture1 as State<Boolean>
          val scrollProgress = capture3 as State<Number>

          // The start threshold converts 0dp, so it is 0px at any density.
          val threshold = with(density) { 0.dp.toPx() }
          // The end threshold is 220dp when expanded and 162dp otherwise. At density 3 these are
          // 660px and 486px, and fadeFraction receives the scroll progress with 0 and that value.
          val endThreshold =
                    with(density) {
                        (if (expanded.value) 220.dp else 162.dp)
                            .toPx()
                    }
          fadeFraction(scrollProgress.value.toFloat(), threshold, endThreshold)
        }
        19 -> {
          val onRetry = capture2 as (() -> Unit)
          val onRefresh = capture3 as (() -> Unit)
          val result = capture1 as UiState<*>

          // Error states go to the callback in capture2. Every other UiState goes to the one in
          // capture3.
          when (result) {
                        is UiState.Error -> onRetry()
                        else -> onRefresh()
                    }
        }
        20 -> {
          val navigator = capture2 as Navigator
          val url = capture1 as State<String>
          val errorMessage = capture3 as State<String>

          val currentUrl = url.value
                // Only a URL containing douyin.com is prefilled, and anything else becomes an
                // empty string in the destination. The error text is passed along unchanged.
                val formattedUrl =
                    if (currentUrl.contains("douyin.com")) {
                        currentUrl
                    } else {
                        null
                    }

                navigator.navigate(
                    HotFollowLinkParseCheck(
                        url = formattedUrl ?: "",
                        defaultText = "粘贴抖音视频链接在这里，星影将解析视频结构",
                        error = errorMessage.value,
                    ),
                )
          Unit
        }
        21 -> {
          val inputText = capture3 as MutableState<String>
          val focusManager = capture2 as FocusManager
          val context = capture1 as Context

          // Focus is cleared first in both paths, before the field's value changes.
          focusManager.clearFocus()
          // A blank field, including one with only whitespace, makes the button paste. Any other
          // content makes the same button clear the field.
          if (inputText.value.isBlank()) {
                    // 粘贴操作
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as?
                            ClipboardManager
                    val clipData = clipboard?.primaryClip
                    var text: String? = null
                    // Only the first clip item is read. coerceToText turns non-text items into
                    // text where the platform can.
                    if (clipData != null && clipData.itemCount > 0) {
                        val item = clipData.getItemAt(0)
                        text = item?.coerceToText(context)?.toString()
                    }
                    // Blank clipboard text is treated like an empty clipboard and shows the toast
                    // instead of overwriting the field.
                    if (text != null && text.isNotBlank()) {
                        inputText.value = text
                    } else {
                        toast("剪贴板中没有内容")
                    }
                } else {
                    // 清空操作
                    inputText.value = ""
                }
          Unit
        }
        22 -> {
          // 解析按钮
          val keyboardController = capture2 as FocusManager
          val inputText = capture3 as State<String>
          val onParse = capture1 as ((String) -> Unit)

          keyboardController.clearFocus()
          reportEvent(解析链接弹窗解析链接按钮点击)
          // The regex takes the first run of non-whitespace that starts with http or https, so
          // share text around the link is dropped. If nothing matches, the whole trimmed input is
          // used, but only when it starts with a scheme itself.
          val urlRegex = Regex("https?://\\S+")
          val cleanedInput = inputText.value.trim()
          val match = urlRegex.find(cleanedInput)
          val extractedUrl =
                (
                    match?.value ?: run {
                        val fallback = cleanedInput
                        if (fallback.startsWith("http://") || fallback.startsWith("https://")) fallback else null
                    }
                )
                    ?.let { url ->
                        val stopIndex = url.indexOfFirst { it.isWhitespace() }
                        if (stopIndex >= 0) url.substring(0, stopIndex) else url
                    }
          // A parsing error gives a null host, and a URL without a host gives an empty string.
          // Either one makes the check below fail.
          val host = runCatching { extractedUrl?.let { Uri.parse(it) }?.host.orEmpty().lowercase() }.getOrNull()
          val validDouyinUrl =
                extractedUrl?.takeIf {
                    // The host is lowercased, so mixed-case hosts still match. The test is a
                    // substring check on the host only, not on the path.
                    host?.contains("douyin.com") == true || host?.contains("iesdouyin.com") == true
                }

          // Only an accepted URL reaches onParse. Everything else shows a toast and leaves the
          // input unchanged.
          if (validDouyinUrl != null) {
                    onParse(validDouyinUrl)
                } else {
                    toast("请输入有效的抖音视频链接")
                }
          Unit
        }
        23 -> {
          val rp = capture2 as HotFollowRankRp
          val query = capture1 as MutableState<String>
          val isSearchVisible = capture3 as MutableState<Boolean>

          // Clearing the local query and sending an empty Search intent keeps the field and the
          // ranking list in step before the search bar is hidden.
          query.value = ""
          rp.handleIntent(HotFollowRankIntent.Search(""))
          isSearchVisible.value = false
          Unit
        }
        24 -> {
          val onModify = capture2 as (() -> Unit)
          val onSceneModify = capture1 as ((Int) -> Unit)
          val scene = capture3 as ScriptSceneUi

          // onModify runs before the scene index is reported. The branch returns the result of
          // onSceneModify.
          onModify()
          onSceneModify(scene.index)
        }
        25 -> {
          val viewModel = capture1 as LikeUnLikeViewModel
          val itemId = capture3 as String
          val like = capture2 as () -> Unit

          // The like state is requested for this item before the like callback runs. The branch
          // returns the callback's result.
          viewModel.obtainLikeState(2, itemId)
          like()
        }
        26 -> {
          val suggestions = capture2 as PromptSuggestion
          val onSuggestionClick = capture1 as ((String, String) -> Unit)
          val prompt = capture3 as MutableState<TextFieldValue>

          // The suggestion's prompt is converted once and written to the field. The same converted
          // text is then reported together with the suggestion label.
          suggestions
                    .prompt
                    .toTextFieldValue()
                    .also { promptValue ->
                        prompt.value = promptValue
                        onSuggestionClick(suggestions.label, promptValue.text)
                    }
          Unit
        }
        27 -> {
          val config = capture2 as ImageCustomPersonConfigRp
          val navigator = capture1 as Navigator
          val editAction = capture3 as MutableState<Any?>

          // The edit callback is handed to prepareAudioDialog. Whenever it is invoked, it opens
          // segment editing with all of the scene's audio settings and then clears editAction.
          config.prepareAudioDialog(
                    editScene = { scene ->
                        navigator.navigate(
                            AigcSegmentEdit(
                                index = scene.index,
                                scriptText = scene.text,
                                audioId = scene.audioId,
                                voiceId = scene.voiceId,
                                pitchRate = scene.pitchRate,
                                speechRate = scene.speechRate,
                                volume = scene.volume,
                            ),
                        )
                        editAction.value = null
                    },
                )
          Unit
        }
        28 -> {
          val rp = capture2 as ImageCustomPersonRp
          val navigator = capture1 as Navigator
          val voiceId = capture3 as MutableState<Any?>

          // The state is cleared and restoreAfterAttempt receives null before leaving, so the
          // screen is popped only after the holder is restored.
          voiceId.value = null
                            rp.restoreAfterAttempt(null)
                            navigator.goBack()
          Unit
        }
        else -> {
          val rp = capture2 as ImageCustomPersonRp
          val job = capture1 as Job?
          val owner = capture3 as FaceAuthorizationRequestOwner

          // Reference equality is used, so only the exact Job instance stored in replaceSourceJob
          // counts, and a null capture matches only a null job. canPresent is called only when the
          // job matches.
          rp.replaceSourceJob === job && rp.authorizationGate.canPresent(owner)
        }
      }
}
