/*
 * Adapts many different single-argument callbacks into one function object that picks its
 * behaviour from an integer kind and two captured values. invoke casts first, second and the
 * argument to the types that kind expects, then runs a private handler or forwards to a static
 * helper elsewhere. Several kinds register lifecycle work and return the stop or dispose handler
 * the caller must keep. Others update view-model state, validate a template response or test
 * mention ranges. Nothing is shared between instances except the singleton managers some handlers
 * touch.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.hardware.input.InputManager
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.collection.MutableScatterSet
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.PrecisionPointer_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.composer.linkbuffer.changelist.Operations
import androidx.compose.ui.adaptive.MediaQuery_androidKt
import androidx.compose.ui.adaptive.UiMediaScopeImpl
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.`PointerInteropFilter$pointerInputFilter$1`
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.tooling.animation.search.SearchInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.ui.MyAudioFragment
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ext.ui.`PreviewEditVideoActivity$bind$1`
import com.selretix.chanjing.manager.MattingResultManager
import com.selretix.chanjing.manager.`MattingResultManagerKt$rememberTaskProgress$lambda$3$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.mine.script.MyScriptFragment
import com.selretix.chanjing.ui.mine.script.ScriptEntityAction
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionRange
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.music.`MusicDialogKt$MusicDialog$lambda$7$0$$inlined$onStopOrDispose$1`
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.material.`MaterialScreenKt$MaterialScreen$lambda$0$1$0$$inlined$onStopOrDispose$1`
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanDetailBottomDialog
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralPersonCustomizationEntryKt$OralPersonCustomizationEntry$lambda$5$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingEnvelope
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingHttpError
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.notice.NoticeMattingCustomUI
import com.selretix.chanjing.ui.notice.NoticePersonCustomUI
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.screen.`OralAiScreenKt$OralAiScreen$lambda$11$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.avatar_create_c2_click_again

import java.io.IOException

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * Single-argument callback that runs one of several captured behaviours, chosen by [kind],
 * using the two captured values [first] and [second].
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * The arguments arrive as audio then digital human but are stored the other way round, because
     * kind 1 reads first as DigitalHumanRp and second as AudioRp.
     */
    constructor(audioRp: AudioRp, digitalHumanRp: DigitalHumanRp) : this(digitalHumanRp, audioRp, 1)

    /**
     * Each branch casts first, second and p without checking, so a value of the wrong type for the
     * chosen kind throws ClassCastException. Any kind outside 0 to 28, including negatives, takes
     * the else branch. Handlers that return nothing yield Unit.
     */
    override fun invoke(p: Any?): Any?
            = when (kind) {
                0 -> applyMaterialFilterTags(p)
                1 -> startMaterialScreen(p)
                2 -> observeTaskProgress(p)
                // Kinds 3 to 6 and the other delegating kinds only reorder and cast the captured
                // values before passing them, with p, to the named helper.
                3 -> MediaQuery_androidKt.d(first as InputManager, second as UiMediaScopeImpl, p as DisposableEffectScope)
                4 -> MediaQuery_androidKt.b(first as View, second as UiMediaScopeImpl, p as DisposableEffectScope)
                5 -> MediaQuery_androidKt.c(first as Context, second as UiMediaScopeImpl, p as DisposableEffectScope)
                6 -> ModalBottomSheetKt.j(first as ModalBottomSheetState, second as CoroutineScope, p as SemanticsPropertyReceiver)
                7 -> startMusicDialog(p)
                8 -> MyAudioFragment.onTextSubmitted(first as MyAudioFragment, second as ViewModelLazy<*>, p as String)
                9 -> confirmScriptAction(p)
                10 -> matchesRoute(p)
                11 -> selectGoodsItem(p)
                12 -> retryMattingNotice(p)
                13 -> retryPersonNotice(p)
                // Kinds 14 and 15 call a helper of the same name on two different Operations
                // types, passing second as a String.
                14 -> Operations.a(first as Operations, second as String, p)
                15 -> androidx.compose.runtime.composer.gapbuffer.changelist.Operations.a(
                    first as androidx.compose.runtime.composer.gapbuffer.changelist.Operations, second as String, p)
                16 -> describeOralAiProgress(p)
                17 -> bindAnalytics(p)
                18 -> applyResultText(p)
                19 -> parseTemplates(p)
                20 -> enterOralPersonCustomization(p)
                21 -> applyCounts(p)
                22 -> `PointerInteropFilter$pointerInputFilter$1`.b(
                    first as `PointerInteropFilter$pointerInputFilter$1`, second as PointerInteropFilter, p as MotionEvent)
                23 -> PrecisionPointer_androidKt.a(first as InputManager, second as MutableState<Boolean>, p as DisposableEffectScope)
                24 -> PreviewAnimationClock.a(first as SearchInfo, second as PreviewAnimationClock, p)
                25 -> `PreviewEditVideoActivity$bind$1`.onBindResult(first as PreviewEditVideoActivity, second as VideoProjectPojo, p as Boolean)
                26 -> hasMention(p)
                27 -> isMentionOutdated(p)
                28 -> Recomposer.f(first as Recomposer, second as Throwable, p as Throwable?)
                else -> Recomposer.b(first as ControlledComposition, second as MutableScatterSet<Any>, p)
            }

    /**
     * Stores the chosen tags from p, which must be a Set of strings, then sets the flag to false
     * to hide whatever it controls.
     */
    private fun applyMaterialFilterTags(p: Any?) {
        val rp = first as DigitalHumanRp
        val showing = second as MutableState<Boolean>
        rp.setMaterialFilterTags(p as Set<String>)
        showing.value = false
    }

    /**
     * Starts audio before the digital human, then returns the stop-or-dispose handler built on the
     * scope. The caller must keep that handler for the matching stop.
     */
    private fun startMaterialScreen(p: Any?): Any {
        val audioRp = second as AudioRp
        val digitalHumanRp = first as DigitalHumanRp
        val scope = p as LifecycleStartStopEffectScope
        audioRp.onLifecycleStart()
        digitalHumanRp.onLifecycleStart()
        return `MaterialScreenKt$MaterialScreen$lambda$0$1$0$$inlined$onStopOrDispose$1`(scope)
    }

    /**
     * Registers a progress listener for a matting task and makes sure a simulated progress
     * animator runs for it. Returns a dispose handler keyed by the task id, which the caller keeps
     * so the registration can be removed. A null or empty id skips registration, but the handler
     * is still returned.
     */
    private fun observeTaskProgress(p: Any?): Any {
        val taskId = first as String?
        val progress = second as MutableState<Int>
        if (taskId != null && taskId.length != 0) {
            // Registered under the task id, so every screen watching the same task gets updates.
            val listener = ProgressStateSetter(progress, 2)
            val listeners = MattingResultManager.listeners
            var taskListeners = listeners[taskId]
            if (taskListeners == null) {
                taskListeners = ArrayList()
                listeners[taskId] = taskListeners
            }
            taskListeners.add(listener)
            val info = MattingResultManager.getTaskViewInfo(taskId)
            // Pushes the current progress at once, so the state is filled before any animation
            // tick.
            listener.invoke(info.viewProgress)
            val animators = MattingResultManager.animators
            if (animators[taskId] == null) {
                // At 80 or above no animator is started; every listener for the task, including
                // the new one, receives the current value again.
                if (info.viewProgress >= 80) {
                    val current = listeners[taskId]
                    if (current != null) {
                        for (function in current) {
                            function.invoke(info.viewProgress)
                        }
                    }
                } else {
                    // Simulated progress up to 80, taking three minutes from zero
                    val animator = ValueAnimator.ofInt(info.viewProgress, 80)
                    // Duration scales with the distance left to 80: from 20 it is 60 / 80 × 180000
                    // = 135000 ms, and from 0 it is the full 180000 ms.
                    animator.duration = ((80 - info.viewProgress) / 80.0f * 180000.0f).toLong()
                    val lastProgress = Ref.IntRef()
                    // Starts at -1 and is shared with the update listener, which gets it together
                    // with the task info and id.
                    lastProgress.element = -1
                    animator.addUpdateListener(ProgressAnimatorListener(lastProgress, info, taskId, 1))
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                    // Stored per task, so a later observer of the same task finds it and does not
                    // start a second animator.
                    animators[taskId] = animator
                }
            } else {
                // An animator is already running, so the new listener only receives the current
                // value again.
                listener.invoke(info.viewProgress)
            }
        }
        return `MattingResultManagerKt$rememberTaskProgress$lambda$3$0$$inlined$onDispose$1`(taskId)
    }

    private fun startMusicDialog(p: Any?): Any {
        val rp = first as MusicRp
        val positionRp = second as VideoPositionRp
        val scope = p as LifecycleStartStopEffectScope
        rp.onLifecycleStart()
        return `MusicDialogKt$MusicDialog$lambda$7$0$$inlined$onStopOrDispose$1`(scope, positionRp)
    }

    /**
     * Dismisses the confirmation dialog first, then runs the script action for the captured entity
     * on the fragment's view model.
     */
    private fun confirmScriptAction(p: Any?) {
        val fragment = first as MyScriptFragment
        val entity = second as MyScriptEntity
        (p as Dialog).dismiss()
        val model = fragment.viewModel
        model.execute(ScriptEntityAction(model, entity))
    }

    /**
     * Tests whether a back-stack route matches a pop request: the route must be an instance of the
     * class, and the match kind may add a predicate.
     */
    private fun matchesRoute(p: Any?): Boolean {
        val routeClass = first as KClass<*>
        val match = second as PopBackMatch
        val route = p as NavRoute
        if (!routeClass.isInstance(route)) {
            return false
        }
        // First and Last accept any route of the class. FirstWhere and LastWhere also need their
        // predicate to accept it. The when lists every PopBackMatch case.
        return when (match) {
            is PopBackMatch.First, is PopBackMatch.Last -> true
            is PopBackMatch.FirstWhere -> match.predicate.invoke(route)
            is PopBackMatch.LastWhere -> match.predicate.invoke(route)
        }
    }

    private fun selectGoodsItem(p: Any?) {
        val item = first as GoodsItem
        val model = second as NewBeanRechargeViewModel
        val state = p as NewBeanRechargeViewState
        // Only switch when another goods item is picked
        if (state.currentGoodsItem?.goodsSn != item.goodsSn) {
            // When nothing is selected yet, the current goodsSn is null, so any item with a
            // non-null goodsSn is applied.
            model.d(GoodsItemReducer(item, 0))
        }
    }

    /**
     * The argument is ignored. The notice action is built up front but runs only for a logged-in
     * user. Otherwise login starts, which needs the context to be a FragmentActivity.
     */
    private fun retryMattingNotice(p: Any?) {
        val ui = first as NoticeMattingCustomUI
        val context = second as Context
        val action = NoticeAction(ui, 1)
        if (!UserManager.isLoggedIn()) {
            LoginManager.login(context as FragmentActivity, "source_make_digital_state")
        } else {
            action.invoke()
        }
    }

    private fun retryPersonNotice(p: Any?) {
        val ui = first as NoticePersonCustomUI
        val context = second as Context
        if (!UserManager.isLoggedIn()) {
            LoginManager.login(context as FragmentActivity, "source_make_digital_state")
        } else {
            // The retry event is posted for every logged-in click, before the status is checked.
            EventBus.getDefault().post(DhReportEvent(avatar_create_c2_click_again))
            val status = ui.item.status
            // Only status 2 opens the detail dialog. Any other or null status ends after the
            // event.
            if (status != null && status == 2) {
                val personItem = ui.findPersonItem(ui.item.id)
                if (personItem != null) {
                    // Prefers the child fragment manager of ui.fm and falls back to
                    // ui.fragmentManager. If both are null, no dialog is shown.
                    val fragmentManager = ui.fm?.childFragmentManager ?: ui.fragmentManager
                    if (fragmentManager != null) {
                        val dialog = CustomHumanDetailBottomDialog()
                        dialog.mCustomDigitalPersonItem = personItem
                        dialog.from = "\u6570\u5b57\u4eba\u521b\u5efa\u6210\u529f\u901a\u77e5"
                        dialog.showDialog(fragmentManager, "CustomHumanDetailBottomDialog")
                    }
                }
            }
        }
    }

    /**
     * Sets the progress text as the content description. It appends one suffix for the WAITING
     * phase and another for every other phase.
     */
    private fun describeOralAiProgress(p: Any?) {
        val phase = first as OralAiPhase
        val text = second as String
        (p as SemanticsPropertyReceiver).contentDescription = text + (
            if (phase == OralAiPhase.WAITING)
                "\uff0c\u4efb\u52a1\u5c06\u5728\u540e\u53f0\u7ee7\u7eed\uff0c\u53ef\u4ece\u5386\u53f2\u8bb0\u5f55\u67e5\u770b"
            else
                "\uff0c\u7a0d\u540e\u53ef\u67e5\u770b\u672c\u6b21\u751f\u6210\u72b6\u6001")
    }

    /**
     * Shares the oral AI analytics with the positioning view model. The returned dispose handler
     * holds both view models for cleanup.
     */
    private fun bindAnalytics(p: Any?): Any {
        val positioningRp = first as AccountPositioningRp
        val oralAiRp = second as OralAiRp
        positioningRp.analytics = oralAiRp.analytics
        return `OralAiScreenKt$OralAiScreen$lambda$11$0$$inlined$onDispose$1`(oralAiRp, positioningRp)
    }

    private fun applyResultText(p: Any?) {
        val rp = first as OralCreationRp
        val text = p as String?
        // Ignore results that belong to a request which is no longer current
        if (rp.activeRequest === second) {
            // Stores p even when it is null, so a null result clears the shown text.
            rp.stateFlow.update { it.copy(resultText = text) }
        }
    }

    /**
     * Turns a raw template response into a validated list. A non-200 code throws IOException. A
     * missing body, an incomplete template or a duplicate calls Failures.raise and then returns
     * null.
     */
    private fun parseTemplates(p: Any?): List<OralPackingTemplate>? {
        val repository = first as OralPackingRepository
        val response = second as Response<*>
        val body = p as String
        val code = response.code()
        val moshi = repository.moshi
        if (code != 200) {
            // Parsing errors in the error body are swallowed, so a malformed body falls back to
            // the default message.
            val error = runCatching {
                moshi.adapter(OralPackingHttpError::class.java).fromJson(body)?.error
            }.getOrNull()
            val message = if (error != null && !error.isBlank()) error else "\u6a21\u677f\u670d\u52a1\u8bf7\u6c42\u5931\u8d25"
            // The thrown message is the server or default text followed by the HTTP status code.
            throw IOException("$message\uff08HTTP $code\uff09")
        }
        val envelope = moshi.adapter(OralPackingEnvelope::class.java).fromJson(body)
        if (envelope == null) {
            Failures.raise("\u6a21\u677f\u54cd\u5e94\u4e3a\u7a7a")
            return null
        }
        val data = envelope.data
        // Each template needs an id above zero and a non-blank code and name. The first one that
        // fails stops the check.
        for (template in data) {
            if (template.id > 0L && !template.code.isBlank() && !template.name.isBlank()) {
                continue
            }
            Failures.raise("\u6a21\u677f\u8eab\u4efd\u6216\u540d\u79f0\u7f3a\u5931")
            return null
        }
        // Ids and codes must both be unique
        if (data.map { it.id }.toSet().size == data.size) {
            val codes = data.map { it.code }
            if (codes.toSet().size == data.size) {
                return data.toList()
            }
        }
        // Reached when ids or codes repeat: ids 1, 2, 2 make a set of size 2 against a list of 3.
        // An empty list passes both checks and returns an empty list.
        Failures.raise("\u6a21\u677f\u8eab\u4efd\u91cd\u590d")
        return null
    }

    private fun enterOralPersonCustomization(p: Any?): Any {
        val rp = first as HomeEntryRp
        val entryRp = second as ImageCustomPersonEntryRp
        // Sets the state's first copy parameter to true. The returned dispose handler holds both
        // view models.
        rp.stateFlow.update { it.copy(true) }
        return `OralPersonCustomizationEntryKt$OralPersonCustomizationEntry$lambda$5$0$$inlined$onDispose$1`(entryRp, rp)
    }

    /**
     * p must hold at least five ints, since indexes 0 to 4 are read.
     */
    private fun applyCounts(p: Any?) {
        val rp = first as OralCreationRp
        val text = second as String
        val counts = p as IntArray
        // The text reducer runs before the counts reducer, so the counts update is applied to
        // state that already has the new text.
        rp.updateState(StringStateReducer(text, 25))
        rp.updateState(CountsStateReducer(counts[0], text, counts[1], counts[2], counts[3], counts[4]))
    }

    private fun hasMention(p: Any?): Boolean {
        val targetIds = first as Set<*>
        val targetKind = second as MentionTargetKind?
        val range = p as MentionRange
        // A null kind means the kind is not checked; only the target id must be in the set.
        return targetIds.contains(range.targetId) && (targetKind == null || range.targetKind == targetKind)
    }

    /**
     * Decides whether a mention no longer points at a valid target, based on its kind.
     */
    private fun isMentionOutdated(p: Any?): Boolean {
        val resourceIds = first as Set<*>
        val personId = second as String?
        val range = p as MentionRange
        return when (range.targetKind) {
            MentionTargetKind.RESOURCE -> !resourceIds.contains(range.targetId)
            // With a null person id, every digital-person mention counts as outdated unless its
            // target id is also null.
            MentionTargetKind.DIGITAL_PERSON -> range.targetId != personId
        }
    }
}
