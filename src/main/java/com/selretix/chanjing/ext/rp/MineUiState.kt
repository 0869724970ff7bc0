/*
 * Profile screen state: loading, login and error flags, profile text, VIP level, points, content
 * counts and VIP expiry, defaulting to a logged-out placeholder. drawableIds is computed from
 * vipLevel at construction.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.StyleColor
import com.selretix.chanjing.ext.styleColorLv10
import com.selretix.chanjing.ext.styleColorLv20
import com.selretix.chanjing.ext.styleColorLv30
import com.selretix.chanjing.ext.styleColorLv40
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter, and fields missing from the JSON take these defaults.
 */
@JsonClass(generateAdapter = true)
data class MineUiState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val error: String? = null,

    val avatar: String = "android.resource://com.selretix.chanjing/mipmap/ic_user_def",
    val nickname: String = "点击登录",
    val companyName: String = "登录购买后，权益可在多端共享",

    val vipLevel: Int = 10,
    val points: Int = 0,

    val workCount: Int = 0,
    val myScriptCount: Int = 0,
    val draftCount: Int = 0,
    val customAvatarCount: Int = 0,


    val vipExpireTime: String = "会员到期时间",
    val isVipExpire: Boolean = false,
    val isUnderageLimit: Boolean = false
) {
    /**
     * 根据会员等级选择对应的配色样式，未知等级使用 Lv10 的样式
     * */
    val drawableIds: StyleColor = when (vipLevel) {
        // Only the exact levels 20, 30 and 40 match, so a level of 25 falls to Lv10.
        20 -> styleColorLv20
        30 -> styleColorLv30
        40 -> styleColorLv40
        else -> styleColorLv10
    }
}
