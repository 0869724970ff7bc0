/*
 * Shows and hides a "登录中…" loading indicator for login. When DialogManager has a view model, it
 * sets a Loading dialog state and later clears it to null. Otherwise it falls back to a
 * non-cancellable ProgressDialog owned by this instance. Readiness is checked on every call, so
 * show and dismissLoading can take different paths if DialogManager's state changes between them.
 */
package com.selretix.chanjing.ui.activity.login

import android.app.ProgressDialog
import android.content.Context
import com.selretix.chanjing.ui.compose.dialog.DialogManager
import com.selretix.chanjing.ui.compose.dialog.DialogState
import timber.log.Timber

/**
 * 登录 Dialog 状态管理器
 */
class LoginDialogManager(private val context: Context) {
    /**
     * Used only by the fallback path; it holds at most one dialog at a time.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * 显示加载对话框 - 支持降级方案
     */
    fun show() {
        if (isDialogManagerReady()) {
            val viewModel = DialogManager.viewModel
                ?: throw IllegalStateException("DialogManager 未初始化。请在应用启动时调用 DialogManager.initialize()")
            viewModel.setDialogState(DialogState.Loading("登录中…", false) {})
        } else {
            // 降级方案：使用传统 ProgressDialog
            try {
                // 先清理已存在的对话框
                dismissProgressDialog()

                // 创建新的对话框
                progressDialog = ProgressDialog(context).apply {
                    setMessage("登录中…")
                    setCancelable(false)
                    show()
                }
            } catch (e: Exception) {
                Timber.d("显示降级加载对话框失败", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * 隐藏加载对话框 - 支持降级方案
     */
    fun dismissLoading() {
        if (isDialogManagerReady()) {
            val viewModel = DialogManager.viewModel
                ?: throw IllegalStateException("DialogManager 未初始化。请在应用启动时调用 DialogManager.initialize()")
            // A null state clears the dialog that show set.
            viewModel.setDialogState(null)
        } else {
            // 降级方案：隐藏传统 ProgressDialog
            dismissProgressDialog()
        }
    }

    /**
     * 隐藏降级 ProgressDialog
     */
    fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
            // Cleared so a later dismiss call is a no-op.
            progressDialog = null
        } catch (e: Exception) {
            Timber.d("隐藏降级加载对话框失败", e)
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 检查 DialogManager 是否已初始化
         */
        private fun isDialogManagerReady(): Boolean {
            // Any exception while reading DialogManager.viewModel is treated as not ready, which
            // sends callers to the ProgressDialog path.
            return try {
                // 尝试获取 DialogManager 的初始化状态
                DialogManager.viewModel != null
            } catch (e: Exception) {
                // DialogManager 未初始化或初始化失败
                Timber.d("检查DialogManager初始化状态失败", e)
                false
            }
        }
    }
}
