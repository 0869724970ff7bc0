package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.AiCommunityDetail

/**
 * Shared content and sharing progress state.
 */
internal data class AigcTplVideoShareState(
    val content: AiCommunityDetail.Response? = null,
    val sharing: Boolean = false,
)
