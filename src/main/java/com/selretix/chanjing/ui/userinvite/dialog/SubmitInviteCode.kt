/*
 * Checks an invite code typed into UserInviteCodeDialog. It rejects the signed-in user's own code,
 * then looks the code up through userInviteRepository. Only a successful reply that echoes the
 * same code reports onResult(true, code) and dismisses. Every other outcome shows a toast and
 * leaves the dialog open.
 */
package com.selretix.chanjing.ui.userinvite.dialog

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.flow.first

internal suspend fun UserInviteCodeDialog.submitInviteCode(inviteCode: String) {
    val userData = UserManager.preferenceStore.userFlow.first()
    if (userData?.inviteCode == inviteCode) {
        "无法绑定自己的邀请码".toast()
        return
    }
    // A thrown lookup becomes null, so network errors reach the first toast instead of escaping
    // the coroutine.
    val inviteCodeResponse = runCatching {
        userInviteRepository.getInviteCodeInfo(inviteCode)
    }.getOrElse {
        it.printStackTrace()
        null
    }
    when {
        inviteCodeResponse == null -> "邀请码校验错误, 请稍后再试".toast()
        inviteCodeResponse.isSuccess -> {
            val code = inviteCodeResponse.data?.code
            when {
                code == inviteCode -> {
                    kotlin.runCatching {
                        // The callback runs before dismiss(). If it throws, dismiss() is skipped and
                        // the error is swallowed.
                        onResult?.invoke(true, inviteCode)
                        dismiss()
                    }
                }

                else -> "邀请码校验错误, 请核对后再试".toast()
            }
        }

        else -> "邀请码校验错误, 请核对后再试".toast()
    }
}
