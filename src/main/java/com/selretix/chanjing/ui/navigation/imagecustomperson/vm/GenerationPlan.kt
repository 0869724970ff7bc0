package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

// 提交上下文
data class GenerationPlan(
    val attemptId: Long,
    val tplId: String,
    val price: ToolsWorkPrice,
    val body: AiCreationTaskSubmit.Request,
    val previousImage: String?,
    val userId: Long?,
    val token: String?,
)
