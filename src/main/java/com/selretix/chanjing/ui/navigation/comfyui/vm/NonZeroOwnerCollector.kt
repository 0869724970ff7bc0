/*
 * Forwards an owner only when userId and appId are both non-null and nonzero, so an owner with
 * userId 0 and appId 3 is dropped.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import kotlinx.coroutines.flow.FlowCollector

    class NonZeroOwnerCollector(private val downstream: FlowCollector<Owner>) : FlowCollector<Owner> {
        override suspend fun emit(value: Owner) {
            if (value.userId != null && value.userId != 0L && value.appId != null && value.appId != 0L) {
                downstream.emit(value)
            }
        }
    }
