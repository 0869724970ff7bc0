/*
 * Holds thirty single-argument callbacks behind one function type, with the branch picked by index
 * at construction and no captured object, so all input arrives through p1. The branches fall into
 * a few groups: property setters on a graphics layer or semantics receiver that return Unit,
 * integer offset arithmetic, constant or density values, and pass-throughs that cast p1 and hand
 * it to a library function. Branches 1, 3, 5 and 20 ignore p1 entirely.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.SurfaceKt
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material.SwipeableKt
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.adaptive.navigation3.SupportingPaneSceneStrategy
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation3.runtime.NavEntry
import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent

/** Single-argument mapping lambdas, selected by [index]. */
class ComposeMappingRouter(@JvmField val index: Int) : (Any?) -> Any? {
    /**
     * A cast that does not match throws. Indexes above 28 or below 0 take the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                (p1 as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                return Unit
            }

            1 -> {
                // p1 is ignored. Enter and exit each last 1000 ms and run at the same time.
                return fadeIn(animationSpec = tween(1000)) togetherWith fadeOut(animationSpec = tween(1000))
            }

            2 -> {
                // p1 is forwarded to reportEvent unchanged, and the branch returns Unit.
                reportEvent(
                    p1 as DBAttributes
                )
                return Unit
            }

            3 -> {
                return Unit
            }

            4 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "style-extension-primary"
                return Unit
            }

            5 -> {
                return Unit
            }

            6 -> {
                // The value is negated first, then divided with truncation toward zero: 100 gives
                // -50, and 7 gives -3 rather than -4.
                return -(p1 as Int) / 2
            }

            7 -> {
                return -(p1 as Int) / 2
            }

            8 -> {
                // Doubling: 40 gives 80. Inputs above Int.MAX_VALUE / 2 wrap to a negative value.
                return (p1 as Int) * 2
            }

            9 -> {
                return (p1 as Int) * 2
            }

            10 -> {
                // Branches 10 to 13 repeat the halving and doubling of branches 6 to 9 exactly.
                return -(p1 as Int) / 2
            }

            11 -> {
                return -(p1 as Int) / 2
            }

            12 -> {
                return (p1 as Int) * 2
            }

            13 -> {
                return (p1 as Int) * 2
            }

            14 -> {
                // The star projection accepts a NavEntry of any key type.
                return SupportingPaneSceneStrategy.a(
                    p1 as NavEntry<*>
                )
            }

            15 -> {
                return SurfaceKt.b(
                    p1 as SemanticsPropertyReceiver
                )
            }

            16 -> {
                return androidx.compose.material3.SurfaceKt.f(
                    p1 as SemanticsPropertyReceiver
                )
            }

            17 -> {
                return SuspendAnimationKt.f(
                    p1 as AnimationScope<Float, AnimationVector1D>
                )
            }

            18 -> {
                return SuspendAnimationKt.i(
                    p1 as AnimationScope<Float, AnimationVector1D>
                )
            }

            19 -> {
                return SuspendAnimationKt.b(
                    p1 as AnimationScope<Float, AnimationVector1D>
                )
            }

            20 -> {
                // Returns 1.0f whatever p1 is.
                return 1.0f
            }

            21 -> {
                // This is the number of pixels per dp for the context's display: with a density of
                // 3.0, 1 dp is 3 px.
                return (p1 as Context).resources.displayMetrics.density
            }

            22 -> {
                // Branches 22 to 25 each take a material3 SwipeToDismissBoxValue. Branches 26 and
                // 27 take the material DismissValue and DismissDirection instead.
                return SwipeToDismissBoxKt.i(
                    p1 as SwipeToDismissBoxValue
                )
            }

            23 -> {
                return SwipeToDismissBoxKt.b(
                    p1 as SwipeToDismissBoxValue
                )
            }

            24 -> {
                return SwipeToDismissBoxKt.e(
                    p1 as SwipeToDismissBoxValue
                )
            }

            25 -> {
                return SwipeToDismissBoxState.b(
                    p1 as SwipeToDismissBoxValue
                )
            }

            26 -> {
                return SwipeToDismissKt.d(
                    p1 as DismissValue
                )
            }

            27 -> {
                return SwipeToDismissKt.b(
                    p1 as DismissDirection
                )
            }

            28 -> {
                // p1 is passed without a cast, so any value, including null, reaches the call.
                return SwipeableKt.f(
                    p1
                )
            }

            else -> {
                // Like branch 28, it forwards p1 uncast, and it catches every index not listed
                // above.
                return SwipeableKt.b(
                    p1
                )
            }
        }
    }
}
