/*
 * Holds a user's account profile, decoded from JSON by a Moshi-generated adapter that maps
 * snake_case keys to properties and uses the Kotlin defaults when keys are absent. The values
 * declared in the class body (VIP style tier, team-account role, login state, billing cycle) are
 * computed once from the constructor fields when an instance is built. A copy() call builds a new
 * instance, so these values are derived again from its fields. The registration-age checks treat
 * regTime as seconds and compare it with the clock in milliseconds.
 */
package com.selretix.chanjing.entity.user

import com.selretix.chanjing.ext.StyleColor
import com.selretix.chanjing.ext.styleColorLv10
import com.selretix.chanjing.ext.styleColorLv20
import com.selretix.chanjing.ext.styleColorLv30
import com.selretix.chanjing.ext.styleColorLv40
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoData(
    @Json(name = "show_id") val showId: String = "",
    @Json(name = "user_id") val userId: Long = 0,
    @Json(name = "token") val token: String? = null,
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "nickname") val nickname: String = "",
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "vip_expire_time") val vipExpireTime: String = "",
    @Json(name = "ep_id") val epId: String = "",
    @Json(name = "ep_name") val epName: String = "",
    @Json(name = "isAdmin") val isAdmin: Boolean = false,
    @Json(name = "invite_code") val inviteCode: String = "",
    @Json(name = "isPay") val isPay: Int = 0,//是否购买软件
    @Json(name = "reg_time") val regTime: Long = 0L,
    @Json(name = "bind_wechat") val bindWechat: Boolean = false,
    @Json(name = "is_subscribe") val isSubscribe: Boolean = false,//老套餐购买包天套餐
    @Json(name = "surplus_days") val surplusDays: Int = 0,//老套餐包天剩余时间
    @Json(name = "balance") val balance: Int = 0,//创分余额
    @Json(name = "is_ai_mark") val isAiMark: Boolean = false,
    @Json(name = "is_auth_share") val isAuthShare: Boolean = false,
    @Json(name = "is_auth_upload") val isAuthUpload: Boolean = false,
    @Json(name = "is_tenant") val isTenant: Boolean = false,
    @Json(name = "tenant_name") val tenantName: String = "",
    @Json(name = "is_new_user") val isNewUser: Boolean = false,
    @Json(name = "is_ep_main") val isEpMain: Boolean = false,
    @Json(name = "is_pay_author") val isPayAuthor: Boolean = false,
    // 是否加入vip精英内测群
    @Json(name = "is_commercial_beta") val isCommercialBeta: Boolean = false,
    // 用于判断是否是企业认证用户
    @Json(name = "auth_type") val authType: String = "",
    // 是否套餐过期
    @Json(name = "is_vip_expire") val isVipExpire: Boolean = false,
    @Json(name = "vip_group_id") val vipGroupId: Int = 10,
    /**
     * 分钟数对应为秒数
     */
    @Json(name = "residual_minute")
    @Deprecated("") val residualMinute: Int = 0,
    @Json(name = "cds_bean") val cdsBean: Int = 0,
    @Json(name = "resi_total_bean") val resiTotalBean: Int = 0,
    @Json(name = "project_num") val projectNum: Int = 0,
    @Json(name = "customised_person_num") val customisedPersonNum: Int = 0,
    @Json(ignore = false)
    val showSettingHotspot: Boolean = true,
    @Json(name = "subscribe_status") val subscribeStatus: Int = 0,
    @Json(name = "user_text_num") val userTextNum: Int = 0,
    @Json(name = "is_white_user") val isWhiteUser: Boolean = false,

    @Json(name = "is_auth_user") val isAuthUser: Boolean = false,
    @Json(name = "is_underage") val isUnderage: Boolean = false,
    @Json(name = "is_underage_limit") val isUnderageLimit: Boolean = false,
    @Json(name = "display_mobile_template_manage") val mobileTemplateManage: Boolean = false,
    @Json(name = "display_business_video_dump") val displayBusinessVideoDump: Boolean = false,
    @Json(name = "bind_app_wechat") val bindAppWechat: Boolean = false,
    @Json(name = "is_audio_white_list") val isAudioWhite: Boolean = false,
    @Json(name = "real_name_flag") val isRealNameAuth: Boolean = false,
    @Json(name = "real_name") val realName: String = "",
    @Json(name = "id_card") val idCard: String = "",
    @Json(name = "ep_customization_name") val epCustomizationName: String? = "",
    // 是否显示定位提示 / 文案热点开关（0 显示）
    @Json(name = "is_show_location_tip") val isShowLocationTip: Boolean = false,
    @Json(name = "aot_text_show") val aotTextShow: Int = 0,
) {
    // VIP 等级对应的样式，由 vipGroupId 区间决定
    @Json(ignore = true)
    val drawableIds: StyleColor? = if (vipGroupId in 1..10) {
        // The ranges are inclusive and checked in order. For example, vipGroupId 15 falls in
        // 11..20, and the default of 10 selects the first tier.
        styleColorLv10
    } else if (vipGroupId in 11..20) {
        styleColorLv20
    } else if (vipGroupId in 21..30) {
        styleColorLv30
    } else if (vipGroupId in 31..40) {
        styleColorLv40
    } else {
        // Values of 0 or below, or above 40, match no tier, so the style is null.
        null
    }

    // This is recomputed on each read from drawableIds.
    val vipLevelResId: Int
        get() {
            // When there is no style tier, this yields 0 instead of a resource id. For example,
            // vipGroupId 45 gives 0.
            return drawableIds?.iconRes ?: 0
        }

    // The check is only an upper-bound comparison, so a vipGroupId of 45 counts as super VIP even
    // though drawableIds is null for it.
    val isSuperVip: Boolean = vipGroupId > 30
    // 是否团队账户（主/子）
    val isTeamAccount: Boolean = epId.isNotEmpty()
    // The sub and main flags each require a non-empty epId, and they split on isEpMain, so at most
    // one of them is true.
    @Json(ignore = true)
    // 是否子账户
    val isSubAccount: Boolean = epId.isNotEmpty() && !isEpMain
    // 是否主账户
    val isMainAccount: Boolean = epId.isNotEmpty() && isEpMain
    // Only subscribeStatus values 1 and 2 count as cycle billing. The default of 0 is false.
    @Json(ignore = true)
    // 是否是按周期支付
    val isVipByCycle: Boolean = subscribeStatus == 1 || subscribeStatus == 2

    // A null token and an empty token both read as logged out.
    val isLogin: Boolean
        get() = token?.isNotEmpty() == true

    fun registerIn3Day(): Boolean {
        // regTime is in seconds and is scaled by 1000 to milliseconds. The window is 259,200,000
        // ms. When regTime is left at its default of 0, the elapsed time is the whole current
        // epoch time, so the result is false.
        return System.currentTimeMillis() - regTime.times(1_000) < 3 * 24 * 60 * 60 * 1_000
    }

    // This works the same way as registerIn3Day, with a 604,800,000 ms window. Both constants fit
    // in an Int before the comparison is made with the Long elapsed value.
    fun registerInWeek(): Boolean {
        return System.currentTimeMillis() - regTime.times(1_000) < 7 * 24 * 60 * 60 * 1_000
    }
}
