/*
 * Passes each stored user info value to a UserInfoCollector bound to this model.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.manager.UserManager

suspend fun UserInviteViewModel.collectUserInfo() {
    UserManager.preferenceStore.userFlow.collect(UserInfoCollector(this))
}
