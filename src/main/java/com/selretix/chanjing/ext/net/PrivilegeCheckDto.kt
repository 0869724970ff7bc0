/*
 * Moshi model for a user quota check reply.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class PrivilegeCheckDto{

    /**
     * Each field is non-null with no default, so a missing or null key makes decoding throw; the
     * exceed flags are read as sent, not computed from count and limit.
     */
    @JsonClass(generateAdapter = true)
    data class UserCheckDto(
        @Json(name = "audio_count") val audioCount: Int,   //已克隆的声音数量
        @Json(name = "audio_limit") val audioLimit: Int,  //可克隆的声音数量
        @Json(name = "audio_exceed") val audioExceed: Boolean, //返回判断是否超限
        @Json(name = "people_count") val peopleCount: Int,  //已克隆的数字人数量
        @Json(name = "people_limit") val peopleLimit: Int, //可克隆的数字人数量
        @Json(name = "people_exceed") val peopleExceed: Boolean, //返回判断是否超限
        @Json(name = "is_vip") val isVip: Boolean, //是否是vip
        @Json(name = "is_enable") val isEnable: Boolean //是否允许克隆
    )
}
