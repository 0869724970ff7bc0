/*
 * Handles each response from the AI rewrite flow for ScriptEditorActivity: it hides loading first,
 * then by response code writes the new text into the script field, opens a recharge confirm
 * dialog, or toasts the server message. It reads the activity's binding and fragment manager, so
 * it must be collected while the activity's views exist.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CommonUtils

class AiRewriteCollector(
    private val activity: ScriptEditorActivity
) : FlowCollector<DataResponse<String>> {

    override suspend fun emit(value: DataResponse<String>) {
        // Loading is hidden before branching, so every emitted response clears it whatever its
        // code.
        activity.hideLoading()
        when (value.code) {
            0 -> {
                val newText = value.data
                // A success with null data changes nothing and shows no toast.
                if (newText != null) {
                    CommonUtils.logConcatenated(
                        "ScriptEditorActivity.onAiRewrite - Got new text: ",
                        newText,
                        LogPrinter.instance)
                    activity.binding!!.etScript.setText(newText)
                    Toast.makeText(activity, "AI改写成功", Toast.LENGTH_SHORT).show()
                }
            }

            20002 -> {
                val data = CommercializationReportData(
                    "入口" to "视频编辑器",
                    "一级权益" to "一键改写"
                )
                // Code 20002 opens the dialog asking for one bean, tagged with the report data
                // above.
                NewBeanRechargeConfirmDialog.newInstance(
                    source = "权益不足",
                    requiredBeanCount = 1,
                    commercializationReportData = data
                )
                .show(activity.supportFragmentManager, "recharge_confirm")
            }
            else -> {
                Toast.makeText(activity, value.msg ?: "AI改写失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
