/*
 * Holds the home entry flags and the privilege check result from which a remaining count is
 * derived.
 */
package com.selretix.chanjing.ui.navigation.home.v2

import com.selretix.chanjing.ext.net.PrivilegeCheckDto

data class HomeEntryState(
    val showMethods: Boolean = false,
    val checkingVideo: Boolean = false,
    val privilege: PrivilegeCheckDto.UserCheckDto? = null,
) {
    /**
     * Null unless enabled and non-VIP with quota left: limit 5, count 3 gives 2; count 6 clamps to
     * 0, which becomes null.
     */
    val remainingCount: Int?
        get() = privilege
            ?.takeIf { it.isEnable && !it.isVip }
            ?.let { (it.peopleLimit - it.peopleCount).coerceAtLeast(0) }
            ?.takeIf { it > 0 }
}
