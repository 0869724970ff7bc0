package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto

/**
 * Holds a draft and its price, tagged with the owner and revision it was built for. Draft and
 * price may still be missing when the check did not require a ready draft.
 */
data class ComfyCostCheck(
    val owner: Pair<Long?, String?>,
    val revision: Long,
    val draft: AppstoreAddTaskV2Dto.Request?,
    val price: ToolsWorkPrice?,
    val requireReadyDraft: Boolean = false,
)
