/*
 * Collects a real-name certification (name and ID number) and shows the result on one screen. The
 * next button is enabled only while both trimmed fields are non-empty; tapping it hands both
 * values to RealNameCertificationViewModel.submitCertification. The view model's pageState flow
 * then drives which views are visible: the form for IDLE, a loading group for LOADING, and a
 * success panel for SUCCESS. The boolean "VoiceClone" intent extra changes the success panel and
 * what the confirm button does. onBindingStarted must assign viewModel before it calls
 * initListeners, because the collector started there reads viewModel.
 */
package com.selretix.chanjing.ui.activity.login

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ActivityIdAuthenticationBinding
import com.selretix.chanjing.ext.hideKeyboard
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.vm.login.RealNameCertificationViewModel
import com.selretix.lib_base.BaseActivity
import kotlinx.coroutines.launch

class IDAuthenticationActivity : BaseActivity<ActivityIdAuthenticationBinding>() {
    /**
     * Filled by ViewModelProvider in onBindingStarted, so it is the activity-scoped instance that
     * is kept across configuration changes.
     */
    lateinit var viewModel: RealNameCertificationViewModel

    /**
     * Same colour that onBindingStarted gives the title bar, so the status bar and title bar look
     * like one strip.
     */
    override fun getStatusBarColor(): Int {
        return Color.parseColor("#080C14")
    }

    private fun ActivityIdAuthenticationBinding.initListeners() { // 监听输入内容，只有姓名和身份证非空才能提交
        // Each watcher takes its own new text from the callback and reads the other field from the
        // binding, so editing either field re-checks both. For example, a name of "  " trims to
        // empty and keeps the button disabled even when the ID is filled.
        editTextName.addTextChangedListener(afterTextChanged = {
            val nameNotBlank = !it?.trim().isNullOrEmpty()
            val idNotBlank = !editTextId.text?.trim().isNullOrEmpty()
            btnNext.isEnabled = nameNotBlank && idNotBlank
        })
        editTextId.addTextChangedListener(afterTextChanged = {
            val nameNotBlank = !editTextName.text?.trim().isNullOrEmpty()
            val idNotBlank = !it?.trim().isNullOrEmpty()
            btnNext.isEnabled = nameNotBlank && idNotBlank
        })
        // Tapping the background is routed to onClick, which hides the keyboard of whichever field
        // has focus.
        layoutContainer.setOnClickListener(this@IDAuthenticationActivity)
        btnNext.setOnClickListener(this@IDAuthenticationActivity)
        btnVoiceClone.setOnClickListener(this@IDAuthenticationActivity)
        btnConfirm.setOnClickListener(this@IDAuthenticationActivity)

        // 观察页面状态变化
        lifecycleScope.launch {
            // viewModel is lateinit, so onBindingStarted assigns it before this collect runs.
            viewModel.pageState.collect { state ->
                when (state) {
                    // Each branch sets every one of the toggled views, so the screen does not
                    // depend on which state came before.
                    RealNameCertificationViewModel.CertificationState.IDLE -> {
                        // 初始状态：显示信息收集界面
                        viewBackground.visibility = View.GONE
                        groupInfo.visibility = View.VISIBLE
                        groupLoading.visibility = View.GONE
                        tvSuccessTitle.visibility = View.GONE
                        tvSubtitle.visibility = View.GONE
                        btnVoiceClone.visibility = View.GONE
                        btnConfirm.visibility = View.GONE
                    }

                    RealNameCertificationViewModel.CertificationState.LOADING -> {
                        // 加载状态：显示加载界面
                        viewBackground.visibility = View.VISIBLE
                        // The form is hidden while loading, so the button cannot be tapped again
                        // during a request.
                        groupInfo.visibility = View.GONE
                        groupLoading.visibility = View.VISIBLE
                        tvSuccessTitle.visibility = View.GONE
                        tvSubtitle.visibility = View.GONE
                        btnVoiceClone.visibility = View.GONE
                        btnConfirm.visibility = View.GONE
                    }

                    // The success panel shows the confirm button in both modes, and only the
                    // voice-clone mode adds a second button.
                    RealNameCertificationViewModel.CertificationState.SUCCESS -> {
                        // 成功状态：显示成功界面
                        viewBackground.visibility = View.VISIBLE
                        groupInfo.visibility = View.GONE
                        groupLoading.visibility = View.GONE
                        tvSuccessTitle.visibility = View.VISIBLE
                        tvSubtitle.visibility = View.VISIBLE
                        btnConfirm.visibility = View.VISIBLE
                        // Read from the launching intent each time SUCCESS arrives; it is false
                        // when the extra is absent.
                        val isVoiceClone = intent.getBooleanExtra("VoiceClone", false)
                        if (isVoiceClone) {
                            btnVoiceClone.visibility = View.VISIBLE
                            // In voice-clone mode only the label changes. Otherwise the button
                            // keeps its text and gets the white background and dark text instead.
                            btnConfirm.text = "去查看"
                        } else {
                            btnVoiceClone.visibility = View.GONE
                            btnConfirm.setBackgroundResource(R.drawable.bg_white_r8)
                            btnConfirm.setTextColor(getColor(R.color.color_111111))
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Name focus is checked first, and only one field's keyboard is hidden per tap; if neither
        // field has focus, the tap does nothing.
        if (v == binding.layoutContainer) {
            if (binding.editTextName.hasFocus()) {
                binding.editTextName.hideKeyboard()
                return
            }

            if (binding.editTextId.hasFocus()) {
                binding.editTextId.hideKeyboard()
                return
            }
        } else if (v == binding.btnNext) {
            // Both values are trimmed, so leading and trailing spaces are not submitted. This
            // matches the check that enables the button.
            val name = binding.editTextName.text?.trim().toString()
            val identityNumber = binding.editTextId.text?.trim().toString()
            viewModel.submitCertification(this, name, identityNumber)
        } else if (v == binding.btnVoiceClone) {
            // Finishing here means Back from the voice-clone screen does not return to this page.
            VoiceCloneActivity.start(this)
            finish()
        } else if (v == binding.btnConfirm) {
            // Same extra as in the SUCCESS branch, so the label "去查看" and this navigation always
            // go together.
            val isVoiceClone = intent.getBooleanExtra("VoiceClone", false)
            if (isVoiceClone) {
                // Inside this block `intent` is the new Intent, which shadows the activity's
                // launching intent.
                val intent = Intent(this, MainActivity::class.java).apply {
                    data = Uri.parse("https://www.studio.example/def/wxBindOrUnbindAction")
                    // 清除目标 Activity 之上的页面
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
            // Runs in both modes, so confirm always closes this page.
            finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityIdAuthenticationBinding {
        return ActivityIdAuthenticationBinding.inflate(inflater)
    }

    override fun onBindingStarted(viewBinding: ActivityIdAuthenticationBinding) {
        viewModel = ViewModelProvider(this).get(RealNameCertificationViewModel::class.java)
        val titleBar = baseBinding.titleBar
        // Matches getStatusBarColor.
        titleBar.setBackgroundColor(Color.parseColor("#080C14"))
        titleBar.setTitle("实名认证")
        // The listeners collect viewModel's page state, so they are set once it is assigned.
        viewBinding.initListeners()
    }
}
