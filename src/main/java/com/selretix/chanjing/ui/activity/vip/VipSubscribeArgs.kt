/*
 * Parcelable arguments carrying an optional preferred VIP group id, which is null by default.
 */
package com.selretix.chanjing.ui.activity.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipSubscribeArgs(
    val preferredVipGroupId: Int? = null
) : Parcelable
