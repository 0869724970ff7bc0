/*
 * Turns a stream of possibly null user info into booleans that say whether a non-blank token is
 * present.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasTokenFlow(private val upstream: Flow<UserInfoData?>) : Flow<Boolean> {
    override suspend fun collect(downstream: FlowCollector<Boolean>) {
        // Emits once per upstream value, repeats included, and each collect starts a fresh
        // upstream collection.
        upstream.collect { value ->
            downstream.emit(
                value != null && !value.token.isNullOrBlank()
            )
        }
    }
}
