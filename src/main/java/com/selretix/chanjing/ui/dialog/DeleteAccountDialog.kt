/*
 * Shows a centered dialog that confirms account deletion with an SMS code. On construction it
 * fetches the user's info in the activity's lifecycle scope. Only a response with code 0 creates
 * the activity-scoped DeleteAccountViewModel with the user's mobile number, wires the buttons and
 * starts observing its UI state; a failed fetch or another code shows a toast and closes the
 * dialog. Each state redraws the phone, countdown and confirm button. Once the state is verified,
 * the dialog opens a separate notice and closes itself, and confirming that notice logs out and
 * runs callback.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.DialogDeleteAccountSuccessBinding
import com.selretix.chanjing.databinding.LayoutDeleteAccountDialogBinding
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.ui.vm.user.DeleteAccountViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DeleteAccountDialog(
    val activity: AppCompatActivity
) : Dialog(activity, R.style.CenterDialog) {
    
    @JvmField
    val binding = LayoutDeleteAccountDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * One instance per dialog: the same object does the user-info fetch in init and is handed to
     * the ViewModel factory.
     */
    private val userRepository = UserRepository() // 初始化UserRepository
    @JvmField
    var viewModel: DeleteAccountViewModel? = null

    /** Runs when the user closes the notice that the cancellation was submitted. */
    @JvmField
    var callback: (() -> Unit)? = null
    
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        
        // 设置dialog宽度
        val width = context.resources.displayMetrics.widthPixels
        window?.apply {
            // The width is 80% of the screen, e.g. 1080 px gives (1080 * 0.8).toInt() = 864 px,
            // and the height follows the content.
            setLayout((width * 0.8).toInt(), LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        
        // 获取用户手机号并初始化ViewModel
        activity.lifecycleScope.launch {
            // Runs in the activity's scope, not the dialog's, so the fetch can still finish after
            // the dialog is dismissed; it is cancelled only when the activity is destroyed.
            userRepository.getUserInfo()
                .catch { error ->
                    Toast.makeText(context, "获取用户信息失败：${error.message}", Toast.LENGTH_SHORT).show()
                    // Once catch handles an exception the flow ends, so collect gets nothing more
                    // and the views stay unwired.
                    dismiss()
                }
                .collect { response ->
                    if (response?.code == 0) {  // API 成功时返回 code = 0
                        val mobile = response.data?.mobile ?: ""  // 使用安全调用，如果失败返回空字符串
                        // ViewModelProvider keeps one instance per activity: if a
                        // DeleteAccountViewModel already exists there it is returned, and this
                        // factory with the newly fetched mobile is not used.
                        viewModel = ViewModelProvider(
                            activity,
                            DeleteAccountViewModel.Factory(
                                activity,
                                userRepository,
                                mobile
                            )
                        ).get(DeleteAccountViewModel::class.java)
                        
                        setupViews()  // 在获取到用户信息后设置视图
                        setupObservers()
                    } else {
                        Toast.makeText(context, "获取用户信息失败：${response?.msg}", Toast.LENGTH_SHORT).show()
                        dismiss()
                    }
                }
        }
    }
    
    private fun setupViews() {
        binding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            
            tvGetCode.setOnClickListener {
                // Resend is checked here as well as through tvGetCode.isEnabled, so a tap while
                // canResend is false, or before any state is set, does nothing.
                if (viewModel?.uiState?.value?.canResend == true) {
                    viewModel?.resendCode()
                }
            }
            
            btnConfirm.setOnClickListener {
                val code = etVerificationCode.text.toString()
                // Only an empty string is rejected; any other input, spaces included, goes to
                // verifyCode unchanged.
                if (code.isEmpty()) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show()
                } else {
                    viewModel?.verifyCode(code)
                }
            }
        }
    }
    
    private fun setupObservers() {
        // The activity is the lifecycle owner, so this observer stays active after dismiss until the
        // activity is destroyed or the next dialog's observer replaces it.
        viewModel?.uiState?.removeObservers(activity)
        viewModel?.uiState?.observe(activity) { state ->
            binding.apply {
                // 更新按钮状态
                // A number too short to mask (the empty fallback) is shown as it is.
                tvPhone.text = viewModel!!.phoneNumber.let { if (it.length >= 7) it.replaceRange(3, 7, "****") else it }
                // Disabled while a request is loading, so taps during a request are ignored.
                btnConfirm.isEnabled = !state.isLoading
                
                // 更新验证码按钮状态
                tvGetCode.isEnabled = state.canResend
                // While resend is blocked the label shows the remaining seconds, e.g. countdown 42
                // gives "42s".
                tvGetCode.text = if (!state.canResend) {
                    "${state.countdown}s"
                } else {
                    "获取验证码"
                }
                
                // 处理错误信息
                state.error?.let { error ->
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                }
                
                // 验证通过后弹出注销通知，关闭当前对话框
                if (state.isVerified) {
                    // With a null cancelMessage no notice is shown and the dialog still closes, so
                    // logout and callback are never reached, since both run only from the notice's
                    // button.
                    state.cancelMessage?.let { showCancelNotice(it) }
                    dismiss()
                }
            }
        }
    }

    /** The notice is a separate dialog on the activity, so it stays open after this one closes. */
    private fun showCancelNotice(message: String) {
        val notice = Dialog(activity, R.style.Dialog_Custom_Bottom_Transparent_Style)
        notice.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val noticeBinding = DialogDeleteAccountSuccessBinding.inflate(LayoutInflater.from(activity))
        notice.setContentView(noticeBinding.root)
        notice.window?.apply {
            // Sized like this dialog: 80% of the screen width, height from content.
            setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        noticeBinding.tvMessage.text = message
        noticeBinding.btnConfirm.setOnClickListener {
            notice.dismiss()
            // The account is being cancelled: its session ends here, as the web page's
            // set-account-cancellation does.
            UserManager.logout()
            // Runs after logout, so whatever the caller does here follows the logout call.
            callback?.invoke()
        }
        notice.show()
    }
}
