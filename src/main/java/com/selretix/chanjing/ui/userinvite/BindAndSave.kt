/*
 * Submits the bean's invite code according to its inviteType, unless it equals the current user's
 * own invite code.
 */
package com.selretix.chanjing.ui.userinvite

suspend fun UserInviteViewModel.bindAndSave() {
    val bean = mutableUserInviteBean.value
    runCatching {
        // 邀请码与当前用户的邀请码相同时直接返回
        val inviteCode = getUserInfoData()?.inviteCode ?: ""
        if (inviteCode == bean.userInviteCode) {
            // runCatching is inline, so this return exits bindAndSave itself and skips both
            // branches.
            return
        }
    }.onFailure { it.printStackTrace() }
    val inviteBeanType = bean.inviteType
    // 1: 提交绑定, 2: 保存邀请码
    if (inviteBeanType == 1) {
        runCatching {
            repository.postInviteBind(bean.userInviteCode)
        }.onFailure {
            it.printStackTrace()
        }
    } else if (inviteBeanType == 2) {
        saveInviteCode(bean.userInviteCode, false)
    }
}
