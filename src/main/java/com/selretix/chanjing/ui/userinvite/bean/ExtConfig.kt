/*
 * Moshi-mapped activity config kept as nullable strings; isInActivity needs inviterMaxBean and
 * inviteePayPercent non-blank.
 */
package com.selretix.chanjing.ui.userinvite.bean

import com.squareup.moshi.Json

data class ExtConfig(
    @Json(name = "inviter_max_bean")
    val inviterMaxBean: String? = null,
    @Json(name = "inviter_pay_percent")
    val inviterPayPercent: String? = null,
    @Json(name = "invitee_pay_percent")
    val inviteePayPercent: String? = null,
)
