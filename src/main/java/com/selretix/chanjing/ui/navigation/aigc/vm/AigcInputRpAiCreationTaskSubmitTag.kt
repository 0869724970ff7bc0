package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.ext.diy弹框点击
import com.selretix.chanjing.ext.reportEvent

/**
 * Sends a copy of diy弹框点击 with optValue set to the tag's name.
 */
suspend fun reportDiyDialogClick(tag: AigcApp) {
    reportEvent(
        diy弹框点击.copy(
            optValue = tag.name
        )
    )
}
