/*
 * Screen where the user enters a phone number and requests a verification code to reset a
 * forgotten password. onCreate builds the binding and view model, and setupUI then wires the
 * inputs and buttons and starts observing state. Edits write the phone number and its validity
 * into the view model's mutable state. The observer mirrors that state onto the button, spinner
 * and toasts, opens the verification screen once a code is sent, and finishes when a reset
 * completes. A RESULT_OK from the verification screen is passed back to the caller.
 */
package com.selretix.chanjing.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.R
import com.selretix.chanjing.app.helper.CaptchaHelper
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.ActivityForgotPasswordBinding
import com.selretix.chanjing.repo.login.CaptchaRepository
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.ui.vm.login.ForgotPasswordViewModel

/**
 * 忘记密码Activity
 */
@Deprecated("")
class ForgotPasswordActivity : AppCompatActivity() {
    lateinit var binding: ActivityForgotPasswordBinding
    lateinit var viewModel: ForgotPasswordViewModel

    /**
     * NO_RESULT is 0, the same value as Android's RESULT_CANCELED, and is returned when the user
     * leaves with the back button.
     */
    companion object {
        const val NO_RESULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogPrinter.logMessage("ForgotPasswordActivity onCreate")

        // 初始化ViewBinding
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化ViewModel
        viewModel = ViewModelProvider(
            this, ForgotPasswordViewModel.Factory(
                this,
                ChanjingRepository(),
                CaptchaRepository,
                SmsRepository,
                UserRepository()
            )
        )[ForgotPasswordViewModel::class.java]
        // A kept view model still holds the helper of the activity before a recreation
        viewModel.captchaHelper = CaptchaHelper(this, viewModel.viewModelScope, CaptchaRepository)

        // 设置UI组件
        setupUI()

    }
    override fun onDestroy() {
        super.onDestroy()
        LogPrinter.logMessage("ForgotPasswordActivity onDestroy")
    }

    /**
     * 设置UI组件
     */
    private fun setupUI() {
        LogPrinter.logMessage("ForgotPasswordActivity setupUI")
        // 获取从登录页面传递过来的手机号
        val passedPhone = intent.getStringExtra("phone")
        LogPrinter.logMessage("ForgotPasswordActivity Phone number from intent: $passedPhone")

        // 如果有传递过来的手机号，则自动填充
        if (!passedPhone.isNullOrEmpty()) {
            LogPrinter.logMessage("ForgotPasswordActivity Setting phone number to input field")
            binding.etPhone.setText(passedPhone)
            // A passed-in number is locked. Because the text watcher is added only afterwards,
            // this setText does not reach it, so the state is updated by hand on the next line.
            binding.etPhone.isEnabled = false

            // 更新UI状态，标记手机号已填写
            val uiState = viewModel._uiState
            // copy takes, by position, the phone, whether it matches 1, then 3–9, then nine more
            // digits (13812345678 matches; 12812345678 or ten digits do not), and false. Nothing
            // changes while the current value is null.
            uiState.value = uiState.value?.copy(passedPhone, Regex("^1[3-9]\\d{9}$").matches(passedPhone), false)
        }

        // 手机号输入监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val phone = s?.toString() ?: ""
                val uiState = viewModel._uiState
                // Runs after every edit, so validity is recomputed on each keystroke; a null
                // Editable counts as an empty, invalid number.
                uiState.value = uiState.value?.copy(phone, Regex("^1[3-9]\\d{9}$").matches(phone), false)
            }
        })

        // 获取验证码按钮点击
        binding.btnGetCode.setOnClickListener {
            viewModel.requestCode()
        }

        // 返回按钮点击
        binding.ivBack.setOnClickListener {
            setResult(NO_RESULT)
            finish()
        }

        // 观察UI状态变化
        observeUiState()
    }

    /**
     * 观察UI状态变化
     */
    private fun observeUiState() {
        viewModel.uiState.observe(this) { state ->
            // 添加按钮状态变化日志
            LogPrinter.logMessage("ForgotPasswordActivity Button state: text=${state.buttonText}, enabled=${state.canClickButton}")

            val newText = state.buttonText
            // Each button property is written only when it differs, so repeated emissions of an
            // unchanged state leave the view untouched.
            if (binding.btnGetCode.text != newText) {
                binding.btnGetCode.text = newText
            }
            if (binding.btnGetCode.isEnabled != state.canClickButton) {
                binding.btnGetCode.isEnabled = state.canClickButton
            }
            val desiredColor = ContextCompat.getColor(
                this, if (state.canClickButton) R.color.color_hex_7351FF else R.color.color_FF999999
            )
            if (binding.btnGetCode.currentTextColor != desiredColor) {
                binding.btnGetCode.setTextColor(desiredColor)
            }

            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            // 验证码已发送：打开验证码页面（结果以 1001 返回），只打开一次
            if (state.showSmsInput) {
                // Clearing the flag before opening the screen keeps this write's own emission, and
                // later ones, from opening it again. Clearing apiMessage stops later emissions
                // from repeating its toast.
                viewModel._uiState.value = state.copy(showSmsInput = false, apiMessage = null)
                val intent = Intent(this, ResetPasswordVerificationCodeActivity::class.java)
                intent.putExtra("phone", state.phoneNumber)
                // Request code 1001 is the one onActivityResult checks.
                startActivityForResult(intent, 1001)
            }

            // 倒计时状态处理
            if (state.countdown > 0) {
                LogPrinter.logMessage("ForgotPasswordActivity Countdown: ${state.countdown}s, remaining time text: ${state.remainingTime}")
            } else {
                LogPrinter.logMessage("ForgotPasswordActivity countdown is 0")
            }

            // 密码重置完成状态处理
            if (state.isPasswordResetCompleted) {
                // Sets result code 1001 and finishes; returning skips the toasts below for this
                // emission.
                LogPrinter.logMessage("ForgotPasswordActivity Password reset completed, setting result and finishing activity")
                setResult(1001)
                finish()
                return@observe
            }

            // API消息处理
            if (!state.apiMessage.isNullOrEmpty()) {
                LogPrinter.logMessage("ForgotPasswordActivity Code sent successfully: ${state.apiMessage}")
                Toast.makeText(this, state.apiMessage, Toast.LENGTH_SHORT).show()
            }

            // The error is not cleared here, so its toast shows again on every emission while it
            // stays set.
            state.error?.let { ToastUtil.showToast(it) }

            // 密码错误处理
            if (state.passwordError != null) {
                // Only log the error message
                LogPrinter.logMessage("ForgotPasswordActivity Verification failed: ${state.passwordError}")
            }
        }
    }

    /**
     * Only requestCode 1001 with RESULT_OK finishes this screen and passes RESULT_OK on; any other
     * result leaves the user here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogPrinter.logMessage("ForgotPasswordActivity onActivityResult: requestCode=$requestCode, resultCode=$resultCode")

        // 如果有重置成功的结果，将结果向上传递
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            LogPrinter.logMessage("ForgotPasswordActivity reset success, finishing activity")
            setResult(RESULT_OK)
            finish()
        }
    }

}
