/*
 * Holds the Moshi-generated DTOs for the model-group call, which map snake_case JSON keys onto
 * camelCase properties. Request sends a model type with platform "android", plus an optional
 * application type and model code. Response wraps a list of Group entries, and each Group reuses
 * AigcModelsList.Model for its modes.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 模型分组接口 DTO。
 *
 * 字段命名按照接口返回（`group_code / group_name / model_cover / model_type / model_desc /
 * input_placeholder / badge_type / is_new / min_vip_level / modes`）。
 */
object AICreativeModelGroups {

    /**
     * 请求体 — 与服务端约定 snake_case 字段名，所以用 `@Json` 显式标注。
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "model_type") val modelType: String,
        @Json(name = "platform") val platform: String = "android",
        @Json(name = "application_type") val applicationType: String? = null,
        @Json(name = "model_code") val modelCode: String? = null,
    )

    /**
     * Every property has a default, so an absent model_groups key decodes to an empty list. Inside
     * Group, absent fields become empty strings, isNew becomes 2 and minVipLevel becomes 0.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "model_groups") val modelGroups: List<Group> = emptyList(),
    )

    /**
     * 模型分组实体。
     *
     * 子入口（`modes`）直接复用 [AigcModelsList.Model]。
     */
    @JsonClass(generateAdapter = true)
    data class Group(
        @Json(name = "group_code") val groupCode: String = "",
        @Json(name = "group_name") val groupName: String = "",
        @Json(name = "model_cover") val modelCover: String = "",
        @Json(name = "model_type") val modelType: String = "",
        @Json(name = "model_desc") val modelDesc: String = "",
        @Json(name = "input_placeholder") val inputPlaceholder: String = "",
        @Json(name = "badge_type") val badgeType: String = "",
        @Json(name = "is_new") val isNew: Int = 2,
        @Json(name = "min_vip_level") val minVipLevel: Long = 0L,
        @Json(name = "modes") val modes: List<AigcModelsList.Model> = emptyList(),
    )
}
