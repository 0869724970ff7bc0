/*
 * Builds analytics records for commerce events and picks the AI creative reason for a report.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ui.activity.vip.CommercializationReportData

internal const val AI_CREATIVE_COMMERCE_REASON_ARGUMENT = "aiCreativeCommerceReason"

internal fun CommercializationReportData.aiCreativeCommerceReason(defaultReason: String): String? {
    // Only reports whose entry marker equals the new AI creative value get a reason; others get
    // null, which turns the session's tracking off.
    return if (map["入口"] == "新AI创作") {
        aiCreativeReason ?: defaultReason
    } else {
        null
    }
}

internal fun commerceEvent(category: String, action: String, label: String) =
    DBAttributes(
        "",
        "",
        "",
        "2026-09-07",
        category,
        action,
        label,
    )
