/*
 * Waits 200 ms, then hands the invite code and type to onHasInviteCodeAndType.
 */
package com.selretix.chanjing.ui.userinvite

internal suspend fun UserInviteViewModel.checkStartParamsDelayed(userInviteCode: String, inviteType: Int) {
    kotlinx.coroutines.delay(200L)
    onHasInviteCodeAndType(userInviteCode, inviteType)
}
