/*
 * Resets the creation with an exit-and-re-enter message whenever an identity check reports false,
 * and ignores true values.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import kotlinx.coroutines.flow.FlowCollector

internal class OralCreationRpBindIdentity5Collector(
    private val rp: OralCreationRp,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            rp.reset("账号或空间已变化，请退出后重新进入")
        }
    }
}
