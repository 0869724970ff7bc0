/*
 * Fills a lazy list for a mention popup: an optional digital-person row first, then one row per
 * reference resource, then a placeholder row only when both are absent. The builder is itself a
 * LazyListScope lambda.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

class MentionPopupBuilder(
    private val digitalPerson: AigcCreationDigitalPerson?,
    private val items: List<ReferenceResource>,
    private val onDigitalPersonClick: () -> Unit,
    private val onItemSelected: (ReferenceResource) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        digitalPerson?.let { person ->
            p1.item(key = "digital-person") {
                MentionItemContent(
                    item = person,
                    onClick = onDigitalPersonClick
                )
            }
        }
        // Keys come from resource.id, so ids must be unique and distinct from the two fixed string
        // keys, since duplicate lazy-list keys throw.
        p1.items(
            items,
            key = { resource -> resource.id },
            itemContent = { resource ->
                MentionItemContent(
                    item = resource,
                    onClick = { onItemSelected(resource) }
                )
            }
        )
        if (digitalPerson == null && items.isEmpty()) {
            p1.item(key = "empty-mention") {
                emptyMaterialsContent()
            }
        }
        return@invoke Unit
    }
}
