/*
 * Moshi-mapped invite code record with code, name, mobile and uid, each nullable, held by
 * UserInviteBean.mInviteCodeInfo.
 */
package com.selretix.chanjing.ui.userinvite.bean

import com.squareup.moshi.Json

data class UserInviteCodeInfo(
    @Json(name = "invite_code")
    val code: String? = null,
    @Json(name = "invite_name")
    val name: String? = null,
    @Json(name = "invite_mobile")
    val mobile: String? = null,
    @Json(name = "invite_uid")
    val inviteUid: String? = null
)
