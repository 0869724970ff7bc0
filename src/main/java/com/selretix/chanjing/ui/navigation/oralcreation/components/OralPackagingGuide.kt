/*
 * Draws a white guide bubble with a confirm button and a small right-pointing arrow, and tells the
 * caller when the guide has been shown. Display is reported only after the row has been positioned
 * on screen and the lifecycle is at least RESUMED, and only after one more frame. Taps on the
 * button go straight to onClick.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
internal fun OralPackagingGuide(
    notifyDisplayed: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Because the lifecycle state is collected as Compose state, the effect restarts on every
    // state change, so coming back to RESUMED reports the guide as displayed again.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Set to true on the first global positioning and never reset, so it gates the effect until
    // the row has been placed.
    var laidOut by remember { mutableStateOf(false) }
    // Lets the running effect call the latest callback without restarting when the caller passes a
    // new lambda.
    val currentNotify by rememberUpdatedState(notifyDisplayed)

    // Report the guide as displayed once it is laid out and the screen is resumed, after the next frame
    LaunchedEffect(laidOut, lifecycleState) {
        if (laidOut && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Suspends until the next frame; if a key changes first, the coroutine is cancelled
            // and nothing is reported.
            withFrameNanos { }
            currentNotify()
        }
    }

    Row(
        modifier = modifier
            .onGloballyPositioned { laidOut = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The fixed 127dp width makes the hint wrap. The shadow comes before the background so it
        // sits behind the white rounded fill.
        Column(
            modifier = Modifier
                .width(127.dp)
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(8.dp),
                )
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "可在右侧添加文字、贴图或更换音乐。",
                color = Color(0xFF1D2129),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
            )
            // Align End pushes the button to the bubble's right edge. A 100dp radius is more than
            // half the 28dp height, so the shape becomes a full pill.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .size(width = 66.dp, height = 28.dp)
                    .background(Color(0xFF1D2129), RoundedCornerShape(100.dp))
                    .clickable(
                        role = androidx.compose.ui.semantics.Role.Button,
                        onClick = onClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "知道了",
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                )
            }
        }
        androidx.compose.foundation.Canvas(
            modifier = Modifier
                .padding(top = 16.dp)
                .size(width = 5.dp, height = 12.dp),
        ) {
            // The triangle runs from the top-left corner to a tip at the middle of the right edge,
            // which is 6dp down on a 12dp height, and then back to the bottom-left corner.
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, size.height / 2f)
                lineTo(0f, size.height)
                close()
            }
            drawPath(
                path = path,
                color = Color(0xFF202529)
            )
        }
    }
}
