package com.selretix.chanjing.ui.vm.editor

import java.util.Locale

import kotlin.text.Regex
import kotlin.text.RegexOption

val ttsProviders = setOf("elevenlab", "chanjing_tts_mega", "chanjing_tts", "cicada")

fun isNotSupportedProvider(provider: String?, voiceProvider: String? = null): Boolean {
    // A non-blank voiceProvider wins; if both are absent, this returns true.
    val p = voiceProvider?.takeIf { it.isNotBlank() } ?: provider.orEmpty()
    return p.lowercase(Locale.ROOT) !in ttsProviders
}

private val breakTagRegex = Regex(
    """<break\b(?=[^>]*\btime\s*=\s*["']\d+(?:\.\d+)?s["'])[^>]*/\s*>""",
    RegexOption.IGNORE_CASE
)
