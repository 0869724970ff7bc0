/*
 * A FrameLayout whose drag bookkeeping sits in public fields, so the touch listener that
 * setDragHandle attaches to a handle view, given this layout, can read and update it.
 */
package com.selretix.widget.framlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import unnamed.TouchHandler

class DraggableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val DRAG_STATE_IDLE = 0
    }

    // Drag state, read and written by the drag handle's touch listener
    @JvmField
    var lastTouchX = 0f
    @JvmField
    var lastTouchY = 0f
    @JvmField
    var activePointerId = 0
    @JvmField
    var dragState = DRAG_STATE_IDLE

    /**
     * Nothing in this class assigns the parent size, so it stays zero until something outside sets
     * it.
     */
    @JvmField
    var parentWidth = 0
    @JvmField
    var parentHeight = 0

    fun setDragHandle(dragHandle: View) {
        dragHandle.setOnTouchListener(TouchHandler(this, 3))
    }
}
