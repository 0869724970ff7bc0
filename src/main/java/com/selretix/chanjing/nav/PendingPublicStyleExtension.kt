package com.selretix.chanjing.nav

import com.selretix.chanjing.ext.DBAttributes

/**
 * 待进入的风格扩展路由及其入口点击事件。
 */
internal data class PendingPublicStyleExtension(
    val route: PersonStyleExtension,
    val entryClickEvent: DBAttributes,
)
