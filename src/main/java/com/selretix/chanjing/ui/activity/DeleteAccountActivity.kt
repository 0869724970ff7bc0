/*
 * Shows the delete-account screen. onCreate inflates the binding, attaches three listeners that
 * differ only by index (back 0, agreement 1, confirm 2) and starts a lifecycle-scoped coroutine
 * that loads the user profile. loadUserInfo collects the repository flow and writes a masked phone
 * number into tvPhoneNumber on success, while each failure path ends in the same short toast.
 */
package com.selretix.chanjing.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.ActivityDeleteAccountBinding
import com.selretix.chanjing.repo.user.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.DeleteAccountClickListener

/**
 * 删除账号页面
 */
class DeleteAccountActivity : AppCompatActivity() {

    companion object {}

    /**
     * Nullable and filled in onCreate; later view updates use safe calls, so a null binding skips
     * the update instead of throwing.
     */
    private var binding: ActivityDeleteAccountBinding? = null
    private val userRepository = UserRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // 设置点击事件
        setClickListeners()
        
        // 加载并显示当前用户信息
        lifecycleScope.launch {
            // lifecycleScope cancels this collection when the activity is destroyed.
            loadUserInfo()
        }
    }

    private fun setClickListeners() {
        binding?.apply {
            ivBack.setOnClickListener(DeleteAccountClickListener(this@DeleteAccountActivity, 0))
            tvAgreement.setOnClickListener(DeleteAccountClickListener(this@DeleteAccountActivity, 1))
            btnConfirm.setOnClickListener(DeleteAccountClickListener(this@DeleteAccountActivity, 2))
        }
    }
    
    /**
     * 加载并显示当前用户信息
     */
    private suspend fun loadUserInfo() {
        // A thrown exception, other than cancellation, gets the same toast as a non-zero response code.
        try {
            LogPrinter.instance.logWarningNoThrowable("开始获取用户信息")
            userRepository.getUserInfo().collect { response ->
                LogPrinter.instance.logWarningNoThrowable("用户信息响应: $response")
                // A null response also lands in the else branch, which logs code=null.
                if (response?.code == 0) {
                    val userInfo = response.data
                    if (userInfo == null) {
                        LogPrinter.instance.logError("用户信息为空", null)
                        Toast.makeText(this@DeleteAccountActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
                        // Returns only from this emission's lambda; collection goes on with any
                        // later emission.
                        return@collect
                    }
                    val mobile = userInfo.mobile

                    // A number shorter than 11 characters leaves the label unchanged and shows no
                    // toast. For 13812345678 the text becomes 138******5678, and a longer string
                    // still keeps only its first 3 and last 4 characters.
                    if (mobile.length >= 11) {
                        // 显示格式：前3位 + ****** + 后4位
                        val displayPhone = mobile.substring(0, 3) +
                            "******" +
                            mobile.substring(mobile.length - 4)

                        binding?.tvPhoneNumber?.text = displayPhone
                    }
                } else {
                    LogPrinter.instance.logError("获取用户信息失败: code=${response?.code}", null)
                    Toast.makeText(this@DeleteAccountActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends with its scope instead of showing a
            // failure toast.
            if (e is CancellationException) throw e
            LogPrinter.instance.logWarningNoThrowable("获取用户信息异常: ${e.localizedMessage ?: e.toString()}")
            Toast.makeText(this@DeleteAccountActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
        }
    }



}
