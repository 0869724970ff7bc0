/*
 * A six-digit code screen serves both a forgotten password and a change of password; the
 * isModifyPassword extra picks MODIFY_PASSWORD over FORGET_PASSWORD. Each box holds one digit,
 * moves focus forward on input and back on delete, and the login button is enabled only when all
 * six are filled. The button joins the boxes into one code for verifyCode. The uiState observer
 * redraws through updateUI, then acts on isVerified. For a forgotten password it sets the login
 * LiveData and opens ShellActivity. For a change of password it starts ResetPasswordActivity for
 * result 101 with the token, and the verifying flag blocks a second launch until an error, a
 * non-OK result or onDestroy clears it.
 */
package com.selretix.chanjing.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.R
import com.selretix.chanjing.app.helper.CaptchaHelper
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityVerificationCodeBinding
import com.selretix.chanjing.repo.login.CaptchaRepository
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.ui.activity.ShellActivity
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.vm.login.VerificationCodeUiState
import com.selretix.chanjing.ui.vm.login.VerificationCodeViewModel

@Deprecated("已废弃")
class ResetPasswordVerificationCodeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVerificationCodeBinding
    private lateinit var viewModel: VerificationCodeViewModel
    /**
     * Set when ResetPasswordActivity is launched; the observer will not launch it again while this
     * is true.
     */
    private var verifying = false //是否正在验证中，防抖开关
    private var loadingDialog: LoadingDialog? = null
    /**
     * Replaced in onCreate from the extra before the factory reads it.
     */
    private var codeType: VerificationCodeType = VerificationCodeType.FORGET_PASSWORD
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        val phone = intent.getStringExtra("phone") ?: ""
        val ticket = intent.getStringExtra("ticket") ?: ""
        LogPrinter.logMessage("ResetPasswordVerificationCodeActivity phone=$phone, ticket=$ticket")
        codeType = if (intent.getBooleanExtra("isModifyPassword", false))
            VerificationCodeType.MODIFY_PASSWORD
        else
            VerificationCodeType.FORGET_PASSWORD
        // A view model that already exists for this activity is returned as-is, so phone and
        // codeType stay fixed from its first creation.
        val factory = VerificationCodeViewModel.Factory(
            this,
            SmsRepository,
            ChanjingRepository(),
            CaptchaRepository,
            UserRepository(),
            phone,
            codeType
        )
        viewModel = ViewModelProvider(this, factory).get(VerificationCodeViewModel::class.java)
        // A kept view model still holds the helper of the activity before a recreation
        viewModel.captchaHelper = CaptchaHelper(this, viewModel.viewModelScope, CaptchaRepository)
        
        // A plain finish, with no result set.
        binding.backButton.setOnClickListener { finish() }
        
        // 显示手机号（未脱敏，国家区号 + 空格 + 手机号）
        binding.phoneText.text = "+86 ${viewModel.phone}"
        
        // 验证码输入框自动跳转
        val codeInputs = listOf(
            binding.codeInput1,
            binding.codeInput2,
            binding.codeInput3,
            binding.codeInput4,
            binding.codeInput5,
            binding.codeInput6
        )
        
        // The same watcher, key listener, filter and input type are set on each of the six boxes.
        codeInputs.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Focus moves forward only when the box now holds one character, and the last
                    // box never moves on.
                    if (s?.length == 1 && index < codeInputs.lastIndex) {
                        codeInputs[index + 1].requestFocus()
                    }
                    
                    // 启用或禁用登录按钮
                    binding.loginButton.isEnabled = codeInputs.all { it.text.length == 1 }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            
            // 退格键处理：当前输入框为空时回到上一个输入框
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    editText.text.isEmpty() && index > 0
                ) {
                    // Returning true consumes the key, so this press only moves focus back. For
                    // example, with box 3 empty, a delete moves focus to box 2 and leaves its
                    // digit for the next press.
                    codeInputs[index - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            // LengthFilter(1) keeps each box to one character, so six filled boxes always join
            // into a code of exactly six characters.
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
        
        // 初始焦点
        codeInputs.first().requestFocus()
        
        // 登录按钮点击
        binding.loginButton.setOnClickListener {
            // For example, boxes 1, 2, 3, 4, 5, 6 join to the code "123456".
            val code = codeInputs.joinToString("") { it.text.toString() }
            viewModel.verifyCode(code)
        }
        
        // 重新发送验证码
        binding.resendButton.setOnClickListener {
            // Clearing fires each box's watcher, which disables the login button until all six are
            // filled again.
            codeInputs.forEach { it.text?.clear() }
            viewModel.sendCode()
        }
        
        viewModel.uiState.observe(this) { state ->
            updateUI(state)
            // This branch has no verifying guard; it finishes through navigateToMain on the first
            // verified state.
            if (state.isVerified && codeType == VerificationCodeType.FORGET_PASSWORD) {
                navigateToMain()
            } else if (state.isVerified && codeType == VerificationCodeType.MODIFY_PASSWORD && !verifying) {
                // 验证通过，带着 token 去设置新密码；重置成功的结果在 onActivityResult(101) 里结束本页
                verifying = true
                val intent = Intent(this, ResetPasswordActivity::class.java)
                intent.putExtra("phone", viewModel.phone)
                intent.putExtra("token", state.token)
                // CLEAR_TOP together with SINGLE_TOP reuses an existing ResetPasswordActivity in
                // the task instead of opening a second one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Request code 101 must match the check in onActivityResult.
                startActivityForResult(intent, 101)
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        LogPrinter.logMessage("ResetPasswordVerificationCodeActivity onDestroy")
        loadingDialog?.dismiss()
        loadingDialog = null
        // Resetting the flag here has no effect on a new instance, which starts with verifying set
        // to false anyway.
        verifying = false
    }

    /**
     * 处理来自 ResetPasswordActivity 的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogPrinter.logMessage("ResetPasswordVerificationCodeActivity onActivityResult: requestCode=$requestCode, resultCode=$resultCode")
        // Only request code 101 with RESULT_OK finishes this screen. Any other result for 101
        // clears the verifying flag so the code can be verified again.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 重置密码成功，结束当前页面
            LogPrinter.logMessage("ResetPasswordVerificationCodeActivity reset success, finishing activity")
            // Passes RESULT_OK on to whichever screen started this one for a result.
            setResult(RESULT_OK)
            finish()
        } else if (requestCode == 101) {
            verifying = false
        }
    }
    
    private fun updateUI(state: VerificationCodeUiState) {
        // While loading, the block below overrides this and disables the resend button.
        binding.resendButton.isEnabled = state.canResend
        binding.resendButton.text = if (state.canResend) {
            getString(R.string.resend)
        } else {
            // The remaining countdown is formatted into the resend_countdown string resource.
            getString(R.string.resend_countdown, state.countdown)
        }
        val inputs = listOf(
            binding.codeInput1,
            binding.codeInput2,
            binding.codeInput3,
            binding.codeInput4,
            binding.codeInput5,
            binding.codeInput6
        )
        // During loading, every control is locked, including back, so no second request or exit
        // can start mid-call.
        if (state.isLoading) {
            inputs.forEach { it.isEnabled = false }
            binding.loginButton.isEnabled = false
            binding.resendButton.isEnabled = false
            binding.backButton.isEnabled = false
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog()
                loadingDialog?.show(supportFragmentManager, "loading")
            }
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
            inputs.forEach { it.isEnabled = true }
            // This repeats the rule from the watcher, so finishing a load does not enable login
            // with empty boxes.
            binding.loginButton.isEnabled = inputs.all { it.text.length == 1 }
            binding.resendButton.isEnabled = state.canResend
            binding.backButton.isEnabled = true
        }
        if (!state.error.isNullOrEmpty()) {
            // An error clears verifying so that a later verified state can launch
            // ResetPasswordActivity again.
            verifying = false
            ToastUtil.showToast(state.error)
        }
    }
    
    private fun navigateToMain() {
        LogPrinter.logMessage("ResetPasswordVerificationCodeActivity: activating login flow and navigating to ShellActivity")
        // 更新登录状态 LiveData
        UserManager.loginSuccessLiveData.value = true
        
        val intent = Intent(this, ShellActivity::class.java)
        // SINGLE_TOP reuses ShellActivity only if it is already at the top of the task.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    companion object
}
