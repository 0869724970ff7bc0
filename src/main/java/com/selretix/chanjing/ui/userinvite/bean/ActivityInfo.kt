/*
 * Holds the Moshi-mapped invite activity record and decides, from its fields and the current user,
 * whether the activity applies.
 */
package com.selretix.chanjing.ui.userinvite.bean

import com.selretix.chanjing.app.manager.UserManager
import com.squareup.moshi.Json

data class ActivityInfo(
    @Json(name = "route_key")
    val routeKey: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "ext_config_obj")
    val extConfig: ExtConfig? = null
) {
    fun isInActivity(): Boolean {
        //未开启
        if (routeKey.isNullOrBlank() || extConfig == null || extConfig.inviterMaxBean.isNullOrBlank() ||
            extConfig.inviteePayPercent.isNullOrBlank()
        ) {
            return false
        }
        val userInfoData = UserManager.userInfoState.value
        // A missing user state counts as eligible; a loaded user qualifies only when not a sub
        // account.
        return userInfoData == null || userInfoData.isSubAccount.not()
    }
}
