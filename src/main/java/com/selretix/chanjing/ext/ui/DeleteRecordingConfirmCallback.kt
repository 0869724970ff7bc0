/*
 * Handles the two buttons of the delete-recording confirm dialog: cancel only dismisses it, while
 * confirm asks the view model to delete, sends an analytics event and a report event, then
 * dismisses.
 */
package com.selretix.chanjing.ext.ui

import android.app.Dialog
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.itf.IConfirmDialogView
import unnamed.ComposeHelpers

class DeleteRecordingConfirmCallback(
    private val activity: VoiceCloneActivity,
    private val dialog: Dialog
) : IConfirmDialogView {
    override fun onCancelClicked() {
        dialog.dismiss()
    }

    override fun onConfirmClicked() {
        activity.vm.deleteRecording()
        ComposeHelpers.logUmengEvent(
            App,

            "voice_record_delete_confirm_click",
            "删除录音弹窗"
        )

        Report.instance.reportEvent(
            DBAttributes(
                "合成声音",
                "点击",
                "删除录音弹窗",
                "确定",
                ""
            )
        )

        // Dismissed only after the delete request and both events have been issued.
        dialog.dismiss()
    }
}
