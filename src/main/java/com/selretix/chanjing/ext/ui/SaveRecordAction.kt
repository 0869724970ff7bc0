/*
 * Runs the save-voice click. When the real-name view model's duration check returns true, the
 * underage limit dialog is shown and nothing is saved. Otherwise checkUserCost is called with cost
 * 0 and labelled report data, and its callback starts the save. The save goes through the view
 * model, whose result reaches handleSaveResponse, and the click is logged as an analytics event
 * and a report event.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import unnamed.ComposeHelpers

class SaveRecordAction(
    private val activity: VoiceCloneActivity,
    private val holder: VoiceCloneViewHandler
) {
    suspend fun invokeSaveClick() {
        // A true result returns here, before any cost check or save.
        if (activity.authRealNameViewModel.obtainDurationCount()) {
            holder.underageUpperLimitReminderDialog = UnderageUpperLimitReminderDialog()

            holder.underageUpperLimitReminderDialog?.show(
                activity.supportFragmentManager,
                "underageUpperLimitReminderDialog"
            )

            return
        }

        val reportData = CommercializationReportData(
            "入口" to "声音模块",
            "一级权益" to "定制声音"
        )
        activity.checkUserCost(
            0,
            reportData
        ) {
            // The save is deferred to checkUserCost, which decides whether this block runs.
            onSaveRecordAction(activity)
        }
    }

    companion object {
        fun onSaveRecordAction(activity: VoiceCloneActivity) {
            activity.vm.saveRecordResult {
                handleSaveResponse(activity, it)
            }
            ComposeHelpers.logUmengEvent(
                App,

                "voice_record_save_click",
                "保存声音"
            )

            Report.instance.reportEvent(
                DBAttributes(
                    "合成声音",
                    "点击",
                    "保存声音",
                    "",
                    ""
                )
            )

        }
    }
}
