/*
 * Shows a crash screen built from three intent extras, which onCreate reads once: the message, the
 * stack text and the log path. The message is shown with a fallback text. The stack view is shown
 * only for non-empty stack text. The log button is shown only when the path names an existing
 * file, and tapping it just shows the path in a toast. The exit button calls finishAffinity, and
 * the back key is swallowed, so pressing back does not leave this screen.
 */
package com.selretix.chanjing.ui.activity.crash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import java.io.File

/**
 * 崩溃页面
 */
class CrashActivity : AppCompatActivity() {

    /**
     * Filled from the "crash_message" extra in onCreate; when that extra is absent it stays null
     * and the default text is shown instead.
     */
    @JvmField var crashMessage: String? = null
    @JvmField var crashStack: String? = null
    @JvmField var crashLogPath: String? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash)

        // 获取传递的崩溃信息
        crashMessage = intent.getStringExtra("crash_message")
        crashStack = intent.getStringExtra("crash_stack")
        crashLogPath = intent.getStringExtra("crash_log_path")
        LogPrinter.logTagged("CrashActivity", "显示崩溃信息: $crashMessage")

        // 设置错误信息
        findViewById<TextView>(R.id.tv_error_message)?.text = crashMessage ?: "应用发生异常"

        // 如果有详细堆栈信息，可以显示
        val tvStack = findViewById<TextView>(R.id.tv_error_stack)
        // An empty string is treated like no stack, so the view is hidden instead of being shown
        // blank.
        if (crashStack != null && crashStack!!.isNotEmpty()) {
            tvStack?.text = crashStack
            tvStack?.visibility = android.view.View.VISIBLE
        } else {
            tvStack?.visibility = android.view.View.GONE
        }

        // 退出应用按钮
        findViewById<Button>(R.id.btn_exit)?.setOnClickListener {
            finishAffinity() // 关闭所有Activity
        }

        // 查看日志按钮
        val logBtn = findViewById<Button>(R.id.btn_view_log)
        // The button is offered only if the file exists when the screen is created; a missing
        // extra or a deleted file hides it.
        if (crashLogPath != null && File(crashLogPath!!).exists()) {
            logBtn?.visibility = android.view.View.VISIBLE
            logBtn?.setOnClickListener {
                // The path was checked non-null above, and nothing in this class reassigns it
                // afterwards.
                val shareFile = crashLogPath!!
                // 提示日志文件位置
                Toast.makeText(this, "日志已保存至: $shareFile", Toast.LENGTH_LONG).show()
            }
        } else {
            logBtn?.visibility = android.view.View.GONE
        }
    }

    /**
     * An empty override that skips super, so the back key does nothing; the annotation silences
     * the lint check for the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 禁止返回键
    }
}
