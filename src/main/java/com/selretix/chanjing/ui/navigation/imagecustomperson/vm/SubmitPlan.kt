/*
 * Gathers everything for one submission: an attempt id, a price, the request body, a style-action
 * analytics attempt id that may be null, a price body map, and a user id and token that may also
 * be null.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.net.dto.AiCreationAddCustomPerson
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

internal data class SubmitPlan(
    val attemptId: Long,
    val price: ToolsWorkPrice,
    val body: AiCreationAddCustomPerson.Request,
    val styleActionAnalyticsAttemptId: Long?,
    val priceBody: Map<String, Any?>,
    val userId: Long?,
    val token: String?,
)
