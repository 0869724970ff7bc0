/*
 * Writes the user's token and sets the subscribe banner's visibility from the subscription status
 * and the local dismissed flag.
 */
package com.selretix.chanjing.ui.fragment

import android.view.View
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.lib_utils.sp.MMKVUtils

/**
 * 同步订阅提示的用户侧状态。
 *
 * @param userInfoData 当前用户信息。
 * @param dismissed 本地是否已经关闭订阅提示。
 */
internal suspend fun HomeFragmentNew.onSubscribeStateChanged(
    userInfoData: UserInfoData?,
    dismissed: Boolean
) {
    // The token is null when no user info is present.
    val token = userInfoData?.token
    MMKVUtils.writeValue(token, "token")
    viewBinding.clSubscribe.visibility = when {
        // A missing or unsubscribed user sees the banner unless it was dismissed, while a
        // subscribed user never does.
        userInfoData == null || userInfoData.isSubscribe.not() -> if (dismissed) View.GONE else View.VISIBLE
        else -> View.GONE
    }
}
