/*
 * Serves as the content lambda of a lazy list. Invoked with the LazyListScope, it emits one text
 * row per digital human, then an optional promotion row.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState

/** 列出各项；价格已就绪且带促销文案时，在末尾追加一行促销文案。 */
class PricingListBuilder(
    private val items: List<DigitalHuman>,
    private val pricingState: PricingState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by id, so ids must be unique within items because the lazy list rejects
        // duplicate keys.
        scope.items(
            items = items,
            key = { it.id },
        ) { item ->
            Text(text = item.name)
        }
        // The smart cast works because pricingState is a private val.
        if (pricingState is PricingState.Ready) {
            // In the Ready state, a null label adds no extra row.
            pricingState.promotionLabel?.let { label ->
                scope.item {
                    Text(text = label)
                }
            }
        }
    }
}
