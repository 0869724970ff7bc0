/*
 * Runs a two-step password reset screen: step 0 takes a phone number and SMS code, and step 1
 * takes the new password twice. Button clicks and the keyboard's done action both reach onClick.
 * onClick checks that the fields are not blank and then calls the view model. Results come back
 * through uiState, which starts or stops the countdown, moves to step 1, closes the screen, or
 * shows or refreshes a captcha dialog kept in CaptchaUtil.dialog. loginStep is the state that the
 * observer and onClick share.
 */
package com.selretix.chanjing.ui.activity.login

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.app.helper.CaptchaUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityResetLoginPasswordBinding
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.dialog.CaptchaDialog
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.utils.extension.getTrimmedText
import com.selretix.lib_base.BaseActivity
import com.selretix.lib_base.action.ClickAction
import com.selretix.lib_base.environment.EnvironmentManager
import com.selretix.lib_utils.manager.InputTextManager
import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetLoginPasswordActivity :
    BaseActivity<ActivityResetLoginPasswordBinding>(),
    TextView.OnEditorActionListener {

    /**
     * Only 0 or 1 is used. The uiState observer sets it to 1, and onClick picks its branch from
     * it, so any other value would make the action button do nothing.
     */
    private var loginStep = initialStep
    /**
     * Read from the intent in initUI. It is passed on to resetLoginPwd and decides whether
     * onDestroy logs the user out.
     */
    private var isAppChangePwd = false

    private val viewModel: UserAccountViewModel by viewModel()

    override fun onPrepare() {
        // Opens the web view screen on the complaint URL from EnvironmentManager, with a fixed
        // title.
        NewWebViewActivity.start(this, EnvironmentManager.getComplaintUrl(), "投诉举报")
    }

    /**
     * Shows the phone and code fields for step 0, or the two password fields for step 1, and
     * switches the button and description texts to match.
     */
    private fun showStep(step: Int) {
        with(binding.includeLoginLayout) {
            listOf(etPhone, flVerifyCode).forEach { it.isVisible = step == 0 }
            listOf(etPwd, etAgainPwd).forEach { it.isVisible = step == 1 }
            btnLoginAction.text = if (step == 0) "下一步" else "完成"
            tvTitle.text = "重置密码"
            tvDesc.text = if (step == 0) "请先验证手机" else "请输入6-16位新密码，支持数字、英文及符号"
            // 构建输入验证器
            InputTextManager.Builder(this@ResetLoginPasswordActivity)
                .apply {
                    // Step 0 ties the button to etPhone and etVerifyCode; step 1 ties it to etPwd
                    // and etAgainPwd. The second field is added only when it is not null.
                    textViews.add(if (step == 0) etPhone else etPwd)
                    (if (step == 0) etVerifyCode else etAgainPwd)?.let { textViews.add(it) }
                    view = btnLoginAction
                    attach()
                }
        }
    }

    override fun getStatusBarColor(): Int {
        // Matches the title bar background set in initUI, so the status bar and title bar show as
        // one colour.
        return Color.parseColor("#080C14")
    }

    /**
     * 重要！这个是 ViewBinding 的对象
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityResetLoginPasswordBinding {
        return ActivityResetLoginPasswordBinding.inflate(inflater)
    }

    // BaseActivity's set-up callbacks, in its order: views, listeners, observers.
    override fun onBindingDestroyed(viewBinding: ActivityResetLoginPasswordBinding) = binding.initUI()

    override fun onBindingStarted(viewBinding: ActivityResetLoginPasswordBinding) = binding.initListener()

    override fun initBindingEvents(viewBinding: ViewBinding) = binding.initObservers()

    /** 在子类中初始化ui*/
    private fun ActivityResetLoginPasswordBinding.initUI() {
        // Defaults to false when the extra is absent, so a plain launch takes the logout path in
        // onDestroy.
        isAppChangePwd = intent.getBooleanExtra("is_app_change_pwd", false)
        baseBinding.titleBar.apply {
            setBackgroundColor(Color.parseColor("#080C14"))
            rightView.apply {
                text = "反馈"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(ColorStateList.valueOf(Color.parseColor("#C9CDD4")))
            }
        }
        binding.includeLoginLayout.apply {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewModel.setLoginMethodMode(4)
        }
        // 初始化显示手机号输入界面
        showStep(0)

    }

    private fun ActivityResetLoginPasswordBinding.initListener() {
        // All four input fields send their editor actions to onEditorAction, so pressing done in
        // any field can submit the current step.
        listOf(
            includeLoginLayout.etVerifyCode,
            includeLoginLayout.etPwd,
            includeLoginLayout.etPhone,
            includeLoginLayout.etAgainPwd
        ).forEach { it.setOnEditorActionListener(this@ResetLoginPasswordActivity) }
        // Clicks on the countdown view and the action button are debounced and then go to onClick.
        setOnClickListener(
            lifecycleScope,
            includeLoginLayout.cvPasswordForgetCountdown, includeLoginLayout.btnLoginAction,
            strategy = ClickAction.ClickStrategy.DEBOUNCE
        )
        // 点击空白处时收起软键盘
        root.setOnTouchListener { _, _ ->
            currentFocus?.let { focus ->
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focus.windowToken, 0)
            }
            // Returning false leaves the touch unconsumed, so hiding the keyboard does not block
            // other touch handling.
            false
        }
    }

    private fun ActivityResetLoginPasswordBinding.initObservers() {
        lifecycleScope.launch {
            // Each state goes through every check below. A null isCountingDown leaves the
            // countdown view as it is.
            viewModel.uiState.collectLatest { state ->
                state.isCountingDown?.let { isCounting ->
                    if (isCounting) {
                        includeLoginLayout.cvPasswordForgetCountdown.start()
                    } else {
                        includeLoginLayout.cvPasswordForgetCountdown.stop()
                    }
                }
                // 验证码校验成功，进入设置新密码步骤
                if (state.verifyCaptchaSuccess) {
                    // Set before showStep, so the next button press takes the password branch of
                    // onClick.
                    loginStep = 1
                    showStep(loginStep)
                }
                if (state.resetPasswdSuccess) {
                    finish()
                }
                val captchaData = state.captchaData
                // If a captcha dialog is already showing, its images are replaced and the drag is
                // reset. Otherwise a new dialog is built whose callbacks send the drag result or a
                // refresh request back to the view model. Any state without captchaData clears the
                // typed verification code, including states that only change the countdown.
                if (captchaData != null) {
                    val dialog = CaptchaUtil.dialog
                    if (dialog != null && dialog.isShowing) {
                        CaptchaUtil.dialog?.let {
                            it.loadImages(captchaData.background, captchaData.card)
                            it.reset()
                        }
                    } else {
                        val captchaDialog = CaptchaDialog(
                            this@ResetLoginPasswordActivity,
                            captchaData.background,
                            captchaData.card,
                            onDragComplete = { points, offset ->
                                viewModel.verifyAntiSpamCaptcha(points, offset)
                            },
                            onVerifyRefresh = { viewModel.antiSpamCaptcha() },
                            onDismiss = {
                                CaptchaUtil.dialog = null
                            }
                        )
                        captchaDialog.show()
                        // Stored after show, so a later state with new captcha data finds it
                        // showing and reuses it. onDismiss sets the field back to null.
                        CaptchaUtil.dialog = captchaDialog
                    }
                } else {
                    binding.includeLoginLayout.etVerifyCode.text?.clear()
                }
            }
        }
    }

    override fun onBackPressed() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // While the keyboard accepts text and an EditText has focus, back only hides it and clears
        // that focus, and the screen stays open. A second back press then finishes it.
        if (imm.isAcceptingText) {
            val view = currentFocus
            if (view is EditText) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            } else {
                // Focus is on something other than an EditText, so back behaves normally.
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.includeLoginLayout.cvPasswordForgetCountdown -> {
                val mobile = binding.includeLoginLayout.etPhone.getTrimmedText()
                // The number is trimmed before the blank check. A blank number shows a toast,
                // shakes the phone field and sends no request.
                if (mobile.isBlank()) {
                    Toaster.show("手机号不能为空")
                    binding.includeLoginLayout.etPhone.startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.shake)
                    )
                    return
                }
                // Both calls get the trimmed number. The countdown starts only when uiState later
                // reports isCountingDown true.
                viewModel.setWxAuthCode(mobile)
                viewModel.phoneCaptcha(mobile)
            }

            binding.includeLoginLayout.btnLoginAction -> {
                when (loginStep) {
                    0 -> {
                        val mobile = binding.includeLoginLayout.etPhone.getTrimmedText()
                        val vc = binding.includeLoginLayout.etVerifyCode.getTrimmedText()
                        // params is null at the first failing check. The phone is checked before
                        // the code, so with both blank only the phone toast appears.
                        val params = when {
                            mobile.isBlank() -> {
                                Toaster.show("手机号不能为空")
                                null
                            }

                            vc.isBlank() -> {
                                Toaster.show("验证码不能为空")
                                null
                            }

                            else -> mobile to vc
                        }
                        // Destructures the pair that was built when both checks passed.
                        params?.let { (mobile, vc) ->
                            viewModel.verifyCaptcha(mobile, vc)
                        }
                    }

                    1 -> {
                        val pwd = binding.includeLoginLayout.etPwd.getTrimmedText()
                        val pwdAgain = binding.includeLoginLayout.etAgainPwd.getTrimmedText()
                        // Only blankness is checked here. Both trimmed strings go to resetLoginPwd
                        // together with isAppChangePwd.
                        val params = when {
                            pwd.isBlank() -> {
                                Toaster.show("密码不能为空")
                                null
                            }

                            pwdAgain.isBlank() -> {
                                Toaster.show("确认密码不能为空")
                                null
                            }

                            else -> pwd to pwdAgain
                        }
                        params?.let { (pwd, pwdAgain) ->
                            viewModel.resetLoginPwd(pwd, pwdAgain, isAppChangePwd)
                        }
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // Logs out only when the screen was not opened as an in-app password change, and does so
        // before the base class runs its own teardown.
        if (!isAppChangePwd) {
            UserManager.logout()
        }
        super.onDestroy()
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE while the button is enabled triggers performClick, which reuses the
        // checks in onClick, and returns true to consume the action. Any other action returns
        // false so the default handling runs.
        return if (actionId == EditorInfo.IME_ACTION_DONE && binding.includeLoginLayout.btnLoginAction.isEnabled) {
            binding.includeLoginLayout.btnLoginAction.performClick()
            true
        } else false
    }

    companion object {
        /**
         * Step 0, the phone verification step that loginStep starts from.
         */
        private const val initialStep = 0
    }
}
