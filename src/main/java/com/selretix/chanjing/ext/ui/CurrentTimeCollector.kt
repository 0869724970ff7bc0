package com.selretix.chanjing.ext.ui

import android.view.View
import android.view.ViewGroup

import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil

import kotlinx.coroutines.flow.FlowCollector

internal class CurrentTimeCollector(
    private val activity: PreviewEditVideoActivity,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Runs on every time update. Inside the display window the watermark that addWatermarkView
        // put on playerCard is removed from its parent, and outside it the watermark is added.
        if (ComplianceLabelUtil.isWithinDisplayWindow(value)) {
            activity.mBinding.root.findViewById<View>(R.id.ai_model_gen_watermark_id)?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
        } else {
            ComplianceLabelUtil.addWatermarkView(activity.mBinding.playerCard, 0)
        }
    }
}
