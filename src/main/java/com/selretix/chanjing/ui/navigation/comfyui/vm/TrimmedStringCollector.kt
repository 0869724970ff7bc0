/*
 * Trims each string before forwarding it, so " cat " becomes "cat" and an all-space string becomes
 * empty.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import kotlinx.coroutines.flow.FlowCollector

internal class TrimmedStringCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.trim())
    }
}
