/*
 * Shows toasts through the App context. showToast is a plain short toast. showCustomToast keeps a
 * single custom toast, its handler and its dismiss runnable in shared fields, so each call first
 * tears down the previous one.
 */
package com.selretix.chanjing.app.kit

import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App

object ToastUtil {
    internal var toast: Toast? = null
    internal var handler: Handler? = null // 用于管理Toast的Handler
    internal var dismissRunnable: Runnable? = null // 延迟隐藏的Runnable
    fun showToast(message: String) {
        // 创建Toast
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

    // 自定义Toast
    fun showCustomToast(message: String) {
        // The pending dismiss is removed before the old toast is cancelled. Otherwise the earlier
        // 3 s timer could cancel the new toast early: a second call 1 s after the first would hide
        // it after 2 s.
        dismissRunnable?.let { handler?.removeCallbacks(it) }
        toast?.cancel()
        // 创建自定义布局
        val inflater = LayoutInflater.from(App.instance)
        val layout = inflater.inflate(R.layout.custom_toast, null)
        // If the layout root is not a TextView, the cast yields null and the toast shows the
        // layout without the message.
        val tvContent = layout as? TextView
        tvContent?.text = message

        val toast = Toast(App.instance)
        toast.apply {

            setGravity(
                Gravity.CENTER,
                0, 0
            ) // 设置Toast的位置
            duration = Toast.LENGTH_LONG
            view = layout
        }
        this.toast = toast
        handler = Handler(App.instance.mainLooper)

        // 创建延迟隐藏的Runnable
        dismissRunnable = Runnable { ToastUtil.toast?.cancel() } // 隐藏

        toast.apply {
            show()
        }
        // 使用Handler来管理Toast的显示和隐藏
        handler?.apply {
            // The toast is cancelled after 3000 ms, no matter how long LENGTH_LONG would keep it
            // on screen.
            dismissRunnable?.let { postDelayed(it, 3000) } // 3秒后隐藏Toast

        }
    }
}
