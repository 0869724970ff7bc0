/*
 * Wraps an owner flow so that each collection passes through NonNullOwnerCollector and skips
 * owners missing either id.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    class NonNullOwnerFlow(private val upstream: Flow<Owner>) : Flow<Owner> {
        override suspend fun collect(collector: FlowCollector<Owner>) {
            upstream.collect(NonNullOwnerCollector(collector))
        }
    }
