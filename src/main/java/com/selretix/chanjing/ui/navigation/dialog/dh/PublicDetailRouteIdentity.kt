package com.selretix.chanjing.ui.navigation.dialog.dh

/** 当前详情路由与入口身份，只含标识，不含详情数据。 */
data class PublicDetailRouteIdentity(
    val spuId: String?,
    val skuId: String?,
    val personId: String?,
    val scene: DigitalHumanRequestScene,
)
