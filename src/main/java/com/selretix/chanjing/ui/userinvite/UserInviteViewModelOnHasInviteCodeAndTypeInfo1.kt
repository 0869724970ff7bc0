/*
 * Polls every 50 ms until the invite info has activityInfo set, then returns that info; it has no
 * timeout.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.ui.userinvite.bean.UserInviteInfo

internal suspend fun UserInviteViewModel.awaitUserInviteInfo(): UserInviteInfo {
    while (mutableUserInviteInfoWithUserInfo.value.mUserInviteInfo.activityInfo == null) {
        kotlinx.coroutines.delay(50)
    }
    return mutableUserInviteInfoWithUserInfo.value.mUserInviteInfo
}
