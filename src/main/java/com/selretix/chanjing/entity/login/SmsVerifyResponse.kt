package com.selretix.chanjing.entity.login

import com.squareup.moshi.JsonClass

/**
 * 短信验证响应的外层数据实体类
 * @param code 状态码
 * @param msg 消息
 * @param data 主要数据
 * @param rid 请求ID
 */
@JsonClass(generateAdapter = true)
data class SmsVerifyResponse(
    val code: String,
    val msg: String,
    val data: SmsVerifyData?,
    val rid: String?
)
