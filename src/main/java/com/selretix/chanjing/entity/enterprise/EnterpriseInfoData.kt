package com.selretix.chanjing.entity.enterprise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 企业基础信息表
 * @property name 主企业名称
 * @property bean 企业总量
 * @property usageBean 已使用量
 * @property resiBean 剩余量
 */
@JsonClass(generateAdapter = true)
data class EnterpriseInfoData(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "bean") val bean: Int = 0,
    @Json(name = "usage_bean") val usageBean: Int = 0,
    @Json(name = "resi_bean") val resiBean: Int = 0,
)
