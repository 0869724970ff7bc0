/*
 * Bundles small Compose, navigation, serialization and coroutine callbacks behind one Function1,
 * where caseIndex picks which body runs on the argument. Each case first casts p1 to the receiver
 * type it needs, so a caller passing anything else gets a ClassCastException; no state is kept
 * between calls. Some cases configure their receiver and return Unit, while others map the
 * argument to a value such as a transition, a key, a sequence or a grid span. Indices with no case
 * of their own, 7 to 9 among them, fall into the last branch and give a full-row grid span.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.navigationevent.NavigationEventTransitionState
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.common.nav.PopUpToBuilder
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.nav.DigitalHumanDetailCheck
import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryEntry
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePlaybookModelSelection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonBuilder

class HomeUiLambdas(val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val drawScope = p1 as DrawScope
                with(drawScope) {
                    // Central circle
                    drawCircle(
                        Color.White,
                        radius = 5.5.dp.toPx(),
                        style = Stroke(width = 1.dp.toPx())
                    )

                    // Diagonal cross
                    val pTotal = 2.dp.toPx()
                    // Each line joins center minus (2dp, 2dp) to center plus it, so the arms reach
                    // about 2.8dp from the centre, inside the ring whose inner edge sits near 5dp.
                    drawLine(Color.White, center - Offset(pTotal, pTotal), center + Offset(pTotal, pTotal), strokeWidth = 1.dp.toPx())
                    // The second diagonal runs from upper right to lower left, since y grows
                    // downward.
                    drawLine(Color.White, center + Offset(pTotal, -pTotal), center + Offset(-pTotal, pTotal), strokeWidth = 1.dp.toPx())
                }
                return Unit
            }
            1 -> {
                val navOptionsBuilder = p1 as NavOptionsBuilder
                // Pop up to the detail check destination, including it
                navOptionsBuilder._popUpToClass = DigitalHumanDetailCheck::class
                // The builder only carries the flag, and its inclusive value is copied out, so
                // _popUpToInclusive is always true here.
                val popUpToBuilder = PopUpToBuilder()
                popUpToBuilder.inclusive = true
                navOptionsBuilder._popUpToInclusive = popUpToBuilder.inclusive
                return Unit
            }
            2 -> {
                val navOptionsBuilder = p1 as NavOptionsBuilder
                // Cases 2 and 3 set identical options for CustomHumanDetailCheck, as cases 1 and 4
                // do for DigitalHumanDetailCheck.
                navOptionsBuilder._popUpToClass = CustomHumanDetailCheck::class
                val popUpToBuilder = PopUpToBuilder()
                popUpToBuilder.inclusive = true
                navOptionsBuilder._popUpToInclusive = popUpToBuilder.inclusive
                return Unit
            }
            3 -> {
                val navOptionsBuilder = p1 as NavOptionsBuilder
                navOptionsBuilder._popUpToClass = CustomHumanDetailCheck::class
                val popUpToBuilder = PopUpToBuilder()
                popUpToBuilder.inclusive = true
                navOptionsBuilder._popUpToInclusive = popUpToBuilder.inclusive
                return Unit
            }
            4 -> {
                val navOptionsBuilder = p1 as NavOptionsBuilder
                navOptionsBuilder._popUpToClass = DigitalHumanDetailCheck::class
                val popUpToBuilder = PopUpToBuilder()
                popUpToBuilder.inclusive = true
                navOptionsBuilder._popUpToInclusive = popUpToBuilder.inclusive
                return Unit
            }
            5 -> {
                val navOptionsBuilder = p1 as NavOptionsBuilder
                // Only launchSingleTop is set, and no pop-up target is recorded.
                navOptionsBuilder.launchSingleTop = true
                return Unit
            }
            6 -> {
                val jsonBuilder = p1 as JsonBuilder
                // encodeDefaults writes properties even when they hold their default values, and
                // ignoreUnknownKeys lets decoding skip JSON fields the target class lacks instead
                // of throwing.
                jsonBuilder.encodeDefaults = true
                jsonBuilder.ignoreUnknownKeys = true
                return Unit
            }
            10 -> {
                // Cases 10, 24, 25 and 26 read nothing and return Unit, so only their casts can
                // fail.
                val transitionState = p1 as NavigationEventTransitionState
                with(transitionState) {
                    return Unit
                }
            }
            16 -> {
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                with(transitionScope) {
                    // Incoming content fades in while outgoing content fades out, both over 1000
                    // ms at the same time, so the two crossfade for one second.
                    return androidx.compose.animation.fadeIn(
                        animationSpec = tween(
                            durationMillis = 1000
                        )
                    ).togetherWith(
                        androidx.compose.animation.fadeOut(
                            animationSpec = tween(
                                durationMillis = 1000
                            )
                        )
                    )
                }
            }
            19 -> {
                val element = p1 as CoroutineContext.Element
                with(element) {
                    // The safe cast gives the element when it is a CoroutineDispatcher and null
                    // for any other element, such as a Job.
                    return element as? CoroutineDispatcher
                }
            }
            21 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                with(semanticsPropertyReceiver) {
                    // A fixed label that accessibility services read for this node in place of its
                    // visual content.
                    contentDescription = "创作生成记录"
                    return Unit
                }
            }
            22 -> {
                val entry = p1 as CreativeHistoryEntry
                with(entry) {
                    return this.key
                }
            }
            23 -> {
                val group = p1 as AICreativeModelGroups.Group
                with(group) {
                    // Pairs this group with each of its modes lazily: nothing is built until the
                    // sequence is consumed, and an empty modes list yields an empty sequence.
                    return modes.asSequence().map { model -> CreativePlaybookModelSelection(group = this, model = model) }
                }
            }
            24 -> {
                val value = p1 as Boolean
                with(value) {
                    return Unit
                }
            }
            25 -> {
                val mention = p1 as CreativeMention
                with(mention) {
                    return Unit
                }
            }
            26 -> {
                val value = p1 as Long
                with(value) {
                    return Unit
                }
            }
            27 -> {
                val mention = p1 as CreativeMention
                with(mention) {
                    // True only for an exact match with "last_frame", so case and spacing must
                    // agree.
                    return slotKey == "last_frame"
                }
            }
            28 -> {
                val spanScope = p1 as LazyGridItemSpanScope
                with(spanScope) {
                    // maxLineSpan is the number of lines across the grid, so in a 3-column grid
                    // the span is 3 and the item fills its row; the else branch does the same.
                    return GridItemSpan(
                        maxLineSpan
                    )
                }
            }
            else -> {
                val spanScope = p1 as LazyGridItemSpanScope
                with(spanScope) {
                    return GridItemSpan(
                        maxLineSpan
                    )
                }
            }
        }
    }
}
