package unnamed

import android.app.Dialog
import android.os.Build

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.text.LongPressTextDragObserverKt
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentKt
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation3.scene.SinglePaneScene

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.selretix.chanjing.databinding.DialogRatingActivityBinding
import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.db.entity.MyScriptResponse
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ui.activity.login.ResetLoginPasswordActivity
import com.selretix.chanjing.ui.compose.dialog.DialogState
import com.selretix.chanjing.ui.compose.dialog.customContent
import com.selretix.chanjing.ui.compose.dialog.loadingCard
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.renderLoadingContent
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchDialogFragment
import com.selretix.chanjing.ui.navigation.mine.searchIconContent
import com.selretix.chanjing.ui.navigation.mine.dialog.MyAudioManSearchDialogFragment
import com.selretix.chanjing.ui.navigation.oralcreation.components.playIconOverlayContent
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.script.oral.components.OralAiCustomErrorText
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.utils.helper.DownLoadHelper
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.widget.layout.card.FrameCard
import com.selretix.widget.layout.card.LinearCard

import dev.chrisbanes.haze.CanvasKt
import dev.chrisbanes.haze.GradientKt
import dev.chrisbanes.haze.HazeEffectNodeKt
import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.RenderEffectBlurEffect
import dev.chrisbanes.haze.UtilsKt

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * One Function2 that runs one of many bodies, picked by caseIndex. captured is the value bound at
 * creation. Each branch casts captured and both arguments to its own types, so an index paired
 * with the wrong values fails with ClassCastException.
 */
class DispatchFunction2(val captured: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any index not listed, including negatives and anything above 28, falls through to the
     * SinglePaneScene branch.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? = when (caseIndex) {
        0 -> DatePickerKt.l0(captured as FiniteAnimationSpec<IntSize>, firstArg as IntSize, secondArg as IntSize)
        1 -> DateRangePickerKt.p(captured as DateRangePickerState, firstArg as Long?, secondArg as Long?)
        2 -> DefaultTextContextMenuDropdownProvider_androidKt.c(captured as TextContextMenuItem, firstArg as Composer, secondArg as Int)
        3 -> {
            val activity = captured as FragmentActivity
            val binding = firstArg as DialogRatingActivityBinding
            val dialog = secondArg as Dialog
            DownLoadHelper
            // The "first_rating" flag is written as false as soon as the dialog content is bound,
            // before any button is pressed.
            MMKVUtils.encodeValue(false, "first_rating")
            binding.flClose.setOnClickListener(DialogDismissClickListener(dialog, 3))
            binding.tvComment.setOnClickListener(AppRatingClickListener(activity, dialog, 0))
            binding.tvFeedback.setOnClickListener(AppRatingClickListener(activity, dialog, 1))
        }
        4 -> DragAndDropSourceNode.b(captured as DragAndDropSourceNode, firstArg as DragAndDropStartTransferScope, secondArg as Offset)
        5 -> FrameCard.superSetMeasuredDimension(captured as FrameCard, firstArg as Int, secondArg as Int)
        6 -> loadingCard(captured as DialogState.Loading, firstArg as Composer?, secondArg as Int)
        7 -> customContent(captured as DialogState.Custom, firstArg as Composer?, secondArg as Int)
        8 -> LayoutKt.b(captured as List<Any?>, firstArg as Composer, secondArg as Int)
        9 -> LinearCard.superSetMeasuredDimension(captured as LinearCard, firstArg as Int, secondArg as Int)
        10 -> LongPressTextDragObserverKt.a(captured as TextDragObserver, firstArg as PointerInputChange, secondArg as Offset)
        11 -> renderLoadingContent(captured as ComfyTask?, firstArg as Composer?, secondArg as Int)
        12 -> ModalBottomSheetKt.a(captured as ModalBottomSheetState, firstArg as IntSize, secondArg as Constraints)
        13 -> MovableContentKt.p(captured as MovableContent<Any?>, firstArg as Composer, secondArg as Int)
        14 -> MyAudioManSearchDialogFragment.L(captured as MyAudioManSearchDialogFragment, firstArg as Composer?, secondArg as Int)
        // Appends the loaded page to previousState's list, not currentState's, and flips update
        // relative to previousState on every load. When the Async holds no value, nothing is
        // appended and page and totalPage are both null, so isLastPage becomes true.
        15 -> {
            val previousState = captured as MyScriptViewState
            val loadMoreMyScriptListAsync = secondArg as Async<MyScriptResponse>
            val currentState = firstArg as MyScriptViewState
            val responseContent = loadMoreMyScriptListAsync()
            val list = responseContent?.list ?: emptyList()
            // Example: page 3 with total_page 3 marks the last page; page 2 of 3 does not.
            val page = responseContent?.pageInfo?.page
            val totalPage = responseContent?.pageInfo?.total_page
            currentState.copy(
                loadMoreMyScriptListRequest = loadMoreMyScriptListAsync,
                myScriptList = previousState.myScriptList + list,
                isLastPage = page == totalPage,
                update = !previousState.update
            )
        }
        16 -> NavigationBarKt.q(captured as MappedInteractionSource, firstArg as Composer, secondArg as Int)
        // The request field is always replaced with the latest Async, but viewModel.d runs only on
        // Success, not while loading or after a failure.
        17 -> {
            val viewModel = captured as NewBeanRechargeViewModel
            val rechargeUserInfoAsync = secondArg as Async<Nothing>
            val currentState = firstArg as NewBeanRechargeViewState
            if(rechargeUserInfoAsync is Success) {
                viewModel.d(AsyncStateUpdater(rechargeUserInfoAsync, 8))
            }
            currentState.copy(
                userInfoDataRequest = rechargeUserInfoAsync
            )
        }
        18 -> OralAiCustomErrorText(captured as OralAiState, firstArg as Composer?, secondArg as Int)
        19 -> {
            // Ref.BooleanRef lets the true set here be read by whoever holds the same ref.
            val hasError = captured as Ref.BooleanRef
            val str = firstArg as String
            val exception = secondArg as Exception
            hasError.element = true
        }
        20 -> (captured as OralPackingTemplate).playIconOverlayContent(firstArg as Composer?, secondArg as Int)
        21 -> PaneExpansionState.d(captured as PaneExpansionState, firstArg as Float, secondArg as Float)
        22 -> PreviewEditVideoActivity.setupProgressDialog(captured as PreviewEditVideoActivity, firstArg as DialogVideoEditProgressBinding, secondArg as Dialog)
        23 -> PubAudioManSearchDialogFragment.onCreateComposeContent(captured as PubAudioManSearchDialogFragment, firstArg as Composer, secondArg as Int)
        24 -> {
            val blurEffect = captured as RenderEffectBlurEffect
            val drawScope = firstArg as DrawScope
            val renderEffectLayer = secondArg as GraphicsLayer
            val node = blurEffect.a
            val progressive = node.progressive
            // With no progressive set, the effect cached in blurEffect.b is reused across draws.
            // Every progressive path builds a new effect on each draw.
            if (progressive != null) {
                // API 33 and up passes the progressive to a single effect layer. Below that,
                // linear gradients that do not prefer performance are drawn as several masked blur
                // slices instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    renderEffectLayer.renderEffect = HazeEffectNodeKt.c(
                        blurEffect.node, 0.0F, 0.0F, null, 0.0F, null, progressive, 767
                    )
                    renderEffectLayer.alpha = blurEffect.node.alpha
                    drawScope.drawLayer(renderEffectLayer)
                } else if (progressive is HazeProgressive.LinearGradient && !progressive.preferPerformance) {
                    // The progressive is a linear gradient, which we can do using multiple draw calls
                    // with varying blur radius
                    val nodeItems = HazeEffectNodeKt.h(blurEffect.node)
                    val nodeFactor = HazeEffectNodeKt.g(blurEffect.node)
                    val radiusValue = HazeEffectNodeKt.f(blurEffect.node)
                    // A NaN radius is treated as 0, since NaN would otherwise carry into radius
                    // and every slice.
                    val blurRadius = if (radiusValue.isNaN()) 0f else radiusValue
                    val radius = HazeEffectNodeKt.a(blurEffect.node) * blurRadius
                    val radiusPerSlice = 64.dp
                    // Intensities outside 0..1 throw IllegalArgumentException before any slice is
                    // drawn.
                    require(0.0F <= progressive.startIntensity && progressive.startIntensity <= 1.0F)
                    require(0.0F <= progressive.endIntensity && progressive.endIntensity <= 1.0F)
                    // Each slice covers 64dp in pixels; at density 2.75 that is 176 px.
                    val sliceLength = with(drawScope.drawContext.density) { radiusPerSlice.toPx() }

                    // The gradient length is measured up to its end point, clamped to the draw size
                    val totalDistance = hypot(
                        progressive.end.x.coerceAtMost(drawScope.size.width) - progressive.start.x,
                        progressive.end.y.coerceAtMost(drawScope.size.height) - progressive.start.y,
                    )
                    // Example: a 500 px gradient at 176 px per slice gives ceil(2.84) = 3, and
                    // short gradients still get at least 2. The range is inclusive, so 3 slices
                    // mean 4 draw passes.
                    val slices = ceil(totalDistance / sliceLength).toInt().coerceAtLeast(2)
                    // When endIntensity is below startIntensity, slices are visited from the last
                    // one down to 0.
                    val sliceRange = if (progressive.endIntensity >= progressive.startIntensity) {
                        0..slices
                    } else {
                        slices downTo 0
                    }

                    for (slice in sliceRange) {
                        val position = slice.toFloat()
                        val sliceCount = slices.toFloat()

                        // The intensity will be a value between the start + end values
                        val intensity = UtilsKt.a(
                            progressive.startIntensity,
                            progressive.endIntensity,
                            progressive.easing.transform(position / sliceCount),
                        )
                        val minIntensity = min(progressive.startIntensity, progressive.endIntensity)
                        val maxIntensity = max(progressive.startIntensity, progressive.endIntensity)

                        // Mask brush which is opaque only around the current slice
                        val brush = Brush.linearGradient(
                            UtilsKt.a(minIntensity, maxIntensity, (position - 2.0F) / sliceCount) to Color.Transparent,
                            UtilsKt.a(minIntensity, maxIntensity, (position - 1.0F) / sliceCount) to Color.Black,
                            UtilsKt.a(minIntensity, maxIntensity, (position + 0.0F) / sliceCount) to Color.Black,
                            UtilsKt.a(minIntensity, maxIntensity, (position + 1.0F) / sliceCount) to Color.Transparent,
                            start = progressive.start,
                            end = progressive.end,
                        )
                        // Each pass draws with this slice's intensity and mask. radius, nodeFactor
                        // and nodeItems are computed once before the loop and shared by every
                        // pass.
                        CanvasKt.b(
                            blurEffect.node,
                            BlurSliceDrawAction(
                                drawScope, renderEffectLayer, blurEffect, radius, intensity, nodeFactor, nodeItems, brush
                            )
                        )
                    }
                } else {
                    // The progressive isn't a linear gradient, or we're preferring performance over quality
                    renderEffectLayer.renderEffect = HazeEffectNodeKt.c(
                        blurEffect.node, 0.0F, 0.0F, null, 0.0F, GradientKt.a(progressive), null, 895
                    )
                    renderEffectLayer.alpha = blurEffect.node.alpha
                    drawScope.drawLayer(renderEffectLayer)
                }
            } else {
                // Rebuild the cached effect when there is none yet or the node has relevant changes
                if (blurEffect.b == null || (node.dirtyTracker and 0xdd6fb) != 0) {
                    blurEffect.b = HazeEffectNodeKt.c(node, 0.0F, 0.0F, null, 0.0F, null, null, 1023)
                }
                renderEffectLayer.renderEffect = blurEffect.b
                renderEffectLayer.alpha = node.alpha
                drawScope.drawLayer(renderEffectLayer)
            }
            Unit
        }
        25 -> {
            val imgPaths = firstArg as List<String>
            val progress = secondArg as Float
            val activity = captured as ResetLoginPasswordActivity
            // Progress for the listed image paths is passed straight to the activity's view model.
            activity.viewModel.updateProgress(imgPaths, progress)
        }
        26 -> searchIconContent(captured as androidx.compose.foundation.layout.RowScopeInstance, firstArg as Composer,secondArg as Int);
        // Used as a fold step over a coroutine context: firstArg is the running count, and the
        // returned count feeds the next element. Once Int.MIN_VALUE is set, later increments keep
        // the total far below zero, so it can never equal a real count.
        27 -> {
            val collector = captured as SafeCollector<Any?>
            var count = firstArg as Int
            val element = secondArg as CoroutineContext.Element
            val key = element.key
            val collectElement = collector.collectContext[key]
            // Counts the context elements that match the collect context, Int.MIN_VALUE marks a mismatch
            if (key === Job.Key) {
                val expected = collectElement as Job?
                var actual: Job? = null
                var current: Job? = element as Job
                // Walks up from the emitting Job, skipping ScopeCoroutine wrappers, until it
                // reaches the expected Job or the first Job that is not a ScopeCoroutine. If the
                // parent chain runs out, actual stays null.
                while (current != null) {
                    if (current === expected || current !is ScopeCoroutine<*>) {
                        actual = current
                        break
                    }
                    current = current.parent
                }
                // error() throws IllegalStateException, so an emission from an unrelated coroutine
                // stops the fold here.
                if (actual !== expected) error(
                    "Flow invariant is violated:" +
                            "\n\t\tEmission from another coroutine is detected.\n\t\tChild of $actual, expected child of $expected." +
                            "\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited." +
                            "\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
                // A Job adds to the count only when the collect context holds one. With no Job on
                // either side the check passes and nothing is counted.
                if (expected != null) {
                    count++
                }
            } else if (element !== collectElement) {
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }
        28 -> SelectionRegistrarImpl.b(captured as LayoutCoordinates, firstArg as Selectable, secondArg as Selectable)
        else -> SinglePaneScene.a(captured as SinglePaneScene<Any>, firstArg as Composer, secondArg as Int)
    }
}
