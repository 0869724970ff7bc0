/*
 * Works out what quota is left after a batch of candidate references is added. Candidates are
 * deduplicated, and those already among the existing references are dropped. The rest are counted
 * as image-like (anything not VIDEO) or video. Those counts are subtracted from the original
 * remaining quotas, clamped at zero, and capped by the receiver's own limits.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.proto

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceCapability
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind

/**
 * Image and video configs that are null on the receiver stay null in the result.
 */
fun CreativeReferenceCapability.remainingCapability(
    originalRemainingCapability: CreativeReferenceCapability,
    existingReferences: List<CreativeReference>,
    candidates: List<CreativeReference>
): CreativeReferenceCapability {
    val existingKeys = existingReferences.map { it.identity }.toHashSet()
    // For example, with existing {A} and candidates [A, B, B, V], the batch is [B, V], giving
    // consumedImage 1 and consumedVideo 1.
    val candidateBatch = candidates.distinctBy { it.identity }.filter { it.identity !in existingKeys }
    val consumedImage = candidateBatch.count { it.kind != CreativeReferenceKind.VIDEO }
    val consumedVideo = candidateBatch.size - consumedImage
    // For example, a receiver maxCount of 5 with original 4 and a batch of 2 gives min(5, 2) = 2.
    // A batch of 6 gives 0.
    return copy(
        maxCount = minOf(maxCount, (originalRemainingCapability.maxCount - candidateBatch.size).coerceAtLeast(0)),
        image = image?.copy(
            maxCount = minOf(
                image.maxCount,
                ((originalRemainingCapability.image?.maxCount ?: 0) - consumedImage).coerceAtLeast(0)
            )
        ),
        video = video?.copy(
            maxCount = minOf(
                video.maxCount,
                ((originalRemainingCapability.video?.maxCount ?: 0) - consumedVideo).coerceAtLeast(0)
            )
        )
    )
}
