/*
 * Fills a lazy list with one TagItem per tag and shares one TagItemContent across the whole list.
 * An empty list adds no items.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.lazy.LazyListScope
import com.selretix.chanjing.db.pojo.common.MediaTag

class TagListBuilder(
    val tags: List<MediaTag>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val tagItemContent = TagItemContent(tags)
        lazyListScope.items(tags.size) {
            with(tagItemContent) {
                TagItem(index = it)
            }
        }
    }
}
