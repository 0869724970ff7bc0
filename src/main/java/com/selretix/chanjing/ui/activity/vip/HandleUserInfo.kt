/*
 * Passes received user info straight to the fragment's bindUserInfo, with no other work.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.entity.user.UserInfoData

internal suspend fun handleUserInfo(fragment: VipSubscribeFragment, state: UserInfoData) {
    fragment.bindUserInfo(state)
}
