/*
 * Runs a one-tap phone-number login. startOneClickLogin checks the agreement flag, resets and
 * rebuilds the auth helper's page, registers the callbacks and asks the SDK for a login token.
 * onQuickLoginToken receives the token the auth page hands over and runs loginWithToken in
 * viewModelScope, turning the outcome into uiStateData states. Most of the state lives on the
 * shared QuickLoginManager instance (authHelper, listeners, current activity, wxAuthCode), not on
 * this ViewModel. onCleared detaches this ViewModel's references from that instance.
 */
package com.selretix.chanjing.ui.vm.login

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.QuickLoginAuthViewDelegate
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.QuickLoginManager
import com.selretix.chanjing.app.manager.QuickLoginTokenListener
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.utils.AppUtils
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig

import kotlinx.coroutines.launch

import unnamed.QuickLoginAuthListener

/**
 * 一键登录的 ViewModel，基于 [QuickLoginManager] 拉起号码认证授权页并用返回的 token 登录。
 */
@Deprecated("不再使用")
class OneClickLoginViewModel : ViewModel() {

    /**
     * Public writable source behind uiState, the read-only view of the same object; every write
     * uses .value, so it must happen on the main thread, as viewModelScope's default dispatcher
     * does.
     */
    val uiStateData = MutableLiveData<OneClickLoginUiState>()
    val uiState: LiveData<OneClickLoginUiState> = uiStateData
    /**
     * Shared instance: the fields written on it here are read by the listener and callback objects
     * registered in startOneClickLogin.
     */
    private val quickLoginManager = QuickLoginManager.getInstance()
    private val repository = ChanjingRepository()
    /**
     * Gate for startOneClickLogin; it starts false, so a call made before a caller sets it only
     * produces an Error state.
     */
    var agreementChecked: Boolean = false
    /** 登录成功后的回调 */
    var loginCallback: (() -> Unit)? = null

    /**
     * 一键登录入口
     * 1. 在用户未勾选协议时拦截登录。
     * 2. 配置授权页并拉起一键登录授权流程。
     */
    fun startOneClickLogin(activity: FragmentActivity) {
        // Returns before any SDK work, so the state goes straight to Error without passing through
        // Loading.
        if (!agreementChecked) {
            uiStateData.value = OneClickLoginUiState.Error("请先同意用户协议和隐私政策")
            return
        }
        uiStateData.value = OneClickLoginUiState.Loading
        // The same type value 1 is passed to QuickLoginTokenListener below.
        quickLoginManager.currentType = 1
        // authHelper is reached only through safe calls below; if it is still null here, the page
        // setup and the token request are skipped and the state stays Loading.
        quickLoginManager.initSdk()
        quickLoginManager.currentActivity = activity
        LogPrinter.info("开始一键登录:1")
        // Clears a WeChat code left on the shared manager by an earlier attempt, so it is not sent
        // with this login.
        quickLoginManager.wxAuthCode = null
        // Drops all custom views and XML layouts before initAuthUIConfig adds them again; without
        // this, each repeated call would register another copy of the WeChat button and the custom
        // layout.
        quickLoginManager.authHelper?.removeAuthRegisterXmlConfig()
        quickLoginManager.authHelper?.removeAuthRegisterViewConfig()
        quickLoginManager.authHelper?.removePrivacyAuthRegisterViewConfig()
        quickLoginManager.authHelper?.removePrivacyRegisterXmlConfig()
        initAuthUIConfig(activity)

        // 授权页配置完成后再设置回调、监听并获取 token
        quickLoginManager.loginCallback = QuickLoginCallback(this)
        // The same listener object is stored on the manager and set as the auth helper's listener,
        // so both paths report to one instance.
        val listener = QuickLoginTokenListener(quickLoginManager, 1, activity)
        quickLoginManager.quickLoginListener = listener
        quickLoginManager.authHelper?.setAuthListener(listener)

        // Starts the SDK token request, passing 8000 as the timeout; the result arrives through
        // the listener registered above, not as a return value.
        quickLoginManager.authHelper?.getLoginToken(activity, 8000)
    }

    /**
     * The token the auth page handed over (QuickLoginCallback): log in with it, then close the
     * auth page.
     */
    fun onQuickLoginToken(token: String, wxAuthCode: String?, closeAuthPage: (() -> Unit)?) {
        // Because this is launched in viewModelScope, clearing the ViewModel cancels the login;
        // closeAuthPage runs only if loginWithToken returns without throwing, so a failed login
        // leaves the auth page open.
        viewModelScope.launch {
            try {
                loginWithToken(token, wxAuthCode)
                closeAuthPage?.invoke()
                uiStateData.value = OneClickLoginUiState.LoginSuccess
            } catch (e: Exception) {
                // 用户取消或切换其他登录方式时回到就绪状态
                when (e.message) {
                    // A null message or one of the three cancel/switch texts counts as backing
                    // out, not failing. For example, an exception carrying "用户取消登录" sets Ready,
                    // while "token invalid" sets Error("token invalid").
                    null, "用户取消登录", "切换其他登录方式", "用户切换其他登录方式" ->
                        uiStateData.value = OneClickLoginUiState.Ready
                    else -> uiStateData.value = OneClickLoginUiState.Error(e.message ?: "登录失败")
                }
            }
        }
    }

    /**
     * 用一键登录 token 调后端登录；出错时隐藏加载框、记录日志并继续抛出
     */
    private suspend fun loginWithToken(token: String, wxAuthCode: String?) {
        try {
            // The loader is hidden inside collect for each response and again in the catch below,
            // so both the success path and the failure path close it.
            LoadingManager.getInstance().show()
            // The same one-tap token is sent as both casToken and accessToken, with the fixed
            // login type "mobile_verify".
            val flow = repository.login(casToken = token, loginType = "mobile_verify", accessToken = token, wxAuthCode = wxAuthCode)
            // A throw inside collect ends the collection and falls into the catch below, so a
            // failed response stops any later emissions from being handled.
            flow.collect { response ->
                LoadingManager.getInstance().hide()
                // Success needs both code 0 and non-null data. Any other response throws, and the
                // caller sets Error from its message.
                if (response.code == 0 && response.data != null) {
                    // Non-null data does not ensure a non-null token; a null data.token is stored
                    // as null.
                    UserManager.token = response.data?.token
                    LogPrinter.info("示例应用登录成功")
                    // The global login notification is sent before this ViewModel's own
                    // loginCallback, and both run before onQuickLoginToken closes the page and
                    // sets LoginSuccess.
                    LoginManager.notifyLoginSuccess()
                    loginCallback?.invoke()
                } else {
                    // When the response has no msg, "登录失败" is used, so onQuickLoginToken shows
                    // Error("登录失败") rather than treating it as a cancel.
                    throw Exception(response.msg ?: "登录失败")
                }
            }
        } catch (e: Exception) {
            LoadingManager.getInstance().hide()
            LogPrinter.error("示例应用登录失败", e)
            // Rethrown so that onQuickLoginToken decides, from the message, between Ready and
            // Error.
            throw e
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogPrinter.info("释放资源")
        // The listener is detached before authHelper is nulled; once the manager drops the helper,
        // there is no reference left to detach through.
        quickLoginManager.authHelper?.setAuthListener(null)
        quickLoginManager.authHelper = null
        quickLoginManager.quickLoginListener = null
        quickLoginManager.loginCallback = null
        // Without this, the shared manager would keep holding the activity after this ViewModel is
        // gone.
        quickLoginManager.currentActivity = null
        loginCallback = null
    }

    /**
     * 配置授权页的自定义控件与 UI
     */
    private fun initAuthUIConfig(activity: FragmentActivity){
        // Copied into a local val so the null check allows direct calls; when it is null, both
        // custom configs are skipped, while the safe-call setAuthUIConfig below is also a no-op.
        val authHelper = quickLoginManager.authHelper
        if (authHelper != null) {
            // Compared with == true because lazyInit is nullable; only a true value adds the
            // WeChat button, and the same test moves the privacy text further down below.
            if (quickLoginManager.lazyInit == true) {
                // 微信登录按钮
                val builder = AuthRegisterViewConfig.Builder()
                // The 27 side margins and 44 height match the setLogBtnMarginLeftAndRight(27) and
                // setLogBtnHeight(44) values given to the one-tap button further below.
                val topMargin = AppUtils.dpToPx(activity, 285f)
                val layout = FrameLayout(activity)
                val textView = TextView(activity)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(activity, 44f))
                layoutParams.setMargins(AppUtils.dpToPx(activity, 27f), topMargin, AppUtils.dpToPx(activity, 27f), 0)
                layout.setBackgroundResource(R.drawable.bg_login_wechat)
                val textParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(activity, 44f))
                textParams.gravity = Gravity.CENTER
                textView.text = "微信登录"
                textView.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.ic_login_wechat), null, null, null)
                textView.compoundDrawablePadding = AppUtils.dpToPx(activity, 4f)
                textView.setTextColor(Color.WHITE)
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.layoutParams = textParams
                layout.addView(textView)
                layout.layoutParams = layoutParams
                // Registered under the key "switch_msg" in the page body; QuickLoginAuthListener
                // is set as the custom interface that handles interaction with the view.
                authHelper.addAuthRegistViewConfig(
                    "switch_msg", builder
                        .setView(layout).setRootViewId(
                            AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                        .setCustomInterface(QuickLoginAuthListener(quickLoginManager)).build())
            }
            // Added on every call, which is why startOneClickLogin removes the XML configs first;
            // the delegate receives the activity and the shared manager.
            val authRegisterXmlConfig = AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_layout_auth, QuickLoginAuthViewDelegate(
                    activity,
                    quickLoginManager))
                .build()
            authHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig)
        }
       // Applied whether or not the helper block above ran. The privacy offset is 345 when
       // lazyInit is true and 289 otherwise, 56 further down, which leaves room for the WeChat
       // button.
       quickLoginManager.authHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setPageBackgroundDrawable(activity.getDrawable(R.drawable.qm_auth_bg)) // 授权页背景
                .setStatusBarColor(Color.parseColor("#080C14")) // 状态栏颜色
                .setLightColor(false) // 是否亮色调
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                //导航栏配置
                .setNavColor(Color.parseColor("#080C14"))
                .setNavText("")
                .setNavTextColor(Color.parseColor("#080C14"))
                .setNavTextSize(18)
                .setNavReturnImgPath("app_icon_back") // 设置返回键
                .setNavHidden(true) // 导航栏隐藏（关闭）
                .setLogBtnToastHidden(true) // 隐藏"请勾选协议"提示

                // logo图标
                .setLogoImgDrawable(activity.getDrawable(R.drawable.launch_icon))                                               // logo
                .setLogoWidth(60)                               // logo宽度
                .setLogoHeight(60)                              // logo高度
                .setLogoOffsetY(80)                             // logo相对于顶边下边距
                // 号码栏
                .setSloganHidden(true)                          // 隐藏品牌文案
                .setNumberColor(Color.parseColor("#F7F8FA"))    // 号码颜色
                .setSloganTextSize(28)                          // 品牌文案字号
                .setNumberTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD))
                .setNumFieldOffsetY(176)                        // 导航栏底部到号码栏顶部的偏移

                // 一键登录按钮
                .setLogBtnText("一键登录/注册")
                .setLogBtnTextColor(activity.getColor(R.color.white))
                .setLogBtnBackgroundDrawable(activity.getDrawable(R.drawable.qm_auth_button_bg))                                       // 按钮背景
                .setLogBtnHeight(44)                            // 按钮高度
                .setLogBtnMarginLeftAndRight(27)                // 按钮左右边距
                .setLogBtnOffsetY(225)                          // 按钮纵向偏移

                // 切换其他登录方式
                .setSwitchAccHidden(true)                       // 隐藏切换按钮

                // 协议相关
                .setPrivacyOffsetY(if (quickLoginManager.lazyInit == true) 345 else 289)                                  // 调整协议位置
                .setPrivacyMargin(43)                        // 协议左右边距
                .setPrivacyState(false)                         // 默认勾选 true、不勾选 false
                .setPrivacyTextSize(14)                         // 协议文字大小

                .setProtocolGravity(Gravity.START)              // 协议对齐方式
                .setUncheckedImgPath("common_icon_login_checkbox_off")
                .setCheckedImgPath("common_icon_login_checkbox_on")

                .setAppPrivacyOne("《用户协议》", "https://www.app.example/appServiceAgreement")
                .setAppPrivacyTwo("《隐私政策》", "https://www.app.example/appPrivacyAgreement")
                .setPrivacyBefore("我已阅读并同意")
                .setPrivacyOperatorColor(Color.parseColor("#FF7752")) // 统一设置运营商协议颜色
                .setAppPrivacyColor(Color.parseColor("#C9CDD4"), activity.getColor(R.color.brand_primary)) // 协议前缀字颜色，协议内容颜色

                // 回调
                .setProtocolAction("com.selretix.chanjing.protocolWeb") // 协议点击跳转的 action
                .setPackageName("com.selretix.chanjing")

                // 其他
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) // 竖屏
                .create())
    }
}
