package com.selretix.chanjing.ui.navigation.aicreative.components

/**
 * Nothing here enforces successCount plus failureCount equalling requestedCount.
 */
internal data class CreativeDownloadResult(
    val requestedCount: Int,
    val successCount: Int,
    val failureCount: Int,
    val errors: List<String>,
)
