package com.selretix.chanjing.ui.navigation.mine

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.manager.wx.ThirdConfigManager
import com.selretix.chanjing.ui.activity.DeleteAccountActivity
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.wxUndefined
import kotlinx.coroutines.launch

/**
 * The WeChat row of [BindWxScreen]: a bound WeChat is unbound; otherwise WeChat is asked for a code, which
 * the screen's view model receives and binds.
 */
fun FragmentActivity.wxBindOrUnbindAction(wxState: String, vm: UserAccountViewModel) {
    if (wxState == "已绑定") lifecycleScope.launch { vm.wxUndefined() } else ThirdConfigManager.requestLogin()
}

/** The phone row: the login page's phone flow. */
fun FragmentActivity.toBindPhoneNumAction() {
    startActivity(Intent(this, LoginActivity::class.java))
}

/** The account-cancellation row. */
fun FragmentActivity.openOAAccountActivity() {
    startActivity(Intent(this, DeleteAccountActivity::class.java))
}
