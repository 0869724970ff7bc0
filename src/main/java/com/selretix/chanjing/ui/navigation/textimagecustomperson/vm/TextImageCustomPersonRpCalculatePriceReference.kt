/*
 * Wraps a collector and forwards only values equal to the given target, dropping all others.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import kotlinx.coroutines.flow.FlowCollector

internal class TextImagePriceFilterCollector(
    private val collector: FlowCollector<TextImagePriceTarget>,
    private val target: TextImagePriceTarget,
) : FlowCollector<TextImagePriceTarget> {
    override suspend fun emit(value: TextImagePriceTarget) {
        if (value == target) collector.emit(value)
    }
}
