package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto

/** Returns the price of the draft, or null when there is no request. */
internal fun draftPriceLookup(
    request: AppstoreAddTaskV2Dto.Request?,
    app: ComfyApp
): ToolsWorkPrice? = request?.calculatePrice(app)
