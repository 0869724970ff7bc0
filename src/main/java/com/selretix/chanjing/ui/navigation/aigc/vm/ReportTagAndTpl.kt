/*
 * Sends two report events in order: the first carries the app's name, then the second carries the
 * template's id.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ext.去生成弹框点击0
import com.selretix.chanjing.ext.去生成弹框点击1
import com.selretix.chanjing.ext.reportEvent

private fun reportTagAndTpl(tag: AigcApp, tpl: AigcTpl) {
    // Each event is built by copy, with only optValue changed.
    reportEvent(去生成弹框点击0.copy(
        optValue = tag.name
    ))
    reportEvent(去生成弹框点击1.copy(
        optValue = tpl.id
    ))
}
