/*
 * Turns video frame cache metadata into four newline-terminated lines (width, height, generation,
 * source-complete flag) and parses such text back into Metadata, returning null for anything
 * malformed. Metadata.satisfiesSize then uses the stored dimensions and Coil's own
 * destination-size arithmetic to decide whether a cached frame can serve a size request without
 * being enlarged.
 */
package com.selretix.chanjing.common.lib

import coil3.decode.DecodeUtils
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size

/**
 * 视频帧缓存元数据的序列化与解析。
 */
object VideoFrameCacheContract {

    data class Metadata(
        val width: Int,
        val height: Int,
        val generation: Long,
        val sourceComplete: Boolean,
    ) {
        /**
         * A frame from a complete source always qualifies. For an ORIGINAL request, the smaller of
         * the two target-to-stored ratios must be at most 1.0, and a non-pixel target dimension
         * fails at once. For example, a 960x540 target against a stored 1920x1080 frame gives
         * min(0.5, 0.5) = 0.5 and passes, while a 3840x2160 target gives 2.0 and fails.
         */
        fun satisfiesSize(
            requestedSize: Size,
            scale: Scale,
            targetSize: Size,
        ): Boolean {
            if (sourceComplete) return true
            return when (requestedSize) {
                Size.ORIGINAL -> {
                    val tw = (targetSize.width as? Dimension.Pixels)?.px ?: return false
                    val th = (targetSize.height as? Dimension.Pixels)?.px ?: return false
                    minOf(tw.toDouble() / width, th.toDouble() / height) <= 1.0
                }
                else -> {
                    val packed = DecodeUtils.computeDstSize(
                        width,
                        height,
                        requestedSize,
                        scale,
                        targetSize,
                    )
                    // The pair holds the destination width dw and height dh.
                    val dw = packed.first
                    val dh = packed.second
                    // A multiplier of at most 1.0 means the stored frame would be kept or scaled
                    // down, never scaled up.
                    val d = DecodeUtils.computeSizeMultiplier(
                        width,
                        height,
                        dw,
                        dh,
                        scale,
                        targetSize,
                    )
                    d <= 1.0
                }
            }
        }
    }

    fun serializeMetadata(metadata: Metadata): String =
        buildString {
            append(metadata.width)
            append('\n')
            append(metadata.height)
            append('\n')
            append(metadata.generation)
            append('\n')
            append(metadata.sourceComplete)
            append('\n')
        }

    fun parseMetadata(metadata: String): Metadata? {
        // 格式：宽、高、代数、源是否完整，各占一行并以换行结尾
        if (!metadata.endsWith('\n')) return null
        // Dropping the final newline lets split yield exactly four parts, so a doubled newline
        // leaves a fifth empty part and is rejected.
        val parts = metadata.dropLast(1).split('\n')
        if (parts.size != 4) return null
        val w = parts[0].toIntOrNull() ?: return null
        val h = parts[1].toIntOrNull() ?: return null
        val g = parts[2].toLongOrNull() ?: return null
        val complete = parts[3].toBooleanStrictOrNull() ?: return null
        // Zero or negative width, height or generation also yields null.
        return Metadata(width = w, height = h, generation = g, sourceComplete = complete).takeIf {
            it.width > 0 && it.height > 0 && it.generation > 0L
        }
    }
}
