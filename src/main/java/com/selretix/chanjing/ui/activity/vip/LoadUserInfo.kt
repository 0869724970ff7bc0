/*
 * Fetches the user's info from the server and writes it into the view state through
 * UserProfileMapper, even when the data is null, then refreshes UserManager's copy. Request
 * failures are not caught here.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.coroutineScope
import unnamed.UserProfileMapper

internal suspend fun VipSubscribeViewModel.loadUserInfo() {
    coroutineScope {
        val response = HttpManager.controller.userInfo()
        val data: UserInfoData? = response.data
        updateState { UserProfileMapper(data, 2).invoke(this) as VipSubscribeViewState }
        UserManager.updateUserInfoFromServer()
    }
}
