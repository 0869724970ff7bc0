/*
 * Shows the phone number passed in the "phone" extra and, through sendVerificationCode, requests a
 * password code for it and moves on to ResetPasswordVerificationCodeActivity. onCreate must run
 * first, because it creates the binding, the CaptchaHelper tied to lifecycleScope and the two
 * index-tagged click listeners. sendVerificationCode reads the number back from tvPhone rather
 * than from the intent and forwards the caller's ticket unchanged.
 */
package com.selretix.chanjing.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.helper.CaptchaHelper
import com.selretix.chanjing.databinding.ActivityModifyPasswordBinding
import com.selretix.chanjing.entity.user.SendVerificationCodeRequest
import com.selretix.chanjing.repo.login.CaptchaRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.sendVerificationCode
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ui.activity.login.ResetPasswordVerificationCodeActivity
import kotlinx.coroutines.launch
import unnamed.ModifyPasswordClickListener

/**
 * 修改密码页面
 */
@Deprecated("该页面已弃用")
class ModifyPasswordActivity : AppCompatActivity() {

    companion object {}

    /**
     * binding, logTag and captchaHelper are not private, so code outside this class can reach
     * them.
     */
    var binding: ActivityModifyPasswordBinding? = null
    private val userRepository = UserRepository()
    val logTag = "ModifyPasswordActivity"

    // CaptchaHelper实例
    lateinit var captchaHelper: CaptchaHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityModifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // 初始化CaptchaHelper
        captchaHelper = CaptchaHelper(
            this,
            lifecycleScope,
            CaptchaRepository
        )

        // 获取传递数据
        val phoneNumber = intent.getStringExtra("phone") ?: ""

        // 显示手机号
        binding?.tvPhone?.text = phoneNumber

        // 设置点击事件
        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.apply {
            ivBack.setOnClickListener(ModifyPasswordClickListener(this@ModifyPasswordActivity, 0))
            btnNext.setOnClickListener(ModifyPasswordClickListener(this@ModifyPasswordActivity, 1))
        }
    }

    /**
     * Each call launches a new coroutine, so repeated calls send repeated requests. On code 0 the
     * next screen gets the phone, the ticket and isModifyPassword=true; otherwise the server's msg
     * is toasted, or a fixed text when msg is null.
     */
    fun sendVerificationCode(ticket: String) {
        lifecycleScope.launch {
            try {
                // The request type is the literal "password"; a missing phone extra was shown as
                // an empty string and is sent as one.
                userRepository.sendVerificationCode(
                    SendVerificationCodeRequest(
                        "password",
                        binding?.tvPhone?.text.toString()
                    )
                ).collect { response ->
                    if (response.code == 0) {
                        val intent = Intent(this@ModifyPasswordActivity, ResetPasswordVerificationCodeActivity::class.java)
                        intent.putExtra("phone", binding?.tvPhone?.text.toString())
                        intent.putExtra("ticket", ticket)
                        intent.putExtra("isModifyPassword", true)
                        startActivity(intent)
                    } else {
                        // 发送验证码失败，提示用户 - 使用自定义ToastUtil
                        ToastUtil.showToast(response.msg ?: "发送验证码失败")
                    }
                }
            } catch (e: Exception) {
                // 发送异常，提示用户 - 使用自定义ToastUtil
                Log.e(logTag, "Failed to send verification code", e)
                // Exceptions from the request or the flow are logged under logTag and toasted with
                // the same fixed text used when msg is null.
                ToastUtil.showToast("发送验证码失败")
            }
        }
    }


}
