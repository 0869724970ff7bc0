/*
 * Wraps a flow of nullable category data and passes on only the non-null values whose style list
 * is not empty.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤空分类
 */
internal class CategoryFilterFlow(
    private val source: Flow<AudiomanCategoryData?>
) : Flow<AudiomanCategoryData> {
    override suspend fun collect(collector: FlowCollector<AudiomanCategoryData>) {
        source.collect { value ->
            if (value != null && value.style.isNotEmpty()) {
                // Values that fail the check are skipped silently, in source order.
                collector.emit(value)
            }
        }
    }
}
