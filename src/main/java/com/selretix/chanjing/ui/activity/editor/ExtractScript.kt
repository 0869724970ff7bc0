/*
 * Extracts a script from a video URL in two steps: a balance check through userRepository, then a
 * hotTextVideo2Script request through aiCreateRepository. A failing step closes the loading
 * dialog, then either opens the recharge dialog or shows a toast, and returns. On success the
 * returned awemeId goes to pollingScript in a new lifecycleScope job kept in aiJob, so the text
 * arrives later.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.HotTextVideo2ScriptData
import com.selretix.chanjing.entity.editor.HotTextVideo2ScriptRequest
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 提取文案
 */
suspend fun ScriptEditorActivity.extractScript(url: String) {
    try {

        // 定义权益类型
        val data = CommercializationReportData(
            Pair("入口", "视频编辑器"),
            Pair("一级权益", "文案提取")
        )
        val str = "检查中..."
        showLoadingDialog(str)
        var response: BaseResponse = (userRepository!!.checkBean().first())!!

        when (response.code) {
            // Code 20002 from the check stops here, before any extraction request is sent.
            20002 -> {
                dismissLoading()
                // 显示新的弹窗
                NewBeanRechargeConfirmDialog.newInstance("权益不足", 1, data)
                    .show(supportFragmentManager, "recharge_confirm")
                return
            }

            // This branch has no return, so the request below is still sent and the loading dialog
            // is not dismissed.
            20004 -> {
                // 未成年提醒弹窗，提取继续进行
                underageReminderDialog =
                    UnderageUpperLimitReminderDialog()
                underageReminderDialog?.show(
                    supportFragmentManager,
                    "underageUpperLimitReminderDialog"
                )
            }

            else -> if (response.code != 0) {
                dismissLoading()
                Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show()
                return
            }
        }

        val str1 = "提取中..."
        showLoadingDialog(str1)

        val creationRepo = aiCreateRepository!!

        val dualedResponse: DataResponse<HotTextVideo2ScriptData> =
            (creationRepo.hotTextVideo2Script(HotTextVideo2ScriptRequest(url)).first())

        if (dualedResponse.code == 20002) {
            dismissLoading()
            // 显示新的弹窗
            NewBeanRechargeConfirmDialog.newInstance("权益不足", 1, data)
                .show(supportFragmentManager, "recharge_confirm")
            return
        }

        if (dualedResponse.code != 0) {
            dismissLoading()
            Toast.makeText(this, dualedResponse.msg, Toast.LENGTH_SHORT).show()
            return
        }

        // A zero code with no awemeId still counts as a failure, because polling needs the id.
        val awemeId = dualedResponse.data?.awemeId
        if (awemeId == null) {
            dismissLoading()
            Toast.makeText(this, "提取失败，请重试", Toast.LENGTH_SHORT).show()
            return
        }

        showLoadingDialog(str1)

        // Cancelling the previous job first means that only the newest request drives polling if
        // extraction starts again.
        aiJob?.cancel()
        aiJob = lifecycleScope.launch {
            pollingScript(awemeId)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception, including a null repository hit by !!, closes the dialog and shows a
        // generic toast.
        dismissLoading()
        Toast.makeText(this, "操作失败，请重试", Toast.LENGTH_SHORT).show()
    }
}
