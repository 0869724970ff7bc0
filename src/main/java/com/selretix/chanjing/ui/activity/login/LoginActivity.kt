/*
 * Runs the phone login screen. It collects UserAccountViewModel.uiState and maps each state's
 * uiState and currentLoginMethodMode numbers onto the visibility, texts and layout params of the
 * included login layout. It turns clicks into input checks and calls on LoginFlowCoordinator.
 * Every lateinit collaborator is assigned in onBindingDestroyed, so that call must come before any
 * state emission or click reaches them. The field loginType is shared: intent extras seed it, each
 * emission overwrites it, button clicks reassign it, and submitLogin, onLoginSuccess and onResume
 * read it. A success goes through onLoginSuccess, which reports when extraParams is set and then
 * finishes the page.
 */
package com.selretix.chanjing.ui.activity.login

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.ActivityLoginBinding
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.dialog.AgreementDialog
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.utils.extension.dpToPxInt
import com.selretix.chanjing.utils.extension.getTrimmedText
import com.selretix.chanjing.utils.extension.registerGiftTip
import com.selretix.lib_base.action.ClickAction
import com.selretix.lib_base.environment.EnvironmentManager
import com.selretix.lib_utils.manager.InputTextManager
import com.hjq.toast.Toaster
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class implements OnEditorActionListener so that the three inputs can consume the IME Done
 * action.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>(), TextView.OnEditorActionListener {

    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * Each of these is assigned in onBindingDestroyed. Reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiStateManager: LoginUIStateManager
    private lateinit var inputValidator: LoginInputValidator
    private lateinit var flowCoordinator: LoginFlowCoordinator
    private lateinit var dialogManager: LoginDialogManager
    /**
     * Read from the login_auth_code extra and passed with loginType to
     * accountViewModel.setErrorState.
     */
    private var authCode: String? = null
    /**
     * A non-null value turns on the report events in onResume, onLoginSuccess and the bind-button
     * click, where it is the third DBAttributes argument.
     */
    private var extraParams: String? = null

    /**
     * Both view models come from Koin's viewModel() delegate, resolved lazily on first access and
     * scoped to this activity.
     */
    private val accountViewModel: UserAccountViewModel by viewModel()
    private val userCenterViewModel: UserCenterViewModel by viewModel()

    /**
     * Login mode number, labelled in onLoginSuccess as 1 code, 2 password, 3 one-click, 4 bind
     * phone and 5 WeChat. The collector, clicks and intent extras all write to it.
     */
    private var loginType = 1

    /**
     * Its callback ignores the result. It is handed to the flow coordinator as loginLauncher,
     * which also launches AuthControllerActivity from the collector.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** A login on the password page, or its skip ("finish_login"), closes this page too. */
    private val passwordLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The extra is checked whatever the result code, so a cancelled result that carries
            // finish_login=true still closes this page.
            if (it.resultCode == RESULT_OK || it.data?.getBooleanExtra("finish_login", false) == true) finish()
        }

    override fun getStatusBarColor(): Int {
        // The colour string is parsed again on every call.
        return Color.parseColor("#080C14")
    }

    override fun onPrepare() {
        // Opens the web page at EnvironmentManager.complaintUrl with the given title.
        NewWebViewActivity.start(
            this,
            EnvironmentManager.complaintUrl,
            "投诉举报"
        )
    }

    override fun onBindingStarted(viewBinding: ActivityLoginBinding) {
        // With onEditorAction, the Done action on these inputs counts as handled, so the IME's
        // default Done handling does not run.
        binding.includeLoginLayout.etVerifyCode.setOnEditorActionListener(this)
        binding.includeLoginLayout.etAgainPwd.setOnEditorActionListener(this)
        binding.includeLoginLayout.etPhone.setOnEditorActionListener(this)

        // The views that send codes or submit a login use the THROTTLE strategy. The mode-switch
        // and navigation views below use NONE.
        setOnClickListener(
            lifecycleScope,
            binding.includeLoginLayout.flWxContainer,
            binding.includeLoginLayout.btnLoginAction,
            binding.includeLoginLayout.cvPasswordForgetCountdown,
            binding.includeLoginLayout.includeBottomView.btnWx,
            strategy = ClickAction.ClickStrategy.THROTTLE
        )

        setOnClickListener(
            lifecycleScope,
            binding.includeLoginLayout.tvLoginRightAction,
            binding.includeLoginLayout.tvLoginLeftAction,
            binding.includeLoginLayout.includeBottomView.btnPhone,
            strategy = ClickAction.ClickStrategy.NONE
        )

        binding.includeLoginLayout.checkboxAgreement.setOnCheckedChangeListener { _, _ ->
        }

        // A tap outside the focused EditText clears its focus. Returning false lets the touch
        // carry on to normal dispatch.
        viewBinding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v is EditText) {
                    val r = Rect()
                    // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY, so
                    // the contains check compares like with like.
                    v.getGlobalVisibleRect(r)
                    if (!r.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        v.clearFocus()
                    }
                }
            }
            false
        }
    }

    override fun initBindingEvents(viewBinding: ViewBinding) {
        // The block has no suspension points, so each emission is handled to the end even though
        // collectLatest would cancel a suspended one.
        lifecycleScope.launch {
            accountViewModel.uiState.collectLatest { state ->
                val isLoggingIn = state.isLoading
                // Each emission overwrites loginType. Later clicks and submitLogin therefore see
                // the mode of the latest state.
                loginType = state.currentLoginMethodMode

                // A WeChat auth code received in one-click mode is handed over to the auth controller
                val wxAuthCode = state.wxAuthCode?.takeIf { it.isNotBlank() }
                if (wxAuthCode != null && state.currentLoginMethodMode == 3) {
                    val intent = Intent(flowCoordinator.context, AuthControllerActivity::class.java)
                    intent.putExtra("login_auth_code", wxAuthCode)
                    intent.putExtra("auth_method", 2)
                    // This goes through activityResultLauncher, whose callback ignores the result.
                    flowCoordinator.loginLauncher.launch(intent)
                    val restoreMode = uiStateManager.restoreCurrentStateMethodMode
                    val restoreUiState = uiStateManager.restoreCurrentStateMethodMode
                    // Setting isCountingDown, isAgreementChecked and isLoading to null
                    // makes the checks below skip them. The countdown is left alone, no agreement
                    // dialog opens, and loading is dismissed.
                    accountViewModel.mutableUiState.update {
                        // update emits a new state. The collector then runs again with wxAuthCode
                        // null, so this branch does not repeat. The rest of the current pass still
                        // uses the old captured state.
                        it.copy(
                            currentLoginMethodMode = restoreMode,
                            uiState = restoreUiState,
                            wxAuthCode = null,
                            isCountingDown = null,
                            isAgreementChecked = null,
                            isLoading = null
                        )
                    }
                }

                // isLoading is nullable. Only true shows the loading dialog, while false and null
                // both dismiss it.
                if (isLoggingIn == true) {
                    dialogManager.show()
                } else {
                    dialogManager.dismissLoading()
                }

                // Only an explicit false opens the dialog. null, as set in the WeChat branch
                // above, skips it.
                if (state.isAgreementChecked == false) {
                    dialogManager.dismissLoading()
                    val dialog = AgreementDialog(this@LoginActivity)
                    dialog.setOnAgreeListener { }
                    dialog.setOnDisagreeListener { }
                    dialog.show()
                }

                val uiState = state.uiState
                val methodMode = state.currentLoginMethodMode
                val binding = uiStateManager.binding

                // This first pass sets the bind-mode texts and margins, and the second pass below
                // sets visibility. States other than 1, 2, 4 and 5 leave the layout unchanged.
                when (uiState) {
                    4 -> {
                        val layout = binding.includeLoginLayout
                        layout.tvTitle.text = "绑定手机号"
                        layout.tvDesc.text = "为防止账号丢失以及方便找回，建议你绑定手机号后再使用"
                        layout.btnLoginAction.text = "绑定并登录"
                        val flPwdOrPhone = layout.flPwdOrPhone
                        // This cast needs flPwdOrPhone to sit in a LinearLayoutCompat. Any other
                        // parent throws ClassCastException.
                        val params = flPwdOrPhone.layoutParams as LinearLayoutCompat.LayoutParams
                        params.marginStart = 0
                        params.marginEnd = 0
                        params.topMargin = 36.dpToPxInt()
                        flPwdOrPhone.layoutParams = params
                    }

                    5 -> uiStateManager.showWechatLoginLayout()
                }

                val layout = binding.includeLoginLayout
                when (uiState) {
                    // States 1 and 2 share the form. State 2 swaps the verify-code field for
                    // etAgainPwd and shows the left action.
                    1, 2 -> {
                        layout.llWxContainer.visibility = View.GONE
                        layout.llPwdAndVerifyContainer.visibility = View.VISIBLE
                        layout.llAgreement.visibility = View.VISIBLE
                        layout.btnLoginAction.visibility = View.VISIBLE
                        layout.flSwitchLoginAction.visibility = View.VISIBLE
                        layout.includeBottomView.clBottomThirdLoginMethod.visibility = View.VISIBLE
                        layout.includeBottomView.tvOtherLogin.visibility =
                            if (uiStateManager.isWechatAvailable) View.VISIBLE else View.GONE
                        layout.includeBottomView.btnPhone.visibility = View.GONE
                        layout.includeBottomView.btnWx.visibility =
                            if (uiStateManager.isWechatAvailable) View.VISIBLE else View.GONE
                        val llAgreement = layout.llAgreement
                        // Setting an anchor to -1 (ConstraintLayout's UNSET) clears the old
                        // horizontal anchors, leaving llAgreement pinned only to the parent's
                        // start with a 19dp margin.
                        val params = llAgreement.layoutParams as ConstraintLayout.LayoutParams
                        params.startToEnd = -1
                        params.endToStart = -1
                        params.endToEnd = -1
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.marginStart = 19.dpToPxInt()
                        params.marginEnd = 0
                        llAgreement.layoutParams = params
                        // For example, uiState 1 shows flVerifyCode and the right action and hides
                        // etAgainPwd and the left action. uiState 2 hides flVerifyCode and shows
                        // etAgainPwd, the left action and the right action.
                        layout.flVerifyCode.visibility = if (uiState != 2) View.VISIBLE else View.GONE
                        layout.etAgainPwd.visibility = if (uiState == 2) View.VISIBLE else View.GONE
                        layout.tvLoginLeftAction.visibility =
                            if (uiState in listOf(2)) View.VISIBLE else View.GONE
                        layout.tvLoginRightAction.visibility =
                            if (uiState in listOf(1, 2)) View.VISIBLE else View.GONE
                    }

                    // Bind mode hides llAgreement. submitLogin then treats the agreement as
                    // accepted, because it reads the checkbox only while llAgreement is visible.
                    4 -> {
                        layout.includeBottomView.clBottomThirdLoginMethod.visibility = View.GONE
                        layout.llWxContainer.visibility = View.GONE
                        layout.flSwitchLoginAction.visibility = View.GONE
                        layout.llAgreement.visibility = View.GONE
                        layout.etAgainPwd.visibility = View.GONE
                        layout.llPwdAndVerifyContainer.visibility = View.VISIBLE
                        layout.btnLoginAction.visibility = View.VISIBLE
                        layout.flVerifyCode.visibility = View.VISIBLE
                    }

                    5 -> uiStateManager.showWechatLoginLayout()
                }

                // The title's end drawable is set only for uiState 1. States 2 and 4 clear it, and
                // other states leave it unchanged.
                if (uiState in listOf(1, 2, 4)) {
                    val drawable = if (uiState in listOf(2, 4)) null
                    else uiStateManager.activity.getDrawable(R.drawable.ic_login_title)
                    binding.includeLoginLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }

                // This is skipped in bind mode so the bind texts set above are kept. Method modes
                // other than 1 and 2 leave the texts unchanged.
                if (uiState != 4) {
                    when (methodMode) {
                        1 -> {
                            layout.tvLoginRightAction.text = "密码登录"
                            layout.tvTitle.text = "欢迎使用示例应用"
                            layout.tvDesc.text = "未注册手机号验证通过后自动注册"
                            layout.btnLoginAction.text = "登录/注册"
                            layout.etAgainPwd.hint = "请再一次输入密码"
                        }

                        2 -> {
                            layout.tvLoginRightAction.text = "验证码登录"
                            layout.tvTitle.text = "手机号密码登录"
                            layout.tvDesc.text = ""
                            layout.btnLoginAction.text = "登录"
                            layout.etAgainPwd.hint = "请输入密码"
                        }
                    }
                }

                // A null value leaves the countdown view in whatever state it is already in.
                state.isCountingDown?.let {
                    if (it) {
                        uiStateManager.binding.includeLoginLayout.cvPasswordForgetCountdown.start()
                    } else {
                        uiStateManager.binding.includeLoginLayout.cvPasswordForgetCountdown.stop()
                    }
                }

                // Navigation needs isLoading to be exactly false. A null, as set by the WeChat
                // branch or the phone button, does not navigate even when isLoginSuccess is true.
                if (isLoggingIn == false && state.isLoginSuccess == true) {
                    flowCoordinator.navigateAfterLogin()
                }

                // The login button is enabled only while the inputs of the current mode are filled
                val btnLoginAction = binding.includeLoginLayout.btnLoginAction
                // The button is tied to etPhone plus one second field. For example, loginType 1 or
                // 4 uses etVerifyCode, while 2, 3 and 5 use etAgainPwd. A new manager is built and
                // attached on every emission.
                val builder = InputTextManager.Builder(this@LoginActivity)
                builder.textViews.add(binding.includeLoginLayout.etPhone)
                builder.textViews.add(
                    if (loginType != 1 && loginType != 4) binding.includeLoginLayout.etAgainPwd
                    else binding.includeLoginLayout.etVerifyCode
                )
                builder.view = btnLoginAction
                builder.attach()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityLoginBinding.inflate(inflater)

    /**
     * Builds the collaborators, adds the Compose overlay and reads the intent extras. The
     * collector and the click handlers depend on the fields assigned here.
     */
    override fun onBindingDestroyed(viewBinding: ActivityLoginBinding) {
        uiStateManager =
            LoginUIStateManager(
                this,
                baseBinding.titleBar,
                binding
            ) {
            }
        inputValidator = LoginInputValidator(this)
        dialogManager = LoginDialogManager(this)

        // The coordinator gets callbacks into this activity: onLoginSuccess as a method reference,
        // and the two loading lambdas that route to dialogManager.
        flowCoordinator = LoginFlowCoordinator(
            context = this,
            lifecycleScope = lifecycleScope,
            accountViewModel = accountViewModel,
            userCenterViewModel = userCenterViewModel,
            loginLauncher = activityResultLauncher,
            onLoginSuccess = this::onLoginSuccess,
            onShowLoading = { dialogManager.show() },
            onHideLoading = { dialogManager.dismissLoading() }
        )
        // The ComposeView fills the root (-1 is MATCH_PARENT) and is brought in front of the
        // existing children. Its composition is disposed when the view tree's lifecycle is
        // destroyed.
        val c = ComposeView(this@LoginActivity).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoginActivityContent()
            }
        }
        binding.root.addView(c, ViewGroup.LayoutParams(-1, -1))
        c.bringToFront()
        // Inside apply, getIntExtra and getStringExtra read the activity's intent. A missing
        // login_type gives 1.
        intent.apply {
            loginType = getIntExtra("login_type", 1)

            authCode = getStringExtra("login_auth_code")

            extraParams = getStringExtra("extra_params")
        }
        // setupViews runs before the intent's mode and auth code are handed to the view model.
        uiStateManager.setupViews()
        accountViewModel.setErrorState(loginType, authCode)
    }

    // A back press first closes the soft keyboard of the focused input
    override fun onBackPressed() {
        // While the keyboard accepts text and an EditText has focus, the back press only closes it
        // and never reaches super.
        if ((getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText) {
            val focused = currentFocus
            if (focused is EditText) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
                focused.clearFocus()
                return
            }
        }
        // The default back handling is reached when the keyboard is not accepting text or the
        // focused view is not an EditText.
        super.onBackPressed()
    }

    /**
     * Dispatches by view identity after the base click handling has run.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            binding.includeLoginLayout.cvPasswordForgetCountdown -> {
                val phoneNumber = binding.includeLoginLayout.etPhone.getTrimmedText()
                if (phoneNumber.isBlank()) {
                    Toaster.show("手机号不能为空")
                    return inputValidator.shake(binding.includeLoginLayout.etPhone)
                }
                // The phone must be 11 digits starting with 1 and then 3 to 9. For example,
                // 13812345678 passes, 12812345678 fails on its second digit, and a 10-digit number
                // fails on length.
                if (!Pattern.matches("^1[3-9]\\d{9}$", phoneNumber)) {
                    Toaster.show("请输入正确的手机号")
                    return inputValidator.shake(binding.includeLoginLayout.etPhone)
                }
                flowCoordinator.accountViewModel.setWxAuthCode(phoneNumber)
                // The countdown view is started only by the collector, when state.isCountingDown
                // becomes true.
                flowCoordinator.accountViewModel.sendVerifyCode(phoneNumber)
            }

            binding.includeLoginLayout.tvLoginRightAction -> {
                // From the SMS-code mode (1) "密码登录" opens the password login page; any other mode
                // switches back to 1.
                if (accountViewModel.mutableUiState.value.currentLoginMethodMode == 1) {
                    passwordLoginLauncher.launch(Intent(this, PasswordLoginActivity::class.java))
                } else {
                    // Hands mode 1 with no auth code back to the view model, as onBindingDestroyed
                    // does with the intent's values.
                    accountViewModel.setErrorState(1, null)
                }
            }

            binding.includeLoginLayout.tvLoginLeftAction -> {
                // Opens the password reset page. No result is expected.
                startActivity(Intent(this, ResetLoginPasswordActivity::class.java))
            }

            // With the checkbox unchecked, isAgreementChecked becomes false, the collector opens
            // AgreementDialog and isLoading stays false. With it checked, loading shows. loginType
            // turns to 5 when the collector handles this update.
            binding.includeLoginLayout.includeBottomView.btnWx -> {
                val isAgreed = binding.includeLoginLayout.checkboxAgreement.isChecked
                accountViewModel.mutableUiState.update {
                    it.copy(
                        currentLoginMethodMode = 5,
                        isAgreementChecked = isAgreed,
                        isLoading = isAgreed
                    )
                }
                flowCoordinator.handleLoginResult(
                    phone = "",
                    pwd = "",
                    verifyCode = "",
                    isAgree = binding.includeLoginLayout.checkboxAgreement.isChecked,
                    loginType = 5
                )
            }

            // Returns to the code-login form. Setting isLoading to null makes the collector
            // dismiss the loading dialog.
            binding.includeLoginLayout.includeBottomView.btnPhone -> {
                accountViewModel.mutableUiState.update {
                    it.copy(
                        currentLoginMethodMode = 1,
                        uiState = 1,
                        isLoading = null
                    )
                }
            }

            binding.includeLoginLayout.btnLoginAction -> {
                // In bind mode the mode stays 4, and a click is reported only when extraParams is
                // set. Otherwise the mode comes from the visible field: flVerifyCode visible gives
                // 1, and hidden gives 2.
                if (loginType == 4) {
                    // 上报数据
                    extraParams?.let {
                        Report.getInstance().reportEvent(
                            DBAttributes(
                                "账号绑定页",
                                "点击",
                                "微信登录",
                                "绑定并登录"
                            )
                        )
                    }
                } else {
                    loginType =
                        if (binding.includeLoginLayout.flVerifyCode.isVisible) 1
                        else 2
                    accountViewModel.setLoginMethodMode(loginType)
                }
                submitLogin()
            }

            binding.includeLoginLayout.flWxContainer -> {
                // Submits with the current loginType, so modes other than 1, 2 and 4 take the
                // unvalidated else branch.
                submitLogin()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress dialog is dismissed after the base teardown.
        dialogManager.dismissProgressDialog()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true only for Done. Other actions fall through to default handling.
        return actionId == EditorInfo.IME_ACTION_DONE
    }

    private fun submitLogin() {
        // These fields are read untrimmed, unlike the countdown path's getTrimmedText, so a
        // leading space makes the phone regex fail.
        val phone = binding.includeLoginLayout.etPhone.text.toString()
        val verifyCode = binding.includeLoginLayout.etVerifyCode.text.toString()
        val pwd = binding.includeLoginLayout.etAgainPwd.text.toString()
        // 根据登录方式处理协议
        val isAgreement = if (binding.includeLoginLayout.llAgreement.isVisible)
            binding.includeLoginLayout.checkboxAgreement.isChecked else true

        when (loginType) {
            2 -> {
                if (phone.isBlank()) {
                    Toaster.show("手机号不能为空")
                    return inputValidator.shake(binding.includeLoginLayout.etPhone)
                }
                if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
                    Toaster.show("请输入正确的手机号")
                    return inputValidator.shake(binding.includeLoginLayout.etPhone)
                }
                if (pwd.isBlank()) {
                    Toaster.show("密码不能为空")
                    return
                }
                // The length is counted on the untrimmed text, so "12345" fails and "123456"
                // passes.
                if (pwd.length < 6) {
                    Toaster.show("密码长度至少6位")
                    return
                }
                flowCoordinator.handleLoginResult(
                    phone, verifyCode, pwd, isAgreement, loginType
                )

            }

            1, 4 -> {
                if (phone.isBlank()) {
                    Toaster.show("手机号不能为空")
                    return inputValidator.shake(binding.includeLoginLayout.etPhone)
                }
                if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
                    Toaster.show("请输入正确的手机号")
                    return inputValidator.shake(binding.includeLoginLayout.etPhone)
                }
                if (verifyCode.isBlank()) {
                    Toaster.show("验证码不能为空")
                    return
                }
                // The code must be 4 to 6 digits. For example, "1234" and "123456" pass, "123" and
                // "1234567" fail on length, and "12a4" fails on the digit check.
                if ((verifyCode.length !in 4..6) || !verifyCode.all { it.isDigit() }) {
                    Toaster.show("请输入正确的验证码")
                    return
                }
                flowCoordinator.handleLoginResult(
                    phone, verifyCode, pwd, isAgreement, loginType
                )

            }

            else -> {
                // Modes 3, 5 and any other value go to the coordinator without local checks.
                flowCoordinator.handleLoginResult(
                    phone, verifyCode, pwd, isAgreement, loginType
                )
            }
        }
    }

    /**
     * Called through the coordinator's onLoginSuccess callback. The report label comes from
     * loginType at call time, which the collector may have overwritten. For example, 5 gives
     * "微信登录".
     */
    fun onLoginSuccess() {
        Toaster.show("登录成功")
        if (extraParams != null) {
            var str = when (loginType) {
                1 -> { "验证码登录" }
                2 -> { "密码登录" }
                3 -> { "一键登录" }
                4 -> { "绑定手机号" }
                5 -> { "微信登录" }
                else -> { "未知" }
            }
            // 上报数据
            Report.getInstance().reportEvent(
                DBAttributes(
                    "账号绑定页",
                    "登录成功",
                    extraParams!!,
                    str
                )
            )
        }
        // Dismisses loading through the coordinator's callback before closing the page.
        flowCoordinator.onHideLoading()
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new extras. The lines below then repeat
        // onBindingDestroyed's extras handling and view setup.
        setIntent(intent)
        loginType = intent.getIntExtra("login_type", 1)
        authCode = intent.getStringExtra("login_auth_code")
        extraParams = intent.getStringExtra("extra_params")
        uiStateManager.setupViews()
        accountViewModel.setErrorState(loginType, authCode)
    }

    override fun onResume() {
        super.onResume()
        // Any loading dialog still open is dismissed each time the page returns to the foreground.
        dialogManager.dismissLoading()
        binding.includeLoginLayout.includeBottomView.clRegisterGiftTip.registerGiftTip(null)
        if (extraParams != null) {
            // For example, loginType 3 reports page "账号绑定页" with button "微信登录", 4 reports "登录页"
            // with "未知", and 5 reports "登录页" with "微信登录".
            val pageName = if (loginType == 3) "账号绑定页" else "登录页"
            val btnName = when (loginType) {
                1 -> { "验证码登录" }
                2 -> { "密码登录" }
                3, 5 -> { "微信登录" }
                else -> { "未知" }
            }
            // 上报数据
            Report.getInstance().reportEvent(
                DBAttributes(
                    pageName,
                    "访问",
                    extraParams!!,
                    btnName
                )
            )
        }

    }
}
