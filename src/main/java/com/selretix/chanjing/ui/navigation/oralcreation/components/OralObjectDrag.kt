/*
 * Builds a Modifier that lets an editor object be dragged. Pointer input adds each drag delta to a
 * remembered offset state, and the graphics layer reads that state to show a live preview. On drag
 * end, OffsetDragUpdater gets the rotation in radians, the product width in pixels, the captured
 * callback, the model and the offset. The offset goes back to zero at drag start, on cancel, on
 * any exception and after detection returns.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import com.selretix.chanjing.entity.editor.EditorObjModel
import kotlin.jvm.internal.Ref
import unnamed.OffsetDragUpdater
import unnamed.StateSetterAction

private fun setDragOffset(state: MutableState<Offset>, offset: Offset) {
    state.value = offset
}

@Composable
fun oralObjectDrag(
    model: EditorObjModel,
    desProductWidth: Float,
    onDrag: ((Int, Int) -> Unit)?
): Modifier {
    // A width of zero or less, or a missing callback, returns the plain Modifier, so no gesture
    // handling is installed.
    if (desProductWidth <= 0f || onDrag == null) {
        return Modifier
    }
    // Lets the long-lived gesture block read the newest onDrag without restarting pointer input.
    val currentOnDrag = rememberUpdatedState(onDrag)
    val density = LocalDensity.current
    // Converts dp to pixels. For example, a width of 100 at density 2.75 gives 275.
    val productWidthPx = desProductWidth * density.density
    val modelKey = model.key
    val modelX = model.x
    val modelY = model.y
    // Keyed on key and position, so a swapped or moved model starts from a zero offset. Rotation
    // is not a key here.
    val dragOffset = remember(modelKey, modelX, modelY) {
        mutableStateOf(Offset.Zero)
    }
    // Pointer input restarts when any of these change. Rotation is needed because the block reads
    // the radian value only once, when it starts.
    val keys = arrayOf<Any?>(
        model.key,
        model.x,
        model.y,
        model.r,
        productWidthPx,
    )
    val pointerHandler = remember(model, currentOnDrag, dragOffset, productWidthPx) {
        PointerInputEventHandler {
            val radian = Math.toRadians(model.r.toDouble())
            try {
                // Holds the callback taken at drag start, so the end handler uses that one rather
                // than a later one.
                val ref = Ref.ObjectRef<(Int, Int) -> Unit>().apply {
                    element = currentOnDrag.value
                }
                detectDragGestures(
                    onDragStart = { _: Offset -> setDragOffset(dragOffset, Offset.Zero); ref.element = currentOnDrag.value },
                    onDragEnd = OffsetDragUpdater(
                        radian,
                        productWidthPx,
                        ref,
                        model,
                        dragOffset,
                    ),
                    onDragCancel = { setDragOffset(dragOffset, Offset.Zero) },
                    onDrag = { change, amount -> change.consume(); setDragOffset(dragOffset, dragOffset.value + amount) },
                )
            } catch (e: Throwable) {
                // Clears the preview before rethrowing. Because Throwable is caught, this also
                // covers cancellation when the keys change.
                setDragOffset(dragOffset, Offset.Zero)
                throw e
            }
            // The preview offset is cleared once the gesture detection ends, normally or not.
            setDragOffset(dragOffset, Offset.Zero)
        }
    }
    val pointerModifier = Modifier.pointerInput(*keys, block = pointerHandler)
    val offsetState = dragOffset
    // Remembered per offset state, so the layer block is created once for each state object.
    val graphicsBlock = remember(offsetState) {
        @Suppress("UNCHECKED_CAST")
        StateSetterAction(offsetState as MutableState<Any?>, 5)
    }
    return pointerModifier
        .graphicsLayer { graphicsBlock(this) }
}
