/*
 * View helpers. One darkens a view's background while pressed and runs a click callback; the other
 * toggles the enabled state and shows a mask foreground while disabled.
 */
package com.selretix.lib_utils.ext

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

fun View.setOnPressClick(onClick: (View) -> Unit) {
    // Translucent dark mask shown while the view is pressed
    val pressedFilter = PorterDuffColorFilter(Color.parseColor("#33000000"), PorterDuff.Mode.SRC_ATOP)
    // This replaces any touch listener already on the view, and a view without a background shows
    // no mask.
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.background?.colorFilter = pressedFilter
            }
            MotionEvent.ACTION_MOVE -> {
                v.background?.colorFilter = pressedFilter
            }
            else -> {
                // Up, cancel and every other action clear the mask.
                v.background?.clearColorFilter()
            }
        }
        // Returning false leaves the event to the view's normal handling, so the click listener
        // below still fires.
        false
    }
    setOnClickListener {
        onClick(it)
    }

}

val cache = mutableMapOf<Any, Any>()

fun View.setEnabledWithForeground(enabled: Boolean, maskForeground: Drawable?) {
    this.isEnabled = enabled

    // A null maskForeground leaves a disabled view without a mask.
    this.foreground = if (!enabled) {
        // 禁用状态：添加遮罩
        maskForeground
    } else {
        // 启用状态：移除遮罩
        null
    }
}
