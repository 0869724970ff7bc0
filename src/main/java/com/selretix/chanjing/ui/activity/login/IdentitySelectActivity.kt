/*
 * Shows the user's accounts as selectable identities and returns to the caller once one is chosen.
 * UserCenterViewModel is injected by Koin and shared with AccountAdapter. onCreate shows a loading
 * dialog, asks the view model to load accounts, and dismisses the dialog in the load callback.
 * Tapping an item asks the view model to switch account, and its completion callback finishes with
 * RESULT_OK. The single loadingDialog field is created lazily, cleared on dismiss, and dismissed
 * again in onDestroy.
 */
package com.selretix.chanjing.ui.activity.login

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.ActivityIdentitySelectBinding
import com.selretix.chanjing.ui.dialog.AccountAdapter
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentitySelectActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    private lateinit var binding: ActivityIdentitySelectBinding

    /**
     * Koin's viewModel delegate is lazy; it is first resolved when the adapter is built in
     * onCreate.
     */
    private val userCenterViewModel: UserCenterViewModel by viewModel()
    private lateinit var accountAdapter: AccountAdapter

    // 加载对话框实例
    private var loadingDialog: LoadingDialog? = null

    /**
     * Back reports the same RESULT_OK as a completed account switch.
     */
    override fun onBackPressed() {
        // 返回码
        setResult(RESULT_OK)

        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏颜色
        window.statusBarColor = Color.parseColor("#17171A")
        window.navigationBarColor = Color.parseColor("#080C14")

        binding = ActivityIdentitySelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置白色状态栏和深色状态栏图标
        window.apply {
            // This later assignment wins over the colour set before setContentView, so the status
            // bar ends up white.
            statusBarColor = Color.WHITE
            // The assignment replaces every other system UI flag with only the light-status-bar
            // flag, which gives dark icons on the white bar.
            decorView.systemUiVisibility =
                android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // 设置标题栏标题
        binding.tvTitle.text = "你可选择以下身份"

        // 初始化适配器
        accountAdapter = AccountAdapter(userCenterViewModel)
        binding.rvIdentities.layoutManager = LinearLayoutManager(this)
        binding.rvIdentities.adapter = accountAdapter

        // 设置切换账户监听器
        accountAdapter.onItemClick = { account ->
            userCenterViewModel.switchAccount(account) {
                // Runs only when switchAccount invokes its completion callback.
                setResult(RESULT_OK)
                finish()
            }
        }

        // 显示加载对话框
        showLoadingDialog("加载中...")

        // 加载账户数据
        userCenterViewModel.loadAccounts { accountList ->
            if (accountList.isNotEmpty()) {
                // A failed load reports an empty list and leaves the list as it is. The dialog is
                // dismissed either way, so a failed load does not leave it showing.
                accountAdapter.updateData(accountList)
            }
            dismissLoadingDialog()
        }

    }


    private fun showLoadingDialog(message: String) {
        try {
            // Reuses the existing instance, so repeated calls update the message instead of
            // stacking dialogs.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.newInstance()
            }
            loadingDialog?.setMessage(message)

            // A DialogFragment that is already added cannot be shown again, so show is skipped in
            // that case.
            if (loadingDialog?.isAdded == false) {
                loadingDialog?.show(supportFragmentManager, "loading")
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so a dialog problem does not stop account
            // loading.
            LogPrinter.logThrowable("显示加载对话框失败", e)
        }
    }


    private fun dismissLoadingDialog() {
        try {
            loadingDialog?.dismiss()
            // Clearing the field makes the next showLoadingDialog create a fresh instance.
            loadingDialog = null
        } catch (e: Exception) {
            LogPrinter.logThrowable("隐藏加载对话框失败", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers a load that has not called back yet; a second call is harmless because the field
        // is already null.
        dismissLoadingDialog()
    }
}
