package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.user.UserInfoData

/**
 * Fetch the current user info (`.data` of the user info response).
 */
internal suspend fun fetchUserInfo(): UserInfoData? =
    HttpManager.instance.controller.userInfo().data
