/*
 * Builds one tile of a lazy reference media strip. It looks up the resource at the given index and
 * works out its validation errors, shake offset, label and click handlers, then passes them to
 * invokeReferenceMediaTile. Handlers are remembered against their callback and resource, so
 * recomposition reuses the same lambdas.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceValidationResult

internal class ReferenceMediaStripItemContent(
    private val items: List<ReferenceResource>,
    private val validation: ReferenceValidationResult,
    private val onMentionClick: ((ReferenceResource) -> Unit)?,
    private val startIndex: Int,
    private val onRetry: (ReferenceResource) -> Unit,
    private val onRemove: (ReferenceResource) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val resource = items[index]
        // Per-item validation error, keyed by resource id. It is null when the item has no error.
        val itemError = validation.itemErrors[resource.id]
        // A mention handler exists only for uploaded resources that have a non-blank remote URL
        // and a mention callback. Otherwise it is null.
        val mentionClick = resource.takeIf {
            it.status == ReferenceUploadStatus.UPLOADED &&
                    !it.remoteUrl.isNullOrBlank() && onMentionClick != null
        }?.let { byClick ->
            remember(onMentionClick, byClick) { { onMentionClick?.invoke(byClick) } }
        }
        val animateModifier = with(scope) { Modifier.animateItem() }

        // startIndex shifts the position so shake offsets continue across strips. With 3 offsets,
        // startIndex 2 and index 2 select shakeOffsets[1].
        val shakeOffset = shakeOffsets[(index + startIndex) % shakeOffsets.size]

        val label = resourceLabel(resource)

        // True when validation reports an aggregate error for this resource's kind, apart from the
        // item's own error.
        val isAggregateError = validation.aggregateErrorsByKind.containsKey(resource.kind)


        val retryClick =
            resource.takeIf {
                // Retry applies only to failed uploads with no per-item validation error and a
                // non-blank local URI.
                itemError == null &&
                        it.status == ReferenceUploadStatus.ERROR &&
                        !it.localUri.isNullOrBlank()
            }?.let { byItem ->
                remember(onRetry, byItem) { { onRetry(byItem) } }
            }

        val removeClick = remember(onRemove, resource) { { onRemove(resource) } }

        // The tile takes a single click action: retry when it applies, otherwise mention.
        invokeReferenceMediaTile(
            animateModifier,
            resource,
            shakeOffset,
            label,
            itemError,
            isAggregateError,
            retryClick ?: mentionClick,
            removeClick
        )
    }
}
