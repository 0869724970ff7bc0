/*
 * Binds an invite code after rejecting the user's own. It loads the user's info, and if their
 * invite code equals the given one, it jumps to step 3 with errorType 2. Otherwise the video type
 * posts the binding and advances on success, while the code type hands off to InviteCodeCheckTask.
 */
package com.selretix.chanjing.ui.userinvite

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewInviteCodeBinder(
    private val inviteType: Int,
    private val viewModel: UserInviteViewModel,
    private val userInviteCode: String
) {
    suspend fun run() {
        var inviteCode = ""
        try {
            inviteCode = viewModel.getUserInfoData()?.inviteCode ?: ""
            if (inviteCode == userInviteCode) {
                viewModel.mutableUserInviteBean.update {
                    it.copy(steps = 3, errorType = 2)
                }
                return
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops. Other failures are logged and
            // end the run without changing state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return
        }
        when (inviteType) {
            1 -> {
                val resp = try {
                    viewModel.repository.postInviteBind(userInviteCode)
                } catch (e: Throwable) {
                    toast("绑定邀请码失败")
                    e.printStackTrace()
                    null
                }
                resp?.let {
                    if (it.isSuccess()) {
                        viewModel.mutableUserInviteBean.update { b ->
                            b.copy(steps = 3)
                        }
                    } else {
                        toast("邀请码绑定失败:${it.msg}")
                    }
                }
            }

            2 -> {
                // Launched without waiting, so run returns before the check finishes.
                viewModel.viewModelScope.launch {
                    InviteCodeCheckTask(viewModel, userInviteCode).run()
                }
            }
        }
    }
}
