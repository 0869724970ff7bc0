/*
 * Reacts to login screen events for PasswordLoginActivity. It syncs the button and the loading
 * dialog with each UI state. After a successful login it loads the account list and calls itself
 * again with index 2 to choose between identity selection and finishing. The activity's
 * loadingDialog field is shared across calls, so one dialog instance is reused.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.ui.activity.login.IdentitySelectActivity
import com.selretix.chanjing.ui.activity.login.PasswordLoginActivity
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.login.PasswordLoginUiState

/**
 * Index 0 renders a PasswordLoginUiState, index 1 sets only its agreement flag, and any other index
 * handles the loaded identity list.
 */
class PasswordLoginStateHandler(
    val activity: PasswordLoginActivity,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (index) {
            0 -> {
                val state = input as PasswordLoginUiState
                activity.binding.loginButton.isEnabled = state.isLoginEnabled
                if (state.isLoading) {
                    var loadingDialog = activity.loadingDialog
                    // The dialog is created lazily, once, and kept on the activity, so later
                    // loading states reuse the same instance.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.newInstance()
                        activity.loadingDialog = loadingDialog
                    }
                    loadingDialog.setMessage("登录中...")
                    // The isAdded guard keeps the same fragment from being shown twice when
                    // several loading states arrive in a row.
                    if (activity.loadingDialog?.isAdded == false) {
                        activity.loadingDialog?.show(activity.getSupportFragmentManager(), "loading")
                    }
                } else {
                    // Any state that is not loading dismisses the dialog if one exists; if no
                    // dialog was ever created this does nothing.
                    activity.loadingDialog?.dismiss()
                }
                if (state.isLoggedIn) {
                    LogPrinter.logMessage("PasswordLoginActivity login success, checking identities")
                    // A new UserCenterViewModel is created here rather than taken from the
                    // activity, and its account list goes to a new handler with index 2, which
                    // runs the else branch.
                    val viewModel = UserCenterViewModel()
                    viewModel.loadAccounts { accounts -> PasswordLoginStateHandler(activity, 2).invoke(accounts) }
                } else {
                    // The error toast appears only when the user is not logged in and the error is
                    // non-null.
                    state.error?.let {
                        ToastUtil.showToast(it)
                    }
                }
                return
            }
            1 -> {
                val isChecked = input as Boolean
                val mutable = activity.viewModel.mutableUiState
                val current = mutable.value
                // If the current value is null, the copy is skipped and null is written back.
                val newState = current?.copy(isAgreementChecked = isChecked)
                mutable.value = newState
                return
            }
            else -> {
                val identities = input as List<Any?>
                // More than one identity opens the selection screen with request code 1004 and
                // leaves this activity open. Zero or one identity counts as success: LoginManager
                // is notified and the activity finishes with RESULT_OK.
                if (identities.size > 1) {
                    // navigate to IdentitySelectActivity with result code
                    val intent = Intent(activity, IdentitySelectActivity::class.java)
                    activity.startActivityForResult(intent, 1004)
                } else {
                    LoginManager.notifyLoginSuccess()
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
