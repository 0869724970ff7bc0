package com.selretix.chanjing.ext

/**
 * <pre>
 * desc   : 数字人item类
 * </pre>
 */
data class DigitalItem(
    val id: String,
    val name: String,
    val gender: String? = null,
    val audioManId: String? = null,
    val webpUrl: String? = null,
    val url: String? = null,
    val type: String = "",
    val personType:String=""
)
