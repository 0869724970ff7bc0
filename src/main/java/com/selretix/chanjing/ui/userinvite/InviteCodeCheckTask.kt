/*
 * Second stage of the code-type invite. If checkIsFirstVip(true) is true, the code is saved and
 * step 3 reports errorType 0. Otherwise step 3 reports errorType 1.
 */
package com.selretix.chanjing.ui.userinvite

import kotlinx.coroutines.flow.update

class InviteCodeCheckTask(
    private val viewModel: UserInviteViewModel,
    private val userInviteCode: String
) {
    suspend fun run() {
        val firstVip = viewModel.checkIsFirstVip(true)
        if (firstVip) {
            viewModel.saveInviteCode(userInviteCode, false)
            viewModel.mutableUserInviteBean.update {
                it.copy(steps = 3, errorType = 0)
            }
        } else {
            viewModel.mutableUserInviteBean.update {
                it.copy(steps = 3, errorType = 1)
            }
        }
    }
}
