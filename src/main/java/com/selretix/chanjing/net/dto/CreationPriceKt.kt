/*
 * Picks a render mode: a non-blank requested value wins, otherwise "native" only for the H3 model
 * names at 480 or 768 seconds.
 */
@file:JvmName("CreationPriceKt")

package com.selretix.chanjing.net.dto

fun resolveRenderMode(
    requestRenderModel: String?,
    durationSeconds: Number?,
    requestModelName: String,
    creationTypeModelName: String,
): String? {
    requestRenderModel?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    val hasMiniMaxH3 = requestModelName.lowercase().let { it == "minmax-h3" || it.startsWith("minmax-h3-") } ||
        creationTypeModelName.lowercase() == "minimax-h3"
    // The duration is truncated first, so 480.9 matches, and a null duration never matches.
    return if (hasMiniMaxH3 && durationSeconds?.toInt() in listOf(480, 768)) "native" else null
}
