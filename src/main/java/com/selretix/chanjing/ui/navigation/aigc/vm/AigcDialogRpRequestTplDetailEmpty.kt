package com.selretix.chanjing.ui.navigation.aigc.vm

/**
 * 空的挂起操作，不做任何处理。
 */
internal suspend fun AigcDialogRp.requestTplDetailEmpty() = Unit
