/*
 * Responds to any user info update by refreshing the price.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.entity.user.UserInfoData

internal fun AICreativeRp.onUserInfoChanged(data: UserInfoData) {
    refreshPrice()
}
