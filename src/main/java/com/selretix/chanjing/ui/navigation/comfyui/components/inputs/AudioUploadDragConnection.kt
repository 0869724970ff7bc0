/*
 * Reports when the user starts and stops a drag-scroll, without taking any scroll or fling from
 * other nodes. Scroll callbacks from a drag with non-zero movement set the shared dragging state
 * to true. Either fling callback sets it back to false. onDragChanged runs only on those changes,
 * so repeated scroll events send no duplicates.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class AudioUploadDragConnection(
    private val onDragChanged: (Boolean) -> Unit,
    private val dragging: MutableState<Boolean>,
) : NestedScrollConnection {
    /**
     * After onPreFling has already cleared the flag, this call finds it false and sends no second
     * false.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (dragging.value) {
            dragging.value = false
            onDragChanged(false)
        }
        return Velocity.Zero
    }

    override fun onPostScroll(
        consumed: Offset, available: Offset, source: NestedScrollSource
    ): Offset {
        if (source == NestedScrollSource.Drag && consumed != Offset.Zero) {
            if (!dragging.value) {
                dragging.value = true
                onDragChanged(true)
            }
        }
        // Returning zero leaves the whole scroll to the other nodes in the chain.
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (dragging.value) {
            dragging.value = false
            onDragChanged(false)
        }
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag && available != Offset.Zero) {
            if (!dragging.value) {
                dragging.value = true
                onDragChanged(true)
            }
        }
        return Offset.Zero
    }
}
