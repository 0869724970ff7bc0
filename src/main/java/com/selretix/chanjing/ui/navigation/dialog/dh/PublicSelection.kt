package com.selretix.chanjing.ui.navigation.dialog.dh

/**
 * 公共 SKU 入口身份。spuId 可为空。
 */
data class PublicSelection(
    val skuId: String,
    val spuId: String?,
)
