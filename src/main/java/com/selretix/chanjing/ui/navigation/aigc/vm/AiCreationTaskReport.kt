/*
 * Launches a child coroutine in the receiver scope that reports a copy of the diy弹框点击 event
 * carrying the tag's name, without waiting for it.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.ext.diy弹框点击
import com.selretix.chanjing.ext.reportEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.reportAiCreationTaskTag(tag: AigcApp) {
    launch {
        reportEvent(diy弹框点击.copy(name = tag.name))
    }
}
