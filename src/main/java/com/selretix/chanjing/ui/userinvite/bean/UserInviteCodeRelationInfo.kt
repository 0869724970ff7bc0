/*
 * Moshi maps the snake_case JSON keys onto these nullable fields, each of which defaults to null
 * when the key is absent.
 */
package com.selretix.chanjing.ui.userinvite.bean

import com.squareup.moshi.Json

data class UserInviteCodeRelationInfo(
    @Json(name = "invite_code")
    val inviteCode:String? = null,

    @Json(name = "invite_name")
    val inviteName:String? = null,

    @Json(name = "invite_mobile")
    val inviteMobile:String? = null,

    @Json(name = "is_first_vip")
    val firstVip : Boolean? = null,
)
