/*
 * Wraps an owner flow so that each collection filters through NonZeroOwnerCollector and passes
 * only owners whose two ids are set and nonzero.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    class NonZeroOwnerFlow(private val upstream: Flow<Owner>) : Flow<Owner> {
        override suspend fun collect(collector: FlowCollector<Owner>) {
            upstream.collect(NonZeroOwnerCollector(collector))
        }
    }
