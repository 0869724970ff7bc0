/*
 * A password-reset screen reads phone and token extras, builds a ResetPasswordViewModel with a new
 * UserRepository, and forwards the two eye toggles and the confirm button to it. One uiState
 * observer redraws the screen from each state. It drives the loading dialog, the error toast, the
 * masking and icons of both fields, and the field text whenever the state holds text different
 * from what is shown. It also navigates to ShellActivity once resetSuccess is set. Leaving by the
 * back icon logs out at once, and onDestroy logs out on any finish without resetSuccess.
 */
package com.selretix.chanjing.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityResetPasswordBinding
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.ui.activity.ShellActivity
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.vm.login.ResetPasswordViewModel

@Deprecated("已废弃")
class ResetPasswordActivity : AppCompatActivity() {
    
    /**
     * ViewModelProvider keyed to this activity hands back the same instance after a configuration
     * change, so the factory runs only the first time.
     */
    private lateinit var viewModel: ResetPasswordViewModel
    private lateinit var binding: ActivityResetPasswordBinding
    /**
     * Non-null only while a loading dialog is up; the observer checks it so repeated loading
     * states never stack a second dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogPrinter.logMessage("ResetPasswordActivity onCreate")
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Missing extras become empty strings; both values are only logged here.
        val phone = intent.getStringExtra("phone") ?: ""
        val token = intent.getStringExtra("token") ?: ""
        // token 不写入日志，只记录是否存在
        val maskedToken = if (token.isEmpty()) "" else "***"
        LogPrinter.logMessage("ResetPasswordActivity phone=$phone, token=$maskedToken")
        
        val factory = ResetPasswordViewModel.Factory(UserRepository())
        viewModel = ViewModelProvider(this, factory).get(ResetPasswordViewModel::class.java)
        
        LogPrinter.logMessage("ResetPasswordActivity setupUI")
        setupUI()
        
        LogPrinter.logMessage("ResetPasswordActivity observeViewModel")
        observeViewModel()
    }
    
    private fun setupUI() {
        binding.ivBack.setOnClickListener {
            LogPrinter.logMessage("ResetPasswordActivity ivBack点击")
            // The token is cleared before logout and finish, so nothing from this attempt remains
            // in the kept view model.
            viewModel.clearTokenLive()
            UserManager.logout()
            finish()
        }
        
        binding.ivPasswordToggle.setOnClickListener {
            viewModel.togglePasswordVisibility()
        }
        
        binding.ivConfirmPasswordToggle.setOnClickListener {
            viewModel.toggleConfirmPasswordVisibility()
        }
        
        binding.btnConfirm.setOnClickListener {
            // Both fields are read at click time exactly as typed, with no check in this class.
            viewModel.resetPassword(binding.etPassword.text.toString(), binding.etConfirmPassword.text.toString())
        }
    }
    
    private fun observeViewModel() {
        viewModel.uiState.observe(this) { state ->
            // 处理加载状态
            if (state.isLoading) {
                // Two loading states in a row show one dialog: the second finds loadingDialog
                // already set and skips.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog()
                    loadingDialog?.show(supportFragmentManager, "loading")
                }
            } else {
                loadingDialog?.dismiss()
                // Nulling it lets the next loading state create a fresh dialog.
                loadingDialog = null
            }
            // 显示错误信息
            if (!state.error.isNullOrEmpty()) {
                // Any emission that still carries an error, even one caused by a toggle, shows the
                // toast again.
                ToastUtil.showToast(state.error)
            }
            
            // 更新密码可见性状态
            binding.etPassword.transformationMethod = if (state.showPassword) {
                // HideReturnsTransformationMethod shows the text in plain form, while
                // PasswordTransformationMethod masks it.
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            
            binding.ivPasswordToggle.setImageResource(
                if (state.showPassword) R.drawable.ic_open_eye else R.drawable.ic_close_eye
            )
            
            binding.etConfirmPassword.transformationMethod = if (state.showConfirmPassword) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            
            binding.ivConfirmPasswordToggle.setImageResource(
                if (state.showConfirmPassword) R.drawable.ic_open_eye else R.drawable.ic_close_eye
            )
            
            // 更新密码输入框的值（如果状态中存储了新密码）
            if (state.newPassword.isNotEmpty() && binding.etPassword.text.toString() != state.newPassword) {
                // The selection is read before setText, which moves the cursor.
                val oldSelectionStart = binding.etPassword.selectionStart
                val oldSelectionEnd = binding.etPassword.selectionEnd
                binding.etPassword.setText(state.newPassword)
                // 恢复光标位置，但确保位置有效
                val textLength = state.newPassword.length
                // The old selection is clamped to the new length; for example, a cursor at 8..8
                // with a 5-character text becomes 5..5.
                val newSelectionStart = if (oldSelectionStart > textLength) textLength else oldSelectionStart
                val newSelectionEnd = if (oldSelectionEnd > textLength) textLength else oldSelectionEnd
                // selectionStart can be -1 when the field has no selection, and in that case the
                // cursor is left where setText put it.
                if (newSelectionStart >= 0 && newSelectionEnd >= newSelectionStart && newSelectionStart <= textLength && newSelectionEnd <= textLength) {
                    binding.etPassword.setSelection(newSelectionStart, newSelectionEnd)
                }
            }
            
            // 更新确认密码输入框的值
            if (state.confirmPassword.isNotEmpty() && binding.etConfirmPassword.text.toString() != state.confirmPassword) {
                val oldSelectionStart = binding.etConfirmPassword.selectionStart
                val oldSelectionEnd = binding.etConfirmPassword.selectionEnd
                binding.etConfirmPassword.setText(state.confirmPassword)
                // 恢复光标位置，但确保位置有效
                val textLength = state.confirmPassword.length
                val newSelectionStart = if (oldSelectionStart > textLength) textLength else oldSelectionStart
                val newSelectionEnd = if (oldSelectionEnd > textLength) textLength else oldSelectionEnd
                if (newSelectionStart >= 0 && newSelectionEnd >= newSelectionStart && newSelectionStart <= textLength && newSelectionEnd <= textLength) {
                    binding.etConfirmPassword.setSelection(newSelectionStart, newSelectionEnd)
                }
            }
            
            // 处理成功状态
            if (state.resetSuccess) {
                // 当密码重置成功时，直接跳转到首页
                navigateToMain()
            }
        }
    }
    
    private fun navigateToMain() {
        // Shell 未运行时通过 LiveData 触发登录流程，否则直接启动 ShellActivity
        if (!ShellActivity.isRunning) {
            LogPrinter.logMessage("ResetPasswordActivity: Shell is not running. Activating via LiveData trigger.")
            UserManager.loginSuccessLiveData.value = true
        } else {
            val intent = Intent(this, ShellActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing ShellActivity in
            // the task instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // When this finish reaches onDestroy, resetSuccess is already true, so no logout
            // happens.
            finish()
        }
    }
    
    override fun onDestroy() {
        // logout runs only when the screen is finishing without a successful reset.
        if (isFinishing && viewModel.uiState.value?.resetSuccess != true) {
            // isFinishing is false during a configuration change, so rotating the screen does not
            // log out.
            UserManager.logout()
        }
        super.onDestroy()
        LogPrinter.logMessage("ResetPasswordActivity onDestroy")
        // Dismissing here keeps a dialog from outliving the activity that showed it.
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
