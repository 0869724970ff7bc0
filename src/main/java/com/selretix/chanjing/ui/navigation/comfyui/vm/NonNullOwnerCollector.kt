/*
 * Passes an owner downstream only when both userId and appId are present, and drops any other
 * owner without notice.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import kotlinx.coroutines.flow.FlowCollector

    class NonNullOwnerCollector(private val downstream: FlowCollector<Owner>) : FlowCollector<Owner> {
        override suspend fun emit(value: Owner) {
            if (value.userId != null && value.appId != null) {
                downstream.emit(value)
            }
        }
    }
