/*
 * Moshi model of a script with its owner uid, title, structure, text and source fields. Times stay
 * as the raw strings from create_time and update_time, and missing keys default to 0 or empty.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyScriptEntity(
    val id: Long = 0L,
    //用户ID
    val uid: Long = 0L,
    //标题
    val title: String = "",
    //结构
    val structure: String = "",
    //正文
    val text: String = "",
    //创建时间
    @Json(name = "create_time") val createTimeUs: String = "",
    //修改时间
    @Json(name = "update_time") val updateTimeUs: String = "",
    //source_id
    @Json(name = "source_id") val sourceId: String = "",
    val source: String = "",
)
