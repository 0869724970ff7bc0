/*
 * Supplies thirty single-argument callbacks behind one function type, choosing the branch by an
 * index fixed at construction. Some branches derive a value from p1: a copied state, an id, a
 * negated offset or an access test. Others configure what p1 is, such as semantics, a PlayerView
 * or a LazyListScope, and two draw onto a DrawScope. Many are no-ops that return Unit, or null in
 * one case.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.ext.net.PrivilegeCheckDto
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationTask
import com.selretix.chanjing.ui.navigation.home.`ComposableSingletons$HomeItemShimmerKt`
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarFigure
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.DashedLine_21FFD6
import com.selretix.component.dh.v.state.GuideState

/** Single-argument lambdas of the home screens, selected by [index]. */
class ComposeUnaryLambdaRouter(@JvmField val index: Int) : (Any?) -> Any? {
    /**
     * Any index outside 0 to 28 takes the else branch, which returns Unit like the no-op branches.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // Returns a copy with target cleared. p1 itself is left unchanged and every other
                // GuideState field carries over.
                return (p1 as GuideState).copy(target = null)
            }

            1 -> {
                return HomeAvatar.mapFigure(
                    p1 as HomeAvatarFigure
                )
            }

            2 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                return Unit
            }

            3 -> {
                val dto = p1 as PrivilegeCheckDto.UserCheckDto
                // True when the user is VIP or the people limit is not exceeded. A non-VIP over
                // the limit gives false, while a VIP over the limit still gives true.
                return dto.isVip || !dto.peopleExceed
            }

            4 -> {
                return Unit
            }

            5 -> {
                return (p1 as HomeGenerationTask).id
            }

            6 -> {
                return Unit
            }

            7 -> {
                return Unit
            }

            8 -> {
                val view = p1 as PlayerView
                // Hides the playback controls and sets the shutter colour to 0, which as an ARGB
                // int is fully transparent.
                view.useController = false
                view.setShutterBackgroundColor(0)
                return Unit
            }

            9 -> {
                (p1 as LazyListScope).items(3, itemContent = `ComposableSingletons$HomeItemShimmerKt`.`lambda$568889237`)
                return Unit
            }

            10 -> {
                (p1 as LazyListScope).items(3, itemContent = `ComposableSingletons$HomeItemShimmerKt`.`lambda$514112757`)
                return Unit
            }

            11 -> {
                (p1 as LazyListScope).items(7, itemContent = `ComposableSingletons$HomeItemShimmerKt`.`lambda$-702497`)
                return Unit
            }

            12 -> {
                return Unit
            }

            13 -> {
                return Unit
            }

            14 -> {
                return Unit
            }

            15 -> {
                return Unit
            }

            16 -> {
                return Unit
            }

            17 -> {
                // Returns null, unlike the Unit no-ops around it, whatever p1 is.
                return null
            }

            18 -> {
                // Negation: 24 gives -24. Int.MIN_VALUE stays as it is, because its negation does
                // not fit in an Int.
                return -(p1 as Int)
            }

            19 -> {
                return -(p1 as Int)
            }

            20 -> {
                return Unit
            }

            21 -> {
                (p1 as PlayerView).player = null
                return Unit
            }

            22 -> {
                return (p1 as HomeTemplateTag).id
            }

            23 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription =
                    "\u67e5\u770b\u6211\u7684\u5206\u8eab"
                return Unit
            }

            24 -> {
                return Unit
            }

            25 -> {
                return Unit
            }

            26 -> {
                // The gradient runs from x 0 to the full width at y 0, so it is constant
                // vertically. With three evenly spaced stops, the left edge is clear, the middle
                // is the background at 60% alpha and the right edge is opaque.
                val scope = p1 as DrawScope
                // Horizontal fade from transparent into the background colour
                scope.drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Background_080C14.copy(alpha = 0.6f),
                            Background_080C14.copy(alpha = 1.0f)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f)
                    )
                )
                return Unit
            }

            27 -> {
                val scope = p1 as DrawScope
                // Sizes are converted from dp with the scope's density: at 2.0 the stroke is 2 px
                // and the corner radius 12 px. The dash intervals are raw pixels, 8 on and 4 off,
                // so they do not scale with density.
                val strokeWidth = with(scope) { 1.dp.toPx() }
                val radius = with(scope) { 6.dp.toPx() }
                val effect = PathEffect.dashPathEffect(floatArrayOf(8f, 4f), 0f)
                val stroke = Stroke(width = strokeWidth, pathEffect = effect)
                // Dashed rounded border
                scope.drawRoundRect(
                    color = DashedLine_21FFD6,
                    cornerRadius = CornerRadius(radius, radius),
                    style = stroke
                )
                return Unit
            }

            28 -> {
                return Unit
            }

            else -> {
                // Every index not listed, including negatives, ends here and returns Unit.
                return Unit
            }
        }
    }
}
