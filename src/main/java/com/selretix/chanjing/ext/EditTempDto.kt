package com.selretix.chanjing.ext

/**
 * <pre>
 * desc   : 编辑数字人数怒的缓存
 * </pre>
 */
data class EditTempDto(
    val hasFocus: Boolean = false,
    val txt: String,
    val defTxt: String
)
