/*
 * Callbacks for SwitchIdentityDialog, chosen by kind: tapping an account, receiving the account
 * list, and handling the result of a switch. Kind 0 starts switchAccountWithUserInfo with a kind-2
 * instance as its callback. The progress bar shown in kind 0 is therefore hidden again by kind 2
 * just before the dialog closes.
 */
package unnamed

import android.view.View
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.login.SubAccount
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.dialog.SwitchIdentityDialog

class SwitchIdentityCallback(val dialog: SwitchIdentityDialog, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val account = value as SubAccount
                // Accounts are matched by token. Tapping the current account skips switching and
                // only calls dialog.dismiss().
                val isCurrentAccount = account.token == UserManager.token
                if (!isCurrentAccount) {
                    dialog.binding.progressBar.visibility = View.VISIBLE
                    // The new kind-2 instance routes the switch result back into this class.
                    dialog.userCenterViewModel.switchAccountWithUserInfo(account, SwitchIdentityCallback(dialog, 2))
                } else {
                    dialog.dismiss()
                }
            }
            1 -> {
                val accounts = value as List<SubAccount>
                // A null _binding returns here, before any binding access, so a late list does
                // nothing.
                if (dialog._binding == null) return
                dialog.binding.progressBar.visibility = View.GONE
                // An empty list leaves both the adapter and the description unchanged.
                if (accounts.isNotEmpty()) {
                    val mainAccount = accounts.firstOrNull()
                    if (mainAccount != null) {
                        // The description uses the first account's mobile; if mobile is null the
                        // text stays as it was.
                        val mobile = mainAccount.mobile
                        if (mobile != null) {
                            dialog.binding.tvDescription.text = mobile + "已在以下企业或组织绑定了账号，你可进入以下任一企业或组织"
                        }
                    }
                    // The adapter's contents are replaced entirely, then notifyDataSetChanged
                    // redraws every row.
                    dialog.accountAdapter.accounts.clear()
                    dialog.accountAdapter.accounts.addAll(accounts)
                    dialog.accountAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val userEntity = value as UserInfoData?
                if (dialog._binding == null) return
                val customerName = userEntity?.epCustomizationName?.trim()
                // The success toast shows only when the trimmed customization name is null or
                // empty. In every case the progress bar is hidden and the dialog closes.
                if (customerName.isNullOrEmpty()) {
                    toast("账号切换成功")
                }
                dialog.binding.progressBar.visibility = View.GONE
                dialog.dismiss()
            }
        }
    }
}
