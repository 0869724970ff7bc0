/*
 * Holds the user profile and counters a screen shows, with defaults that stand until real values
 * are copied in, and Moshi can serialize it through a generated adapter.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.ext.StyleColor
import com.selretix.chanjing.ext.styleColorLv10
import com.selretix.chanjing.ext.styleColorLv20
import com.selretix.chanjing.ext.styleColorLv30
import com.selretix.chanjing.ext.styleColorLv40
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MineUiState(
    val isLoggedIn: Boolean = false,
    val error: String? = null,
    // 用户头像
    val avatar: String = "android.resource://com.selretix.chanjing/mipmap/ic_user_def",

    // 用户昵称
    val nickname: String = "点击登录",
    // 手机号
    val phone: String = "",
    // 公司名称
    val companyName: String ="登录购买后，权益可在多端共享",
    // vip等级
    val vipLevel: Int = -1,
    //积分数量
    val points: Int =0,
    //作品数量
    val workCount: Int =0,
    //草稿数量
    val draftCount: Int = 0,
    //数字人形象
    val customAvatarCount: Int = 0,
    //我的脚本数量
    val myScriptCount: Int = 0,
    //会员到期时间
    val vipExpireTime: String = "会员到期时间",
    //会员是否过期
    val isVipExpire : Boolean = false,
    // 子账号
    val isSubAccount : Boolean = false,
    val isWhiteUser : Boolean = false,
    val isAuthUser : Boolean = false,
    //是否未成年
    val isUnderage : Boolean = false,
) {
    /**
     * Picks the style in bands of ten levels: 1–10 gives styleColorLv10, 11–20 gives Lv20 and so
     * on up to 40. The default -1, 0 and anything above 40 give null; for example, vipLevel 15
     * yields styleColorLv20. It is computed at construction, so copy() derives it again from the
     * new vipLevel.
     */
    val drawableIds: StyleColor? = when {
        vipLevel in 1..10 -> styleColorLv10
        vipLevel in 11..20 -> styleColorLv20
        vipLevel in 21..30 -> styleColorLv30
        vipLevel in 31..40 -> styleColorLv40
        else -> null
    }
}
