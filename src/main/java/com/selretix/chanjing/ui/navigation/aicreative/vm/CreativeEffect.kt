package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSession

/**
 * Sealed set of one-off effects, so a when over them is exhaustive. Each variant carries its
 * owning CreativeViewSession and an operation number; Authorize also carries a preparation id and
 * edit revision.
 */
sealed interface CreativeEffect {
    data class Authorize(
        val preparationId: String,
        val owner: CreativeViewSession,
        val operation: Long,
        val editRevision: Long
    ) : CreativeEffect

    data class InsufficientBalance(
        val beans: Int,
        val owner: CreativeViewSession,
        val operation: Long
    ) : CreativeEffect

    data class TemplateSubmitted(
        val owner: CreativeViewSession,
        val operation: Long
    ) : CreativeEffect
}
