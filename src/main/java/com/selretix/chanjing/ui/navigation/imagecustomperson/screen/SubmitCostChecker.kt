/*
 * Runs the cost check for one submission from the config page. When the user can't afford it, the
 * prompt and generate analytics are reported first. Then checkUserCostWithSkip is called with
 * callbacks that route each outcome back to the config view model, together with the submitted
 * bean count.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.screen

import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonSubmitReport

class SubmitCostChecker(
    private val canAfford: Boolean,
    private val reportEvents: ImageCustomPersonConfigReportEvents,
    private val activity: FragmentActivity,
    private val data: CommercializationReportData,
    private val rp: ImageCustomPersonConfigRp,
    private val navigator: Navigator,
) : (Long, ToolsWorkPrice, ImageCustomPersonSubmitReport) -> Unit {

    override fun invoke(
        submittedCostBeans: Long,
        price: ToolsWorkPrice,
        report: ImageCustomPersonSubmitReport,
    ) {
        val pendingCreditReportGuard = imageReportEvents
        val reportEvents = reportEvents

        if (!canAfford) {
            reportEvent(
                reportEvents.actionDescription.copy(
                    optValue = if (report.prompt.isNotBlank()) "有填写" else "无填写",
                ),
            )
            // The flag picks the model name or the id. E.g. audio a1, model 7, clarity null and
            // prompt p give a1、7、、p.
            val modelLabel = if (reportEvents.useModelName) report.modelName else report.modelId.toString()
            val clarity = report.clarity?.toString()
            // 上报内容：音色、模型、清晰度、提示词，以顿号拼接
            reportEvent(
                reportEvents.generate.copy(
                    optValue = listOf(report.audioId, modelLabel, clarity ?: "", report.prompt).joinToString("、"),
                ),
            )
        }

        // A skip path exists only when the user can afford it, and it passes the submitted beans
        // to the view model.
        val onSkip: (() -> Unit)? = if (canAfford) {
            { rp.skipCostCheck(submittedCostBeans) }
        } else null

        // The fifth callback reports insufficient beans only for users who can't afford it, then
        // marks the pending submit as failed. The trailing one hands the result to the view model
        // together with the navigator.
        activity.checkUserCostWithSkip(
            price.price,
            data,
            onSkip,
            { rp.submitGeneration(canAfford, submittedCostBeans) },
            {
                if (!canAfford) {
                    reportEvent(reportEvents.insufficientBeans)
                }
                rp.completePendingSubmit(submittedCostBeans, success = false)
            },
        ) {
            rp.onSubmitSucceeded(submittedCostBeans, navigator)
        }
    }
}
