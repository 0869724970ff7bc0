/*
 * Receives clicks from the quick-login authorization page and forwards them to QuickLoginManager,
 * which supplies the current activity, the auth code and the agreement and login actions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.selretix.chanjing.app.manager.QuickLoginManager
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.chanjing.utils.extension.putExtras
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.CustomInterface
import timber.log.Timber

/**
 * 登录授权页监听器，负责处理授权页不同点击事件的分发逻辑
 */
class QuickLoginAuthListener(
    val manager: QuickLoginManager
) : AuthUIControlClickListener, CustomInterface {

    /**
     * 统一点击事件入口
     * @param code 点击事件码
     * @param context 上下文
     * @param jsonString 附加信息
     */
    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        // Every code is logged; codes not matched below are only logged.
        Timber.d("phoneNumberAuthHelper:$code")
        when (code) {
            "700002" -> {
                // Opens the agreement dialog with argument 1.
                manager.showAgreementDialog(1)
            }
            "700001" -> {
                // 跳转到原生登录页，并带上登录类型与授权码
                val activity = manager.currentActivity
                // Nothing is launched without a current activity.
                if (activity != null) {
                    val intent = Intent(activity, LoginActivity::class.java)
                    // Login type 3 and the manager's wxAuthCode travel as extras.
                    intent.putExtras(
                        "login_type" to 3,
                        "login_auth_code" to manager.wxAuthCode
                    )
                    activity.startActivity(intent)
                }
                val current = manager.currentActivity
                // The current activity is read again after launching; if it is a LoginActivity, it
                // is finished, leaving the newly started one.
                if (current is LoginActivity) {
                    current.finish()
                }
            }
        }
    }

    /**
     * 自定义控件点击回调
     */
    override fun onClick(context: Context?) {
        // Any custom control click goes straight to loginOrShowAgreement.
        manager.loginOrShowAgreement()
    }
}
