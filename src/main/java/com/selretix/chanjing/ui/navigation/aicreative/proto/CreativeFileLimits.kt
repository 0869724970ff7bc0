/*
 * Describes upload limits for one file kind: a required maximum count plus optional byte, type,
 * duration, dimension, pixel and aspect-ratio bounds, where null leaves a bound unset.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

data class CreativeFileLimits(
    val maxCount: Int,
    val maxBytes: Long = 0,
    val accept: List<String> = emptyList(),
    val minDuration: Double? = null,
    val maxDuration: Double? = null,
    val minTotalDuration: Double? = null,
    val maxTotalDuration: Double? = null,
    val minWidth: Int? = null,
    val maxWidth: Int? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val minPixels: Long? = null,
    val maxPixels: Long? = null,
    val minAspectRatio: Double? = null,
    val maxAspectRatio: Double? = null,
)
