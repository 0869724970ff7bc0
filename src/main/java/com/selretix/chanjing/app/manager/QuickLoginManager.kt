/*
 * Process-wide holder of the phone-number quick-login state: the auth helper, the listener and
 * callback, the WeChat auth code and the job collecting WeChat results. initSdk creates the helper
 * with whatever listener is set at that moment, so quickLoginListener must be assigned first.
 * WeChat codes arrive through handleWxLoginCode, which on success stores the session token and
 * refreshes accounts, then tears down collection and the login page via stopWxLoginCollect. The
 * agreement checkbox gates login: loginOrShowAgreement proceeds only when it is ticked and
 * otherwise opens the agreement dialog.
 */
package com.selretix.chanjing.app.manager

import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.manager.wx.ThirdConfigManager
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.ui.dialog.AgreementDialog
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.login.QuickLoginCallback
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.QuickLoginCheckAction
import unnamed.SwitchTask

@Deprecated("")
class QuickLoginManager private constructor() {
    companion object {
        @Volatile
        private var INSTANCE: QuickLoginManager? = null
        /**
         * Double-checked locking: the volatile field lets the fast path skip synchronization, and
         * the second check inside the lock stops two threads from each building an instance.
         */
        fun getInstance(): QuickLoginManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: QuickLoginManager().also { INSTANCE = it }
            }
        }
    }

    internal val repository = ChanjingRepository()

    internal var authHelper: PhoneNumberAuthHelper? = null
    internal val lazyInit by lazy(QuickLoginCheckAction(this, 0))

    // 回调函数
    internal var loginCallback: QuickLoginCallback? = null

    internal var quickLoginListener: QuickLoginTokenListener? = null

    var wxAuthCode: String? = null

    var currentType = 0

    var authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    @JvmField
    var currentActivity: FragmentActivity? = null

    init {
        CoroutineScope(Dispatchers.Main)
    }

    internal var wxLoginJob: Job? = null

    /** Creates the number-auth helper once, on the application context. */
    fun initSdk() {
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(App.instance, quickLoginListener)
        }
    }

    /**
     * 显示协议勾选框弹窗
     */
    fun showAgreementDialog(type: Int) {
        // Leaves early when the box is already ticked; the dialog appears only while the SDK login
        // activity is in front.
        if (authHelper?.queryCheckBoxIsChecked() == true) return
        if (App.instance.currentActivity is LoginAuthActivity) {
            App.instance.currentActivity?.let {
                AgreementDialog(it).apply {
                    setOnAgreeListener { SwitchTask(this@QuickLoginManager, type, 6)() }
                    show()
                }
            }
        }
    }

    suspend fun handleWxLoginCode(activity: FragmentActivity, code: String) {
        // 微信登录参数
        val dto = HttpManager.controller.authLoginWx(
            code = code, body = LoginRequestParams.WxAuthParams(code, "CJANDROID")
        )
        // A failed exchange logs out on the activity's lifecycle scope, so the logout is cancelled
        // if the activity is destroyed first.
        if (dto.isSuccess()) {
            UserManager.token = dto.data?.token

            // 更新用户中心
            UserCenterViewModel().loadAccounts { WxLoginCodeHandler(activity).invoke(it) }
            stopWxLoginCollect()
        } else {
            activity.lifecycleScope.launch {
                LoginManager.logoutWithConfirmExit()
            }
        }
    }

    fun stopWxLoginCollect(){
        Timber.d("stopWxLoginCollect")
        // Nulling the job after cancelling means a repeat call cancels nothing and only asks the
        // helper to leave the login page again.
        wxLoginJob?.cancel()
        wxLoginJob = null
        authHelper?.quitLoginPage()
    }

    fun loginOrShowAgreement() {
        if (authHelper?.queryCheckBoxIsChecked() == true) {
            ThirdConfigManager.requestLogin()
        } else {
            showAgreementDialog(2)
        }
    }
}
