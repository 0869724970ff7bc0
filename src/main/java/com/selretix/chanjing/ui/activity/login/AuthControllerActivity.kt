package com.selretix.chanjing.ui.activity.login

import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.ui.activity.login.auth.AuthBusinessHandler
import com.selretix.chanjing.ui.activity.login.auth.AuthNavigationManager
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.lib_base.BaseActivity
import com.hjq.toast.Toaster
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the one-click (carrier) login: it asks the auth SDK for a token; the SDK's result goes to
 * [AuthBusinessHandler], which logs in with the token or opens [LoginActivity]. Started by
 * LoginManager ("extra_params") and by LoginActivity ("login_auth_code", "auth_method" 2: bind).
 */
class AuthControllerActivity : BaseActivity<ViewBinding>() {

    private val userAccountViewModel: UserAccountViewModel by viewModel()
    private val userCenterViewModel: UserCenterViewModel by viewModel()

    lateinit var businessHandler: AuthBusinessHandler
    lateinit var authNavigationManager: AuthNavigationManager

    // Only RESULT_OK from the identity choice counts as a finished login.
    private val identitySelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                Toaster.show("登录成功")
                setResult(1003)
                finish()
            }
        }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }

    override fun onBindingDestroyed(binding: ViewBinding) {
        authNavigationManager = AuthNavigationManager(this, userCenterViewModel, identitySelectLauncher)
        businessHandler = AuthBusinessHandler(this, userAccountViewModel, authNavigationManager).apply {
            extraParams = intent.getStringExtra("extra_params")
            loginType = intent.getIntExtra("auth_method", 0)
        }
        userAccountViewModel.setErrorState(3, intent.getStringExtra("login_auth_code"))
        // After a token login the account's identities decide between the selection page and done.
        lifecycleScope.launch {
            userAccountViewModel.uiState.collect {
                if (it.isLoginSuccess == true) {
                    userAccountViewModel.setLoggedIn(false)
                    userCenterViewModel.loadAccounts { identities ->
                        // Several identities: the selection page opens before this page closes.
                        if (identities.size > 1) {
                            identitySelectLauncher.launch(Intent(this@AuthControllerActivity, IdentitySelectActivity::class.java))
                        } else {
                            Toaster.show("登录成功")
                            setResult(1003)
                            finish()
                        }
                    }
                }
            }
        }
        val helper = PhoneNumberAuthHelper.getInstance(this, businessHandler.createTokenResultListener())
        businessHandler.phoneNumberAuthHelper = helper
        helper.getLoginToken(this, 5000)
    }
}
