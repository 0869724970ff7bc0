package com.selretix.chanjing.entity

import com.squareup.moshi.JsonClass

/**
 * 全局响应包装类（范型）
 *
 * @property code 响应码（0或200为成功）
 * @property msg 响应消息
 * @property data 核心数据负载
 */
@JsonClass(generateAdapter = true)
data class DataResponse<D>(
    val code: Int,
    val msg: String = "",
    val data: D?
) {
    /** 判断请求是否成功 */
    val isSuccess: Boolean get() = code == 0 || code == 200
}
