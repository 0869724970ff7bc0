/*
 * Carries the hotspot, its script direction, labels, user type values and videos as one Parcelable
 * value; each field defaults to empty, so callers may pass any subset.
 */
package com.selretix.chanjing.ui.activity.smartscript

import android.os.Parcelable
import com.selretix.chanjing.ext.net.HotSpotListDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class Argument(
    val hotspot: String = "",
    val hotSpotId: String = "",
    val scriptDirection: String = "",
    val labelList: List<HotSpotListDto.HotSpot.Label> = emptyList(),
    val userType: String = "",
    val userSecondType: String = "",
    val listVideo: List<HotSpotListDto.HotSpot.Video> = emptyList(),
) : Parcelable
