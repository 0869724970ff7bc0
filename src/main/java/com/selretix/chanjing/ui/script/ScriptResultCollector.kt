/*
 * Handles each DataResponse from a script-submission flow by its code. Code 0 with data stores the
 * text, refreshes the list and starts polling. Every other outcome clears generating, calls
 * postOnMainThread and tells the user. The request supplies createNum and the report data feeds
 * the recharge dialog.
 */
package com.selretix.chanjing.ui.script

import android.util.Log
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.repo.script.SubmitScriptV4Request
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import kotlinx.coroutines.flow.FlowCollector

internal class ScriptResultCollector(
    private val activity: ScriptResultActivity,
    private val request: SubmitScriptV4Request,
    private val data: CommercializationReportData
) : FlowCollector<DataResponse<String?>> {
    override suspend fun emit(value: DataResponse<String?>) {
            when (value.code) {
                0 -> {
                    if (value.data != null) {
                        activity.pendingText = value.data as String
                        activity.postRecyclerRefresh()
                        activity.startPolling()
                    } else {
                        activity.generating.value = false
                        activity.postOnMainThread()
                        activity.showToast("生成失败：返回数据为空")
                    }
                }

                // Code 20002 opens a recharge confirmation dialog titled as insufficient
                // entitlement instead of showing a toast, passing the request's createNum and the
                // report data.
                20002 -> {
                    activity.generating.value = false
                    activity.postOnMainThread()
                    NewBeanRechargeConfirmDialog.Companion.newInstance(
                        "权益不足",
                        request.createNum,
                        data
                    ).show(activity.supportFragmentManager, "recharge_confirm")
                }

                else -> {
                    // Any other code shows the server's msg, or the generic failure text when msg
                    // is null.
                    activity.generating.value = false
                    activity.postOnMainThread()
                    Log.d("ScriptResultActivity", "error:${value.msg}")
                    activity.showToast(value.msg ?: "生成失败")
                }
            }
        }
}
