/*
 * Runs the password login screen. onCreate inflates the bound layout, attaches a loading overlay
 * to the window's decor view through the LoadingManager singleton, and builds
 * PasswordLoginViewModel from the SMS and Chanjing repositories. It then wires the text watchers
 * and click listeners, which write into the view model, and state comes back through an observer
 * on uiState. The view model has to exist before setupListeners runs, because the watchers read
 * activity.viewModel on every edit. onDestroy takes down the overlay and the dialog, and
 * onActivityResult handles request codes 1003 and 1004.
 */
package com.selretix.chanjing.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityPasswordLoginBinding
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.vm.login.PasswordLoginViewModel
import java.lang.ref.WeakReference
import unnamed.PasswordLoginClickListener
import unnamed.PasswordLoginStateHandler

/**
 * @Description: 密码登录页面（XML 版本，已弃用）
 * 
 * 此 Activity 使用传统 XML 布局和数据绑定，是密码登录页面的旧版本实现。
 * 
 * 技术栈：
 * - XML 布局
 * - View Binding：视图绑定
 * - ViewModel：MVVM 状态管理
 * - LiveData：响应式数据流
 * - 观察者模式：监听状态变化
 * 
 * 注意：此 Activity 已标记为弃用。
 * 
 * @see PasswordLoginViewModel 密码登录 ViewModel
 */
@Deprecated("")
class PasswordLoginActivity : AppCompatActivity() {

    /** 视图绑定对象 */
    internal lateinit var binding: ActivityPasswordLoginBinding
    
    /** 密码登录 ViewModel */
    lateinit var viewModel: PasswordLoginViewModel
    
    /** 加载对话框 */
    internal var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to be set before anything touches views, since setupListeners and the
        // result handler both go through it.
        binding = ActivityPasswordLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化Loading视图：记录当前 Activity 并把 Loading 布局加到 DecorView 上
        val loadingManager = LoadingManager.getInstance()
        // A weak reference lets the shared manager reach this window without keeping the activity
        // alive after it is destroyed.
        loadingManager.activityRef = WeakReference(this)
        // The decor view is passed as parent only so the layout params resolve. attachToRoot is
        // false, so the view is added by the explicit addView call below.
        val loadingView = layoutInflater
            .inflate(R.layout.layout_loading_overlay, window.decorView as ViewGroup, false) as FrameLayout
        loadingManager.loadingView = loadingView
        (window.decorView as ViewGroup).addView(loadingView)

        // 初始化ViewModel
        val smsRepository = SmsRepository
        // A new ChanjingRepository is created on each onCreate, but the factory uses it only when
        // no view model is stored for this activity yet.
        val chanjingRepository = ChanjingRepository()
        val factory = PasswordLoginViewModel.Factory(smsRepository, chanjingRepository)
        // With this activity as owner, the provider returns the same instance across configuration
        // changes, so typed state survives rotation.
        viewModel = ViewModelProvider(this, factory).get(PasswordLoginViewModel::class.java)

        // 设置监听器
        setupListeners()

        // 观察ViewModel状态
        viewModel.uiState.observe(this, Observer(PasswordLoginStateHandler(this, 0)))
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // 清理Loading视图
        val loadingManager = LoadingManager.getInstance()
        // The manager may point to no activity, or to one already collected, so removal happens
        // only when both the activity and the overlay are still present.
        val activity: Activity? = loadingManager.activityRef?.get()
        val loadingView = loadingManager.loadingView
        if (activity != null && loadingView != null) {
            (activity.window.decorView as ViewGroup).removeView(loadingView)
        }
        // The manager's reference, overlay and count are cleared even when the removal above was
        // skipped, so the next onCreate starts from an empty state with a zero count.
        loadingManager.activityRef?.clear()
        loadingManager.loadingView = null
        loadingManager.loadingCount = 0
        // 清理dialog引用
        loadingDialog?.dismiss()
        // Dropping the reference keeps the dialog from holding this activity after it is
        // destroyed.
        loadingDialog = null
    }

    /**
     * 设置所有监听器
     */
    private fun setupListeners() {
        // 监听手机号输入变化
        binding.phoneInput.addTextChangedListener(PhoneTextWatcher(this))

        // 监听密码输入变化
        binding.passwordInput.addTextChangedListener(PasswordTextWatcher(this))

        // 密码显示/隐藏切换
        binding.togglePasswordVisibility.setOnClickListener(PasswordLoginClickListener(this, 1))

        // 登录按钮
        binding.loginButton.setOnClickListener(PasswordLoginClickListener(this, 2))

        // 验证码登录按钮
        binding.smsLoginButton.setOnClickListener(PasswordLoginClickListener(this, 3))

        // 忘记密码按钮
        binding.forgotPasswordButton.setOnClickListener(PasswordLoginClickListener(this, 4))

        // 跳过登录按钮
        binding.btnSkipLogin.setOnClickListener(PasswordLoginClickListener(this, 0))

        // 协议同意checkbox
        binding.agreementCheckBox.onCheckedChangeListener = PasswordLoginStateHandler(this, 1)
        
        // 协议dialog确认回调
        binding.agreementCheckBox.onAgreementDialogConfirmListener = { viewModel.login() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogPrinter.logMessage("PasswordLoginActivity onActivityResult: requestCode=$requestCode, resultCode=$resultCode")

        // Request codes other than 1003 and 1004 are only logged and otherwise ignored.
        when (requestCode) {
            1003 -> {
                // 密码重置结果
                if (resultCode == RESULT_OK) {
                    LogPrinter.logMessage("重置密码成功，清空密码输入框")
                    // 清空密码输入框
                    binding.passwordInput.setText("")
                    // Clearing the password also fires PasswordTextWatcher, which turns login off
                    // until a new password of six or more characters is typed.
                    ToastUtil.showToast("密码重置成功，请使用新密码登录")
                }
            }
            1004 -> {
                // 登录结果
                if (resultCode == RESULT_OK) {
                    // Other observers are told about the login first. RESULT_OK then goes to
                    // whoever started this screen before it closes.
                    LoginManager.notifyLoginSuccess()
                    setResult(RESULT_OK)
                    finish()
                } else if (resultCode == RESULT_CANCELED) {
                    // 取消登录
                    UserManager.logout()
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
