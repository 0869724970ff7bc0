package com.selretix.component.dh.entity

import com.squareup.moshi.Json

// 提交数字人视频信息 返回数据
data class SubmitVideoRespondEntity(
    @Json(name = "data")
    val digitalHuManId:String?="",//id
)
