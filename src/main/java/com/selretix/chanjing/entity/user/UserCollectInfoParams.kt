package com.selretix.chanjing.entity.user

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用户信息收集上报参数。
 */
@JsonClass(generateAdapter = true)
data class UserCollectInfoParams(
    @SerializedName("qa_v1")
    @Json(name = "qa_v1")
    val qaV1: HashMap<String, Any> = hashMapOf()
)
