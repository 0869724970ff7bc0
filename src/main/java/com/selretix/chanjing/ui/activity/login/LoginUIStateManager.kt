package com.selretix.chanjing.ui.activity.login

import android.app.Activity
import android.view.View
import com.selretix.chanjing.databinding.ActivityLoginBinding
import com.hjq.bar.TitleBar

/**
 * Layout switching of the login page beyond the per-state texts set by LoginActivity: the WeChat
 * layout, the title bar, and the mode to go back to after a WeChat hand-off.
 */
class LoginUIStateManager(
    val activity: Activity,
    private val titleBar: TitleBar?,
    val binding: ActivityLoginBinding,
    private val onTitleRightClick: () -> Unit
) {

    /** The SMS-code mode (1) is where the page returns after handing a WeChat code on. */
    val restoreCurrentStateMethodMode: Int = 1

    /** Whether the WeChat app is installed, so that its login button can be offered. */
    val isWechatAvailable: Boolean
        get() = runCatching { activity.packageManager.getPackageInfo("com.tencent.mm", 0) }.isSuccess

    fun setupViews() {
        titleBar?.rightView?.setOnClickListener { onTitleRightClick() }
    }

    fun showWechatLoginLayout() {
        val layout = binding.includeLoginLayout
        layout.llWxContainer.visibility = View.VISIBLE
        layout.llPwdAndVerifyContainer.visibility = View.GONE
        layout.btnLoginAction.visibility = View.GONE
        layout.flSwitchLoginAction.visibility = View.GONE
        layout.llAgreement.visibility = View.VISIBLE
        layout.includeBottomView.clBottomThirdLoginMethod.visibility = View.VISIBLE
        layout.includeBottomView.btnPhone.visibility = View.VISIBLE
        layout.includeBottomView.btnWx.visibility = View.GONE
    }
}
