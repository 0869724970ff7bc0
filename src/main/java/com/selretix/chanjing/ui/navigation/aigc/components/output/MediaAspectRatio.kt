/*
 * Converts a ratio string like "16:9" to width divided by height, returning 0.75 whenever the text
 * is blank, unmatched, non-positive or out of range.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import kotlin.math.abs

/**
 * Anchored at the end, so "hd 4x3" yields 4/3.
 */
private val aspectRatioRegex = Regex("(\\d+(?:\\.\\d+)?)\\s*[:/xX]\\s*(\\d+(?:\\.\\d+)?)\\s*$")

fun String?.parseAspectRatio(): Float {
    val str = this?.takeIf { it.isNotBlank() } ?: return 0.75f
    val value = aspectRatioRegex.find(str)?.let { match ->
        val w = match.groupValues[1].toFloatOrNull()
        val h = match.groupValues[2].toFloatOrNull()
        if (w != null && h != null && w > 0 && h > 0) w / h else null
    } ?: return 0.75f
    return if (abs(value) in Float.MIN_VALUE..Float.MAX_VALUE) value else 0.75f
}
