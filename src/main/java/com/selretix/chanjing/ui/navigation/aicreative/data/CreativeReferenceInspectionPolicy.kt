/*
 * Merges a server file-inspection item into a local reference and wraps inspections in a timeout.
 * A MIME type that does not match the chosen kind raises a user-facing exception.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.CommonFilesInfo
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aigc.proto.inferReferenceMimeType
import kotlinx.coroutines.withTimeout

/**
 * withTimeout cancels the block and throws TimeoutCancellationException once timeoutMillis has
 * passed.
 */
internal suspend fun <T> withCreativeReferenceInspectionTimeout(
    timeoutMillis: Long,
    block: suspend () -> T
): T = withTimeout(timeoutMillis) { block() }

internal fun applyInspectionItem(
    reference: CreativeReference,
    item: CommonFilesInfo.Item?
): CreativeReference {
    // A null item, or one that carries an error message, leaves the reference unchanged.
    val validItem = item?.takeIf { it.errorMessage.isNullOrBlank() } ?: return reference
    // fileFormat counts as a MIME type only if it contains a slash. Otherwise an extension such as
    // ".mp4" or "mp4" becomes "file.mp4" for inference.
    val inspectedMime = validItem.fileFormat
        ?.takeIf { it.contains('/') }
        ?: validItem.fileExt
            ?.let { extension -> inferReferenceMimeType("file.${extension.removePrefix(".")}") }
            ?.takeIf(String::isNotBlank)
    if (inspectedMime != null) {
        val acceptedPrefix = if (reference.kind == CreativeReferenceKind.VIDEO) "video/" else "image/"
        if (!inspectedMime.startsWith(acceptedPrefix)) {
            throw CreativeUserFacingException("参考素材格式与选择的类型不符")
        }
    }
    // Only positive inspected values replace the existing size, duration, width and height.
    return reference.copy(
        mimeType = inspectedMime ?: reference.mimeType,
        sizeBytes = validItem.fileSize?.takeIf { it > 0 } ?: reference.sizeBytes,
        durationSeconds = validItem.duration?.takeIf { it > 0 } ?: reference.durationSeconds,
        width = validItem.width?.takeIf { it > 0 } ?: reference.width,
        height = validItem.height?.takeIf { it > 0 } ?: reference.height
    )
}
