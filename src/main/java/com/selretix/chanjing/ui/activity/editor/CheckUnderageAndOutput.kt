/*
 * Gates video generation. When obtainDurationCount reports true, a reminder dialog is shown and
 * nothing is generated. Otherwise the click goes to two analytics channels and the current cost is
 * checked.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.umeng.analytics.MobclickAgent

internal suspend fun VideoEditorActivity.checkUnderageAndOutput() {
    val authRealName = authViewModel
    val hasUnderageVideo = authRealName.obtainDurationCount()
    when {
        hasUnderageVideo -> {
            underageDialog = UnderageUpperLimitReminderDialog()
            underageDialog?.show(supportFragmentManager, "underageUpperLimitReminderDialog")
        }

        else -> { // 普通的校验
            MobclickAgent.onEvent(this, "edit-outputvideo")
            //内部埋点
            Report.instance.reportEvent(DBAttributes("编辑页", "点击", "生成视频", "", ""))
            // The cost in the view model's current UI state is both the amount checked and part of
            // the report label.
            val countCost = viewModel.uiState.value.countCost
            val origin = arrayOf(
                "入口" to "视频编辑器",
                "一级权益" to "校验蝉豆不足(${viewModel.uiState.value.countCost})"
            )
            val data = CommercializationReportData(*origin)
            // finishVideo is reached only through this callback and never directly from this
            // function.
            checkUserCost(countCost, data) {
                finishVideo()
            }
        }
    }
}
