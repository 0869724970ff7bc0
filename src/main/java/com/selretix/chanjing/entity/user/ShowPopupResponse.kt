package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 获取签到 Popup
 */
@JsonClass(generateAdapter = true)
data class ShowPopupResponse(
    //是否显示
    @Json(name = "show_popup")
    val showPopup:Boolean=false
)
