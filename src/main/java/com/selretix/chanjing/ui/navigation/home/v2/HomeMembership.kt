/*
 * Title text and drawable for the membership entry, defaulting to the crown icon.
 */
package com.selretix.chanjing.ui.navigation.home.v2

import com.selretix.chanjing.R

data class HomeMembership(
    val title: String = "开通会员",
    val iconResId: Int = R.drawable.ic_profile_vip_crown,
)
