package com.selretix.chanjing.nav

import com.selretix.chanjing.ui.script.oral.proto.OralAiBinding
import kotlinx.serialization.Serializable

/**
 * 口播文案 AI 对话页路由
 */
@Serializable
data class OralAi(val binding: OralAiBinding, val resultKey: String) : NavGraphRoutes
