/*
 * Gates regeneration. When obtainDurationCount returns true, the underage limit dialog is shown
 * and nothing else runs. Otherwise checkUserCost receives 2 and the report data, and
 * regenerateScript runs only from its callback.
 */
package com.selretix.chanjing.ui.script

import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog

/**
 * 检查超限
 */
suspend fun ScriptResultActivity.checkUnderageAndRegenerate() {
    // 判断是否超限，超限时弹出超限提示
    val canCreate = authRealNameViewModel.obtainDurationCount()
    // 超限弹窗使用
    if (canCreate) {
        underageReminderDialog = UnderageUpperLimitReminderDialog()
        underageReminderDialog?.showDialog(supportFragmentManager, "underageUpperLimitReminderDialog")
        return
    }
    val from = "智能脚本"
    val commercializationReportData = CommercializationReportData(
        Pair("入口", from),
        Pair("一级权益", "再次生成"),
    )
    checkUserCost(2, commercializationReportData) {
        regenerateScript()
    }
}
