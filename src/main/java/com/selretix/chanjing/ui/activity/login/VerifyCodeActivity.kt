/*
 * A login-by-SMS-code screen copies the phone and ticket extras onto a VerifyCodeViewModel and
 * starts its resend countdown at once. Six boxes each hold one digit, moving focus forward on
 * input and back on delete, and the login button is enabled only when all six are filled. The
 * button sends the joined code to verifyCode, and resend clears the boxes and calls resendCode. A
 * single uiState observer works out whether resend is allowed from countDown, locks the controls
 * while loading, shows errors, and navigates on loginSuccess.
 */
package com.selretix.chanjing.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityVerificationCodeBinding
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import com.selretix.chanjing.ui.activity.ShellActivity
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.vm.login.VerifyCodeViewModel

@Deprecated("已废弃")
class VerifyCodeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVerificationCodeBinding
    private lateinit var viewModel: VerifyCodeViewModel
    private var loadingDialog: LoadingDialog? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogPrinter.logMessage("VerifyCodeActivity onCreate")
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        val phone = intent.getStringExtra("phone") ?: ""
        val ticket = intent.getStringExtra("ticket") ?: ""
        LogPrinter.logMessage("初始化参数: phone=$phone, ticket=$ticket")
        // A view model that survives recreation is returned as-is and this factory is not used.
        val factory = VerifyCodeViewModel.Factory(SmsRepository, ChanjingRepository())
        viewModel = ViewModelProvider(this, factory).get(VerifyCodeViewModel::class.java)
        // phone and ticket are written on every onCreate, including after recreation, when the
        // view model already holds them.
        viewModel.phone = phone
        viewModel.ticket = ticket
        // Runs on every onCreate, so a recreated screen also calls startCountDown again on the
        // kept view model.
        viewModel.startCountDown()
        
        binding.backButton.setOnClickListener { finish() }
        
        // The phone is shown exactly as passed, with no country prefix.
        binding.phoneText.text = viewModel.phone
        
        val codeInputs = listOf(
            binding.codeInput1,
            binding.codeInput2,
            binding.codeInput3,
            binding.codeInput4,
            binding.codeInput5,
            binding.codeInput6
        )
        
        codeInputs.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Focus moves forward only when the box now holds one digit; the sixth box
                    // never moves on.
                    if (s?.length == 1 && index < codeInputs.lastIndex) {
                        codeInputs[index + 1].requestFocus()
                    }
                    
                    // 启用或禁用登录按钮
                    binding.loginButton.isEnabled = codeInputs.all { it.text.length == 1 }
                }
                
                override fun afterTextChanged(s: Editable?) {}
            })
            
            // 设置退格键处理
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    editText.text.isEmpty() && index > 0
                ) {
                    // Consuming the key means this press only moves focus back and does not delete
                    // the previous digit.
                    codeInputs[index - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            
            // 限制每个输入框只能输入一个字符
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            
            // 设置输入类型为数字
            editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        }
        
        // 初始焦点
        codeInputs.first().requestFocus()
        
        binding.loginButton.setOnClickListener {
            // For example, boxes holding 9, 8, 7, 6, 5, 4 give "987654".
            val code = codeInputs.joinToString("") { it.text.toString() }
            viewModel.verifyCode(code)
        }
        
        binding.resendButton.setOnClickListener {
            // Clearing fires the watchers, which disables the login button until all six boxes are
            // refilled.
            codeInputs.forEach { it.text?.clear() }
            viewModel.resendCode()
        }
        
        viewModel.uiState.observe(this) { state ->
            // 更新倒计时文本
            // A null countDown means the wait is over and a new code may be asked for.
            val canResend = state.countDown == null
            // The enabled state is set here first, and the loading branch below may override it.
            binding.resendButton.isEnabled = canResend
            binding.resendButton.text =
                if (canResend) getString(R.string.resend) else getString(
                    R.string.resend_countdown,
                    state.countDown
                )
            // While loading, the inputs, login, resend and back are all locked, and at most one
            // dialog is shown.
            if (state.isLoading) {
                codeInputs.forEach { it.isEnabled = false }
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
                codeInputs.forEach { it.isEnabled = true }
                // This recomputes the watcher's rule, so finishing a load never enables login with
                // an empty box.
                binding.loginButton.isEnabled = codeInputs.all { it.text.length == 1 }
                binding.resendButton.isEnabled = canResend
                binding.backButton.isEnabled = true
            }
            if (!state.error.isNullOrEmpty()) {
                // A state that keeps its error re-shows the toast on every emission.
                ToastUtil.showToast(state.error!!)
            }
            // 登录成功后跳转
            if (state.loginSuccess) {
                // Runs on each emission while loginSuccess is true.
                navigateToMain()
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }
    
    /**
     * 处理来自 ResetPasswordActivity 的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with RESULT_OK finishes this screen and passes RESULT_OK on; any other
        // result is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 重置密码成功，结束当前页面
            setResult(RESULT_OK)
            finish()
        }
    }
    
    private fun navigateToMain() {
        // Shell 未运行时通过 LiveData 触发登录流程，否则直接启动 ShellActivity
        if (!ShellActivity.isRunning) {
            LogPrinter.logMessage("VerifyCodeActivity: Shell is not running. Activating via LiveData trigger.")
            // In this branch the screen is not finished, and only the LiveData's observers react.
            UserManager.loginSuccessLiveData.value = true
        } else {
            val intent = Intent(this, ShellActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing ShellActivity
            // instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish() // 关闭当前页面
        }
    }

    companion object
}
