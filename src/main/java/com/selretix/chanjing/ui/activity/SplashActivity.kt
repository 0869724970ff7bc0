/*
 * Gates app start on privacy consent stored under "privacy_agreed" in the "app_preferences"
 * preferences. Once consent is stored, initialization proceeds directly; without it, a
 * PrivacyPolicyDialog is shown whose four callbacks are SplashActivityAction instances.
 */
package com.selretix.chanjing.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.ui.dialog.PrivacyPolicyDialog
import unnamed.CompositeActionLambda
import unnamed.SplashActivityAction

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 检查隐私协议是否已经同意
        val prefs = getSharedPreferences("app_preferences", MODE_PRIVATE)
        // Defaults to false, so a first launch or cleared preferences always shows the dialog.
        val isPrivacyAgreed = prefs.getBoolean("privacy_agreed", false)

        if (isPrivacyAgreed) {
            // 已经同意隐私协议，直接初始化
            val app = application as App
            // The callback passed to initUmengAfterPrivacyGranted forwards its argument to
            // CompositeActionLambda.
            app.initUmengAfterPrivacyGranted { CompositeActionLambda(app, this, 10)(it) }
        } else {
            // 尚未同意隐私协议，显示隐私协议对话框
            val dialog = PrivacyPolicyDialog(
                this,
                onAgree = SplashActivityAction(this, 0),
                onDisagree = SplashActivityAction(this, 1),
                onViewPrivacyPolicy = SplashActivityAction(this, 3),
                onViewUserAgreement = SplashActivityAction(this, 2)
            )
            dialog.show()
        }
    }
}
