/*
 * Composes one asset card's two text lines in a ConstraintLayout scope, then publishes the
 * constraints they produced. Each composition rebuilds the refs and places the prompt line across
 * the full width with the date line under it. After commit, it snapshots the scope's constraint
 * object: the first snapshot seeds both start and end, and later ones go to channel.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import com.selretix.component.dh.v.trim.formatDate
import kotlinx.coroutines.channels.Channel

internal class MineAigcAssetCardContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val task: AigcTask,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; any other value already set is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting restarts ref allocation, so createRefs hands back the same refs on every
        // recomposition instead of new ones.
        scope.reset()
        // errorText anchors the prompt line and timeText the date line beneath it.
        val (errorText, timeText) = scope.createRefs()
        // A blank prompt, such as one made only of spaces, falls back to the fixed label string.
        Text(
            text = task.promptInput.ifBlank { "AI素材" },
            modifier = with(scope) {
                Modifier.height(19.dp).constrainAs(
                    ref = errorText,
                    constrainBlock = fun ConstrainScope.() {
                        top.linkTo(
                            anchor = parent.top,
                            margin = 0.dp,
                            goneMargin = 0.dp
                        )
                        start.linkTo(
                            anchor = parent.start,
                            margin = 0.dp,
                            goneMargin = 0.dp
                        )
                        end.linkTo(
                            anchor = parent.end,
                            margin = 0.dp,
                            goneMargin = 0.dp
                        )
                        // The width spans from parent start to parent end, so a long prompt is cut
                        // by the one-line ellipsis instead of widening the card.
                        width = Dimension.fillToConstraints
                    }
                )
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.Default.copy(
                color = TextNextEmphasis_C9CDD4,
                fontSize = 13.sp
            )
        )
        Text(
            text = formatDate(task.createdAt * 1000),
            modifier = with(scope) {
                Modifier.padding(
                    top = 0.5.dp
                ).height(19.dp).constrainAs(
                    ref = timeText,
                    constrainBlock = fun ConstrainScope.() {
                        // Chained to the prompt's bottom, so this line's box starts 19 dp down
                        // and, with its 0.5 dp padding, its text starts at 19.5 dp.
                        top.linkTo(
                            anchor = errorText.bottom,
                            margin = 0.dp,
                            goneMargin = 0.dp
                        )
                        start.linkTo(
                            anchor = parent.start,
                            margin = 0.dp,
                            goneMargin = 0.dp
                        )
                    }
                )
            },
            maxLines = 1,
            style = TextStyle.Default.copy(
                color = TextSecondary_75787E,
                fontSize = 10.sp
            )
        )
        // Runs only after the composition commits, so the snapshot reflects the constraints just
        // declared above.
        SideEffect lambda@{
            // Cloning detaches the stored set from scope.containerObject, which is rebuilt on the
            // next recomposition.
            val cloneVal = RawConstraintSet(
                scope.containerObject.clone()
            )
            val startVal = start.value
            val endVal = end.value
            // On the first pass either state is still null, so both are seeded with the same
            // clone; start and end begin equal and nothing is sent.
            if (startVal == null || endVal == null) {
                start.value = cloneVal
                end.value = start.value
            } else {
                // Later passes hand the new set over without suspending, and start and end are
                // left untouched here.
                channel.trySend(element = cloneVal)
            }
        }
    }
}
