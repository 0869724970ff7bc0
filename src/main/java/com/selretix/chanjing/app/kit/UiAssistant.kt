/*
 * Small view helpers: a dp-to-pixel conversion, and a click wrapper that drops rapid repeat clicks
 * per listener instance.
 */
package com.selretix.chanjing.app.kit

import android.content.Context
import android.util.TypedValue
import android.view.View

object UiAssistant {
    /**
     * Example: 8f on a screen with density 2.0 returns 16f.
     */
    fun Float.dpToPx(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this,
            context.resources.displayMetrics
        )
    }

    fun View.setProtectedClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(OnProtectedClickListener(clickListener))
    }

    class OnProtectedClickListener(private val targetClickListener: View.OnClickListener?) :
        View.OnClickListener {

        private var lastClickTime = 0L
        override fun onClick(v: View) {
            val nowTime = System.currentTimeMillis()
            // The comparison is strict, so clicks at 1000 and 1300 ms count once. lastClickTime
            // starts at 0, so the first click always passes.
            if (nowTime - lastClickTime > 300) { // 300毫秒内，只响应一次click事件
                lastClickTime = nowTime
                targetClickListener?.onClick(v)
            }
        }
    }
}
