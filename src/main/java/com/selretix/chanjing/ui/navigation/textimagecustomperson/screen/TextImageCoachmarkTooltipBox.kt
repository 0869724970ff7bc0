/*
 * Wraps content in a Material 3 tooltip that is shown by a coroutine rather than by gestures. The
 * effect keyed on the owner id waits on a snapshot flow of the latest pending and trigger values.
 * It then reports that id through onShown and shows the persistent tooltip under a timeout. The
 * tooltip state and its show call share one remembered mutex.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.foundation.MutatorMutex

private val AccentRed = Color(0xFFD3433E)

// Shows a rich tooltip coachmark once pending and trigger are both true, for at most 10 seconds.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TextImageCoachmarkTooltipBox(
    ownerUserId: Long?,
    pending: Boolean,
    trigger: Boolean,
    label: String,
    anchorPosition: TooltipAnchorPosition,
    onShown: (Long) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Remembered so the same mutex survives recomposition and keeps serializing this state's show
    // and dismiss calls.
    val tooltipMutex = remember { MutatorMutex() }
    // Being persistent, the tooltip does not hide itself after a short default delay, so the
    // timeout below decides how long it stays.
    val tooltipState = rememberTooltipState(isPersistent = true, mutatorMutex = tooltipMutex)
    // The effect restarts only when ownerUserId changes, so it reads these updated states to see
    // the current arguments instead of those captured at launch.
    val latestPending by rememberUpdatedState(pending)
    val latestTrigger by rememberUpdatedState(trigger)
    val latestOnShown by rememberUpdatedState(onShown)

    // A new non-null id cancels any wait or show in progress and starts a fresh wait for that
    // user.
    LaunchedEffect(ownerUserId) {
        // With a null id the effect ends at once, nothing is shown and onShown is not called until
        // a non-null id arrives.
        val userId = ownerUserId ?: return@LaunchedEffect
        // For example, pending true with trigger false keeps waiting, and the flip of trigger to
        // true resumes first and ends the collection, so the check succeeds at most once per run.
        snapshotFlow { latestPending && latestTrigger }
            .first { shouldShow -> shouldShow }
        // A persistent tooltip's show() returns only once it is dismissed, so the coachmark is
        // recorded as shown before it is shown.
        latestOnShown(userId)
        // When 10,000 ms pass, show is cancelled and the null result lets the effect finish
        // without an exception.
        withTimeoutOrNull(10_000L) {
            tooltipState.show(MutatePriority.UserInput)
        }
    }

    // The no-op dismiss request, focusable false and enableUserInput false mean that taps and
    // long-presses do not open or close it, so the tooltip is left to the effect.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(anchorPosition),
        tooltip = {
            RichTooltip(
                modifier = Modifier.height(36.dp),
                caretShape = TooltipDefaults.caretShape(
                    caretSize = DpSize(width = 12.dp, height = 5.dp),
                ),
                maxWidth = 300.dp,
                shape = RoundedCornerShape(100.dp),
                colors = TooltipDefaults.richTooltipColors().copy(
                    containerColor = Color.White,
                    contentColor = Color.Black,
                ),
            ) {
                // Filling the fixed 36.dp height centers the line vertically, and the 100.dp
                // corner radius turns that height into fully round ends.
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    // One line with an ellipsis keeps a long label inside the 300.dp width without
                    // growing past the fixed height.
                    Text(
                        text = label,
                        color = Color.Black,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle.Default.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
        },
        state = tooltipState,
        modifier = modifier,
        onDismissRequest = {},
        focusable = false,
        enableUserInput = false,
        content = content,
    )
}
