/*
 * Body for saving a new script; with no @Json names, keys match the property names.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveMyScriptRequestBody(
    val title: String = "",
    val structure: String = "", // 原始结构数据
    val text: String = "" // 文本合并内容
)
