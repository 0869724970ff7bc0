/*
 * Builds the fixed analytics payload for the creation-tool entry, with the given title added to
 * the benefit value.
 */
package com.selretix.chanjing.app.kit

import com.selretix.chanjing.ui.activity.vip.CommercializationReportData

object ReportEvent {

    // 构建上报数据
    fun buildReportData(title: String): CommercializationReportData {
        return CommercializationReportData(
            "入口" to "创作工具",
            "一级权益" to "生成应用_${title}"
        )
    }
}
