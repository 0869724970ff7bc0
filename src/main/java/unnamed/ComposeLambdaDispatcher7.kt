/*
 * Holds four captured values, one Int and a kind selector, and when called with one argument
 * forwards them to one of seven library functions chosen by kind, with the call's own argument
 * always passed last. Each branch casts the captured values to the types its target expects, so a
 * value or argument of the wrong type throws ClassCastException only when the function is invoked,
 * not when it is built. Kind 4 calls nothing external: it builds a new
 * SmartScriptPrepareViewState. The secondary constructors only reorder their parameters into the
 * primary's order, so each captured value lands in the slot its branch reads.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.OneDimensionalFocusSearchKt
import androidx.compose.ui.focus.TwoDimensionalFocusSearchKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.Ref

import com.selretix.chanjing.ext.db.entity.GenerateScriptConfig
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState

class ComposeLambdaDispatcher7(
    private val first: Any?,
    private val second: Any?,
    private val intValue: Int,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Always yields kind 1, whose branch reads the calculator from first, the Rect state from
     * second and the two int states from third and fourth; e.g. (calc, 5, st, a, b) becomes
     * first=calc, second=st, intValue=5, third=a, fourth=b.
     */
    constructor(
        calculator: WindowBoundsCalculator,
        intValue: Int,
        state: MutableState<*>,
        state1: MutableIntState,
        state2: MutableIntState,
    ) : this(calculator, state, intValue, state1, state2, 1)

    /**
     * Takes third before intValue and swaps them, so callers whose values arrive in that order
     * still fill the slots each branch casts.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        intValue: Int,
        fourth: Any?,
        kind: Int,
    ) : this(first, second, intValue, third, fourth, kind)

    /**
     * Kinds 0 to 5 each have their own branch; every other value, negative ones included, falls
     * through to the WideNavigationRailLayout call.
     */
    override fun invoke(scope: Any?): Any? =
        when (kind) {
            0 ->
                DatePickerKt.D(
                    first as FiniteAnimationSpec<*>,
                    second as FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>,
                    third as FiniteAnimationSpec<Float>,
                    intValue,
                    fourth as FiniteAnimationSpec<Float>,
                    scope as AnimatedContentTransitionScope<*>,
                )

            1 ->
                ExposedDropdownMenuKt.b(
                    first as WindowBoundsCalculator,
                    intValue,
                    second as MutableState<Rect?>,
                    third as MutableIntState,
                    fourth as MutableIntState,
                    scope as LayoutCoordinates,
                )

            2 ->
                ExposedDropdownMenu_androidKt.e(
                    first as Ref<androidx.compose.ui.unit.IntRect>,
                    second as androidx.compose.material.WindowBoundsCalculator,
                    intValue,
                    third as MutableIntState,
                    fourth as MutableIntState,
                    scope as LayoutCoordinates,
                )

            // Here first, second and third must all be FocusTargetNode, and the call's argument
            // must be a BeyondBoundsScope.
            3 ->
                OneDimensionalFocusSearchKt.a(
                    first as FocusTargetNode,
                    second as FocusTargetNode,
                    third as FocusTargetNode,
                    intValue,
                    fourth as Function1<Rect?, Rect?>,
                    scope as BeyondBoundsLayout.BeyondBoundsScope,
                )

            // The three list fields all come from the one GenerateScriptConfig in fourth; after
            // the first cast Kotlin smart-casts fourth, so the next two reads need no cast. The
            // receiving state is copied, not changed.
            4 ->
                (scope as SmartScriptPrepareViewState).copy(
                    targetScriptDirection = first as String,
                    scriptPurpose = second as String,
                    languageStyle = intValue,
                    labelList = (fourth as GenerateScriptConfig).creationPurposeList,
                    videoDurationList = fourth.videoLengthList,
                    styleList = fourth.toneList,
                    tvRandomButtonTitle = third as String,
                )

            // Same argument layout as kind 3, except that third must be a Rect rather than a
            // FocusTargetNode.
            5 ->
                TwoDimensionalFocusSearchKt.a(
                    first as FocusTargetNode,
                    second as FocusTargetNode,
                    third as Rect,
                    intValue,
                    fourth as Function1<Rect?, Rect?>,
                    scope as BeyondBoundsLayout.BeyondBoundsScope,
                )

            else ->
                `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(
                    first as kotlin.jvm.internal.Ref.ObjectRef<*>,
                    second as List<*>,
                    third as Arrangement.Vertical,
                    intValue,
                    fourth as State<*>,
                    scope as Placeable.PlacementScope,
                )
        }
}
