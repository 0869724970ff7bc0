/*
 * Maps an error to an analytics code (API code, stage code or class simple name) and picks a
 * trimmed, non-blank message or a fallback.
 */
@file:JvmName("StyleExtensionRpKt")

package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

fun Throwable.analyticsCode(): String = when (this) {
    is StyleExtensionApiException -> code.toString()
    is StyleExtensionStageException -> analyticsCode
    else -> this::class.simpleName.orEmpty()
}

fun messageOrFallback(fallback: String, error: Throwable): String {
    return error.message?.trim()?.takeIf { it.isNotEmpty() } ?: fallback
}
