/*
 * Shows a centered toast with the generating layout, one at a time. Each show cancels the previous
 * toast and its pending timer, then schedules cancel after 3000 ms on a main-looper handler.
 * cancel hides the current toast and drops the reference to it.
 */
package com.selretix.chanjing.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.selretix.chanjing.R

object GeneratingToast {
    private var toast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(context: Context) {
        toast?.cancel()
        handler.removeCallbacksAndMessages(null)

        val view = LayoutInflater.from(context).inflate(R.layout.toast_generating, null)
        val newToast = Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
            setView(view)
        }
        toast = newToast
        newToast.show()

        handler.postDelayed({ cancel() }, 3000)
    }

    @JvmStatic
    fun cancel() {
        toast?.cancel()
        toast = null
    }
}
