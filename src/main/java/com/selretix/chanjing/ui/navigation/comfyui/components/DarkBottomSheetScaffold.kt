/*
 * Draws a dimmed full-screen layer with a sheet pinned to its bottom, and slides the sheet in and
 * out by animating a vertical pixel offset. The `visible` flag starts the slide through a
 * LaunchedEffect. A separate remembered flag keeps the tree composed until the exit slide has
 * finished. A tap on the scrim, or a drag past a threshold, slides the sheet off and then calls
 * `onDismissRequest`. Only the caller can change `visible`.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.ui.theme.Background_171B22

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * A bottom sheet scaffold that provides:
 * - a scrim background, dismiss on tap,
 * - a draggable bottom-aligned surface with top rounded corners.
 *
 * Note: This does not use Dialog/ModalBottomSheet, so the status bar remains visible.
 */

@Composable
fun DarkBottomSheetScaffold(
    visible:Boolean,
    onDismissRequest: () -> Unit = {},
    modifier: Modifier=Modifier,
    sheetHeight: Dp = 600.dp,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    shape: Shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
    containerColor: Color =Background_171B22,

    // Behavior knobs
    isDraggable: Boolean = true,
    tapEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The screen height in pixels is the fully hidden offset, and 0 is the resting position, so
    // every animation runs between these two values.
    val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // Used only for the drag-dismiss threshold. The sheet's real height comes from its content.
    val sheetHeightPx = with(density) { sheetHeight.toPx() }

    // The offset starts hidden, so the first show slides up from below the screen. Because
    // `remember` has no key, a later change in screen height does not reset it.
    val offsetY = remember { Animatable(screenHeightPx) }
    // Stays true while the exit animation runs after `visible` turns false.
    val sheetVisibleState = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // A new value of `visible` cancels a slide that is still running in here.
    LaunchedEffect(visible) {
        if (!visible) {
            offsetY.animateTo(screenHeightPx, animationSpec = tween(300))
            sheetVisibleState.value = false
        }else{
            sheetVisibleState.value = true
            // Snapping first means a re-show after a partial drag still starts from the screen
            // bottom.
            offsetY.snapTo(screenHeightPx)
            offsetY.animateTo(0f, animationSpec = tween(300))
        }
    }
    // Skips composition only once both are false. During an exit, `visible` is false but the flag
    // is still true, so the sheet stays drawn until the slide ends.
    if (!visible&&!sheetVisibleState.value) return

    Box(modifier = Modifier.fillMaxSize()) {
        // Scrim
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scrimColor)
                .pointerInput(tapEnabled) {
                    detectTapGestures {
                        if (tapEnabled) {
                            scope.launch {
                                offsetY.animateTo(screenHeightPx, animationSpec = tween(200))
                                sheetVisibleState.value = false
                                onDismissRequest()
                            }
                        }
                    }
                }
        )
        // The lambda form of `offset` reads the animated value during layout, so animation frames
        // move the sheet without recomposing it.
        var surfaceModifier = Modifier.offset { IntOffset(0, offsetY.value.roundToInt()) }
        if (isDraggable) {
            val dragState = rememberDraggableState { dragAmount ->
                scope.launch {
                    // A downward drag gives a positive amount. Clamping to 0 stops the sheet from
                    // being pulled above its resting position.
                    offsetY.snapTo((offsetY.value + dragAmount).coerceIn(0f, screenHeightPx))
                }
            }
            surfaceModifier = surfaceModifier.draggable(
                state = dragState,
                orientation = Orientation.Vertical,
                onDragStopped = { velocity ->
                    scope.launch {
                        // The offset and velocity are in pixels, and downward is positive. For
                        // example, with 600dp at density 2 the threshold is 300px, so an offset of
                        // 350 dismisses. A downward fling faster than 1000 px/s dismisses even
                        // after a short drag.
                        val shouldDismiss = offsetY.value > sheetHeightPx * 0.25f || velocity > 1000f
                        if (shouldDismiss) {
                            offsetY.animateTo(screenHeightPx, animationSpec = tween(200))
                            sheetVisibleState.value = false
                            onDismissRequest()
                        } else {
                            // Below the threshold, the sheet springs back to its resting position.
                            offsetY.animateTo(0f, tween(300))
                        }
                    }
                }
            )
        }
        Surface(
            modifier = surfaceModifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true)
                .statusBarsPadding()
                .clip(shape),
            color = containerColor,
            tonalElevation = 8.dp
        )  {
            Box(
                modifier = Modifier.then(modifier)
            ) {
                content.invoke()
            }
        }
    }
}
