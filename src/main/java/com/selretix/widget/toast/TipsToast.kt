package com.selretix.widget.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.selretix.chanjing.app.basic.App
import com.selretix.widget.databinding.WidgetTipsToastBinding

/**
 * Short centred text toast in the widget_tips_toast layout. The application sets app when it
 * starts; show may be called from any thread and posts to the main thread. Each call makes a new
 * Toast (kept in toast) on the one shared binding.
 */
object TipsToast {
    @JvmField
    var app: App? = null

    @JvmField
    var toast: Toast? = null

    @JvmField
    val binding = lazy { WidgetTipsToastBinding.inflate(LayoutInflater.from(app), null, false) }

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(message: String) {
        handler.post {
            try {
                val current = Toast(app).also { toast = it }
                val view = binding.value
                current.view = view.root
                view.tipToastTxt.text = message
                view.tipToastTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                current.setGravity(Gravity.CENTER, 0, 0)
                current.duration = Toast.LENGTH_SHORT
                current.show()
            } catch (e: Exception) {
                // A failure while building or showing the toast is only printed.
                e.printStackTrace()
            }
        }
    }
}
